/*
 * Wraps whatever adapter it is given in a LoopAdapter. The LoopAdapter reports two more pages than
 * the real adapter and maps each wrapped position back to a real index. The listener installed in
 * the constructor translates positions for the caller's listener and makes the jump once scrolling
 * stops. setAdapter must run before any page change reaches that listener, since the listener
 * reads loopAdapter without a null check.
 */
package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环翻页：第一页前放最后一页的副本，最后一页后放第一页的副本，停在副本上时无动画跳到真实页。
 * 监听器收到的都是真实位置。
 */
public class LoopViewPager extends LazyViewPager {
	private LoopAdapter loopAdapter;
	private ViewPager.OnPageChangeListener listener;
	private boolean boundaryCaching;

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Goes to super because this class's own setOnPageChangeListener only stores the caller's
		// listener.
		super.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (listener != null) {
					listener.onPageSelected(loopAdapter.toRealPosition(position));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (listener != null) {
					listener.onPageScrolled(loopAdapter.toRealPosition(position), positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				int item = getCurrentItem();
				// With 3 real pages there are 5 wrapped ones: idling on 0 jumps to
				// toRealPosition(0)+1 = 3, and idling on 4 jumps to 0+1 = 1.
				if (state == SCROLL_STATE_IDLE && (item == 0 || item == loopAdapter.getCount() - 1)) {
					setCurrentItem(loopAdapter.toRealPosition(item) + 1, false);
				}
				if (listener != null) {
					listener.onPageScrollStateChanged(state);
				}
			}
		});
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		loopAdapter = new LoopAdapter(adapter);
		super.setAdapter(loopAdapter);
		// Wrapped page 1 is the first real page, which leaves the copy of the last page ready to
		// its left.
		setCurrentItem(1, false);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** true：两个副本页移出时保留，不交给真实 adapter 销毁 */
	public void setBoundaryCaching(boolean boundaryCaching) {
		this.boundaryCaching = boundaryCaching;
	}

	private class LoopAdapter extends PagerAdapter {
		private PagerAdapter adapter;
		private SparseArray<Object> cache = new SparseArray<Object>();

		LoopAdapter(PagerAdapter adapter) {
			this.adapter = adapter;
		}

		int toRealPosition(int position) {
			int count = adapter.getCount();
			// Adding count keeps the dividend non-negative at position 0; with 3 pages, 0→2, 1→0
			// and 4→0.
			return count == 0 ? 0 : (position - 1 + count) % count;
		}

		private boolean isBoundary(int position) {
			return boundaryCaching && (position == 0 || position == getCount() - 1);
		}

		@Override
		public int getCount() {
			int count = adapter.getCount();
			return count == 0 ? 0 : count + 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = isBoundary(position) ? cache.get(position) : null;
			if (item != null) {
				cache.remove(position);
				return item;
			}
			return adapter.instantiateItem(container, toRealPosition(position));
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (isBoundary(position)) {
				// Kept rather than destroyed, so the matching instantiateItem hands back the same
				// object without asking the real adapter.
				cache.put(position, object);
			} else {
				adapter.destroyItem(container, toRealPosition(position), object);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return adapter.isViewFromObject(view, object);
		}
	}
}
