/*
 * Reads the display height in pixels from the context's resources on each call.
 */
package com.evrorex.tp005.utils;

import android.content.Context;

public class ScreenUtils {
	/** 屏幕高度，像素 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
