/*
 * A runner rather than a check. It opens the home page the same way Home15Test does, then walks
 * the view tree and prints every visible TextView that has an id. Last, it prints how many pages
 * or items each pager and list holds.
 */
package com.evrorex.tp005.pager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex21829ys.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric against the API at its URL and prints the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Home15Launcher {
	private Activity activity;

	@Test
	public void start() throws Exception {
		activity = Home15Test.open();
		print(activity.findViewById(R.id.refresh_lv).getRootView());
		// The banner count subtracts the two loop copies that LoopViewPager adds.
		System.out.println("banner pages: " + (count(R.id.pager) - 2) + ", category pages: " + count(R.id.myviewpager)
				+ ", goods: " + count(R.id.sy_goods_gv) + ", news: " + count(R.id.sy_news_lv));
	}

	private int count(int id) {
		View view = activity.findViewById(id);
		return view instanceof ViewPager ? ((ViewPager) view).getAdapter().getCount()
				: ((AdapterView<?>) view).getAdapter().getCount();
	}

	private void print(View view) {
		// Views without an id are skipped, because getResourceEntryName needs a real resource id.
		if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
			System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
