/*
 * Pager adapter whose pages are the given views themselves; each view is both the page and its key
 * object.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** 每个 view 一页 */
public class MyViewPagerAdapter extends PagerAdapter {
	private List<? extends View> views;

	public MyViewPagerAdapter(Context context, List<? extends View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check holds because instantiateItem returns the very view it added.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view that already has a parent cannot be added again, so each view may be shown by
		// only one pager at a time.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
