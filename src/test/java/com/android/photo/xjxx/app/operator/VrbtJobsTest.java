/*
 * Robolectric tests for the carrier's video ring-tones. They cover paging and refreshing the hot
 * list on OperatorHomeActivity, VrbtListPresenter driven directly with a recording view, the
 * pull-up loading of the player, and setting a video as ring-tone for three kinds of user. Before
 * each test, appConfig resets app state and loads the client config from the server, because the
 * list and the set flow read it from UserSession. openHotListAndTapSecond then setShownVideo take
 * a test from the list through the player to the set button, and the dialogs, toasts or web page
 * that follow depend on the user set up beforehand.
 */
package com.android.photo.xjxx.app.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.req.QueryVrbtListRingReq;
import com.android.photo.xjxx.app.operator.unicom.OpenVrbtReconfirmDialog;
import com.android.photo.xjxx.app.operator.unicom.SetVrbtConfirmDialog;
import com.android.photo.xjxx.app.operator.unicom.SetVrbtSucceedDialog;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.bramerel.xjxx.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.api.ApiService;
import app.common.UserSession;
import app.support.CacheStore;
import contract.IVrbtListView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import network.RetrofitManager;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.Taps;

/** The carrier's video ring-tones, from the operator home that the home list opens. */
@RunWith(RobolectricTestRunner.class)
public class VrbtJobsTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void appConfig() {
        // State is reset first, so the configs loaded next are the only ones in the session.
        AppState.reset();
        // The config is fetched with a blocking call, so it is in the session before any screen or
        // presenter reads it.
        UserSession.getInstance().addCustomConfigs(RetrofitManager.getInstance().create(ApiService.class)
                .queryCustomConfig(new BaseRingReq()).blockingFirst().getClientCustomConfigs());
    }

    private static int shown(RecyclerView list) {
        // The adapter is set only once data arrives, so a missing adapter counts as zero items.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll, so the wait lasts until that row is laid out
        // and a drag then starts from it.
        list.scrollToPosition(position);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    }

    /** A finger drags the list from one height to another. */
    private static void drag(View layout, float fromY, float toY) {
        // All three events share one down time, as a single gesture. The one move covers the whole
        // distance at once.
        long now = SystemClock.uptimeMillis();
        // The x position stays at 10. From 500 to 100 is a pull up, which loads more; from 100 to
        // 500 is a pull down, which refreshes.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** The operator home's first tab, the hot list, and the player opened on its second video. */
    private static Intent openHotListAndTapSecond() {
        // Built as the home list starts it, with the title extra "视频彩铃".
        Activity home = Robolectric.buildActivity(OperatorHomeActivity.class, new Intent()
                .setClassName("com.bramerel.xjxx", OperatorHomeActivity.class.getName())
                .putExtra("data_title", "视频彩铃")).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_top_tab);
        // The screen has two tabs, and the first is the hot list.
        assertEquals(2, tabs.getTabCount());
        // The list sits in a tab page that may be created after setup, so the view is waited for
        // before it is looked up.
        Backend.waitUntil(() -> home.findViewById(R.id.rv_vrbt_list) != null);
        RecyclerView list = home.findViewById(R.id.rv_vrbt_list);
        // A first page holds 20 items.
        Backend.waitUntil(() -> shown(list) == 20);
        View refresh = home.findViewById(R.id.refreshLayout);
        scrollTo(list, 19);
        // At the bottom, dragging up loads the next page. The count grows from 20 to 24, so this
        // page has 4 items.
        drag(refresh, 500, 100);
        Backend.waitUntil(() -> shown(list) == 24);
        scrollTo(list, 0);
        // At the top, dragging down refreshes, and the list goes back to the first 20 items only.
        drag(refresh, 100, 500);
        Backend.waitUntil(() -> shown(list) == 20);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(VrbtPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped position (1) and the category "热门", not the items
        // themselves.
        assertEquals(1, player.getIntExtra("data_index", -1));
        assertEquals("热门", player.getStringExtra("data_category"));
        return player;
    }

    /** Taps "set as video ring-tone" on the video that the player shows. */
    private static void setShownVideo(Intent player) {
        VrbtPlayerActivity screen = Robolectric.buildActivity(VrbtPlayerActivity.class, player).setup().get();
        ViewPager2 pages = screen.findViewById(R.id.vp_player_list);
        // The pager must stand on item 1 and the button must exist before the tap.
        Backend.waitUntil(() -> pages.getCurrentItem() == 1 && screen.findViewById(R.id.btn_set_vrbt) != null);
        // The first child of a ViewPager2 is its internal RecyclerView, so the holder at position
        // 1 is the page being shown.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        Taps.tap(pageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_set_vrbt));
    }

    /** The list screen as its presenter sees it: the sizes shown, each finish, an error. */
    private static class ListView implements IVrbtListView {
        /**
         * One entry per showVrbtList call: the size of the data list as passed, with positionStart
         * and itemCount ignored.
         */
        final List<Integer> sizes = new ArrayList<>();
        /**
         * One entry per finishLoading call, holding its hasMore flag.
         */
        final List<Boolean> finishes = new ArrayList<>();
        /**
         * Holds the last error reported; it stays null while no request fails.
         */
        Throwable error;

        @Override
        public void showVrbtList(List<VrbtItem> data, int positionStart, int itemCount) {
            sizes.add(data.size());
        }

        @Override
        public void finishLoading(boolean hasMore) {
            finishes.add(hasMore);
        }

        @Override
        public void onError(Throwable t) {
            error = t;
        }
    }

    private static VrbtListPresenter hotList(ListView view) {
        // The presenter is built without a screen and reports only to the recording view.
        VrbtListPresenter presenter = new VrbtListPresenter(null, view);
        presenter.setCategory("热门");
        presenter.refresh();
        // The presenter is returned after its first refresh finishes, so each test starts with
        // sizes [20] and finishes [true].
        Backend.waitUntil(() -> view.finishes.size() == 1);
        return presenter;
    }

    @Test
    public void aRefreshWhileAPageIsLoadingShowsOnlyTheFirstPage() {
        ListView view = new ListView();
        VrbtListPresenter presenter = hotList(view);
        // Requests run at once, so the second page's answer comes back before the refresh's.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The handler is cleared in finally, so later code gets the normal io scheduler even if a
        // call throws.
        try {
            presenter.loadData();
            presenter.refresh();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Answers are delivered through the main looper, and idling it runs them in order.
        shadowOf(Looper.getMainLooper()).idle();
        // The first 20 and true come from hotList. Only one more of each follows, a list of 20, so
        // the second page's answer is not shown and the list holds just the first page.
        assertEquals(List.of(20, 20), view.sizes);
        assertEquals(List.of(true, true), view.finishes);
    }

    @Test
    public void anEmptyRefreshEmptiesTheListAndAFailedOneEndsTheLoading() {
        ListView view = new ListView();
        VrbtListPresenter presenter = hotList(view);
        // A category the stub doesn't know returns no items, so this refresh shows a list of 0.
        presenter.setCategory("无此分类");
        presenter.refresh();
        Backend.waitUntil(() -> view.finishes.size() == 2);
        assertEquals(List.of(20, 0), view.sizes);
        // Once the stub server is stopped, requests fail. The third refresh must still call
        // finishLoading, and it passes the error to onError.
        StubServer.stop();
        presenter.refresh();
        Backend.waitUntil(() -> view.finishes.size() == 3);
        assertTrue(view.error != null);
    }

    private static List<VrbtItem> page(String category, int page) {
        // Fetches one page of 20 items straight from the API, with the carrier type value taken
        // from the enum.
        return RetrofitManager.getInstance().create(ApiService.class).queryVrbtListRing(
                new QueryVrbtListRingReq(EnumOperatorType.联通.getValue(), page, 20, category)).blockingFirst().getList();
    }

    /** The player opened on these items at this index, as a tap in the list opens it. */
    private static VrbtPlayerActivity player(List<VrbtItem> items, int index, String category) {
        // The player reads its items from the cache under "data_vrbt_list". A new ArrayList is
        // stored there, not the caller's list.
        CacheStore.getInstance().put("data_vrbt_list", new ArrayList<>(items));
        return Robolectric.buildActivity(VrbtPlayerActivity.class, new Intent()
                .putExtra("data_index", index).putExtra("data_category", category)).setup().get();
    }

    private static boolean loading(View refresh) {
        // The refresh layout's private "loading" field is read by reflection.
        return ReflectionHelpers.getField(refresh, "loading");
    }

    @Test
    public void pullingUpThePlayerEndsItsLoadingOnAnyPageAndWhenTheRequestFails() {
        List<VrbtItem> items = page("风景", 1);
        // The player opens at index 2 of a full page.
        View refresh = player(items, 2, "风景").findViewById(R.id.srl_main);
        drag(refresh, 500, 100);
        // Checked right after the drag, with no wait: on a page that is not the last, the pull-up
        // has already ended its loading.
        assertFalse(loading(refresh));
        // A list of one item, with the server stopped: the pull-up's request fails, and loading
        // must still end.
        View single = player(items.subList(0, 1), 0, "风景").findViewById(R.id.srl_main);
        StubServer.stop();
        drag(single, 500, 100);
        Backend.waitUntil(() -> !loading(single));
    }

    @Test
    public void listPagesRefreshesAndAPaidUnicomUserSetsTheVideo() {
        String mobile = "13012345678";
        // The stub marks the number as paid before sign-in, so the set flow goes straight to
        // confirmation.
        StubServer.setPaid(mobile, true);
        Backend.signIn(mobile);
        setShownVideo(openHotListAndTapSecond());
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SetVrbtConfirmDialog);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SetVrbtSucceedDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        // The success tip begins with the title the stub gives the hot list's second video, the
        // one the player shows.
        assertTrue(((TextView) done.findViewById(R.id.tv_tips)).getText().toString().startsWith("《萌宠出镜》"));
    }

    @Test
    public void otherCarriersAreTold() {
        // The signed-in number here is not one the ring-tone service accepts, so only a toast
        // answers the tap.
        Backend.signIn("13800138000");
        setShownVideo(openHotListAndTapSecond());
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("视频彩铃暂只支持联通用户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidUnicomUserIsSentToTheCarriersPageToOpenTheServiceFirst() {
        String mobile = "13012345679";
        Backend.signIn(mobile);
        setShownVideo(openHotListAndTapSecond());
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenVrbtReconfirmDialog);
        Dialog reconfirm = ShadowDialog.getLatestDialog();
        ((CheckBox) reconfirm.findViewById(R.id.cb_privacy_policy)).setChecked(true);
        Taps.tap(reconfirm.findViewById(R.id.tv_sure));
        BridgeWebView web = null;
        Dialog orderPage = null;
        // The order page is found among the shown dialogs by its web view, and the last dialog
        // that has one is kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.wv_sdk) != null) {
                orderPage = dialog;
                web = dialog.findViewById(R.id.wv_sdk);
            }
        }
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/client/h5/vrbt?mobile=" + mobile));
        // Robolectric's WebView loads nothing, so page-finished is called by hand. The dialog must
        // still be showing afterwards.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(orderPage.isShowing());
        BridgeWebView.JsInterface bridge = (BridgeWebView.JsInterface) shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        // A callAndroid message with flag "0" stands for the page reporting that opening the
        // service did not finish. The app shows its msg as a toast and closes the order page.
        bridge.send("callAndroid", "{\"flag\":\"0\",\"msg\":\"开通未完成\"}", "");
        Backend.waitUntil(() -> "开通未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(orderPage.isShowing());
    }
}
