/*
 * Empty activity; the home page's personal-centre button starts it.
 */
package com.evrorex.tp005.Personal_Center;

import android.app.Activity;

public class Center_Index extends Activity {
}
