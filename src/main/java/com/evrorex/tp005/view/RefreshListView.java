/*
 * The header's top padding doubles as the pull distance. It sits at -headerHeight when hidden and
 * follows the finger on moves while the list is at its top. On release it either snaps shut or
 * pins at 0 and calls the refresh listener. refreshing blocks further pulls until the owner calls
 * onRefreshComplete. Scroll callbacks go on to an optional ScrollViewListener.
 */
package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新列表：第 0 行是自己的刷新头，平时用负的 top padding 藏起来。
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
	private TextView header;
	private int headerHeight;
	private float startY;
	private boolean refreshing;
	private OnRefreshListener onRefreshListener;
	private ScrollViewListener scrollViewListener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setText("下拉刷新");
		header.setLines(3);
		// measure(0, 0) is UNSPECIFIED in both directions, which gives the natural height of three
		// text lines before any layout.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
		addHeaderView(header);
		setOnScrollListener(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 按下多由子 view 处理，这里记下起点
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = ev.getY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The padding follows the finger minus the header height: a 30 px drag with a 100 px
			// header gives -70, and at 100 px or more it reaches 0, so the release will refresh.
			int top = (int) (ev.getY() - startY) - headerHeight;
			// Consumes the move only while the header would show; otherwise the list scrolls as
			// usual.
			if (!refreshing && getFirstVisiblePosition() == 0 && top > -headerHeight) {
				header.setPadding(0, top, 0, 0);
				header.setText(top >= 0 ? "松开刷新" : "下拉刷新");
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Acts only if the header is at least partly shown; an UP with the header hidden is
			// left to ListView.
			if (!refreshing && header.getPaddingTop() > -headerHeight) {
				if (header.getPaddingTop() >= 0) {
					refreshing = true;
					header.setPadding(0, 0, 0, 0);
					header.setText("正在刷新...");
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				} else {
					header.setPadding(0, -headerHeight, 0, 0);
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** 刷新结束，藏起刷新头 */
	public void onRefreshComplete() {
		refreshing = false;
		header.setPadding(0, -headerHeight, 0, 0);
		header.setText("下拉刷新");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface ScrollViewListener {
		void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount);
	}
}
