/*
 * Looks up resource ids by name in the app's own package at run time; getIdentifier returns 0 when
 * no such resource exists.
 */
package com.evrorex.tp005.utils;

import android.content.Context;

/** 按名称查找应用包中的资源 id */
public class GetRes {
	private Context context;

	public GetRes(Context context) {
		this.context = context;
	}

	public int getLayoutId(String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public int getViewId(String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
