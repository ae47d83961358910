/*
 * Empty activity; a click on a hot-goods item opens it with an id extra.
 */
package com.evrorex.tp005.mall;

import android.app.Activity;

public class MallShow extends Activity {
}
