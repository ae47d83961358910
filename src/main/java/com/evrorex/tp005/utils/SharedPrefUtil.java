/*
 * Opens a named SharedPreferences file, private to the app, when constructed.
 */
package com.evrorex.tp005.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
	private SharedPreferences sp;

	public SharedPrefUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
