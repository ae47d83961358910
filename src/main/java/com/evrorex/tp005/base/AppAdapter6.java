/*
 * Feeds one page of the category pager. The adapter holds the whole category list but shows only
 * the four entries that start at page*4, each drawn as a round thumbnail with its name. A page
 * index past the end of the list gives a negative count, so callers must build only pages that
 * still hold entries.
 */
package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;

import java.util.List;

/** 分类翻页中的一页：第 page 页的 4 个分类 */
public class AppAdapter6 extends BaseAdapter {
	private static final int PAGE_SIZE = 4;
	private Context context;
	private List<CateListBean> list;
	private int page;
	private ImageLoadUtil imageLoadUtil;

	public AppAdapter6(Context context, List<CateListBean> list, int page) {
		this.context = context;
		this.list = list;
		this.page = page;
		imageLoadUtil = new ImageLoadUtil(context);
	}

	@Override
	public int getCount() {
		// The last page may be short: with 7 categories, page 1 gives min(4, 7-4) = 3.
		return Math.min(PAGE_SIZE, list.size() - page * PAGE_SIZE);
	}

	@Override
	public Object getItem(int position) {
		// Maps the page-local position to a list index; for example, page 1, position 2 is list
		// entry 6.
		return list.get(page * PAGE_SIZE + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.item_index_goods_cate15, null);
		CateListBean bean = (CateListBean) getItem(position);
		((TextView) view.findViewById(R.id.mtitile)).setText(bean.catname);
		imageLoadUtil.displayYuan(bean.thumb, (ImageView) view.findViewById(R.id.thumb2), R.drawable.defaultbj_yuan);
		return view;
	}
}
