/*
 * Empty activity; the home page's search bar opens it.
 */
package com.evrorex.tp005.other;

import android.app.Activity;

public class SerchFylist extends Activity {
}
