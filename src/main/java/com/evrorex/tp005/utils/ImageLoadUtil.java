/*
 * Thin wrapper over Universal Image Loader. Each public method picks a displayer (plain, rounded
 * corners or circle) and passes it to one private display. That method builds the options and
 * hands the load to the shared ImageLoader singleton.
 */
package com.evrorex.tp005.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/** 图片加载；加载中、地址为空和失败时显示 drawable */
public class ImageLoadUtil {
	public ImageLoadUtil(Context context) {
		// The loader is a process-wide singleton, so only the first instance configures it, with
		// the library defaults; later contexts change nothing.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	public void display(String url, ImageView imageView, int drawable) {
		display(url, imageView, drawable, new SimpleBitmapDisplayer());
	}

	/** 圆角 */
	public void display114Roude(String url, ImageView imageView, int drawable) {
		display(url, imageView, drawable, new RoundedBitmapDisplayer(20));
	}

	/** 圆形 */
	public void displayYuan(String url, ImageView imageView, int drawable) {
		display(url, imageView, drawable, new CircleBitmapDisplayer());
	}

	private void display(String url, ImageView imageView, int drawable, BitmapDisplayer displayer) {
		// Options are rebuilt on every call; cacheInMemory keeps decoded bitmaps, so rows scrolled
		// back into view skip reloading.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(drawable)
				.showImageForEmptyUri(drawable).showImageOnFail(drawable).cacheInMemory(true)
				.displayer(displayer).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
