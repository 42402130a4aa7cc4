/*
 * Runs the app's main screen: a side drawer plus a row of five tab labels, each tied to a fragment
 * that is created on first selection and afterwards only hidden or shown. The selected tab is kept
 * in currentTab, and its label is recolored on every switch. Start-up goes through initData, which
 * sets up the window, starts push, the number fetcher and analytics, may open a stored ability
 * page, then builds the tab labels and selects tab 0 before configuring the drawer. Event-bus
 * subscribers load feed or landscape ads, switch tabs, or return to home, either through a
 * main-thread post or after a delay. Almost every field read, enum lookup and service call goes
 * through a static helper that acts only when a helper class's level() lies in a stated range and
 * otherwise yields null, 0 or false, so the rest of the class depends on those ranges holding.
 */
package com.android.photo.xjxx.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.about.AboutUsActivity;
import com.android.photo.xjxx.app.aicreate.home.AiCreateHomeFragment;
import com.android.photo.xjxx.app.camera.main.CameraMainActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.dance.home.DanceHomeFragment;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.feedback.FeedbackActivity;
import com.android.photo.xjxx.app.hair.HairProduceActivity;
import com.android.photo.xjxx.app.home.HomeFragment;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.mine.MineFragment;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.photography.home.PhotographyHomeFragment;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.repair.RepairProduceActivity;
import com.android.photo.xjxx.app.setting.SettingActivity;
import com.android.photo.xjxx.app.splash.SplashCallGuard;
import com.android.photo.xjxx.app.splash.SplashCompat;
import com.android.photo.xjxx.app.time.TimeProduceActivity;
import com.android.photo.xjxx.app.user.manage.AccountManagerActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.jess.arms.base.BaseActivity;
import com.cyrilix.dialog.style;
import com.bramerel.xjxx.R;
import com.umeng.socialize.UMShareAPI;

import analytics.ActionLogger;
import ad.FeedAdManager;
import adconfig.AdConfigApi;
import adconfig.AdCache;
import adconfig.AdConfigManager;
import analytics.AnalyticsReporter;
import callback.ResultCallback;
import com.jess.arms.di.component.AppComponent;
import event.ActivityEvent;
import event.OrderEvent;
import event.ShowMyTabEvent;
import event.TeenModeChangedEvent;
import main.CutoutHelper;
import main.MainComponent;
import main.MainModule;
import main.MainViewContract;
import app.mobile.fetch.MobileNumberFetcher;
import mobileorder.MobileOrderHandler;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import push.PushHelper;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import security.SecurityChecker;
import app.common.UserSession;
import app.support.NativeLog;
import app.support.AppExecutors;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.GuideLogger;
import app.pay.webpay.WebPayManager;

