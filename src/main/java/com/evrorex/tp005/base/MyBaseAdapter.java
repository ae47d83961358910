/*
 * Base list adapter backed by a list the caller supplies. Count, item and id (the position) come
 * straight from that list, and subclasses supply getView.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<T, Q> extends BaseAdapter {
	protected List<T> mDatas;
	protected Context mContext;

	public MyBaseAdapter(List<T> mDatas, Context context) {
		this.mDatas = mDatas;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// Reads the list live, so changes show once the owner calls notifyDataSetChanged.
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
