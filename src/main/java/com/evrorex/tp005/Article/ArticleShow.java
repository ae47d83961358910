/*
 * Empty activity; the tests only check that a news row starts it.
 */
package com.evrorex.tp005.Article;

import android.app.Activity;

public class ArticleShow extends Activity {
}
