/*
 * Builds a scrolling home screen whose content all sits in one header view of a pull-to-refresh
 * list; the list's own adapter has no rows. initView finds the views and wires the list,
 * setOnClickListener attaches navigation to other screens, and initData sends up to six tagged
 * requests through setRequst. Each response comes back to onfinish with its tag, which parses the
 * JSON into beans and then installs a new adapter or fills the fixed views. onfinish ends the
 * refresh after every response. Pulling to refresh reruns initData, so the lists and adapters held
 * in fields are replaced by later non-empty responses.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter6;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Home15 extends BaseActivity implements
		RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener, ViewPager.OnPageChangeListener {
	/**
	 * Passed to startActivityForResult when the scan screen is opened.
	 */
	private static final int REQUEST_CODE_SCAN = 0;
	private LoopViewPager loopViewPager;
	private MyViewPagerAdapter mygoodPageradapter;
	private MyGridView sy_goods_gv;
	private int currentItem;
	private int oldPosition;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	/**
	 * Categories for the paged icon grid; initData only requests them again while this holds fewer
	 * than two entries.
	 */
	private List<CateListBean> cateList;
	/**
	 * Set by the mallcate1 response, even when it is empty; the two tile click handlers read
	 * entries 0 and 1 from it.
	 */
	private List<CateListBean> mallCateList;
	private ViewPager viewPager2;
	private TextView title1;
	private TextView title2;
	private TextView intro1;
	private TextView intro2;
	private ArrayList<GridView> array;
	private List<ArticleListBean> artiList;
	private ImageView image;
	private ImageButton qrcode;
	private LinearLayout onclickll1;
	private LinearLayout onclickll2;
	private TextView search;
	private ImageView image1;
	private ImageView image2;
	private List<MallBean> mallList;
	private List<Def1LbtBean> lbtList;
	private SharedPrefUtil prefUtil;
	/**
	 * Inflated once and added to refresh_lv; every view that shows data, apart from the title bar,
	 * is looked up inside it.
	 */
	private View headerView;
	private List<Def1LbtBean> guanggaoList;
	private ImageView guanggaowei;
	private RefreshListView refresh_lv;
	private MyListView sy_news_lv;
	private int mPosition;
	private ImageButton btn_right;
	@Override
	protected void setContentView() {
		// Layouts and view ids are resolved by name through gRes, not through R constants.
		setContentView(gRes.getLayoutId("index18"));
	}
	@Override
	@SuppressLint("NewApi")
	public void initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		refresh_lv = (RefreshListView) findViewById(gRes.getViewId("refresh_lv"));
		image = (ImageView) findViewById(gRes.getViewId("image"));
		// The title bar starts fully transparent; the scroll listener in initRefresh_lv fades it
		// in.
		image.setAlpha(0f);
		//主页面右侧按钮
		btn_right = (ImageButton)findViewById(gRes.getViewId("imgv"));
		
		qrcode = (ImageButton) findViewById(gRes.getViewId("shoucang"));
		headerView = View.inflate(context, gRes.getLayoutId("pager_index114"), null);

		// The header must be added before initRefresh_lv calls setAdapter, since older ListView
		// versions reject a header added after the adapter.
		refresh_lv.addHeaderView(headerView);
		sy_goods_gv = (MyGridView)headerView.findViewById(gRes.getViewId("sy_goods_gv"));
		sy_news_lv = (MyListView)headerView.findViewById(gRes.getViewId("sy_news_lv"));
		viewPager2 = (ViewPager) headerView.findViewById(gRes.getViewId("myviewpager"));
		title1 = (TextView) headerView.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) headerView.findViewById(gRes.getViewId("title2"));
		intro1 = (TextView) headerView.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) headerView.findViewById(gRes.getViewId("intro2"));
		onclickll1 = (LinearLayout) headerView.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) headerView.findViewById(gRes.getViewId("onclickll2"));
		
		search = (TextView) findViewById(gRes.getViewId("search"));
		image1 = (ImageView) headerView.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) headerView.findViewById(gRes.getViewId("image2"));
		guanggaowei = (ImageView) headerView.findViewById(gRes.getViewId("guanggaowei"));
		initViews(headerView);
		initRefresh_lv();
	}	

	private void initViews(View view) {
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		// The banner takes about a third of the screen height: for example, 1920 / 3.15 = 609.52,
		// which the cast cuts to 609 px.
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(context)/3.15f);
		loopViewPager.setLayoutParams(layoutParams);
		// Keeps two banner pages built on each side of the current one.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		
		loopViewPager.setOnPageChangeListener(this);
	}

	private void initRefresh_lv() {
		// A count of 0 means the list shows only its header, so the list exists only for
		// pull-to-refresh and scroll events.
		refresh_lv.setAdapter(new BaseAdapter() {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return null;
			}
			
			@Override
			public int getCount() {
				return 0;
			}
		});
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {
			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem,
										int pVisibleItemCount,
										int pTotalItemCount) {
				// 标题栏随滚动渐显
				image.setAlpha(getScrollY() / 500.0f);
			}
		});
		refresh_lv.setOnRefreshListener(this);
	}
	
	public int getScrollY() {
		// Works out a scroll offset from the first visible child, because a ListView does not
		// report one itself.
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();
		// For example, first visible position 1, child top -100 and child height 400 give 100 +
		// 400 - 400 = 100. With nothing laid out yet, the method returns 0 instead.
		return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	}
	@Override
	protected void setOnClickListener() {
		onclickll1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A list that is present but holds no entries passes this check; get(0) then
					// throws, and the catch shows the same toast.
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						intent.putExtra("id", mallCateList.get(0).catid);
						intent.putExtra("name", mallCateList.get(0).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		onclickll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (mallCateList == null) {
						alertToast("抱歉，暂无相关数据");
					} else {
						Intent intent = new Intent(context, MallList.class);
						// Same as the first tile but uses the second category, so a one-entry list
						// reaches the catch.
						intent.putExtra("id", mallCateList.get(1).catid);
						intent.putExtra("name", mallCateList.get(1).catname);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast("抱歉，暂无相关数据");
				}
			}
		});
		sy_goods_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(context,MallShow.class);
				// Read from the grid's own list: an empty response replaces mallList but keeps
				// the adapter.
				intent.putExtra("id", ((MallListAdapter) parent.getAdapter()).mList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the hosting context to be a MainActivity; any other context
				// would throw a ClassCastException here.
				Intent intent = new Intent(context, CaptureActivity.class);
				((MainActivity) context).startActivityForResult(intent,
						REQUEST_CODE_SCAN);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//个人中心
				Intent intent = new Intent(context,
						Center_Index.class);
				context.startActivity(intent);
			}
		});
		sy_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try{
				Intent intent = new Intent(context, ArticleShow.class);
				// Read from the list's own adapter, as artiList may hold a later, empty response.
				// Any failure is only logged and nothing opens.
				intent.putExtra("id", ((ArticleListBean) parent.getItemAtPosition(position)).itemid);
				intent.putExtra("catid", "");
				context.startActivity(intent);
					
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initData() {
		lbtRequest();
			// Category pages are fetched on the first load and again only while fewer than two are
			// held, so a refresh usually keeps the existing pages.
			if (cateList == null || cateList.size() <= 1) {
				cateRequest();
			}
		mallcateRequest();
		goodsListRequest();
		guangGaoRequest();
		zxListRequest("", "");
	}

	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		// setRequst sends the parameters and later hands the response body to onfinish with the
		// tag given here; the tag alone tells onfinish which branch to run.
		setRequst(params, "lbt");
	}

	/**
	 * catid and keyword are not added to the request; only the fixed values below are sent.
	 */
	private void zxListRequest(String catid, String keyword) {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("pagenum", "4");
		setRequst(params, "list1");
	}

	private void goodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("width", "200");
		params.put("height", "200");
		params.put("pagenum", "6");
		setRequst(params, "goodsList");
	}
	/**广告位请求*/
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao1");
	}

	private void cateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate1");
	}
	
	// 专区显示
	private void mallcateRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mallcate1");
	}

	@Override
    protected void onfinish(String content, String tag) {
		// Most branches keep the previous adapter or views when the parsed list is null or empty,
		// so old content stays on screen.
		if (tag.equals("lbt")) {
	    	lbtList = JSON.parseArray(content, Def1LbtBean.class);
	    	if (lbtList != null && lbtList.size() > 0) {
		    		// A new adapter is built for every non-empty response, using the application
		    		// context for inflation.
		    		loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
			}
		}else if (tag.equals("zxcate1")) {
        	cateList = JSON.parseArray(content, CateListBean.class);
        	if(cateList !=null && cateList.size()>0){
        		// Rounded up, so a last page with fewer than 4 entries still shows: 7 entries give 2.
        		int pageCount = (int) Math.ceil(cateList.size() / 4.0);
        		array = new ArrayList<GridView>();
        		// A single holder is reused for every page; only the array keeps all the
        		// GridViews, and the holder ends up pointing at the last one.
        		hoder hoder = new hoder();
        		for (int i = 0; i < pageCount ; i++) {    
        			hoder.gv = new GridView(context); 
        			// Each grid gets the whole category list together with its own page index i.
        			hoder.gv.setAdapter(new AppAdapter6(context,cateList,i));
        			hoder.gv.setNumColumns(4);
        			hoder.gv.setHorizontalSpacing(1);
        			array.add(hoder.gv);
        		}
 	           mygoodPageradapter = new MyViewPagerAdapter(context, array);
 	           viewPager2.setAdapter(mygoodPageradapter);
 	           // Installs a page listener on the category pager; this replaces any earlier
 	           // listener, and pageCount is not used.
 	           setpoint(pageCount);
        	}
        }else if(tag.equals("mallcate1")){
        	mallCateList = JSON.parseArray(content, CateListBean.class);
        	if(mallCateList !=null && mallCateList.size()>0){
        		setData(mallCateList);
        	}
        } else if (tag.equals("list1")) {
        	artiList =JSON.parseArray(content, ArticleListBean.class);
        	if(artiList !=null && artiList.size()>0){
        		gridViewAdapter = new GridViewAdapter<Object, ArticleListBean>(artiList, context);
        		sy_news_lv.setAdapter(gridViewAdapter);
        	}else {
        		alertToast("抱歉，暂无相关数据");
			}
		} else if (tag.equals("goodsList")) {
			
			try {
				// A parse failure is only logged and leaves mallList as it was, so the check below
				// can rebuild the adapter from the previous list.
				mallList = JSON.parseArray(content, MallBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(mallList !=null && mallList.size()>0){
				sy_goods_gv.setAdapter(new MallListAdapter(mallList));
			}
		}else if (tag.equals("guangGao1")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (guanggaoList != null && guanggaoList.size()>0) {
				// Only the first ad entry is shown, in the single advert image.
				imageLoadUtil.display114Roude(guanggaoList.get(0).thumb, guanggaowei, R.drawable.defaultbj);
			}
		}
		// Runs for every tag, known or not, so one refresh calls this once per response that
		// arrives.
		refresh_lv.onRefreshComplete();
	}
	
	/**
	 * Banner adapter: one page per entry, each page inflated from header_viewpager with its image
	 * loaded from the entry's thumb.
	 */
	private class MyAdapter extends PagerAdapter {
		private Context mContext;
		private ArrayList<View> mAdView = new ArrayList<View>();
		private List<Def1LbtBean> lbtList;
		private DisplayImageOptions mOptions;
		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {
			mContext = context;
			this.lbtList = lbtList;
		}
		@Override
		public int getCount() {
			return lbtList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// instantiateItem returns the page view itself as its key, so matching by identity is
			// enough.
			return view == obj;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final String imageUrl = lbtList.get(position).getThumb();
			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			imageLoadUtil.display(imageUrl, imageView, R.drawable.defaultbj);
			// mAdView keeps the live pages; destroyItem removes each page from it and from the
			// container.
			mAdView.add(view);
			container.addView(view);
			return view;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}
	
	/**
	 * The listener's callbacks do nothing, so paging the category grid triggers no extra work.
	 */
	private void setpoint(int pageCount) {
		viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private int oldPosition2;
			private int currentItem2;
			@Override
			public void onPageSelected(int position) {
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	private void setData(List<CateListBean> mCateList) {
       try {
    	   // Fills the two fixed tiles from the first two categories in order. A one-entry list
    	   // sets title1 only, because get(1) throws before anything else is set and the exception
    	   // is only logged.
    	   title1.setText(mCateList.get(0).catname);
    	   title2.setText(mCateList.get(1).catname);
    	   intro1.setText(mCateList.get(0).introduce);
    	   intro2.setText(mCateList.get(1).introduce);
    	   imageLoadUtil.displayYuan(mCateList.get(0).thumb, image1, R.drawable.defaultbj_yuan);
    	   imageLoadUtil.displayYuan(mCateList.get(1).thumb, image2, R.drawable.defaultbj_yuan);
	   } catch (Exception e) {
		   e.printStackTrace();
	   }
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Records the banner page that was selected; both fields get the same value.
		this.currentItem = position;
		this.oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the whole initial load, which also sends the category request
		// again when fewer than two categories are held.
		initData();
	}
	/**
	 * Temporary holder used while building the category pages in onfinish.
	 */
	class hoder{
		GridView gv;
		GridView gv1;
	}
	/**
	 * Field bag for row views; MallListAdapter fills only thumb, price and title.
	 */
	public class viewHolder {
		public MyGridView item_gv;
		public TextView zxzx;
		public ImageView store_img;
		public TextView tejia;
		public TextView dianzan;
		public TextView yishou;
		public TextView update;
		public ImageView goods_img;
		public TextView ind;
		public TextView address;
		public ImageView thumb;
		public TextView storeName;
		public TextView hits;
		public TextView price;
		public TextView fans;
		public ImageView logo;
		public LinearLayout ll;
		public HorizontalListView horizon_list;
		TextView time;
		TextView title;
		TextView author;
		TextView pinglun;
		ImageView image;
	}
	
	/**
	 * Shows the categories that come after the first three, at most three of them.
	 */
	class IndexGridViewAdapter extends BaseAdapter {

		List<CateListBean> mCateList;
		private View inflate;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {
			// Count is size minus 3, capped at 3: 5 categories give 2 rows (entries 3 and 4) and
			// 10 give 3.
			return mCateList.size()-3>=3?3:mCateList.size()-3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			inflate = View.inflate(context, gRes.getLayoutId("item_index_goods_cate15"), null);
			ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));
			TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));
			TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));
			// Row position p shows category p + 3, matching the offset in getCount.
			mtitile.setText(mCateList.get(position+3).catname);
			mintro.setText(mCateList.get(position+3).introduce);
			imageLoadUtil.displayYuan(mCateList.get(position+3).thumb, thumb, R.drawable.defaultbj_yuan);
			return inflate;
		}
	}

	/**
	 * 热销爆款
	 *
	 */
	class MallListAdapter extends BaseAdapter {
		private List<MallBean> mList;
		public MallListAdapter(List<MallBean> mallList) {
			mList = mallList;
		}
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the bean, which is why the grid's click handler reads
			// mList directly.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder and a new view are made on every call, so rows are never recycled.
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_goods_list114"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			MallBean mallBean = mList.get(position);
			// For a null entry the row keeps the layout's default image and texts.
			if (mallBean != null) {
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.price.setText("¥"+mallBean.price);
				// String concatenation turns a null title into the text "null" instead of
				// throwing.
				viewHolder.title.setText(""+mallBean.title);
			}
			return v;
		}
	}

	/**
	 * 资讯列表
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private TextView time;// 日期
		private TextView title;// 新闻标题
		private TextView body;// 新闻简介
		private ImageView image;// 新闻图片
		private ImageView image1;// 新闻图片
		private TextView yuedu;// 评论数
		private TextView pinglun;
		private LinearLayout ll;
		private TextView author;
		private TextView zhiding;
		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh row and points the adapter-level view fields at that
			// row's views.
			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item114"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			body = (TextView) view.findViewById(gRes.getViewId("body"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			yuedu = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			// Rows are read from the list passed to the constructor, which a later, empty
			// response does not replace. Both branches make the same call.
			List<ArticleListBean> artiList = (List<ArticleListBean>) mDatas;
			if (artiList.get(position).thumb != null && !artiList.get(position).thumb.equals("")) {
				imageLoadUtil.display(artiList.get(position).thumb, image, R.drawable.defaultbj);
			} else {
				imageLoadUtil.display(artiList.get(position).thumb, image, R.drawable.defaultbj);
			}
			title.setText(artiList.get(position).title);
			body.setText(artiList.get(position).introduce);
			// The copyfrom view shows the comment count followed by the label, for example 12
			// becomes "12评论".
			yuedu.setText(artiList.get(position).comment + "评论");
			
			String addtime = artiList.get(position).addtime;
			// A new formatter is made per row and uses the device's default time zone.
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			// addtime must be a whole-number string of seconds; it is multiplied by 1000 for
			// Date's milliseconds, so "1500" becomes 1,500,000 ms. A null or non-numeric value
			// makes parseLong throw, and nothing here catches it.
			Date date = new Date(Long.parseLong(addtime) * 1000);
			String formatTime = s.format(date);
			time.setText(formatTime);
			
			return view;
		}
	}

}
