/*
 * Empty activity; the feature blocks open it with id and name extras.
 */
package com.evrorex.tp005.mall;

import android.app.Activity;

public class MallList extends Activity {
}
