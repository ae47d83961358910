/*
 * Base for a screen that is not itself an Activity. The host Activity calls init once with its
 * context. init creates the helpers, reads the API URL and then runs the subclass hooks in a fixed
 * order: pick the layout, find views, attach listeners, load data. Subclasses fetch with setRequst
 * and receive every reply, with its tag, in onfinish.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.evrorex.tp005.utils.GetRes;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * A page shown inside an Activity: init builds its view and starts its requests.
 */
public abstract class BaseActivity {
	protected Context context;
	protected GetRes gRes;
	protected ImageLoadUtil imageLoadUtil;
	private View view;
	private String url;

	public View init(Context context) {
		this.context = context;
		gRes = new GetRes(context);
		imageLoadUtil = new ImageLoadUtil(context);
		// Read before initData, because the requests that initData starts use this URL.
		url = context.getString(R.string.api_url);
		// The subclass must call setContentView(int) here; findViewById and the returned view both
		// depend on it.
		setContentView();
		initView();
		setOnClickListener();
		initData();
		return view;
	}

	public void setContentView(int layoutId) {
		view = LayoutInflater.from(context).inflate(layoutId, null);
	}

	public View findViewById(int id) {
		return view.findViewById(id);
	}

	public void alertToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** GET 请求接口，返回内容连同 tag 交给 onfinish；失败时 content 为 null */
	protected void setRequst(RequestParams params, final String tag) {
		// 每个请求一个 client：同一 client 的并发请求共用 HttpContext，会拿到别的请求已关掉的连接
		new AsyncHttpClient().get(url, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				onfinish(content, tag);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String content, Throwable e) {
				alertToast("网络连接失败");
				// onfinish also runs on failure, so a subclass can undo pending state such as a
				// shown refresh header.
				onfinish(null, tag);
			}
		});
	}

	protected abstract void setContentView();

	protected abstract void initView();

	protected abstract void setOnClickListener();

	protected abstract void initData();

	protected abstract void onfinish(String content, String tag);
}