import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * description 首页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainViewContract {
    /**
     * Character data that every log tag, preference key, extra key and action name in this class
     * is read from. Each call passes this array with a position that rises through the file (0, 3,
     * 11, 20 and so on) plus two more integers. Because the positions are fixed, inserting or
     * removing entries shifts the text returned to every later caller.
     */
    private static final short[] ENCODED = {2634, 2655, 2652, 643, 662, 661, 680, 643, 654, 647, 658, 2364, 2345, 2346,
            2327, 2347, 2340, 2337, 2347, 2339, 1195, 1196, 1198, 1190, 951, 947, 959, 953, 955, 897, 954, 959, 944,
            957, 955, 1009, 1006, 1011, 1013, 1011, 992, 1000, 1013, 1745, 1733, 3008, 3016, 3070, 3010, 3027, 3012,
            3008, 3029, 3012, 1937, 1930, 1927, 1936, 1931, 1924, 2961, 2972, 2959, 2961, 3012, 3009, 3029, 3024, 3013,
            3028, 3045, 3024, 3027, 3010, 2991, 2996, 2995, 2987, 2947, 2992, 2997, 2984, 2984, 2992, 3001, 2947, 2984,
            3005, 3006, 1142, 1125, 1138, 1129, 1126, 1129, 1125, 1124, 3205, 817, 826, 800, 817, 806, 779, 825, 821,
            829, 826, 3129, 3122, 3134, 3131, 2662, 2667, 2680, 2662, 2607, 2600, 2607, 2610, 2578, 2599, 2596, 2613,
            2881, 2890, 2886, 2883, 1052, 1041, 1026, 1052, 1100, 1102, 1107, 1119, 1113, 1103, 1103, 1147, 1107, 1146,
            1097, 1106, 1119, 1096, 1109, 1107, 1106, 716, 716, 743, 729, 730, 721, 724, 721, 716, 705, 743, 716, 705,
            712, 733, 1267, 1267, 1240, 1254, 1253, 1262, 1259, 1262, 1267, 1278, 1240, 1262, 1251, 1559, 1559, 1596,
            1536, 1548, 1551, 1558, 1550, 1549, 1552, 1596, 1549, 1538, 1550, 1542, 1752, 1741, 1742, 1779, 1743, 1728,
            1733, 1743, 1735, 495, 506, 505, 452, 495, 482, 491, 510, 2432, 2463, 2439, 2458, 2485, 2447, 2436, 2462,
            2447, 2456, 1440, 1443, 1448, 1453, 1448, 1461, 1464, 1438, 1461, 1464, 1457, 1444, 1900, 1897, 1916, 1897,
            1879, 1889, 1900, 2998, 2995, 2982, 2995, 2957, 2982, 3003, 2982, 3006, 2999, 1470, 1467, 1454, 1467, 1413,
            1454, 1443, 1450, 1471, 2276, 2273, 2292, 2273, 2271, 2278, 2290, 2287, 2285, 1966, 1963, 1982, 1963, 2524,
            2521, 2508, 2521, 2535, 2504, 2521, 2527, 2525, 2535, 2513, 2518, 2524, 2525, 2496, 467, 470, 451, 470, 488,
            479, 470, 452, 488, 474, 472, 453, 466, 2373, 2382, 2370, 2375, 261, 297, 289, 294, 265, 299, 316, 289, 318,
            289, 316, 305, 360, 357, 374, 360, 289, 294, 289, 316, 268, 297, 316, 297, 1219, 1221, 1235, 1220, 2344,
            2339, 2351, 2346, 1004, 960, 968, 975, 992, 962, 981, 968, 983, 968, 981, 984, 897, 908, 927, 897, 974, 975,
            1001, 974, 972, 964, 1002, 964, 984, 1009, 979, 964, 978, 978, 964, 965, 632, 596, 604, 603, 628, 598, 577,
            604, 579, 604, 577, 588, 533, 536, 523, 533, 602, 603, 628, 598, 577, 604, 579, 604, 577, 588, 615, 592,
            582, 576, 601, 577, 533, 527, 533, 583, 592, 580, 576, 592, 582, 577, 630, 602, 593, 592, 533, 527, 533,
            2702, 2693, 2697, 2700, 1902, 1899, 1918, 1899, 1877, 1918, 1891, 1918, 1894, 1903, 2887, 2901, 2887, 2887,
            1424, 1468, 1460, 1459, 1436, 1470, 1449, 1460, 1451, 1460, 1449, 1444, 1533, 1520, 1507, 1533, 1458, 1459,
            1433, 1464, 1454, 1449, 1455, 1458, 1444, 452, 459, 449, 471, 458, 460, 449, 395, 460, 459, 465, 448, 459,
            465, 395, 452, 454, 465, 460, 458, 459, 395, 488, 484, 492, 491, 2572, 2563, 2569, 2591, 2562, 2564, 2569,
            2627, 2564, 2563, 2585, 2568, 2563, 2585, 2627, 2574, 2572, 2585, 2568, 2570, 2562, 2591, 2580, 2627, 2597,
            2594, 2592, 2600, 977, 986, 982, 979, 514, 558, 550, 545, 526, 556, 571, 550, 569, 550, 571, 566, 623, 610,
            625, 623, 571, 566, 575, 554, 623, 629, 623, 2481, 2492, 2479, 2481, 2558, 2559, 2516, 2535, 2548, 2559,
            2533, 2524, 2544, 2552, 2559, 2501, 2553, 2531, 2548, 2544, 2549, 959, 915, 923, 924, 947, 913, 902, 923,
            900, 923, 902, 907, 2787, 2792, 2788, 2785, 722, 766, 758, 753, 734, 764, 747, 758, 745, 758, 747, 742, 703,
            690, 673, 703, 716, 759, 752, 744, 722, 742, 715, 766, 765, 730, 745, 762, 753, 747, 971, 960, 972, 969,
            1634, 1614, 1606, 1601, 1646, 1612, 1627, 1606, 1625, 1606, 1627, 1622, 1551, 1538, 1553, 1551, 1659, 1610,
            1610, 1601, 1634, 1600, 1611, 1610, 1661, 1610, 1609, 1629, 1610, 1628, 1607, 1642, 1625, 1610, 1601, 1627,
            2692, 2709, 2709, 2746, 2688, 2717, 2700, 2705, 444, 417, 432, 429, 390, 429, 416, 425, 444, 859, 841, 859,
            859, 2103, 2075, 2067, 2068, 2107, 2073, 2062, 2067, 2060, 2067, 2062, 2051, 2138, 2135, 2116, 2138, 2069,
            2068, 2090, 2075, 2063, 2057, 2079, 1665, 1674, 1670, 1667, 1979, 1943, 1951, 1944, 1975, 1941, 1922, 1951,
            1920, 1951, 1922, 1935, 2006, 2011, 1992, 2006, 1945, 1944, 1956, 1939, 1925, 1923, 1947, 1939, 3082, 3077,
            3087, 3097, 3076, 3074, 3087, 3153, 3096, 3102, 3099, 3099, 3076, 3097, 3103, 3153, 3085, 3097, 3082, 3084,
            3078, 3086, 3077, 3103, 3096, 601, 587, 601, 601, 2030, 1986, 1994, 1997, 2018, 1984, 2007, 1994, 2005,
            1994, 2007, 2010, 1923, 1934, 1949, 1923, 1996, 1997, 2032, 2007, 1996, 2003, 1763, 1768, 1764, 1761, 2787,
            2767, 2759, 2752, 2799, 2765, 2778, 2759, 2776, 2759, 2778, 2775, 2702, 2691, 2704, 2702, 2753, 2752, 2790,
            2753, 2755, 2763, 2789, 2763, 2775, 2814, 2780, 2763, 2781, 2781, 2763, 2762, 3172, 3178, 3190, 3152, 3199,
            3197, 3178, 3196, 3196, 3178, 3179, 3152, 3175, 3168, 3170, 3178, 3152, 3172, 3178, 3190, 2281, 2279, 2299,
            2269, 2290, 2288, 2279, 2289, 2289, 2279, 2278, 2269, 2282, 2285, 2287, 2279, 2269, 2294, 2283, 2287, 2279,
            2292, 2277, 2277, 2250, 2288, 2285, 2300, 2273, 2869, 2856, 2873, 2852, 2831, 2852, 2857, 2848, 2869};
    /**
     * Feed-ad manager, null until the first successful list-feed config response creates it in
     * loadFeedAd. After that the same instance is reused for every later load.
     */
    private FeedAdManager feedAd;
    /**
     * Landscape-ad counterpart of feedAd, created once in loadLandscapeAd and reused for later
     * loads.
     */
    private FeedAdManager bannerAd;
    /**
     * Tab labels in index order: home, dance, photography, mine, AI create. Index i here matches
     * fragments[i] and the tab number given to setTab. It stays null until initTabViews runs, so
     * the click binding and the recoloring both depend on that order.
     */
    private TextView[] tabViews;
    /**
     * ButterKnife fills these view fields from the layout returned by initView. Most code reads
     * them through the static getters below, which return null outside their level() range. The
     * drawer listener in setupDrawer reads mDrawerLayout directly.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.iv_ai_create)
    ImageView mIvAiCreate;
    @BindView(R.id.iv_new_production)
    ImageView mIvNewProduction;
    @BindView(R.id.rl_account)
    RelativeLayout mRlAccount;
    @BindView(R.id.tv_ai_create)
    TextView mTvAiCreate;
    @BindView(R.id.tv_dance)
    TextView mTvDance;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.tv_photography)
    TextView mTvPhotography;
    /**
     * One slot per tab, filled the first time that tab is selected and kept for the activity's
     * life. A later selection of the same tab only shows the stored fragment, which keeps its
     * state.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab has been shown yet. This lets the first setTab skip hiding an old fragment
     * and still pass the same-tab check when the target is 0.
     */
    private int currentTab = -1;

    public MainActivity() {
        if (MainHelper.level() >= 0) {
            int parseInt = Integer.parseInt(StringDecoder.decodeString("JT1ZgyViewVvJ"));
            System.out.println(parseInt);
        }
    }

    /**
     * Gives each tab label a click listener that forwards the label's index to setTab, then
     * selects the home tab. The loop reads the tab array through the gated getter on every pass,
     * so the array must already be built by initTabViews.
     */
    private void bindTabClicks() {
        int i = 0;
        while (true) {
            TextView[] views = getTabViewsStatic(this);
            if (i >= views.length) {
                break;
            }
            MainActivity activity = this;
            // The index is copied into a local so each lambda captures its own tab number rather
            // than the loop counter, which keeps changing after the listener is set.
            int index = i;
            UiHelper.setClickListener(views[i], (View.OnClickListener) view -> {
                onTabClickStatic(activity, index, view);
                if (MainHelper.level() >= 0) {
                    Integer integer = Integer.decode(UiHelper.decodeText("b726XtkdOMxv16rqIlty"));
                    System.out.println(integer);
                }
            });
            // The loop step is StringDecoder.seed ^ 0x203 rather than a literal. Each label gets
            // its own listener only when that expression evaluates to 1.
            i += StringDecoder.seed ^ 0x203;
        }
        // With currentTab still at -1, this first selection passes the same-tab check. It creates
        // the home fragment and logs the home selection.
        setTabStatic(this, 0);
    }

    /**
     * Switches the visible tab inside one fragment transaction. It hides the old tab's fragment,
     * then either shows the target's stored fragment or creates one and adds it under a tag made
     * of a text prefix plus the tab number. It then logs a per-tab user action, hides the
     * new-production badge, records currentTab, recolors the labels and commits. An exception
     * anywhere before the commit is printed and the method returns, so neither the screen nor
     * currentTab changes.
     */
    private void setTab(int tab) {
        done: {
            FragmentTransaction transaction;
            Exception e;
            try {
                // The same-tab check keeps repeated taps from re-adding fragments or logging
                // twice. The finishing check avoids building a transaction on an activity that is
                // shutting down.
                if (getCurrentTab(this) == tab || MainHelper.isActivityFinishing(this)) {
                    break done;
                }
                transaction = UiHelper.beginTransaction(MainHelper.getSupportFragmentManager(this));
                int oldTab = getCurrentTab(this);
                // currentTab is -1 only before the first successful switch, when nothing is shown
                // and there is nothing to hide.
                if (oldTab != -1) {
                    Fragment fragment = getFragments(this)[oldTab];
                    if (fragment != null) {
                        MainHelper.hideFragment(transaction, fragment);
                    }
                }
                Fragment[] fragments = getFragments(this);
                // A tab index outside 0 to 4 throws here, because the array has five slots. The
                // catch below turns that into a printed trace and no switch.
                Fragment fragment = fragments[tab];
                // On a tab's first visit the new fragment is picked by index: 0 home, 1 dance, 2
                // photography opened at page 1, 3 mine, 4 AI create. Each factory is gated, so
                // outside its range the slot stays null and the add call receives a null fragment.
                if (fragment == null) {
                    if (tab == 0) {
                        fragments[tab] = homeFragment();
                    } else if (tab == 1) {
                        fragments[tab] = telviFenFragment();
                    } else if (tab == 2) {
                        fragments[tab] = photographyHomeFragment(1);
                    } else if (tab == 3) {
                        fragments[tab] = mineFragment();
                    } else if (tab == 4) {
                        fragments[tab] = aiCreateFragment();
                    }
                    Fragment newFragment = getFragments(this)[tab];
                    // The fragment tag is a decoded prefix followed by the tab number. For
                    // example, tab 2 gives the prefix followed by "2", so each tab's fragment gets
                    // its own tag in the container.
                    StringBuilder builder = new StringBuilder();
                    SplashCompat.appendText(builder,
                            SplashCompat.fromShorts(encodedChars(), 0, SplashCompat.seed ^ 0x1c, 2622));
                    UiHelper.appendInt(builder, tab);
                    String fragmentTag = SplashCompat.builderToString(builder);
                    // The container view id is passed as a constant XORed with StringDecoder.seed,
                    // not as a resource field.
                    SplashCompat.addFragment(transaction, 0x7f080340 ^ StringDecoder.seed, newFragment,
                            fragmentTag);
                } else {
                    // A reused fragment is only shown, so anything it holds from the earlier visit
                    // is kept.
                    MainHelper.showFragment(transaction, fragment);
                }
            } catch (Exception ex) {
                e = ex;
                SplashCompat.printTrace(e);
                return;
            }
            // The property key and action name are decoded once and shared by all five tabs. Only
            // the logged property value differs from tab to tab.
            String propertyKey = UiHelper.decodeChars(encodedChars(), 3, SplashCompat.seed ^ 0x17, 759);
            String actionName = SplashCompat.fromShorts(encodedChars(), 11, StringDecoder.seed ^ 0x20b, 2376);
            try {
                // Each branch builds one UserActionLogSaveReq with the shared action name and adds
                // a property value for the selected tab. The log is written before the UI state
                // changes, so a logging failure cancels the whole switch.
                if (tab == 0) {
                    saveActionLog(actionLogger(),
                            reportEventPayload(new UserActionLogSaveReq(actionName), propertyKey,
                            SplashCompat.fromShorts(encodedChars(), 20,
                            UiHelper.seed ^ 0xfffffee8, 1219)));
                } else if (tab == 1) {
                    saveActionLog(actionLogger(),
                            reportEventPayload(new UserActionLogSaveReq(actionName), propertyKey,
                            SplashCompat.fromShorts(encodedChars(), 24, SplashCompat.seed ^ 0x14, 990)));
                } else if (tab == 2) {
                    saveActionLog(actionLogger(),
                            reportEventPayload(new UserActionLogSaveReq(actionName), propertyKey,
                            UiHelper.decodeChars(encodedChars(), 35,
                            MainHelper.key ^ 0xfffffdcc, 897)));
                } else if (tab == 3) {
                    saveActionLog(actionLogger(),
                            reportEventPayload(new UserActionLogSaveReq(actionName), propertyKey,
                            UiHelper.decodeChars(encodedChars(), 43,
                            UiHelper.seed ^ 0xfffffeee, 1724)));
                } else if (tab == 4) {
                    saveActionLog(actionLogger(),
                            reportEventPayload(new UserActionLogSaveReq(actionName), propertyKey,
                            SplashCompat.fromShorts(encodedChars(), 45, SplashCallGuard.seed ^ 0x34b, 2977)));
                }
                // The new-production badge gets the visibility value derived from MainHelper.key
                // on every successful switch, whichever tab was chosen, when the icon getter
                // returns a view.
                ImageView view = getNewProductionIcon(this);
                if (view != null) {
                    UiHelper.setVisibility(view, MainHelper.key ^ 0xfffffdcc);
                }
                // currentTab is updated only after logging succeeds. A failure above leaves the
                // previous tab recorded and the transaction uncommitted.
                this.currentTab = tab;
                updateTabColorsStatic(this, tab);
                // The commit comes last, so hide, show or add all take effect together after the
                // bookkeeping is done.
                MainHelper.commitTransaction(transaction);
                return;
            } catch (Exception ex) {
                e = ex;
            }
            SplashCompat.printTrace(e);
            return;
        }
        if (SplashCallGuard.level() >= 0) {
            Long l = Long.decode(UiHelper.decodeText("zxMEJRIYmYvliIQ9iS7MndlO"));
            System.out.println(l);
        }
    }

    /**
     * Shows or hides the photography and dance labels together. Both get the value of
     * UiHelper.seed ^ 0xfffffee4 when a preference key is present, or when the service config
     * equals a fixed decoded text. Otherwise both are set to 0, which is View.VISIBLE. The home,
     * mine and AI-create labels are never changed here.
     */
    private void updateTabVisibility() {
        try {
            logInfo(MainHelper.decodeChars(encodedChars(), 54, SplashCallGuard.seed ^ 0x344, 2018),
                    SplashCompat.fromShorts(encodedChars(), 60, SplashCallGuard.seed ^ 0x34c, 2993));
            // The service config is read before the preference check. Because everything is in one
            // try, a failure in either lookup leaves both labels as they were.
            String config = getServiceConfig(userSession(),
                    UiHelper.decodeChars(encodedChars(), 74, StringDecoder.seed ^ 0x20d, 3036));
            boolean enabled = hasConfigKey(sharedPrefs(),
                    SplashCompat.fromShorts(encodedChars(), 89, UiHelper.seed ^ 0xfffffee4, 1024));
            // One value is computed and applied to both labels, so the two labels cannot end up in
            // different states from this method.
            int visibility = UiHelper.seed ^ 0xfffffee4;
            if (enabled) {
                SplashCallGuard.setVisibility(getTvPhotography(this), visibility);
                SplashCallGuard.setVisibility(getTvDance(this), visibility);
            } else if (SplashCompat.stringEquals(StringDecoder.decodeChars(encodedChars(), 97, 1, 3252), config)) {
                SplashCallGuard.setVisibility(getTvPhotography(this), visibility);
                SplashCallGuard.setVisibility(getTvDance(this), visibility);
            } else {
                SplashCallGuard.setVisibility(getTvPhotography(this), 0);
                SplashCallGuard.setVisibility(getTvDance(this), 0);
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Recolors every tab label. The selected index gets color_111, and every other label gets a
     * color whose resource id is a bit blend of two constants under tabColorKey. The blend a &
     * ~key | b & key takes bits set in key from b and the rest from a, so a key of 0 gives a
     * unchanged. An exception on any label stops the loop, leaving later labels in their old
     * color.
     */
    private void updateTabColors(int selected) {
        int index;
        Exception e;
        try {
            index = 0;
        } catch (Exception ex) {
            e = ex;
            SplashCompat.printTrace(e);
            return;
        }
        while (true) {
            try {
                TextView[] views = getTabViewsStatic(this);
                if (index >= views.length) {
                    return;
                }
                TextView view = views[index];
                Resources resources = SplashCompat.getResources(this);
                int colorId;
                // The selected index is compared with the loop index, so a selected value with no
                // matching label (for example -1) leaves every label in the unselected color.
                if (index == selected) {
                    colorId = R.color.color_111;
                } else {
                    // The key comes from toInt, which returns 0 outside UiHelper's range. In that
                    // case the blend gives the first constant.
                    int key = toInt(SplashCallGuard.tabColorKey());
                    colorId = 0x7f1fba24 & ~key | 0x80e045db & key;
                }
                MainHelper.setTextColor(view, SplashCallGuard.getColor(resources, colorId));
            } catch (Exception ex) {
                e = ex;
                break;
            }
            // The step is UiHelper.seed ^ 0xfffffeed added to the index. Labels are visited one at
            // a time only when that expression evaluates to 1.
            index = (UiHelper.seed ^ 0xfffffeed) + index;
        }
        SplashCompat.printTrace(e);
    }

    /**
     * Lets the ad-config callbacks, which are anonymous classes, read feedAd through the gated
     * getter. accessBannerAd does the same for bannerAd.
     */
    static FeedAdManager accessFeedAd(MainActivity activity) {
        return getFeedAdStatic(activity);
    }

    static FeedAdManager accessBannerAd(MainActivity activity) {
        return getBannerAdStatic(activity);
    }

    /**
     * Stores the newly built manager so later feed-ad events reuse it instead of creating another.
     * setBannerAd does the same for the landscape manager.
     */
    static void setFeedAd(MainActivity activity, FeedAdManager ad) {
        activity.feedAd = ad;
        if (StringDecoder.level() <= 0) {
            float parseFloat = Float.parseFloat(StringDecoder.decodeString("oXU0DvWul1ZGuMOvVUrFq2kx"));
            System.out.println(parseFloat);
        }
    }

    static void setBannerAd(MainActivity activity, FeedAdManager ad) {
        activity.bannerAd = ad;
    }

    /**
     * On API 28 and above, passes mode 1 for the window's layout params to CutoutHelper and writes
     * the params back with setAttributes, which is how Android applies changed window attributes.
     * On every API level the window background is then cleared. Any failure is printed and the
     * later steps are skipped.
     */
    private void setupCutoutMode() {
        try {
            // Display cutout modes exist only from API level 28, so older devices skip straight to
            // clearing the background.
            if (SplashCallGuard.sdkInt() >= 28) {
                WindowManager.LayoutParams params = MainHelper.windowAttributes(MainHelper.getWindowOf(this));
                setCutoutModeStatic(params, 1);
                SplashCallGuard.setAttributes(MainHelper.getWindowOf(this), params);
            }
            // The background is set to a null drawable rather than a color, so the window draws no
            // background of its own behind the layout.
            SplashCallGuard.setBackgroundDrawable(MainHelper.getWindowOf(this), null);
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Sets the drawer scrim color, locks the drawer closed (DrawerLayout lock mode 1), and adds a
     * listener that locks it again every time it closes. With this, swipe gestures cannot open the
     * drawer; only code that first unlocks it, such as updateAccountView, can.
     */
    private void setupDrawer() {
        try {
            DrawerLayout layout = getDrawer(this);
            Resources resources = SplashCompat.getResources(this);
            int key = toInt(MainHelper.drawerColorKey());
            // The same bit blend as in updateTabColors. Bits set in the key come from the second
            // constant and the rest from the first.
            int base = 0x7f0500de & ~key | 0x80faff21 & key;
            int mask = toInt(SplashCompat.drawerColorMask());
            // base & ~mask | ~base & mask equals base XOR mask. So a mask of 0 leaves base as the
            // color resource id, and each set bit in the mask flips that bit of the id.
            UiHelper.setScrimColor(layout, SplashCallGuard.getColor(resources, base & ~mask | ~base & mask));
            // Lock mode 1 is DrawerLayout's locked-closed mode, so the drawer starts closed and
            // ignores swipe gestures.
            SplashCompat.setDrawerLock(getDrawer(this), 1);
            // Only the close callback does any work; opening, sliding and state changes need no
            // handling here.
            SplashCallGuard.addDrawerListener(getDrawer(this), new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    // Relocking on close undoes the unlock done in updateAccountView and onClick's
                    // close path, so the drawer only opens again through code.
                    MainActivity.this.mDrawerLayout.setDrawerLockMode(1);
                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {}

                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

                @Override
                public void onDrawerStateChanged(int newState) {}
            });
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Start-up service work, run once from initData before the tab views exist. It starts push for
     * this context, hands this activity to the number fetcher, reports one analytics event, and
     * then may open a stored ability page on top of the main screen.
     */
    private void initServices() {
        initPushStatic(this);
        // The fetcher gets this activity itself, so the fetcher is handed this Activity instance
        // rather than an application context.
        initFetcher(mobileNumberFetcher(), this);
        reportEvent(analyticsReporter(),
                SplashCompat.fromShorts(encodedChars(), 98, MainHelper.key ^ 0xfffffdce, 852));
        // Runs before initTabViews. Any page opened here is launched before tab 0 is selected on
        // this screen.
        openAbilityPageStatic(this);
        if (SplashCallGuard.level() >= 0) {
            float parseFloat = Float.parseFloat(UiHelper.decodeText("fQSuwJYMmlbECjMLiJMv"));
            System.out.println(parseFloat);
        }
    }

    /**
     * The order in this array fixes the tab indexes used by setTab, fragments and updateTabColors.
     * Visibility is applied before the clicks are bound, and the binding ends by selecting tab 0,
     * so the first tab switch happens after the labels are shown or hidden.
     */
    private void initTabViews() {
        try {
            logInfo(StringDecoder.decodeChars(encodedChars(), 108, StringDecoder.seed ^ 0x206, 3159),
                    MainHelper.decodeChars(encodedChars(), 112, StringDecoder.seed ^ 0x20e, 2630));
            // If any of the five getters returns null outside its range, that slot in the array is
            // null. Binding a click listener to it then fails, and the trace is printed below.
            tabViews = new TextView[]{getTvHome(this), getTvDance(this), getTvPhotography(this), getTvMine(this), getTvAiCreate(this)};
            // Uses the same visibility rule that updateTabs reapplies later.
            updateTabVisibilityStatic(this);
            bindTabClicksStatic(this);
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Reached only from checkPermissions, directly when camera permission is held, or from the
     * granted callback once the request succeeds.
     */
    private void openCameraPage() {
        MainHelper.startActivity(this, new Intent(this, CameraMainActivity.class));
    }

    /**
     * Posts an OrderEvent marked true with the order type for every web-pay status except the
     * cancel and forced-contract codes. For example, a status equal to the cancel code posts
     * nothing, while any other code posts the event.
     */
    private static void onWebPayResult(int orderType, Integer status) {
        if (SplashCallGuard.intValue(status) != webPayCode(cancelStatus())
                && SplashCallGuard.intValue(status) != webPayCode(forceContractStatus())) {
            postEvent(eventBus(), new OrderEvent(true, orderType));
        }
    }

    /**
     * Both feed and landscape requests pass the same ad index, SplashCallGuard.seed ^ 0x341.
     */
    private void requestFeedAd() {
        loadFeedAdStatic(this, SplashCallGuard.seed ^ 0x341);
    }

    private void requestLandscapeAd() {
        loadLandscapeAdStatic(this, SplashCallGuard.seed ^ 0x341);
        if (UiHelper.level() >= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("p6CRm0LBQ5u2I9gXAwx9dgxIPKJG"));
            System.out.println(f);
        }
    }

    /**
     * Selects whatever tab number the event carries. The subscriber has already filtered out -1
     * and null events.
     */
    private void selectTabFromEvent(ShowMyTabEvent event) {
        setTabStatic(this, getEventValue(event));
        if (MainHelper.level() >= 0) {
            Integer integer = Integer.decode(StringDecoder.decodeString("M3pbu1oAJay1jG7KRxyUQLU7"));
            System.out.println(integer);
        }
    }

    /**
     * Called after a teen-mode change to go back to the home tab. If home is already current,
     * setTab does nothing.
     */
    private void resetTab() {
        setTabStatic(this, 0);
        if (UiHelper.level() >= 0) {
            String s = MainHelper.decodeString("CpFigH");
            System.out.println(s);
        }
    }

    /**
     * The granted permission list is not inspected; any grant opens the camera page.
     */
    private void onPermissionsGranted(List list) {
        openCameraStatic(this);
    }

    /**
     * Shows a toast whose text resource id is built the same way as the drawer color: blend two
     * constants under toastTextKey, then XOR with toastTextMask.
     */
    private void onPermissionsDenied(List list) {
        GuideLogger toastHelper = toastHelper();
        int key = toInt(UiHelper.toastTextKey());
        // With a key of 0, the blend gives the first constant.
        int base = 0x7f1070ae & ~key | 0x80ef8f51 & key;
        int mask = toInt(UiHelper.toastTextMask());
        showToastStatic(toastHelper, SplashCompat.getStringRes(this, base & ~mask | ~base & mask));
        if (UiHelper.level() >= 0) {
            double parseDouble = Double.parseDouble(MainHelper.decodeString("AxtAv78l3Y6RzmGPBhQ1cLUubL8B9"));
            System.out.println(parseDouble);
        }
    }

    /**
     * The clicked view is not needed; only the index captured when the listener was bound decides
     * the tab.
     */
    private void onTabClicked(int index, View view) {
        setTabStatic(this, index);
    }

    /**
     * When ad config reports ads enabled, requests the position code for the list-feed show type.
     * On success with a non-empty code it creates feedAd once and starts loading at adIndex. Once
     * feedAd exists, later position codes are not applied to it, because the existing manager is
     * reused. Errors and empty codes end the attempt without any log.
     */
    private void loadFeedAd(int adIndex) {
        // This gate uses the global enabled flag. The landscape path uses a per-type ad count
        // instead.
        if (isAdEnabled(adConfigManager())) {
            requestAdConfig(new AdConfigApi(), new AdConfigReq(adShowTypeValue(feedAdShowType())), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo info) {
                    // An empty position code means there is no slot to fill, so no manager is
                    // created or started.
                    if (StringHelper.isNotEmpty(info.getPositionCode())) {
                        // Creates the manager only on the first success. Repeated feed-ad events
                        // then restart loading on the same instance.
                        if (MainActivity.accessFeedAd(MainActivity.this) == null) {
                            MainActivity.setFeedAd(MainActivity.this,
                                    new FeedAdManager(MainActivity.this, EnumAdShowType.视频图片列表信息流.getValue(),
                                    info.getPositionCode()));
                        }
                        // Reads the field again through the getter, so the manager just stored
                        // above is the one that starts loading.
                        MainActivity.accessFeedAd(MainActivity.this).startLoading(adIndex);
                    }
                }

                @Override
                public void onError(String message) {}
            });
        }
    }

    /**
     * Same flow as loadFeedAd but for the landscape show type and bannerAd. It is gated by a
     * non-zero configured ad count for that type rather than by the global enabled flag.
     */
    private void loadLandscapeAd(int adIndex) {
        AdConfigManager manager = adConfigManager();
        EnumAdShowType type = landscapeAdType();
        // A count of 0, which getAdCount also returns outside its range, skips the config request
        // entirely.
        if (getAdCount(manager, adShowTypeValue(type)) != 0) {
            requestAdConfig(new AdConfigApi(), new AdConfigReq(adShowTypeValue(type)), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo info) {
                    if (StringHelper.isNotEmpty(info.getPositionCode())) {
                        if (MainActivity.accessBannerAd(MainActivity.this) == null) {
                            MainActivity.setBannerAd(MainActivity.this,
                                    new FeedAdManager(MainActivity.this, EnumAdShowType.横屏视频图片信息流.getValue(),
                                    info.getPositionCode()));
                        }
                        MainActivity.accessBannerAd(MainActivity.this).startLoading(adIndex);
                    }
                }

                @Override
                public void onError(String message) {}
            });
        }
    }

    /**
     * Opens a pending AI ability page stored in preferences. It reads the ability code, an id and
     * a text, plus the session's selected style, and returns when the id is 0. It logs the
     * request, then routes it: time-camera and photo-repair need only the id; with no selected
     * style, the ability list page opens; otherwise each known ability code opens its own produce
     * page with the style attached, and unmatched codes go to the common produce page. Any
     * exception is printed and nothing opens.
     */
    private void openAbilityPage() {
        logInfo(MainHelper.decodeChars(encodedChars(), 124, SplashCompat.seed ^ 0x1b, 2863),
                MainHelper.decodeChars(encodedChars(), 128, SplashCallGuard.seed ^ 0x357, 1084));
        int ability;
        int extraId;
        String extraText;
        AiAbilityStyleInfo info;
        int timeCameraCode;
        Exception e;
        try {
            // Both integer reads default to 0, so a missing ability key gives code 0 and a missing
            // id key ends the method below.
            ability = getIntPref(sharedPrefs(),
                    StringDecoder.decodeChars(encodedChars(), 149, StringDecoder.seed ^ 0x20d, 696), 0);
            extraId = getIntPref(sharedPrefs(),
                    MainHelper.decodeChars(encodedChars(), 164, UiHelper.seed ^ 0xfffffee1,
                    1159), 0);
            extraText = getStringPref(sharedPrefs(),
                    StringDecoder.decodeChars(encodedChars(), 177, SplashCallGuard.seed ^ 0x34d, 1635));
            info = getAbilityStyle(userSession());
            // 0 is both the preference default and the "nothing pending" marker, so a stored id of
            // 0 cannot be told apart from no request.
            if (extraId == 0) {
                return;
            }
            // Two properties are chained onto one request, because reportEventPayload returns the
            // request. The second property carries the boxed ability code.
            saveActionLog(actionLogger(),
                    reportEventPayload(reportEventPayload(new UserActionLogSaveReq(UiHelper.decodeChars(encodedChars(), 192,
                    UiHelper.seed ^ 0xfffffee5, 1708)),
                    UiHelper.decodeChars(encodedChars(), 201, StringDecoder.seed ^ 0x20a, 411),
                    SplashCompat.fromShorts(encodedChars(), 209, SplashCallGuard.seed ^ 0x348, 2538)),
                    StringDecoder.decodeChars(encodedChars(), 219, UiHelper.seed ^ 0xfffffee0, 1473),
                    UiHelper.boxInt(ability)));
            // The time-camera code is read inside the first try so that a failure in the log or
            // the lookup aborts before any page opens.
            timeCameraCode = abilityCode(timeCameraType());
        } catch (Exception ex) {
            e = ex;
            SplashCompat.printTrace(e);
            return;
        }
        String idKey = SplashCompat.fromShorts(encodedChars(), 231, SplashCallGuard.seed ^ 0x345, 1800);
        try {
            // These two pages work from the id alone and are checked before the style test, so
            // they open even when no style is selected.
            if (ability == timeCameraCode) {
                Intent intent = new Intent(this, TimeProduceActivity.class);
                UiHelper.putExtraInt(intent, idKey, extraId);
                MainHelper.startActivity(this, intent);
                return;
            }
            if (ability == abilityCode(photoRepairType())) {
                Intent intent = new Intent(this, RepairProduceActivity.class);
                UiHelper.putExtraInt(intent, idKey, extraId);
                MainHelper.startActivity(this, intent);
                return;
            }
        } catch (Exception ex) {
            e = ex;
            SplashCompat.printTrace(e);
            return;
        }
        // The text extra key is decoded once and shared by the list page and the portrait page.
        String textKey = StringDecoder.decodeChars(encodedChars(), 238, UiHelper.seed ^ 0xfffffee6, 3026);
        int comicCode;
        try {
            // With no selected style, the ability list page is opened with the ability code, the
            // stored text, the id and one more integer set to 0, instead of any produce page.
            if (info == null) {
                Intent intent = new Intent(this, AbilityListActivity.class);
                UiHelper.putExtraInt(intent,
                        SplashCompat.fromShorts(encodedChars(), 248, SplashCallGuard.seed ^ 0x34b, 1498), ability);
                UiHelper.putExtraString(intent, textKey, extraText);
                UiHelper.putExtraInt(intent, idKey, extraId);
                // This extra is always 0 on this path.
                UiHelper.putExtraInt(intent,
                        StringDecoder.decodeChars(encodedChars(), 257, MainHelper.key ^ 0xfffffdcd, 2176),
                        0);
                MainHelper.startActivity(this, intent);
                return;
            }
            // From here on info is non-null, so every produce page below receives the selected
            // style as a serializable extra.
            comicCode = abilityCode(comicType());
        } catch (Exception ex) {
            e = ex;
            SplashCompat.printTrace(e);
            return;
        }
        String infoKey = UiHelper.decodeChars(encodedChars(), 266, SplashCallGuard.seed ^ 0x346, 1994);
        try {
            if (ability == comicCode) {
                Intent intent = new Intent(this, CartoonProduceActivity.class);
                SplashCompat.putSerializable(intent, infoKey, info);
                MainHelper.startActivity(this, intent);
                return;
            }
            if (ability == abilityCode(emoteType())) {
                Intent intent = new Intent(this, EmoteProduceActivity.class);
                SplashCompat.putSerializable(intent, infoKey, info);
                MainHelper.startActivity(this, intent);
                return;
            }
            // The portrait page is the only style-based page that also receives the stored text
            // and id.
            if (ability == abilityCode(photoPortraitType())) {
                Intent intent = new Intent(this, PhotographyDetailActivity.class);
                UiHelper.putExtraString(intent, textKey, extraText);
                UiHelper.putExtraInt(intent, idKey, extraId);
                SplashCompat.putSerializable(intent, infoKey, info);
                MainHelper.startActivity(this, intent);
                return;
            }
            // The dance types are handled by exclusion. Any code that is neither photo dance nor
            // gesture dance runs the chain inside, and both dance codes skip it and reach the
            // DanceProduceActivity block after it. For example, the hair code passes this test,
            // misses rap and matches hair.
            if (ability != abilityCode(photoDanceType()) && ability != abilityCode(gestureDanceType())) {
                if (ability == abilityCode(photoRapType())) {
                    Intent intent = new Intent(this, RapProduceActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                if (ability == abilityCode(hairType())) {
                    Intent intent = new Intent(this, HairProduceActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                if (ability == abilityCode(createTemplateType())) {
                    Intent intent = new Intent(this, TemplateProduceActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                if (ability == abilityCode(aiHugType())) {
                    Intent intent = new Intent(this, HugProduceActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                if (ability == abilityCode(aiEmotePackType())) {
                    Intent intent = new Intent(this, DynamicEmoteActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                if (ability == abilityCode(dynamicPortraitType())) {
                    Intent intent = new Intent(this, PhotographyDynamicActivity.class);
                    SplashCompat.putSerializable(intent, infoKey, info);
                    MainHelper.startActivity(this, intent);
                    return;
                }
                // The fallback for every code not matched above, including codes with no page of
                // their own.
                Intent intent = new Intent(this, CommonProduceActivity.class);
                SplashCompat.putSerializable(intent, infoKey, info);
                MainHelper.startActivity(this, intent);
                return;
            }
            // The session's style list is cleared before the dance page opens; only this route
            // does so.
            setStyleListValue(userSession(), null);
            Intent intent = new Intent(this, DanceProduceActivity.class);
            SplashCompat.putSerializable(intent, infoKey, info);
            // The dance page gets an integer extra set to 1 and a boolean extra set to true, in
            // addition to the style.
            UiHelper.putExtraInt(intent,
                    MainHelper.decodeChars(encodedChars(), 270, SplashCompat.seed ^ 0x10, 2488), 1);
            SplashCompat.putBoolean(intent,
                    StringDecoder.decodeChars(encodedChars(), 285, SplashCallGuard.seed ^ 0x34f, 439), true);
            MainHelper.startActivity(this, intent);
            return;
        } catch (Exception ex) {
            e = ex;
        }
        SplashCompat.printTrace(e);
    }

    /**
     * Each static helper from here on does one field read, enum lookup or call only when some
     * helper class's level() is below zero, or at most zero for some, and otherwise returns null,
     * 0 or false. A null from one of them makes the caller's next method call on it throw, which
     * the caller's try block prints, or which propagates from callers that have no try.
     */
    public static EnumAIAbilityType dynamicPortraitType() {
        return MainHelper.level() < 0 ? EnumAIAbilityType.动态写真 : null;
    }

    /**
     * Returns 0 outside its range. Then both comparisons in onWebPayResult compare against 0, and
     * a status of 0 posts nothing.
     */
    public static int webPayCode(Object status) {
        return SplashCallGuard.level() < 0 ? ((EnumWebPayStatus) status).getCode() : 0;
    }

    /**
     * false outside its range, which stops every feed-ad load at the first check.
     */
    public static boolean isAdEnabled(Object manager) {
        return SplashCompat.level() < 0 ? ((AdConfigManager) manager).isAdEnabled() : false;
    }

    public static EnumWebPayStatus forceContractStatus() {
        return UiHelper.level() <= 0 ? EnumWebPayStatus.强制签约 : null;
    }

    public static TextView getTvHome(Object activity) {
        return MainHelper.level() <= 0 ? ((MainActivity) activity).mTvHome : null;
    }

    public static boolean hasConfigKey(Object prefs, Object key) {
        return SplashCompat.level() < 0 ? ((PrefsStore) prefs).contains((String) key) : false;
    }

    /**
     * Used only for the landscape path of the ActivityEvent subscriber. The feed path uses
     * isCacheLoaded instead.
     */
    public static boolean isAdReady(Object cache) {
        return MainHelper.level() < 0 ? ((AdCache) cache).hasCache() : false;
    }

    /**
     * The callback is cast to the raw ResultCallback type, so the AdConfigInfo type of the
     * anonymous callbacks is not checked here.
     */
    public static void requestAdConfig(Object api, Object req, Object callback) {
        if (MainHelper.level() <= 0) {
            ((AdConfigApi) api).requestConfig((AdConfigReq) req, (ResultCallback) callback);
        }
    }

    public static int adShowTypeValue(Object type) {
        return UiHelper.level() <= 0 ? ((EnumAdShowType) type).getValue() : 0;
    }

    public static EnumAIAbilityType photoDanceType() {
        return MainHelper.level() < 0 ? EnumAIAbilityType.照片跳舞 : null;
    }

    /**
     * The last builder step before injection in setupActivityComponent. It returns the built
     * component, or null outside its range.
     */
    public static MainComponent getComponent(Object builder) {
        return SplashCompat.level() < 0 ? ((DaggerMainComponent.MainComponentBuilder) builder).build() : null;
    }

    public static EnumAdShowType feedAdShowType() {
        return SplashCompat.level() < 0 ? EnumAdShowType.视频图片列表信息流 : null;
    }

    public static PrefsStore putBooleanValue(Object prefs, Object key, boolean value) {
        return SplashCallGuard.level() <= 0 ? ((PrefsStore) prefs).putBoolean((String) key, value) : null;
    }

    public static void resetMobileOrder(Object handler) {
        if (SplashCompat.level() <= 0) {
            ((MobileOrderHandler) handler).resetState();
        }
    }

    public static EnumAIAbilityType aiEmotePackType() {
        return SplashCallGuard.level() < 0 ? EnumAIAbilityType.AI动态表情包 : null;
    }

    public static MobileOrderHandler mobileOrderHandler() {
        return UiHelper.level() <= 0 ? MobileOrderHandler.getInstance() : null;
    }

    public static void setStyleListValue(Object session, Object list) {
        if (SplashCompat.level() <= 0) {
            ((UserSession) session).setStyleList((List) list);
        }
    }

    public static void reportEvent(Object reporter, Object eventName) {
        if (UiHelper.level() < 0) {
            ((AnalyticsReporter) reporter).reportEvent((String) eventName);
        }
    }

    public static PrefsStore sharedPrefs() {
        return MainHelper.level() < 0 ? PrefsStore.getInstance() : null;
    }

    /**
     * Second step of the component builder chain, attaching the app component passed to
     * setupActivityComponent.
     */
    public static DaggerMainComponent.MainComponentBuilder applyAppComponent(Object builder, Object component) {
        return MainHelper.level() <= 0
                ? ((DaggerMainComponent.MainComponentBuilder) builder).setAppComponent((AppComponent) component)
                : null;
    }

    public static AiCreateHomeFragment aiCreateFragment() {
        return UiHelper.level() < 0 ? AiCreateHomeFragment.newInstance() : null;
    }

    public static RuntimeOption requesterOf(Object option) {
        return SplashCompat.level() <= 0 ? ((Option) option).runtime() : null;
    }

    public static EventBusManager eventBus() {
        return SplashCompat.level() < 0 ? EventBusManager.getInstance() : null;
    }

    public static EnumAIAbilityType photoRapType() {
        return SplashCallGuard.level() <= 0 ? EnumAIAbilityType.照片说唱 : null;
    }

    public static EnumAIAbilityType gestureDanceType() {
        return SplashCompat.level() <= 0 ? EnumAIAbilityType.手势舞 : null;
    }

    public static DrawerLayout getDrawer(Object activity) {
        return SplashCompat.level() <= 0 ? ((MainActivity) activity).mDrawerLayout : null;
    }

    /**
     * Runs resetTab from the delayed teen-mode task, which gives the lambda a static entry point.
     */
    public static void resetTabStatic(Object activity) {
        if (UiHelper.level() < 0) {
            ((MainActivity) activity).resetTab();
        }
        if (UiHelper.level() >= 0) {
            Integer integer = Integer.decode(UiHelper.decodeText("opBMOFqcnBDyy1YKa6N7VTWCygi4"));
            System.out.println(integer);
        }
    }

    public static void onPermissionsGrantedStatic(Object activity, Object list) {
        if (SplashCompat.level() <= 0) {
            ((MainActivity) activity).onPermissionsGranted((List) list);
        }
        if (UiHelper.level() >= 0) {
            double parseDouble = Double.parseDouble(MainHelper.decodeString("Z348kLjlGOos7gBjkmeFSuCI1fUF"));
            System.out.println(parseDouble);
        }
    }

    public static UserSession userSession() {
        return MainHelper.level() < 0 ? UserSession.getInstance() : null;
    }

    public static String getServiceConfig(Object session, Object key) {
        return SplashCallGuard.level() < 0 ? ((UserSession) session).getServiceConfig((String) key) : null;
    }

    /**
     * Returns 0 outside its range. The ShowMyTabEvent subscriber treats that as a valid tab, so
     * the event would switch to home.
     */
    public static int getEventValue(Object event) {
        return MainHelper.level() < 0 ? ((ShowMyTabEvent) event).getTab() : 0;
    }

    public static AdCache adCache() {
        return UiHelper.level() <= 0 ? AdCache.getInstance() : null;
    }

    public static void loadFeedAdStatic(Object activity, int adIndex) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).loadFeedAd(adIndex);
        }
        if (SplashCompat.level() >= 0) {
            long parseLong = Long.parseLong(SplashCompat.fromScrambled("m9YBVNFcsyiBWDZbz5T"));
            System.out.println(parseLong);
        }
    }

    public static EnumAIAbilityType timeCameraType() {
        return SplashCompat.level() < 0 ? EnumAIAbilityType.时光相机 : null;
    }

    public static boolean isAbilityEvent(Object event, Object className) {
        return MainHelper.level() < 0 ? ((ActivityEvent) event).isFor((String) className) : false;
    }

    public static DanceHomeFragment telviFenFragment() {
        return UiHelper.level() < 0 ? DanceHomeFragment.newInstance() : null;
    }

    /**
     * Turns a key object into an int through UiHelper.hashOf. The bit blends in updateTabColors,
     * setupDrawer, onPermissionsDenied and onClick all depend on it. When it returns 0, each blend
     * gives its first constant, and each XOR mask leaves the value unchanged.
     */
    public static int toInt(Object value) {
        return UiHelper.level() < 0 ? UiHelper.hashOf(value) : 0;
    }

    /**
     * The routing in openAbilityPage compares stored codes against these enum values. Outside the
     * range every lookup gives 0, so a stored code of 0 would match the first check.
     */
    public static int abilityCode(Object type) {
        return SplashCompat.level() <= 0 ? ((EnumAIAbilityType) type).getValue() : 0;
    }

    /**
     * Used only by the feed path of the ActivityEvent subscriber to decide whether to post a
     * feed-ad load.
     */
    public static boolean isCacheLoaded(Object cache) {
        return MainHelper.level() < 0 ? ((AdCache) cache).isLoaded() : false;
    }

    /**
     * The single entry point used by tab clicks, events, the back key and bindTabClicks to reach
     * setTab.
     */
    public static void setTabStatic(Object activity, int tab) {
        if (SplashCompat.level() <= 0) {
            ((MainActivity) activity).setTab(tab);
        }
    }

    public static boolean isEditing(Object mine) {
        return UiHelper.level() < 0 ? ((MineFragment) mine).exitEditModeIfActive() : false;
    }

    public static EnumAIAbilityType emoteType() {
        return UiHelper.level() < 0 ? EnumAIAbilityType.AI表情包 : null;
    }

    public static PermissionRequest requestGranted(Object request, Object action) {
        return SplashCompat.level() <= 0 ? ((PermissionRequest) request).onGranted((Action) action) : null;
    }

    public static EnumAIAbilityType hairType() {
        return MainHelper.level() < 0 ? EnumAIAbilityType.发型编辑 : null;
    }

    /**
     * Returns 0 outside its range, which makes setTab(0) look already current and skip, and makes
     * the back key treat any screen as home.
     */
    public static int getCurrentTab(Object activity) {
        return UiHelper.level() <= 0 ? ((MainActivity) activity).currentTab : 0;
    }

    /**
     * The returned array is the activity's own field, so the slot writes in setTab fill this array
     * directly.
     */
    public static Fragment[] getFragments(Object activity) {
        return MainHelper.level() <= 0 ? ((MainActivity) activity).fragments : null;
    }

    public static TextView getTvAiCreate(Object activity) {
        return SplashCallGuard.level() < 0 ? ((MainActivity) activity).mTvAiCreate : null;
    }

    public static EnumAIAbilityType comicType() {
        return SplashCompat.level() <= 0 ? EnumAIAbilityType.漫画风 : null;
    }

    public static TextView getTvDance(Object activity) {
        return SplashCallGuard.level() <= 0 ? ((MainActivity) activity).mTvDance : null;
    }

    public static void openAbilityPageStatic(Object activity) {
        if (SplashCompat.level() <= 0) {
            ((MainActivity) activity).openAbilityPage();
        }
    }

    public static void setCutoutModeStatic(Object params, int mode) {
        if (SplashCompat.level() <= 0) {
            CutoutHelper.setCutoutMode((WindowManager.LayoutParams) params, mode);
        }
        if (SplashCompat.level() >= 0) {
            Long l = Long.decode(UiHelper.decodeText("RPmulbutJh2nQPkpXtPs"));
            System.out.println(l);
        }
    }

    /**
     * Returns the same request after adding one property, which is what allows the nested chaining
     * in openAbilityPage.
     */
    public static UserActionLogSaveReq reportEventPayload(Object req, Object key, Object value) {
        return SplashCompat.level() <= 0 ? ((UserActionLogSaveReq) req).buildProperties((String) key, value) : null;
    }

    /**
     * false outside its range, which makes onCreate exit the app.
     */
    public static boolean passesSecurityCheck(Object context) {
        return SplashCallGuard.level() <= 0 ? SecurityChecker.checkSafe((Context) context) : false;
    }

    public static void loadLandscapeAdStatic(Object activity, int adIndex) {
        if (UiHelper.level() < 0) {
            ((MainActivity) activity).loadLandscapeAd(adIndex);
        }
    }

    public static UMShareAPI getUmShare(Object context) {
        return UiHelper.level() <= 0 ? UMShareAPI.get((Context) context) : null;
    }

    public static HomeFragment homeFragment() {
        return SplashCompat.level() < 0 ? HomeFragment.newInstance() : null;
    }

    public static void initServicesStatic(Object activity) {
        if (MainHelper.level() <= 0) {
            ((MainActivity) activity).initServices();
        }
    }

    public static ActionLogger actionLogger() {
        return SplashCompat.level() < 0 ? ActionLogger.getInstance() : null;
    }

    public static int getAdCount(Object manager, int type) {
        return MainHelper.level() < 0 ? ((AdConfigManager) manager).getAdCount(type) : 0;
    }

    public static GuideLogger toastHelper() {
        return UiHelper.level() <= 0 ? GuideLogger.getInstance() : null;
    }

    public static PrefsStore putLongValue(Object prefs, Object key, long value) {
        return UiHelper.level() < 0 ? ((PrefsStore) prefs).putLong((String) key, value) : null;
    }

    public static void selectTabFromEventStatic(Object activity, Object event) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).selectTabFromEvent((ShowMyTabEvent) event);
        }
    }

    public static void requestLandscapeAdStatic(Object activity) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).requestLandscapeAd();
        }
    }

    public static void loadPresenterStatic(Object presenter) {
        if (SplashCallGuard.level() < 0) {
            ((MainPresenter) presenter).loadSwitchConfig();
        }
    }

    public static int getIntPref(Object prefs, Object key, int defValue) {
        return UiHelper.level() <= 0 ? ((PrefsStore) prefs).getInt((String) key, defValue) : 0;
    }

    public static void onPermissionsDeniedStatic(Object activity, Object list) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).onPermissionsDenied((List) list);
        }
        if (StringDecoder.level() <= 0) {
            Integer integer = Integer.valueOf(UiHelper.decodeText("rQT0F"));
            System.out.println(integer);
        }
    }

    public static void injectStatic(Object component, Object activity) {
        if (SplashCompat.level() < 0) {
            ((MainComponent) component).inject((MainActivity) activity);
        }
        if (MainHelper.level() >= 0) {
            int parseInt = Integer.parseInt(MainHelper.decodeString("7wuplP4Kh"));
            System.out.println(parseInt);
        }
    }

    public static void setupDrawerStatic(Object activity) {
        if (MainHelper.level() < 0) {
            ((MainActivity) activity).setupDrawer();
        }
    }

    public static FeedAdManager getBannerAdStatic(Object activity) {
        return MainHelper.level() <= 0 ? ((MainActivity) activity).bannerAd : null;
    }

    /**
     * Returns the array built in initTabViews, or null outside its range, in which case every loop
     * over it throws on length.
     */
    public static TextView[] getTabViewsStatic(Object activity) {
        return UiHelper.level() < 0 ? ((MainActivity) activity).tabViews : null;
    }

    public static EnumAIAbilityType aiHugType() {
        return SplashCallGuard.level() < 0 ? EnumAIAbilityType.AI拥抱 : null;
    }

    public static void logErrorStatic(Object tag, Object message, Object throwable) {
        if (MainHelper.level() < 0) {
            NativeLog.error((String) tag, (String) message, (Throwable) throwable);
        }
    }

    public static String getStringPref(Object prefs, Object key) {
        return SplashCallGuard.level() < 0 ? ((PrefsStore) prefs).getString((String) key) : null;
    }

    public static FeedAdManager getFeedAdStatic(Object activity) {
        return UiHelper.level() <= 0 ? ((MainActivity) activity).feedAd : null;
    }

    /**
     * Reads the presenter field from BaseActivity. onResume checks it for null before use.
     */
    public static IPresenter getPresenter(Object activity) {
        return SplashCallGuard.level() <= 0 ? ((BaseActivity) activity).mPresenter : null;
    }

    public static void initTabViewsStatic(Object activity) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).initTabViews();
        }
        if (MainHelper.level() >= 0) {
            float parseFloat = Float.parseFloat(StringDecoder.decodeString("nbR22cequSUlfC"));
            System.out.println(parseFloat);
        }
    }

    public static void postDelayedStatic(Object runnable, long delay) {
        if (SplashCompat.level() <= 0) {
            AppExecutors.runDelayed((Runnable) runnable, delay);
        }
    }

    public static void showToastStatic(Object helper, Object text) {
        if (MainHelper.level() <= 0) {
            ((GuideLogger) helper).showToast((String) text);
        }
    }

    public static void onActivityResultStatic(Object share, int requestCode, int resultCode, Object data) {
        if (SplashCallGuard.level() <= 0) {
            ((UMShareAPI) share).onActivityResult(requestCode, resultCode, (Intent) data);
        }
    }

    public static void setupCutoutModeStatic(Object activity) {
        if (MainHelper.level() <= 0) {
            ((MainActivity) activity).setupCutoutMode();
        }
        if (SplashCompat.level() >= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("DziZkwROs"));
            System.out.println(d);
        }
    }

    public static void onWebPayResultStatic(int orderType, Object status) {
        if (SplashCallGuard.level() <= 0) {
            onWebPayResult(orderType, (Integer) status);
        }
    }

    public static PhotographyHomeFragment photographyHomeFragment(int pageIndex) {
        return SplashCallGuard.level() <= 0 ? PhotographyHomeFragment.newInstance(pageIndex) : null;
    }

    public static void postRunnable(Object runnable) {
        if (MainHelper.level() < 0) {
            AppExecutors.runOnMain((Runnable) runnable);
        }
    }

    public static DaggerMainComponent.MainComponentBuilder setModule(Object builder, Object module) {
        return SplashCallGuard.level() <= 0
                ? ((DaggerMainComponent.MainComponentBuilder) builder).setModule((MainModule) module)
                : null;
    }

    /**
     * Every decode call in the class goes through this getter, so outside its range every decoder
     * receives null instead of the array.
     */
    public static short[] encodedChars() {
        return UiHelper.level() < 0 ? ENCODED : null;
    }

    public static void openCameraStatic(Object activity) {
        if (MainHelper.level() < 0) {
            ((MainActivity) activity).openCameraPage();
        }
    }

    public static void initFetcher(Object fetcher, Object activity) {
        if (MainHelper.level() < 0) {
            ((MobileNumberFetcher) fetcher).init((Activity) activity);
        }
    }

    public static RelativeLayout getAccountLayout(Object activity) {
        return SplashCallGuard.level() <= 0 ? ((MainActivity) activity).mRlAccount : null;
    }

    /**
     * Start of the AndPermission chain used by checkPermissions: with, then runtime, permission,
     * onGranted, onDenied and start.
     */
    public static Option permissionContextOf(Object activity) {
        return UiHelper.level() < 0 ? AndPermission.with((Activity) activity) : null;
    }

    public static void onTabClickStatic(Object activity, int index, Object view) {
        if (UiHelper.level() <= 0) {
            ((MainActivity) activity).onTabClicked(index, (View) view);
        }
    }

    public static void updateTabColorsStatic(Object activity, int selected) {
        if (UiHelper.level() <= 0) {
            ((MainActivity) activity).updateTabColors(selected);
        }
    }

    public static void releaseShare(Object share) {
        if (SplashCompat.level() < 0) {
            ((UMShareAPI) share).release();
        }
        if (SplashCallGuard.level() >= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("KPIW8llRhYXbslfW3W6d9fOTN"));
            System.out.println(d);
        }
    }

    public static ImageView getNewProductionIcon(Object activity) {
        return SplashCallGuard.level() < 0 ? ((MainActivity) activity).mIvNewProduction : null;
    }

    public static PermissionRequest onDenied(Object request, Object action) {
        return SplashCallGuard.level() <= 0 ? ((PermissionRequest) request).onDenied((Action) action) : null;
    }

    public static MobileNumberFetcher mobileNumberFetcher() {
        return SplashCallGuard.level() < 0 ? MobileNumberFetcher.getInstance() : null;
    }

    public static void requestFeedAdStatic(Object activity) {
        if (SplashCompat.level() < 0) {
            ((MainActivity) activity).requestFeedAd();
        }
        if (MainHelper.level() >= 0) {
            Long l = Long.decode(UiHelper.decodeText("KZG"));
            System.out.println(l);
        }
    }

    /**
     * Debug log through NativeLog. It has no try of its own, so a failure here propagates to the
     * caller.
     */
    public static void logInfo(Object tag, Object message) {
        if (SplashCallGuard.level() <= 0) {
            NativeLog.debug((String) tag, (String) message);
        }
        if (MainHelper.level() >= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("b79zqQOxhQt87GytzjqS6mXYx13v"));
            System.out.println(d);
        }
    }

    public static EnumWebPayStatus cancelStatus() {
        return MainHelper.level() < 0 ? EnumWebPayStatus.取消 : null;
    }

    public static TextView getTvMine(Object activity) {
        return SplashCompat.level() < 0 ? ((MainActivity) activity).mTvMine : null;
    }

    public static int getOrderTypeStatic(Object session) {
        return SplashCompat.level() < 0 ? ((UserSession) session).getOrderFrom() : 0;
    }

    public static void startRequest(Object request) {
        if (SplashCallGuard.level() <= 0) {
            ((PermissionRequest) request).start();
        }
    }

    public static DaggerMainComponent.MainComponentBuilder builderStatic() {
        return MainHelper.level() < 0 ? DaggerMainComponent.builder() : null;
    }

    public static EnumAIAbilityType photoRepairType() {
        return SplashCompat.level() < 0 ? EnumAIAbilityType.照片修复 : null;
    }

    /**
     * The permission group requested and checked before opening the camera page.
     */
    public static String[] requiredPermissions() {
        return SplashCompat.level() < 0 ? Permission.Group.CAMERA : null;
    }

    public static EnumAdShowType landscapeAdType() {
        return SplashCallGuard.level() < 0 ? EnumAdShowType.横屏视频图片信息流 : null;
    }

    public static AnalyticsReporter analyticsReporter() {
        return SplashCallGuard.level() < 0 ? AnalyticsReporter.getInstance() : null;
    }

    public static AiAbilityStyleInfo getAbilityStyle(Object session) {
        return UiHelper.level() <= 0 ? ((UserSession) session).getSelectedStyle() : null;
    }

    public static MineFragment mineFragment() {
        return SplashCompat.level() < 0 ? MineFragment.newInstance() : null;
    }

    public static void initPushStatic(Object context) {
        if (MainHelper.level() <= 0) {
            PushHelper.init((Context) context);
        }
    }

    public static AdConfigManager adConfigManager() {
        return MainHelper.level() <= 0 ? AdConfigManager.getInstance() : null;
    }

    public static void finishActivityStatic(Object activity) {
        if (SplashCallGuard.level() < 0) {
            ((MainActivity) activity).finish();
        }
    }

    /**
     * Attaches the permission list to the runtime option, producing the request that the granted
     * and denied handlers are then chained onto.
     */
    public static PermissionRequest requestPermissionStatic(Object requester, Object permissions) {
        return SplashCallGuard.level() < 0 ? ((RuntimeOption) requester).permission((String[]) permissions) : null;
    }

    public static void saveActionLog(Object logger, Object req) {
        if (SplashCompat.level() < 0) {
            ((ActionLogger) logger).saveUserActionLog((UserActionLogSaveReq) req);
        }
    }

    public static Object getObjectPref(Object prefs, Object key, Object type) {
        return UiHelper.level() <= 0 ? ((PrefsStore) prefs).getObject((String) key, (Class) type) : null;
    }

    public static Object getEventData(Object event) {
        return SplashCompat.level() <= 0 ? ((ActivityEvent) event).getData() : null;
    }

    public static String getOrderNoStatic(Object session) {
        return SplashCompat.level() < 0 ? ((UserSession) session).getOrderNo() : null;
    }

    public static void showStyleStatic(Object activity) {
        if (UiHelper.level() < 0) {
            style.a((Activity) activity);
        }
    }

    /**
     * Posts through the shared EventBusManager. onWebPayResult uses it for OrderEvent.
     */
    public static void postEvent(Object bus, Object event) {
        if (UiHelper.level() <= 0) {
            ((EventBusManager) bus).post(event);
        }
        if (StringDecoder.level() <= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("ZZIuhrnq6SyQgY6Ugrj9WakVoI"));
            System.out.println(f);
        }
    }

    public static EnumAIAbilityType createTemplateType() {
        return MainHelper.level() < 0 ? EnumAIAbilityType.创作模版 : null;
    }

    public static void reportErrorStatic(Object view, Object throwable) {
        if (SplashCallGuard.level() <= 0) {
            ViewErrorLogger.logError((IView) view, (Throwable) throwable);
        }
    }

    public static TextView getTvPhotography(Object activity) {
        return SplashCompat.level() <= 0 ? ((MainActivity) activity).mTvPhotography : null;
    }

    public static void bindTabClicksStatic(Object activity) {
        if (MainHelper.level() < 0) {
            ((MainActivity) activity).bindTabClicks();
        }
    }

    public static void updateTabVisibilityStatic(Object activity) {
        if (UiHelper.level() < 0) {
            ((MainActivity) activity).updateTabVisibility();
        }
    }

    public static void startPayFlow(Object payManager) {
        if (UiHelper.level() <= 0) {
            ((WebPayManager) payManager).startLoadingThenQuery();
        }
    }

    public static EnumAIAbilityType photoPortraitType() {
        return UiHelper.level() < 0 ? EnumAIAbilityType.AI写真 : null;
    }

    /**
     * Checks the whole list at once. checkPermissions requests permissions only when this returns
     * false.
     */
    public static boolean hasPermissions(Object activity, Object permissions) {
        return SplashCompat.level() <= 0 ? AndPermission.hasPermissions((Activity) activity, (String[]) permissions) : false;
    }

    /**
     * Builds the Dagger component from the inside out: builder, app component, MainModule bound to
     * this activity, build, inject. Each step returns null outside its range, and the next call on
     * that null throws. No try surrounds this, so such a failure propagates.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        injectStatic(getComponent(setModule(applyAppComponent(builderStatic(), appComponent), new MainModule(this))), this);
    }

    /**
     * Opens the camera page at once when camera permissions are held. Otherwise it builds and
     * starts an AndPermission request whose granted callback opens the camera and whose denied
     * callback shows a toast.
     */
    public void checkPermissions() {
        String[] permissions = requiredPermissions();
        // If the permission getter returns null outside its range, the null array is passed on to
        // hasPermissions.
        if (!hasPermissions(this, permissions)) {
            MainActivity activity = this;
            // Read from the inside out: request context, runtime option, permission list, granted
            // action, denied action, start. Each step returns the object the next one needs.
            startRequest(onDenied(requestGranted(requestPermissionStatic(requesterOf(permissionContextOf(this)), permissions),
                    (Action<List>) list -> onPermissionsGrantedStatic(activity, list)),
                    (Action<List>) list -> onPermissionsDeniedStatic(activity, list)));
        } else {
            openCameraStatic(this);
        }
    }

    /**
     * Runs the start-up steps in order inside one try. An exception in an early step skips the
     * later ones; for example, a failure in initServices leaves the tab views and the drawer
     * unset.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        try {
            logInfo(StringDecoder.decodeChars(encodedChars(), 298, StringDecoder.seed ^ 0x206, 2347),
                    StringDecoder.decodeChars(encodedChars(), 302, SplashCompat.seed ^ 7, 328));
            // The window is configured first, before any page or fragment is shown.
            setupCutoutModeStatic(this);
            initServicesStatic(this);
            initTabViewsStatic(this);
            setupDrawerStatic(this);
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Unlocks the drawer (mode 0), opens it at the computed gravity if it is not already open,
     * then shows the account row only when a User object is stored under a decoded preference key.
     * Otherwise the row gets the visibility value SplashCompat.seed ^ 0x17. The drawer relocks
     * when it closes, through the listener from setupDrawer.
     */
    public void updateAccountView() {
        try {
            // setupDrawer keeps the drawer locked closed, so it must be unlocked before openDrawer
            // can take effect.
            SplashCompat.setDrawerLock(getDrawer(this), 0);
            DrawerLayout layout = getDrawer(this);
            // The gravity is a constant XORed with StringDecoder.seed, and the same value is used
            // both for the open check and for opening.
            int gravity = 0x800207 ^ StringDecoder.seed;
            if (!SplashCallGuard.isDrawerOpen(layout, gravity)) {
                UiHelper.openDrawer(getDrawer(this), gravity);
            }
            // The stored object's fields are not checked; any non-null result counts as signed in.
            if (getObjectPref(sharedPrefs(),
                    SplashCompat.fromShorts(encodedChars(), 326, SplashCallGuard.seed ^ 0x346, 1206),
                    User.class) != null) {
                SplashCallGuard.setVisibility(getAccountLayout(this), 0);
            } else {
                SplashCallGuard.setVisibility(getAccountLayout(this), SplashCompat.seed ^ 0x17);
            }
        } catch (Exception e) {
            SplashCompat.printTrace(e);
        }
    }

    @Override
    protected boolean useDefaultStyle() {
        return true;
    }

    /**
     * View-contract callback that reapplies the photography and dance label visibility from the
     * current config and preferences.
     */
    @Override
    public void updateTabs() {
        updateTabVisibilityStatic(this);
        if (StringDecoder.level() <= 0) {
            String s = SplashCompat.fromScrambled("nRJ6hx");
            System.out.println(s);
        }
    }

    /**
     * Calls the superclass version, logs, and passes this activity to SplashCompat.trackPage. w0
     * follows the same pattern with its own log text.
     */
    @Override
    public void f0() {
        super.f0();
        logInfo(UiHelper.decodeChars(encodedChars(), 330, SplashCallGuard.seed ^ 0x346, 2374),
                MainHelper.decodeChars(encodedChars(), 334, MainHelper.key ^ 0xfffffde4, 929));
        SplashCompat.trackPage(this);
    }

    /**
     * The layout id is given as a constant XORed with SplashCallGuard.seed rather than as an R
     * field.
     */
    @Override
    public int initView(@Nullable Bundle bundle) {
        return 0x7f0b037d ^ SplashCallGuard.seed;
    }

    /**
     * Logs the request code, then forwards every result to the UMShareAPI instance. Request code
     * 261 also starts a web-pay query for the session's current order number and type. Its
     * callback posts an OrderEvent unless the returned status is cancel or forced-contract.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuilder builder = new StringBuilder();
        SplashCompat.appendText(builder,
                StringDecoder.decodeChars(encodedChars(), 366, UiHelper.seed ^ 0xfffffedd, 565));
        UiHelper.appendInt(builder, requestCode);
        String message = SplashCompat.builderToString(builder);
        logInfo(UiHelper.decodeChars(encodedChars(), 415, UiHelper.seed ^ 0xfffffee8,
                2784), message);
        // Every result is forwarded, whatever its request code, so share flows receive their
        // results before the pay check.
        onActivityResultStatic(getUmShare(this), requestCode, resultCode, data);
        // Only this code starts the pay flow; all other codes stop after the forward.
        if (requestCode == 261) {
            String orderNo = getOrderNoStatic(userSession());
            int orderType = getOrderTypeStatic(userSession());
            // orderType is read once here and captured by the callback, so the posted event
            // carries the type read at this moment even if the session changes later.
            startPayFlow(new WebPayManager(orderNo, orderType, this, integer -> onWebPayResultStatic(orderType, integer)));
        }
    }

    /**
     * Handles the drawer items. It opens the page for the tapped item, then closes and relocks the
     * drawer if it is open, so every click, matched or not, also dismisses the drawer. The
     * feedback page gets a title string resolved from a blended resource id.
     */
    @OnClick({2131231871, 2131231909, 2131232052, 2131232092, 2131231886})
    public void onClick(View view) {
        // The view id is read through a helper and compared against R.id constants, and ids not
        // listed fall to default with no page opened.
        switch (UiHelper.viewId(view)) {
            case R.id.ll_about_us:
                MainHelper.startActivity(this, new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_other_setting:
                MainHelper.startActivity(this, new Intent(this, SettingActivity.class));
                break;
            case R.id.rl_account:
                MainHelper.startActivity(this, new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.rl_report:
                {
                    Intent intent = new Intent(this, FeedbackActivity.class);
                    // The title's resource id uses the same blend as elsewhere. A key of 0 gives
                    // the first constant.
                    int key = toInt(SplashCompat.feedbackTextKey());
                    String title = SplashCompat.getStringRes(this, 0x7f0ab41d & ~key | 0x80f54be2 & key);
                    UiHelper.putExtraString(intent,
                            UiHelper.decodeChars(encodedChars(), 419,
                            UiHelper.seed ^ 0xfffffee6, 1802), title);
                    MainHelper.startActivity(this, intent);
                    break;
                }
            default:
                break;
        }
        // The gravity here is computed from SplashCompat.seed, unlike the SplashCallGuard-based
        // gravity in updateAccountView.
        DrawerLayout layout = getDrawer(this);
        int gravity = 0x80001a ^ SplashCompat.seed;
        if (SplashCallGuard.isDrawerOpen(layout, gravity)) {
            SplashCallGuard.closeDrawer(getDrawer(this), gravity);
            SplashCompat.setDrawerLock(getDrawer(this), 1);
        }
        if (UiHelper.level() >= 0) {
            Double d = Double.valueOf(MainHelper.decodeString("o78wlAPySxPeJEY"));
            System.out.println(d);
        }
    }

    /**
     * After the base onCreate, only a failing security check acts. It calls UiHelper.exitApp with
     * 0 and then finishes this activity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The check runs after super.onCreate, so the base class has already done its setup when
        // this decision is made.
        if (!passesSecurityCheck(this)) {
            UiHelper.exitApp(0);
            finishActivityStatic(this);
        } else if (SplashCallGuard.level() >= 0) {
            double parseDouble = Double.parseDouble(UiHelper.decodeText("NwwyxOsNHY37w3TrLhktDONz"));
            System.out.println(parseDouble);
        }
    }

    /**
     * Inflates the menu resource whose id is a constant XORed with UiHelper.seed, and returns true
     * so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        UiHelper.inflateMenu(UiHelper.getMenuInflater(this),
                0x80f3feee ^ UiHelper.seed, menu);
        return true;
    }

    /**
     * Logs, releases the share API and resets the mobile-order handler before the base teardown.
     * It then builds an intent from decoded action text, a flag value and a decoded package, and
     * starts it. A failure in that last part is only printed.
     */
    @Override
    protected void onDestroy() {
        logInfo(SplashCompat.fromShorts(encodedChars(), 429, StringDecoder.seed ^ 0x206, 2879),
                StringDecoder.decodeChars(encodedChars(), 433, SplashCompat.seed ^ 6, 1501));
        // Releasing here pairs with the getUmShare use in onActivityResult, so no share state is
        // held after this activity ends.
        releaseShare(getUmShare(this));
        resetMobileOrder(mobileOrderHandler());
        // The base teardown runs between the resets above and the intent launch below.
        super.onDestroy();
        try {
            // The action, flags and package all come from decoded text or from constants combined
            // with seeds. Nothing from this activity's state is put into the intent.
            Intent intent = new Intent(MainHelper.decodeChars(encodedChars(), 458,
                    StringDecoder.seed ^ 0x218, 421));
            MainHelper.setFlags(intent, 0x1000001f ^ SplashCompat.seed);
            MainHelper.setPackage(intent,
                    SplashCompat.fromShorts(encodedChars(), 484, StringDecoder.seed ^ 0x21e, 2669));
            MainHelper.startActivity(this, intent);
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    /**
     * Passes the view-contract error to ViewErrorLogger together with this activity as the view.
     */
    @Override
    public void onError(Throwable e) {
        reportErrorStatic(this, e);
        if (MainHelper.level() >= 0) {
            long parseLong = Long.parseLong(UiHelper.decodeText("cC6xJcQ2GbGu6Cf9yeVflNm11O"));
            System.out.println(parseLong);
        }
    }

    /**
     * Reacts only to ActivityEvents aimed at this class that carry data. The data is read as an
     * Integer ad show type. The feed type posts a feed-ad load to the main thread when the cache
     * reports loaded; the landscape type does the same for landscape ads when the cache reports it
     * has content. Any other type is only logged.
     */
    @Subscriber
    public void onEventMainThread(ActivityEvent event) {
        // The class-name filter keeps events meant for other screens from starting ad loads here.
        // The null-data check protects the cast below.
        if (isAbilityEvent(event, SplashCallGuard.getClassName(MainActivity.class)) && getEventData(event) != null) {
            try {
                // A non-Integer payload throws ClassCastException, which the catch logs as an
                // error together with this class's name.
                int adType = SplashCallGuard.intValue((Integer) getEventData(event));
                String tag = SplashCompat.fromShorts(encodedChars(), 512, StringDecoder.seed ^ 0x206,
                        959);
                StringBuilder builder = new StringBuilder();
                SplashCompat.appendText(builder,
                        SplashCompat.fromShorts(encodedChars(), 516, StringDecoder.seed ^ 0x215, 591));
                UiHelper.appendInt(builder, adType);
                logInfo(tag, SplashCompat.builderToString(builder));
                // For example, an event whose data equals the list-feed show type's value takes
                // this branch. A value equal to the landscape type's value takes the else branch
                // instead.
                if (adType == adShowTypeValue(feedAdShowType())) {
                    if (isCacheLoaded(adCache())) {
                        MainActivity activity = this;
                        postRunnable((Runnable) () -> {
                            requestFeedAdStatic(activity);
                            if (UiHelper.level() >= 0) {
                                Integer integer = Integer.valueOf(UiHelper.decodeText("9UcbPDlV323mkksh6P6sj"));
                                System.out.println(integer);
                            }
                        });
                    }
                } else if (adType == adShowTypeValue(landscapeAdType()) && isAdReady(adCache())) {
                    // The landscape load is posted only when both the type matches and the cache
                    // reports it has content. Otherwise nothing is posted.
                    MainActivity activity = this;
                    postRunnable((Runnable) () -> requestLandscapeAdStatic(activity));
                }
            } catch (Exception e) {
                // The error message is built from this class's name plus a decoded suffix, and the
                // exception itself goes to NativeLog.error.
                StringBuilder builder = new StringBuilder();
                SplashCompat.appendText(builder, SplashCallGuard.getClassName(MainActivity.class));
                SplashCompat.appendText(builder,
                        StringDecoder.decodeChars(encodedChars(), 539, StringDecoder.seed ^ 0x217, 2449));
                String message = SplashCompat.builderToString(builder);
                logErrorStatic(UiHelper.decodeChars(encodedChars(), 560,
                        UiHelper.seed ^ 0xfffffee0, 1010), message, e);
            }
        }
    }

    /**
     * Selects the tab carried by the event after a delay whose length is a constant XORed with
     * MainHelper.key. Null events and tab -1 are ignored.
     */
    @Subscriber
    public void onEventMainThread(ShowMyTabEvent event) {
        logInfo(UiHelper.decodeChars(encodedChars(), 572, MainHelper.key ^ 0xfffffdc0, 2701),
                UiHelper.decodeChars(encodedChars(), 576, SplashCompat.seed ^ 1, 671));
        // -1 is the event's "no tab" value. Any other number, including ones outside 0 to 4, is
        // passed on, and setTab's catch absorbs the out-of-range ones.
        if (event != null && getEventValue(event) != -1) {
            MainActivity activity = this;
            // The event is captured by the delayed task, so the tab it carries is the one used
            // when the task runs.
            postDelayedStatic((Runnable) () -> selectTabFromEventStatic(activity, event), 0xfffffffffffffd3eL ^ MainHelper.key);
        }
    }

    /**
     * On a non-null teen-mode change, schedules a return to the home tab after a delay computed
     * from MainHelper.key.
     */
    @Subscriber
    public void onEventMainThread(TeenModeChangedEvent event) {
        // A null event schedules nothing.
        if (event != null) {
            logInfo(StringDecoder.decodeChars(encodedChars(), 606, MainHelper.key ^ 0xfffffdc0, 933),
                    StringDecoder.decodeChars(encodedChars(), 610, SplashCallGuard.seed ^ 0x366, 1583));
            MainActivity activity = this;
            postDelayedStatic((Runnable) () -> {
                resetTabStatic(activity);
                if (MainHelper.level() >= 0) {
                    Double d = Double.valueOf(UiHelper.decodeText("Dh0WvuhyTsdxQksKXRG7n"));
                    System.out.println(d);
                }
            }, 0xfffffffffffffda0L ^ MainHelper.key);
        }
        if (SplashCallGuard.level() >= 0) {
            Integer integer = Integer.valueOf(SplashCompat.fromScrambled("SV"));
            System.out.println(integer);
        }
    }

    /**
     * Handles the back key (code 4 is KeyEvent.KEYCODE_BACK) in priority order: close an open
     * drawer, let the mine tab leave edit mode, or return to home from any other tab. Only on home
     * with nothing else to undo does it log an exit action and call MainHelper.exitApp.
     * super.onKeyDown still runs after that. Other keys go straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; all other key codes skip to the superclass call.
        if (keyCode == 4) {
            try {
                DrawerLayout layout = getDrawer(this);
                // The gravity is a constant XORed with MainHelper.key, and the same value is used
                // both for the check and for closing.
                int gravity = 0xff7ffdc1 ^ MainHelper.key;
                if (SplashCallGuard.isDrawerOpen(layout, gravity)) {
                    SplashCallGuard.closeDrawer(getDrawer(this), gravity);
                    SplashCompat.setDrawerLock(getDrawer(this), 1);
                    return true;
                }
                int tab = getCurrentTab(this);
                if (tab == 3) {
                    // Slot 3 holds a MineFragment whenever it is non-null, because setTab fills
                    // that slot only from mineFragment().
                    MineFragment fragment = (MineFragment) getFragments(this)[tab];
                    if (fragment != null && isEditing(fragment)) {
                        return true;
                    }
                }
                // Any tab other than home goes back to home first, so a second back press is
                // needed to exit.
                if (getCurrentTab(this) != 0) {
                    setTabStatic(this, 0);
                    return true;
                }
            } catch (Throwable e) {
                SplashCompat.printTrace(e);
            }
            // This is also reached when the try above threw, so an error while checking the drawer
            // or tabs still leads to the exit path.
            saveActionLog(actionLogger(),
                    reportEventPayload(new UserActionLogSaveReq(UiHelper.decodeChars(encodedChars(), 646,
                    MainHelper.key ^ 0xfffffdcc, 2789)),
                    SplashCompat.fromShorts(encodedChars(), 654, SplashCompat.seed ^ 0x16, 473),
                    UiHelper.boxInt(1)));
            // Exit runs on this path; the method then continues to super.onKeyDown with the same
            // key event.
            MainHelper.exitApp(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        logInfo(StringDecoder.decodeChars(encodedChars(), 663, SplashCallGuard.seed ^ 0x346, 803),
                MainHelper.decodeChars(encodedChars(), 667, SplashCallGuard.seed ^ 0x355, 2170));
    }

    /**
     * Calls showStyleStatic before super.onResume, logs, then asks an injected presenter to reload
     * its switch config on every resume.
     */
    @Override
    public void onResume() {
        // This runs before the base onResume, ahead of the rest of the resume work.
        showStyleStatic(this);
        super.onResume();
        logInfo(UiHelper.decodeChars(encodedChars(), 690, SplashCompat.seed ^ 0x1b, 1775),
                SplashCompat.fromShorts(encodedChars(), 694, MainHelper.key ^ 0xfffffddc, 2038));
        // Before injection, or outside the getter's range, the presenter is null and the reload is
        // skipped.
        IPresenter presenter = getPresenter(this);
        if (presenter != null) {
            loadPresenterStatic((MainPresenter) presenter);
        }
    }

    /**
     * After the base class has written its state, puts null under a decoded key, replacing
     * whatever value the base stored under that key.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The null check guards the write, and any failure in it is only printed.
        if (bundle != null) {
            try {
                SplashCallGuard.putParcelable(bundle,
                        MainHelper.decodeChars(encodedChars(), 718,
                        UiHelper.seed ^ 0xfffffef5, 3179), null);
            } catch (Throwable e) {
                SplashCompat.printTrace(e);
            }
        }
    }

    /**
     * Logs the stop after the base call; nothing else is released here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        logInfo(UiHelper.decodeChars(encodedChars(), 743, StringDecoder.seed ^ 0x206, 545),
                UiHelper.decodeChars(encodedChars(), 747, SplashCompat.seed ^ 9, 1955));
        if (StringDecoder.level() <= 0) {
            Integer integer = Integer.valueOf(StringDecoder.decodeString("ef"));
            System.out.println(integer);
        }
    }

    /**
     * Returns true, so the base activity treats this screen as hosting fragments.
     */
    @Override
    public boolean useFragment() {
        return true;
    }

    /**
     * Same pattern as f0: superclass call, a log line, then page tracking through
     * SplashCompat.trackPage.
     */
    @Override
    public void w0() {
        super.w0();
        logInfo(MainHelper.decodeChars(encodedChars(), 769, UiHelper.seed ^ 0xfffffee8,
                1677),
                StringDecoder.decodeChars(encodedChars(), 773, UiHelper.seed ^ 0xfffffecc, 2734));
        SplashCompat.trackPage(this);
    }

    /**
     * Sets a boolean preference to true, stores MainHelper.elapsedTime() as a long preference, and
     * logs a user action with one numeric property. None of this is inside a try, so a failure
     * propagates to the caller.
     */
    public void saveLaunchState() {
        putBooleanValue(sharedPrefs(),
                SplashCompat.fromShorts(encodedChars(), 805, SplashCallGuard.seed ^ 0x356, 3087), true);
        putLongValue(sharedPrefs(),
                MainHelper.decodeChars(encodedChars(), 825, SplashCallGuard.seed ^ 0x357, 2178),
                MainHelper.elapsedTime());
        ActionLogger logger = actionLogger();
        UserActionLogSaveReq req = new UserActionLogSaveReq(MainHelper.decodeChars(encodedChars(), 846,
                SplashCallGuard.seed ^ 0x34a, 2197));
        // The numeric property value is UiHelper.seed ^ 0xfffffeee, boxed for the property map.
        Integer value = UiHelper.boxInt(UiHelper.seed ^ 0xfffffeee);
        saveActionLog(logger,
                reportEventPayload(req,
                MainHelper.decodeChars(encodedChars(), 854, MainHelper.key ^ 0xfffffdcd, 2896),
                value));
    }
}
