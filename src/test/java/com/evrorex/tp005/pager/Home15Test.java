/*
 * Drives the real home page under Robolectric against a local API process. The class starts that
 * process once, unless something already listens on the port. Every test reopens MainActivity and
 * waits until all blocks are filled, then often calls Home15.onfinish directly with crafted JSON
 * to replay replies. HTTP replies come from other threads, so waitFor alternates real sleeps with
 * idling the main looper. Private fields (home15, url, currentItem) are reached by reflection, so
 * renaming them breaks these tests.
 */
package com.evrorex.tp005.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex21829ys.templte.R;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer.CircleDrawable;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The jobs of ../shared/JOBS.md, through MainActivity and Home15, against stubs/api.py. */
@RunWith(RobolectricTestRunner.class)
public class Home15Test {
	/**
	 * Toast text that Home15 shows when a tapped block has no data.
	 */
	private static final String NO_DATA = "抱歉，暂无相关数据";
	private static Process server;
	private Activity activity;
	private Home15 home;

	@BeforeClass
	public static void startServer() throws Exception {
		// Reuses a server that is already running; otherwise it starts one and polls up to 100
		// times, 100 ms apart, about 10 s in all.
		if (!answers()) {
			// Output goes to a log file, so a full pipe cannot stall the process.
			server = new ProcessBuilder("python3", "stubs/api.py").redirectErrorStream(true)
					.redirectOutput(new File("target/api.log")).start();
			for (int i = 0; i < 100 && !answers(); i++) {
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.destroy();
		}
	}

	private static boolean answers() {
		// A successful connect is the only sign of readiness; the socket is closed at once.
		try (Socket socket = new Socket("127.0.0.1", 8080)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Starts MainActivity and waits until every block of the home page is filled. */
	static Activity open() throws Exception {
		// setup() takes the activity through to resumed, so Home15.init and its requests have
		// begun before the wait.
		Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The ad slot is checked by drawable type, because the placeholder is not a
		// RoundedDrawable; only the loaded bitmap is.
		waitFor(() -> ((ViewPager) a.findViewById(R.id.pager)).getAdapter() != null
				&& ((ViewPager) a.findViewById(R.id.myviewpager)).getAdapter() != null
				&& ((TextView) a.findViewById(R.id.title2)).length() > 0
				&& ((GridView) a.findViewById(R.id.sy_goods_gv)).getChildCount() > 0
				&& ((ListView) a.findViewById(R.id.sy_news_lv)).getChildCount() > 0
				&& ((ImageView) a.findViewById(R.id.guanggaowei)).getDrawable() instanceof RoundedDrawable);
		return a;
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 400 rounds of 50 ms, about 20 s; after that the final assert reports the timeout
		// as a failure.
		for (int i = 0; i < 400 && !condition.call(); i++) {
			Thread.sleep(50);
			// Sleeping lets worker threads finish; idling the main looper then runs the callbacks
			// they posted.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(condition.call());
	}

	private static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	@Before
	public void setUp() throws Exception {
		activity = open();
		// Reads MainActivity's private home15, so tests can feed replies straight to onfinish.
		home = (Home15) field(MainActivity.class, "home15").get(activity);
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private Intent opened(String name) {
		// Consumes the next started intent, so each call checks one launch, in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.evrorex.tp005." + name, intent.getComponent().getClassName());
		return intent;
	}

	private View refreshHeader() {
		// Child 0 is the pull-to-refresh header while the list sits at its top.
		return ((ListView) view(R.id.refresh_lv)).getChildAt(0);
	}

	@Test
	public void homePageFillsTheScreenFromAllRequests() {
		assertTrue(view(R.id.refresh_lv).isShown());
		assertEquals(0, refreshHeader().getHeight());
	}

	@Test
	public void bannerLoopsOnePagePerBannerWithItsImage() throws Exception {
		ViewPager pager = view(R.id.pager);
		// Three banners plus the two loop copies.
		assertEquals(3 + 2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// stubs/thumb.png is 120 px wide, the placeholder 64.
		waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable().getIntrinsicWidth() == 120);
	}

	@Test
	public void categoryPagesRoundUpToShowTheLastShortPage() {
		ViewPager pager = view(R.id.myviewpager);
		// Two pages with three entries on the last, as seven categories give.
		assertEquals(2, pager.getAdapter().getCount());
		GridView last = (GridView) pager.getChildAt(1);
		assertEquals(3, last.getAdapter().getCount());
		assertEquals("运动", ((CateListBean) last.getAdapter().getItem(2)).catname);
	}

	@Test
	public void featureBlocksShowAndOpenTheirListOrToast() throws Exception {
		View page = view(R.id.refresh_lv);
		assertEquals("新品专区", text(page, R.id.title1));
		assertEquals("限时折扣", text(page, R.id.intro2));
		waitFor(() -> ((ImageView) view(R.id.image2)).getDrawable() instanceof CircleDrawable);
		view(R.id.onclickll2).performClick();
		Intent intent = opened("mall.MallList");
		assertEquals("32", intent.getStringExtra("id"));
		assertEquals("特价专区", intent.getStringExtra("name"));

		// A one-entry reply leaves the second block without data, and an empty reply does the same
		// to the first; both clicks must toast and start nothing.
		home.onfinish("[{\"catid\":\"9\"}]", "mallcate1");
		view(R.id.onclickll2).performClick();
		assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
		home.onfinish("[]", "mallcate1");
		// Reset, so the next assert cannot pass on the earlier toast.
		ShadowToast.reset();
		view(R.id.onclickll1).performClick();
		assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void hotGoodsShowMostViewedAndOpenTheirPage() {
		GridView grid = view(R.id.sy_goods_gv);
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("¥129.00", text(grid.getChildAt(0), R.id.price));
		assertEquals("台灯", text(grid.getChildAt(0), R.id.title));
		// An empty reply must leave the grid's data in place: the click at position 1 still opens
		// item 102.
		home.onfinish("[]", "goodsList");
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("102", opened("mall.MallShow").getStringExtra("id"));
	}

	@Test
	public void adSlotShowsTheFirstAdRounded() throws Exception {
		ImageView ad = view(R.id.guanggaowei);
		ad.setImageDrawable(null);
		home.onfinish("[{\"thumb\":\"http://127.0.0.1:8080/thumb/a.png\"},{\"thumb\":\"\"}]", "guangGao1");
		waitFor(() -> ad.getDrawable() instanceof RoundedDrawable);
	}

	@Test
	public void newsRowsShowAndOpenTheArticleOrToastWhenEmpty() {
		ListView list = view(R.id.sy_news_lv);
		// An empty news reply toasts and keeps the four rows already shown.
		home.onfinish("[]", "list1");
		assertEquals(NO_DATA, ShadowToast.getTextOfLatestToast());
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("新店开业", text(row, R.id.title));
		assertEquals("全场八折", text(row, R.id.body));
		assertEquals("2025-12-06", text(row, R.id.time));
		assertEquals("12评论", text(row, R.id.copyfrom));
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = opened("Article.ArticleShow");
		assertEquals("203", intent.getStringExtra("id"));
		assertEquals("", intent.getStringExtra("catid"));
	}

	@Test
	public void scanButtonStartsTheScannerForResult() {
		// The scan button must use startActivityForResult, since only that launch is recorded
		// here.
		view(R.id.shoucang).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.zxing.zxingdemoforlm.CaptureActivity", intent.getComponent().getClassName());
	}

	@Test
	public void personalCentreButtonOpensIt() {
		view(R.id.imgv).performClick();
		opened("Personal_Center.Center_Index");
	}

	@Test
	public void searchBarOpensSearch() {
		view(R.id.search).performClick();
		opened("other.SerchFylist");
	}

	private void drag(int dy) {
		ListView list = view(R.id.refresh_lv);
		// Events are dispatched from the top, so onInterceptTouchEvent records startY on DOWN.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// The list takes over the first move past the touch slop; the second one pulls.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100 + dy / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
	}

	@Test
	public void pullPastTheHeaderRefreshesAllAndHidesItAgain() throws Exception {
		Object banner = ((ViewPager) view(R.id.pager)).getAdapter();
		int height = -refreshHeader().getPaddingTop();
		// Five pixels short of the header height: the padding ends at -5, so the release snaps the
		// header back to hidden.
		drag(height - 5);
		assertEquals(-height, refreshHeader().getPaddingTop());
		// Five pixels past it: the top is +5, so the release pins the header at 0 and starts a
		// refresh.
		drag(height + 5);
		assertEquals(0, refreshHeader().getPaddingTop());
		// A refresh reloads every block, and the new banner reply installs a new adapter.
		waitFor(() -> refreshHeader().getPaddingTop() == -height);
		assertNotSame(banner, ((ViewPager) view(R.id.pager)).getAdapter());
	}

	@Test
	public void failedRequestToastsAndHidesTheHeader() throws Exception {
		// Points requests at a local port with no server, so every request fails.
		field(BaseActivity.class, "url").set(home, "http://127.0.0.1:9/api");
		drag(300);
		assertEquals(0, refreshHeader().getPaddingTop());
		// The header closes after the failure, so onfinish(null, tag) must reach the end of the
		// refresh.
		waitFor(() -> refreshHeader().getPaddingTop() < 0);
		assertTrue(ShadowToast.showedToast("网络连接失败"));
	}

	@Test
	public void titleBarFadesInWithTheScroll() {
		ImageView image = view(R.id.image);
		assertEquals(0f, image.getAlpha(), 0f);
		((ListView) view(R.id.refresh_lv)).scrollListBy(100);
		// Alpha rises linearly with scroll and is full at 500 px, so 100 px gives 0.2.
		assertEquals(100 / 500f, image.getAlpha(), 0.01f);
	}

	private void swipe(ViewPager pager, int pages) {
		pager.beginFakeDrag();
		// Positive page counts drag left toward the next page, negative ones toward the previous.
		pager.fakeDragBy(-pages * pager.getWidth() * 3 / 4);
		pager.endFakeDrag();
		// Fake drags settle through the scroller's animation, so the looper and computeScroll are
		// stepped for about one second.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			pager.computeScroll();
		}
	}

	@Test
	public void bannerSwipeGivesTheRealIndexAcrossTheLoopEnds() throws Exception {
		ViewPager pager = view(R.id.pager);
		Field current = field(Home15.class, "currentItem");
		swipe(pager, -1);
		// Swiping back from the first banner lands on copy 0, which jumps to wrapped page 3, real
		// index 2.
		assertEquals(2, current.get(home));
		assertEquals(3, pager.getCurrentItem());
		swipe(pager, 1);
		// Swiping forward from the last banner lands on copy 4, which jumps to wrapped page 1,
		// real index 0.
		assertEquals(0, current.get(home));
		assertEquals(1, pager.getCurrentItem());
		swipe(pager, 1);
		assertEquals(1, current.get(home));
		// Pages past the offscreen limit leave the pager; only the two loop copies stay cached.
		home.onfinish("[{},{},{},{},{},{}]", "lbt");
		pager.setCurrentItem(5, false);
		pager.setCurrentItem(1, false);
		assertEquals(5, pager.getChildCount());
	}
}
