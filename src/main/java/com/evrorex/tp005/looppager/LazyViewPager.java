/*
 * Plain ViewPager subclass that LoopViewPager extends; its listener interface only re-exports
 * ViewPager's.
 */
package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LazyViewPager extends ViewPager {
	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
	}
}
