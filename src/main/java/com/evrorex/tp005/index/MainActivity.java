/*
 * Shows the home page: builds a Home15, lets its init create the view, and keeps it in a field
 * that the tests read by reflection.
 */
package com.evrorex.tp005.index;

import android.app.Activity;
import android.os.Bundle;

import com.evrorex.tp005.pager.Home15;

public class MainActivity extends Activity {
	private Home15 home15;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		home15 = new Home15();
		setContentView(home15.init(this));
	}
}
