/*
 * Drives the home tab: it fills a banner carousel, three fixed shortcut slots that are mirrored in
 * a collapsed top bar, a grid of further shortcuts and a vertical list of ability groups from
 * HomePresenter callbacks. Each tap is then routed to a production screen, a web page or an
 * ability list. Launch paths record the chosen ability in mAbilityType, mAbilityId,
 * mAbilityStyleId, mTitle and mStyleInfo, and later steps read those fields back. Abilities that
 * need an order run through showAiNotice, startOrder and then handleOrderResult or an OrderEvent,
 * possibly a VIP dialog or reward ad, and finally selectPhoto. When the picker returns on request
 * 258, the image is uploaded with presenter-supplied credentials and submitted, and a successful
 * submit opens the waiting screen.
 */
package com.android.photo.xjxx.app.home;

import app.home.di.HomeModule;
import app.home.di.HomeView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.BannerAdapter;
import com.android.photo.xjxx.adapter.HomeAbilityAdapter;
import com.android.photo.xjxx.adapter.HomeFunctionAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.FunctionIntroduceInfo;
import com.android.photo.xjxx.api.model.entity.HomeBannerInfo;
import com.android.photo.xjxx.api.model.entity.HomeFunctionInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.beauty.BeautyProduceActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.disney.DisneyProduceActivity;
import com.android.photo.xjxx.app.dress.main.DressMainActivity;
import com.android.photo.xjxx.app.videodress.VideoDressActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.hair.HairProduceActivity;
import com.android.photo.xjxx.app.hair.auto.HairCheckActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.importvideo.ImportVideoActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.operator.OperatorHomeActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.repair.RepairProduceActivity;
import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.android.photo.xjxx.app.time.TimeProduceActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.app.web.WebViewActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.FunctionIntroduceDialog;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.android.photo.xjxx.widget.pager2banner.Banner;
import com.android.photo.xjxx.widget.pager2banner.IndicatorView;
import com.android.photo.xjxx.widget.pager2banner.ScaleInTransformer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.support.AppExecutors;
import app.support.FrescoLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import app.common.UserSession;

import app.orderflow.OrderNavigator;



import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;


import event.ActivityEvent;
import event.OrderEvent;
import event.ImageSavedEvent;
import event.ShowMyTabEvent;
import event.TeenModeChangedEvent;

import analytics.ActionLogger;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.rl_top_bg)
    RelativeLayout mRlTop;
    @BindView(R.id.rl_home_function)
    RelativeLayout mRlHomeFunction;
    @BindView(R.id.banner_home)
    Banner mHomeBanner;
    @BindView(R.id.indicator)
    IndicatorView mIndicator;
    @BindView(R.id.ll_function)
    LinearLayout mLlFunction;
    @BindView(R.id.ll_function_1)
    LinearLayout mLlFunction1;
    @BindView(R.id.ll_function_2)
    LinearLayout mLlFunction2;
    @BindView(R.id.ll_function_3)
    LinearLayout mLlFunction3;
    @BindView(R.id.iv_function_icon_1)
    SimpleDraweeView mIvFunction1;
    @BindView(R.id.tv_function_name_1)
    TextView mTvFunctionName1;
    @BindView(R.id.iv_function_icon_2)
    SimpleDraweeView mIvFunction2;
    @BindView(R.id.tv_function_name_2)
    TextView mTvFunctionName2;
    @BindView(R.id.iv_function_icon_3)
    SimpleDraweeView mIvFunction3;
    @BindView(R.id.tv_function_name_3)
    TextView mTvFunctionName3;
    @BindView(R.id.rv_home_list)
    RecyclerView mRvHomeList;
    @BindView(R.id.mine_coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_top_function)
    RecyclerView mRvTopFunction;
    @BindView(R.id.ll_top_function)
    LinearLayout mLlTopFunction;
    @BindView(R.id.ll_top_function_1)
    LinearLayout mLlTopFunction1;
    @BindView(R.id.ll_top_function_2)
    LinearLayout mLlTopFunction2;
    @BindView(R.id.ll_top_function_3)
    LinearLayout mLlTopFunction3;
    @BindView(R.id.iv_top_function_icon_1)
    SimpleDraweeView mIvTopFunction1;
    @BindView(R.id.tv_top_function_name_1)
    TextView mTvTopFunctionName1;
    @BindView(R.id.iv_top_function_icon_2)
    SimpleDraweeView mIvTopFunction2;
    @BindView(R.id.tv_top_function_name_2)
    TextView mTvTopFunctionName2;
    @BindView(R.id.iv_top_function_icon_3)
    SimpleDraweeView mIvTopFunction3;
    @BindView(R.id.tv_top_function_name_3)
    TextView mTvTopFunctionName3;

    /**
     * Created with an empty list by setupBanner; showBanners later hands it the real banners.
     */
    private BannerAdapter mBannerAdapter;
    private HomeAbilityAdapter mAbilityAdapter;
    /**
     * Handed to the list adapter when it is constructed; later content goes in through the
     * adapter's updateData rather than through this field.
     */
    private List<AiAbilityInfo> mAbilityList = new ArrayList<>();
    private HomeFunctionAdapter mFunctionAdapter;
    /**
     * The same list object is passed to HomeFunctionAdapter's constructor. showFunctions clears it
     * and refills it with every shortcut after the first three.
     */
    private List<HomeFunctionInfo> mFunctionList = new ArrayList<>();

    /**
     * Created lazily by showLoading3 and set back to null by dismissLoading, so each upload gets a
     * new dialog. Upload progress text is written into whichever instance is current.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * First path returned by the picker on request 258; showUploadInfo uploads only when this is
     * non-empty.
     */
    private String mImagePath;
    /**
     * Ability type of the latest launch. It stays 0 until a launch sets it and decides the
     * branches taken in selectPhoto, startOrder and showRewardAd.
     */
    private int mAbilityType;
    /**
     * Ability id of the latest launch; a value of 0 makes the upload success handler skip
     * submitImg.
     */
    private int mAbilityId;
    private int mAbilityStyleId;
    private String mTitle;
    /**
     * Assigned only in the 魔法换装 branches and never cleared in this class, so showVipNotice and
     * selectPhoto keep seeing the last value set.
     */
    private AiAbilityStyleInfo mStyleInfo;
    /**
     * Replaced each time a reward unlock starts; showRewardAd and the reward dialog call into the
     * current instance.
     */
    private RewardAdHelper mOrderHandler;
    /**
     * Set by startOrder from mAbilityType. An OrderEvent is handled only when its getOrderFrom
     * equals this value. It starts at 0 and keeps its previous value when startOrder matches no
     * type.
     */
    private int mOrderFrom;


    /**
     * Arguments are an empty Bundle, and readArguments ignores whatever it receives.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        NativeLog.debug("dana", TAG + " -> initData");
        // The adapters and banner are built before the presenter queries run, so the show
        // callbacks have adapters ready to receive results.
        setupHomeList();
        setupTopFunctionList();
        setupBanner();
        if (null != mPresenter) {
            mPresenter.queryNewProduct();
            mPresenter.queryHomeBannerList();
            mPresenter.queryHomeFunctionList();
            mPresenter.queryAiHomeList();
        }
        // The AppBarLayout's behavior in the layout must be a SnapBehavior. Any other class fails
        // the cast, and a missing behavior fails on setListener.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        SnapBehavior myBehavior = (SnapBehavior) layoutParams.getBehavior();
        myBehavior.setListener((snapToClosed) -> handleAppBarSnap(snapToClosed));
        // Every change in collapse offset refades the header and the top shortcut bar.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateTopFunctionAlpha(appBarLayout, verticalOffset));
        // a slow drag released on the page snaps the app bar open or closed by drag direction
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            // Gesture state lives across events in this listener. The first ACTION_MOVE of a drag
            // records its start time and Y, and ACTION_UP clears isDragging so the next drag
            // starts fresh.
            private float startY;
            private boolean isDragging;
            private long startTime;
            private long currentTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    NativeLog.debug("qzr", " -> onTouchEvent : " + event.getAction());
                    // Refreshed on every event, so on ACTION_UP it holds the release time.
                    currentTime = System.currentTimeMillis();
                    switch (event.getAction()) {
                        // ACTION_DOWN is not handled, so the drag is measured from where the first
                        // move is reported rather than from where the finger landed.
                        case MotionEvent.ACTION_MOVE:
                            if (!isDragging) {
                                startTime = currentTime;
                                isDragging = true;
                                startY = event.getY();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            isDragging = false;
                            NativeLog.debug("qzr", TAG + " -> speed : " + getSwipeSpeed(startTime, currentTime, event.getY(), startY));
                            NativeLog.debug("qzr", TAG + " -> ACTION_UP : " + (event.getY() - startY > 0));
                            // Speed is in pixels per millisecond. Releasing 120 px above the start
                            // after 200 ms gives 0.6, which is below 3, so the bar collapses and
                            // returning true consumes the event. A 900 px move in 150 ms gives 6,
                            // which falls through and returns false, leaving the gesture to normal
                            // scrolling.
                            if (getSwipeSpeed(startTime, currentTime, event.getY(), startY) < 3) {
                                // A Y that decreased means an upward drag, which collapses the
                                // bar. Zero or downward movement expands it and scrolls the list
                                // back to the top.
                                if (event.getY() - startY < 0) {
                                    appBarLayout.setExpanded(false, true);
                                } else {
                                    expandAndScrollToTop();
                                }
                                return true;
                            }
                            break;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    private void setupTopFunctionList() {
        // Four columns for the shortcuts after the first three. Nested scrolling is off, so the
        // grid does not pass its scrolls to the coordinator layout that drives the app bar.
        GridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mRvTopFunction.setLayoutManager(gridLayoutManager);
        mRvTopFunction.setHasFixedSize(true);
        mRvTopFunction.setNestedScrollingEnabled(false);
        mFunctionAdapter = new HomeFunctionAdapter(getActivity(), mFunctionList);
        // Grid taps take the same launchFunction path as the fixed slots.
        mFunctionAdapter.setOnItemClickListener((data, position) -> onFunctionItemClick(data, position));
        mRvTopFunction.setAdapter(mFunctionAdapter);
    }

    /**
     * Divides the absolute vertical distance by the elapsed milliseconds; y 400, y1 100 over 150
     * ms gives 2.0. An elapsed time of zero or less returns 0, which avoids dividing by zero and
     * counts as a slow drag, so that release still snaps.
     */
    private float getSwipeSpeed(long startTime, long endTime, float y, float y1) {
        long deltaTime = endTime - startTime;
        if (deltaTime > 0) {
            return Math.abs(y - y1) / deltaTime;
        } else {
            return 0f;
        }
    }

    /**
     * Expands the app bar and scrolls the list to the top, or collapses the app bar, after a snap.
     *
     * @param snapToClosed
     */
    private void handleAppBarSnap(boolean snapToClosed) {
        NativeLog.debug("qzr", TAG + " -> change : " + snapToClosed);
        // Both directions null-check the app bar, because a snap can be reported while the view
        // binding is unavailable. expandAndScrollToTop does its own checks.
        if (snapToClosed) {
            expandAndScrollToTop();
        } else {
            if (null != appBarLayout) {
                appBarLayout.setExpanded(false, true);
            }
        }
    }

    /**
     * Animated expansion plus a jump of the ability list to its first item. It is used by the snap
     * callback, by slow downward drags and by a tap on ll_click_top.
     */
    private void expandAndScrollToTop() {
        if (null != appBarLayout) {
            appBarLayout.setExpanded(true, true);
        }
        if (null != mRvHomeList) {
            mRvHomeList.scrollToPosition(0);
        }
    }


    private void updateTopFunctionAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        NativeLog.debug("qzr", TAG + " -> verticalOffset : " + verticalOffset);
        // The header fades linearly with collapse. An offset of -300 with a total scroll range of
        // 600 gives 1 - 0.5 = 0.5, and full collapse gives 0.
        if (null != mRlTop)
            mRlTop.setAlpha(1 - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
        if (null != mLlTopFunction) {
            // The top bar stays GONE with alpha 0 until collapse passes dpToPx(236), then fades in
            // over the next dpToPx(70). If those return 708 and 210, an offset of -813 gives (813
            // - 708) / 210 = 0.5. Past that span the computed alpha goes above 1.
            if (Math.abs(verticalOffset) > ScreenMetrics.dpToPx(236)) {
                mLlTopFunction.setVisibility(View.VISIBLE);
                mLlTopFunction.setAlpha((float) (Math.abs(verticalOffset) - ScreenMetrics.dpToPx(236)) / ScreenMetrics.dpToPx(70));
            } else {
                mLlTopFunction.setAlpha(0);
                mLlTopFunction.setVisibility(View.GONE);
            }
        }
    }

    private void setupBanner() {
        // Starts empty; showBanners supplies the pages. The carousel advances on its own every
        // 4000 ms and wraps from the last page to the first.
        List<HomeBannerInfo> mPageList = new ArrayList<>();
        mBannerAdapter = new BannerAdapter(getActivity(), mPageList);
        mBannerAdapter.setOnItemClickListener((data, position) -> handleBannerClick(data, position));
        mHomeBanner
                .setAutoPlay(true)
                .setAutoLoop(true)
                .setAutoTurningTime(4000)
                .setIndicator(mIndicator
                        .setIndicatorColor(getResources().getColor(R.color.white_translate_50))
                        .setIndicatorStyle(0)
                        .setIndicatorSelectorColor(getResources().getColor(com.kwad.sdk.R.color.white))
                        .setIndicatorRadius(2.5f)
                        .setIndicatorSpacing(3)
                        , false)
                .setPageMargin(0, 0)
                .addPageTransformer(new ScaleInTransformer(1))
                .setAdapter(mBannerAdapter);
    }

    private void onFunctionItemClick(HomeFunctionInfo data, int position) {
        // The grid position is not used; only the tapped item decides the route.
        launchFunction(data);
    }

    private void handleBannerClick(HomeBannerInfo data, int position) {
        // The click is logged with the banner id before routing, whichever route is taken.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "banner").buildProperties("banner_id", data.getId()));
        // jumpType 1 opens WebViewActivity with the banner name and URL. Any other value goes to
        // launchAbility with the banner's ability fields, which also overwrites the shared ability
        // fields.
        if (data.getJumpType() == 1) {//外链
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("data_title", data.getName());
            intent.putExtra("data_url", data.getJumpUrl());
            startActivity(intent);
        } else {//内置链接
            launchAbility(data.getAbilityType(), data.getAbilityId(), data.getAbilityStyleId(), data.getName(), data.getAbilityStyleInfo());
        }
    }

    @Override
    public void showFunctionIntroduce(FunctionIntroduceInfo introduceInfo) {
        // The dialog is shown only while attached. Confirm launches the described ability with
        // R.string.recommend as its title, and close does nothing.
        if (null != getActivity()) {
            new FunctionIntroduceDialog(getActivity(), introduceInfo, new FunctionIntroduceDialog.FunctionIntroduceCallback<String>() {
                @Override
                public void onConfirm() {
                    launchAbility(introduceInfo.getAbilityType(), introduceInfo.getAbilityId(), introduceInfo.getStyleId(),
                            getString(R.string.recommend), introduceInfo.getStyleInfo());
                }

                @Override
                public void onClose() {

                }
            }).show();
        }
    }

    @Override
    public void showBanners(List<HomeBannerInfo> homeBannerInfos) {
        // An empty list is ignored, so the banners already shown stay. The adapter check covers a
        // result arriving before setupBanner.
        if (homeBannerInfos.size() > 0)
            if (null != mBannerAdapter) {
                mBannerAdapter.setBanners(homeBannerInfos);
            }
    }

    @Override
    public void hideFunctionLayout() {
        // Hides the whole section with the three fixed shortcuts; the copies in the collapsed top
        // bar are not touched here.
        if (null != mLlFunction) {
            mLlFunction.setVisibility(View.GONE);
        }
    }

    /**
     * All three items must be non-null. Each item is bound both to a main slot and to the matching
     * collapsed-bar slot, so both launch the same function.
     */
    private void bindFunctionItems(HomeFunctionInfo homeFunctionInfo1, HomeFunctionInfo homeFunctionInfo2, HomeFunctionInfo homeFunctionInfo3) {
        FrescoLoader.loadUrl(mIvFunction1, homeFunctionInfo1.getIconUrl());
        mTvFunctionName1.setText(homeFunctionInfo1.getName());
        FrescoLoader.loadUrl(mIvFunction2, homeFunctionInfo2.getIconUrl());
        mTvFunctionName2.setText(homeFunctionInfo2.getName());
        FrescoLoader.loadUrl(mIvFunction3, homeFunctionInfo3.getIconUrl());
        mTvFunctionName3.setText(homeFunctionInfo3.getName());


        FrescoLoader.loadUrl(mIvTopFunction1, homeFunctionInfo1.getIconUrl());
        mTvTopFunctionName1.setText(homeFunctionInfo1.getName());
        FrescoLoader.loadUrl(mIvTopFunction2, homeFunctionInfo2.getIconUrl());
        mTvTopFunctionName2.setText(homeFunctionInfo2.getName());
        FrescoLoader.loadUrl(mIvTopFunction3, homeFunctionInfo3.getIconUrl());
        mTvTopFunctionName3.setText(homeFunctionInfo3.getName());


        // Listeners are replaced on every call and capture the current items. The View argument of
        // each handler is unused, and every slot ends in launchFunction.
        mLlFunction1.setOnClickListener(v -> onFirstFunctionClick(homeFunctionInfo1, v));
        mLlTopFunction1.setOnClickListener(v -> onTopFirstFunctionClick(homeFunctionInfo1, v));
        mLlFunction2.setOnClickListener(v -> onSecondFunctionClick(homeFunctionInfo2, v));
        mLlTopFunction2.setOnClickListener(v -> onTopSecondFunctionClick(homeFunctionInfo2, v));
        mLlFunction3.setOnClickListener(v -> onThirdFunctionClick(homeFunctionInfo3, v));
        mLlTopFunction3.setOnClickListener(v -> onTopThirdFunctionClick(homeFunctionInfo3, v));
    }

    private void onFirstFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void onTopFirstFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void onSecondFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void onTopSecondFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void onThirdFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void onTopThirdFunctionClick(HomeFunctionInfo homeFunctionInfo, View v) {
        launchFunction(homeFunctionInfo);
    }

    private void setupHomeList() {
        // Vertical list of ability groups. Nested scrolling stays on so the list's scrolls reach
        // the CoordinatorLayout, which collapses and expands the app bar.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvHomeList.setLayoutManager(linearLayoutManager);
        mRvHomeList.setHasFixedSize(true);
        mRvHomeList.setNestedScrollingEnabled(true);
        mAbilityAdapter = new HomeAbilityAdapter(getActivity(), mAbilityList);
        mAbilityAdapter.setClickListener(new HomeAbilityAdapter.AbilityClickListener() {
            @Override
            public void onItemClick(AiAbilityInfo data, int position) {//进入能力列表
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "ai_ability"));
                // ability_style_id is logged as 0 because a group header carries no style.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", data.getId()).buildProperties("ability_style_id", 0));
                if (data.getType() == EnumAIAbilityType.AI穿搭.getValue()) {
                    Intent intent = new Intent(getActivity(), DressMainActivity.class);
                    intent.putExtra("data_id", data.getId());
                    intent.putExtra("data_title", data.getName());
                    startActivity(intent);
                } else {
                    jumpToAbilityList(data.getType(), data.getName(), data.getId(), data.getLocation() == 3 ? 2 : 0);
                }
            }

            @Override
            public void onSubItemClick(AiAbilityInfo data, AiAbilityStyleInfo item, int position) {
                // A null style item is ignored without logging or navigation.
                if (null != item) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "ai_ability"));
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", item.getAbilityId()).buildProperties("ability_style_id", item.getId()));
                    // Location 4 is checked before any type, so such an item opens
                    // PhotographyDetailActivity whatever its type, titled with the style name. The
                    // AI写真 branch below uses the group name as title and also passes the item.
                    if (item.getLocation() == 4) {
                        //进入ai写真分类id列表
                        Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                        intent.putExtra("data_title", item.getStyleName());
                        intent.putExtra("data_id", item.getAbilityId());
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.漫画风.getValue()) {
                        Intent intent = new Intent(getActivity(), CartoonProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.AI表情包.getValue()) {
                        Intent intent = new Intent(getActivity(), EmoteProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.AI写真.getValue()) {
                        Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                        intent.putExtra("data_title", data.getName());
                        intent.putExtra("data_id", item.getAbilityId());
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.照片跳舞.getValue() || item.getType() == EnumAIAbilityType.手势舞.getValue()) {
                        // Style 1869 opens ImportVideoActivity. Any other dance style hands the
                        // group's styles to DanceProduceActivity through UserSession with 1869
                        // filtered out, so styles 1869, 10 and 11 leave 10 and 11. It also passes
                        // page index 2 and has_more true.
                        if (item.getId() == 1869) {
                            Intent intent = new Intent(getActivity(), ImportVideoActivity.class);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        } else {
                            List<AiAbilityStyleInfo> styleInfoList = new ArrayList<>();
                            for (AiAbilityStyleInfo info : data.getStyleList()) {
                                if (info.getId() != 1869) {
                                    styleInfoList.add(info);
                                }
                            }
                            UserSession.getInstance().setStyleList(styleInfoList);
                            Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
                            intent.putExtra("data", item);
                            intent.putExtra("data_page_index", 2);
                            intent.putExtra("data_has_more", true);
                            startActivity(intent);
                        }
                    } else if (item.getType() == EnumAIAbilityType.照片说唱.getValue()) {
                        Intent intent = new Intent(getActivity(), RapProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.发型编辑.getValue()) {
                        Intent intent = new Intent(getActivity(), HairProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.创作模版.getValue()) {
                        Intent intent = new Intent(getActivity(), TemplateProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.AI拥抱.getValue()) {
                        Intent intent = new Intent(getActivity(), HugProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.AI动态表情包.getValue()) {
                        Intent intent = new Intent(getActivity(), DynamicEmoteActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.动态写真.getValue()) {
                        Intent intent = new Intent(getActivity(), PhotographyDynamicActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.魔法换装.getValue()) {
                        // Style 961 opens FreeClothesActivity. Other styles record the type and
                        // the style and go to the picker, where selectPhoto passes mStyleInfo;
                        // mAbilityId and mAbilityStyleId are not updated on this path.
                        if (item.getId() == 961) {
                            Intent intent = new Intent(getActivity(), FreeClothesActivity.class);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        } else {
                            mAbilityType = EnumAIAbilityType.魔法换装.getValue();
                            mStyleInfo = item;
                            selectPhoto();
                        }
                    } else if (item.getType() == EnumAIAbilityType.AI穿搭.getValue()) {
                        Intent intent = new Intent(getActivity(), ClothesProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else if (item.getType() == EnumAIAbilityType.视频换装.getValue()) {
                        Intent intent = new Intent(getActivity(), VideoDressActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else {
                        // Types not matched above go to CommonProduceActivity with the style item.
                        Intent intent = new Intent(getActivity(), CommonProduceActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                }
            }
        });
        // The footer shows the no-more image, and a tap on its rl_more goes to onMoreClick. It is
        // set before the adapter is attached to the list.
        View footerView = getLayoutInflater().inflate(R.layout.footer_layout, mRvHomeList, false);
        SimpleDraweeView simpleDraweeView = footerView.findViewById(R.id.sv_no_more);
        FrescoLoader.loadResource(simpleDraweeView, R.drawable.icon_home_no_more);
        footerView.findViewById(R.id.rl_more).setOnClickListener(v -> onMoreClick(v));
        mAbilityAdapter.setFooterView(footerView);
        mRvHomeList.setAdapter(mAbilityAdapter);
    }

    private void onMoreClick(View v) {
        NativeLog.debug("dana", TAG + " -> no more click");
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name", "HomeFragment").buildProperties("click_location", "show_more"));
        // A false "verified" preference posts ShowMyTabEvent(1), otherwise ShowMyTabEvent(3), both
        // through EventBusManager.
        if (!PrefsStore.getInstance().getBoolean("verified")) {
            EventBusManager.getInstance().post(new ShowMyTabEvent(1));
        } else {
            EventBusManager.getInstance().post(new ShowMyTabEvent(3));
        }
    }

    @Override
    public void showAiAbilities(List<AiAbilityInfo> aiAbilityInfos) {
        // Same rule as banners: an empty result leaves the current list in place.
        if (aiAbilityInfos.size() > 0)
            if (null != mAbilityAdapter) {
                mAbilityAdapter.updateData(aiAbilityInfos, 0, 0);
            }
    }

    @Override
    public void showFunctions(List<HomeFunctionInfo> functions) {
        // At least three items are needed. With 7, items 0 to 2 fill the fixed slots and items 3
        // to 6 go to the grid; with exactly 3 the grid gets an empty list. Null or fewer than
        // three changes nothing, and the slots keep their earlier content.
        if (null != functions && functions.size() > 2) {
            bindFunctionItems(functions.get(0), functions.get(1), functions.get(2));
            mFunctionList.clear();
            mFunctionList.addAll(functions.subList(3, functions.size()));
            if (null != mFunctionAdapter)
                mFunctionAdapter.l(mFunctionList);
        }
    }

    @OnClick({R.id.ll_click_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_click_top:
                expandAndScrollToTop();
                break;
        }
    }

    @Override
    public void onAuthFailed() {
        NativeLog.debug("dana", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingOnUi();
    }

    /**
     * Posts to the UI thread so the upload callbacks can call it. The catch absorbs the failure
     * when getActivity returns null after detaching.
     */
    public void hideLoadingOnUi() {
        try {
            getActivity().runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a HomeModule that wraps this fragment as the HomeView, then
        // injects this fragment.
        HomeFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setHomeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("dana", TAG + " -> getImageAuthSuccess");
        if (StringHelper.isNotEmpty(mImagePath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId()
                    , uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(mImagePath, new UploadListener() {

                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 are forwarded, and they are posted to the UI
                    // thread because they change dialog text. A detached fragment throws inside
                    // the try and is caught.
                    if (progress > 0 && progress <= 100) {
                        try {
                            getActivity().runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("dana", TAG + " -> onSuccess : ");
                        hideLoadingOnUi();
                        // Submits only when a presenter exists and mAbilityId is non-zero, pairing
                        // the upload's media id with the stored style and ability ids. The outcome
                        // comes back through showSubmitResult.
                        if (null != mPresenter && 0 != mAbilityId) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), mAbilityStyleId, mAbilityId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    // Any upload failure shows the generic request error and closes the dialog;
                    // nothing is retried.
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUi();
                }

                // Progress 42 sets the text to the uploading string followed by "42%". After
                // dismissLoading the field is null and this does nothing.
                private void updateProgress(int progress) {
                    if (null != mLoadingDialog) {
                        mLoadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    public void showLoading3() {
        try {
            // Skipped once the activity is gone or finishing. An existing dialog is reused, and
            // the catch swallows errors from showing a window.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(getActivity(), getString(R.string.upload));
                }
                mLoadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        // Clears the field after dismissing, so the next showLoading3 builds a new dialog with the
        // upload text.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void showSubmitResult(int code, String message, String queryId) {
        // Code 1 opens AiWaitingActivity with the stored ability fields and the returned queryId;
        // any other code shows the message as a toast. The fields are read when this callback
        // runs, so a launch in between changes what is sent.
        if (code == 1) {
            Intent intent = new Intent(getActivity(), AiWaitingActivity.class);
            intent.putExtra("data_id", mAbilityId);
            intent.putExtra("data_style_id", mAbilityStyleId);
            intent.putExtra("data_type", mAbilityType);
            intent.putExtra("data_title", mTitle);
            intent.putExtra("data_request", queryId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    @Override
    public void loadAd(int position) {
        // Posted on EventBus.getDefault(), not on EventBusManager, naming MainActivity and the
        // given position.
        EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), position, getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 258 is used only by selectPhoto's last branch. The other branches use
        // startActivity, so their pickers never return here.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                List<String> selectList = data.getStringArrayListExtra("widget_select_photo_list");
                // Only the first selected path is used; it is also stored through
                // UserSession.setQuery before the upload starts.
                if (null != selectList && selectList.size() > 0) {
                    NativeLog.debug("dana", TAG + " -> select photo : " + selectList.get(0));
                    mImagePath = selectList.get(0);
                    UserSession.getInstance().setQuery(mImagePath);
                    submitAiImage();
                }
            }
        }
    }

    private void submitAiImage() {
        NativeLog.debug("dana", " -> submitAiImg");
        if (null != mPresenter) {
            // Requests upload credentials, then shows the dialog right away. The flow continues in
            // showUploadInfo or ends in onAuthFailed.
            mPresenter.getUploadImageAuth();
            showLoading3();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        try {
            NativeLog.debug("dana", TAG + " -> OpenVipEvent : " + UserSession.getInstance().getCurrentActivity());
            NativeLog.debug(TAG + " -> OpenVipEvent");
            // Handled only when the event's order source matches mOrderFrom and the current
            // activity is MainActivity, so events from other sources or other screens are ignored.
            // The whole handler sits in a try so a failure here stays inside this method.
            if (null != event &&
                    event.getOrderFrom() == mOrderFrom &&
                    null != UserSession.getInstance().getCurrentActivity() && UserSession.getInstance().getCurrentActivity() instanceof MainActivity) {
                if (event.isSuccess()) {
                    // Success reopens the picker after a 50 ms delay through AppExecutors.
                    AppExecutors.runDelayed(() -> selectPhoto(), 50);
                } else {
                    //判断是否需要开通ai会员
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(mOrderFrom)) {
                        showVipNotice();
                    } else {
                        if (isLoggedIn()) {
                            NativeLog.debug("dana", TAG + " -> OpenVipEvent 1");
                            mOrderHandler = new RewardAdHelper(getActivity(), result -> handleVipCallback(result));
                            mOrderHandler.preUnlock();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private boolean isLoggedIn() {
        // Logged in means a "user" object can be read back from PrefsStore.
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return null != user;
    }

    private void handleVipCallback(Integer result) {
        // ShowAdTip opens the reward ad flow and HandleClick goes straight to the picker; any
        // other value is ignored. The mapping matches handleRewardCallback.
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {//点击领取奖励
            selectPhoto();
        }
    }

    @Subscriber
    public void onEventMainThread(TeenModeChangedEvent event) {
        // Refreshes banners, ability groups and shortcuts; queryNewProduct from initData is not
        // repeated.
        if (null != event && null != mPresenter) {
            NativeLog.debug("dana", TAG + " -> TeenModeRefreshEvent");
            mPresenter.queryHomeBannerList();
            mPresenter.queryAiHomeList();
            mPresenter.queryHomeFunctionList();
        }
    }

    /**
     * The ids of mStyleInfo go into the dialog, or the stored ability ids when it is not set.
     */
    private void showVipNotice() {
        // Confirm restarts the order through startOrder, and cancel does nothing. Only the 魔法换装
        // paths set mStyleInfo and nothing here clears it, so once it is set its ids win over the
        // stored ones for every later ability.
        if (null != getActivity()) {
            new OnlyVipNoticeDialog(getActivity(), new ActionCallback() {
                @Override
                public void onConfirm() {
                    startOrder();
                }

                @Override
                public void cancel() {

                }
            }, null != mStyleInfo ? mStyleInfo.getAbilityId() : mAbilityId,
                    null != mStyleInfo ? mStyleInfo.getId() : mAbilityStyleId).show();
        }
    }

    private void showAiNotice() {
        // The notice appears only while its flag is false, "verified" is true and the fragment is
        // attached; otherwise the order starts at once. Only confirm sets the flag and starts the
        // order. Cancel does neither, so the notice shows again next time.
        boolean hasShownAiDialog = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        if (!hasShownAiDialog && PrefsStore.getInstance().getBoolean("verified") && null != getActivity()) {
            new AiUseNoticeDialog(getActivity(), new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    startOrder();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            startOrder();
        }
    }

    private void startOrder() {
        NativeLog.debug(TAG + " -> order");
        // Maps the stored ability type to an order source, checked in this sequence. A type
        // outside these seven leaves mOrderFrom unchanged from an earlier order.
        if (mAbilityType == EnumAIAbilityType.智能美颜.getValue()) {
            mOrderFrom = EnumOrderFrom.智能美颜.getValue();
        } else if (mAbilityType == EnumAIAbilityType.照片修复.getValue()) {
            mOrderFrom = EnumOrderFrom.画质超清.getValue();
        } else if (mAbilityType == EnumAIAbilityType.迪士尼特效.getValue()) {
            mOrderFrom = EnumOrderFrom.迪士尼特效.getValue();
        } else if (mAbilityType == EnumAIAbilityType.人像抠图.getValue()) {
            mOrderFrom = EnumOrderFrom.人像抠图.getValue();
        } else if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()) {
            mOrderFrom = EnumOrderFrom.魔法消除.getValue();
        } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue()) {
            mOrderFrom = EnumOrderFrom.魔法换装.getValue();
        } else if (mAbilityType == EnumAIAbilityType.发型编辑.getValue()) {
            mOrderFrom = EnumOrderFrom.发型编辑.getValue();
        }
        // The navigator reports its result through handleOrderResult; the mOrderFrom given here is
        // also what OrderEvent is matched against.
        OrderNavigator orderNavigator = new OrderNavigator(getActivity(), mOrderFrom, result -> handleOrderResult(result));
        orderNavigator.start();
    }

    private void handleOrderResult(Integer result) {
        NativeLog.debug(TAG + " -> OrderHandler result : " + result);
        // 直接设置 opens the picker for a logged-in user and otherwise shows login first. 订购成功 opens
        // the picker. Any other result falls back to the VIP notice or a reward-ad unlock, as in
        // the OrderEvent handler.
        if (result == EnumOrderResult.直接设置.getValue()) {
            if (null == PrefsStore.getInstance().getObject("user", User.class)) {//跳登录
                // After login, onLoginSuccess checks the stored user again and opens the picker
                // only if one was saved.
                new UserLoginHelper(getActivity(), () -> onLoginSuccess()).show();
            } else {
                selectPhoto();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            selectPhoto();
        } else {
            //判断是否可以开广告
            if (VipFunctionConfig.getInstance().isFunctionEnabled(mOrderFrom)) {
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    mOrderHandler = new RewardAdHelper(getActivity(), result1 -> handleRewardCallback(result1));
                    mOrderHandler.preUnlock();
                }
            }
        }
    }

    private void handleRewardCallback(Integer result) {
        // Same mapping as handleVipCallback, for an unlock started from handleOrderResult.
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {//点击领取奖励
            selectPhoto();
        }
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("dana", TAG + " -> showAdTip");
            NativeLog.debug(TAG + " -> showAdTip");
            // This class only reads "sp_has_shown_reward_dialog". When it is set, or the fragment
            // is detached, the ad plays directly; otherwise an explanation dialog comes first.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (hasShown || null == getActivity()) {
                if (null != mOrderHandler) {
                    mOrderHandler.showRewardAd();
                }
            } else {
                // The dialog names the product only for the listed types, using the enum label;
                // every other type passes an empty string.
                String product = "";
                if (mAbilityType == EnumAIAbilityType.智能美颜.getValue()
                        || mAbilityType == EnumAIAbilityType.照片修复.getValue()
                        || mAbilityType == EnumAIAbilityType.迪士尼特效.getValue()
                        || mAbilityType == EnumAIAbilityType.人像抠图.getValue()
                        || mAbilityType == EnumAIAbilityType.魔法消除.getValue()
                        || mAbilityType == EnumAIAbilityType.魔法换装.getValue()
                        || mAbilityType == EnumAIAbilityType.发型编辑.getValue()
                        || mAbilityType == EnumAIAbilityType.贴纸.getValue()
                        ) {
                    product = EnumAIAbilityType.fromValue(mAbilityType).getLabel();
                }
                RewardAdDialog adDialog = new RewardAdDialog(getActivity(), product, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirm plays the ad through the current helper; cancel leaves the
                        // unlock unfinished.
                        if (null != mOrderHandler) {
                            mOrderHandler.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!adDialog.isShowing()) {
                    adDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onLoginSuccess() {
        handleLoginCallback();
    }

    private void handleLoginCallback() {
        NativeLog.debug(TAG + " -> onLoginCallBack");
        // Opens the picker only if the login actually stored a user; a dismissed login does
        // nothing.
        if (isLoggedIn()) {//登录成功
            selectPhoto();
        }
    }

    @Subscriber
    public void onEventMainThread(ImageSavedEvent event) {
        // Shows the saved-to-phone toast for 2000 ms while attached; a null event or detached
        // fragment is ignored.
        if (null != event && getActivity() != null) {
            NativeLog.debug("dana", TAG + " -> SaveSuccessEvent");
            GuideLogger.getInstance().showToast(getActivity(), getString(R.string.save_to_phone_des), 2000);
        }
    }

    private void launchFunction(HomeFunctionInfo data) {

        // Logs the shortcut id and the ability ids, then stores the ability fields before routing
        // so the order, upload and submit steps read them. mStyleInfo is left as it was.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rec_enter").buildProperties("enter_id", data.getId()));
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", data.getAbilityId()).buildProperties("ability_style_id", data.getAbilityStyleId()));

        mAbilityType = data.getAbilityType();
        mAbilityId = data.getAbilityId();
        mAbilityStyleId = data.getAbilityStyleId();
        mTitle = data.getName();
        // jumpType 1 is an external link. Type 32 opens OperatorHomeActivity and every other type
        // opens WebViewActivity, both with title and URL.
        if (data.getJumpType() == 1) {//外链
            if (data.getType() == 32) {
                Intent intent = new Intent(getActivity(), OperatorHomeActivity.class);
                intent.putExtra("data_title", mTitle);
                intent.putExtra("data_url", data.getJumpUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("data_title", mTitle);
                intent.putExtra("data_url", data.getJumpUrl());
                startActivity(intent);
            }
        } else {
            if (mAbilityType == EnumAIAbilityType.视频换装.getValue()) {
                Intent intent = new Intent(getActivity(), VideoDressActivity.class);
                intent.putExtra("data_id", data.getAbilityId());
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.文生图.getValue()) {
                Intent intent = new Intent(getActivity(), PhotoMakeActivity.class);
                intent.putExtra("data_id", mAbilityId);
                intent.putExtra("data_style_id", mAbilityStyleId);
                intent.putExtra("data_title", mTitle);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.图生视频.getValue()) {
                Intent intent = new Intent(getActivity(), VideoMakeActivity.class);
                intent.putExtra("data_id", mAbilityId);
                intent.putExtra("data_style_id", mAbilityStyleId);
                intent.putExtra("data_title", mTitle);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.时光相机.getValue()) {
                Intent intent = new Intent(getActivity(), TimeProduceActivity.class);
                intent.putExtra("data_id", mAbilityId);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.发型检测.getValue()) {
                Intent intent = new Intent(getActivity(), HairCheckActivity.class);
                intent.putExtra("data_id", mAbilityId);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.迪士尼特效.getValue()) {
                Intent intent = new Intent(getActivity(), DisneyProduceActivity.class);
                intent.putExtra("data_id", mAbilityId);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.AI穿搭.getValue()) {
                Intent intent = new Intent(getActivity(), DressMainActivity.class);
                intent.putExtra("data_id", mAbilityId);
                intent.putExtra("data_title", mTitle);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.照片修复.getValue()) {
                Intent intent = new Intent(getActivity(), RepairProduceActivity.class);
                intent.putExtra("data_id", mAbilityId);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.智能美颜.getValue()) {
                Intent intent = new Intent(getActivity(), BeautyProduceActivity.class);
                intent.putExtra("data_id", mAbilityId);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.人像抠图.getValue()) {
                // 人像抠图 logs the launch and then goes through showAiNotice and the order chain
                // before the picker.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", data.getAbilityId()).buildProperties("ability_style_id", data.getAbilityStyleId()));
                showAiNotice();
            } else if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()
                    || mAbilityType == EnumAIAbilityType.拼图.getValue()
                    || mAbilityType == EnumAIAbilityType.贴纸.getValue()) {
                // These three types skip the order chain and go straight to selectPhoto, which
                // builds their style object itself.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", data.getAbilityId()).buildProperties("ability_style_id", data.getAbilityStyleId()));
                selectPhoto();
            } else if (mAbilityType == EnumAIAbilityType.相机.getValue()) {
                // 相机 hands off to MainActivity.checkPermissions; hosted in any other activity, the
                // tap does nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).checkPermissions();
                }
            } else {
                // The remaining types need the shortcut's style info. Without it the ability list
                // opens with data_from 0.
                if (null != data.getAbilityStyleInfo()) {
                    if (mAbilityType == EnumAIAbilityType.漫画风.getValue()) {
                        Intent intent = new Intent(getActivity(), CartoonProduceActivity.class);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        startActivity(intent);
                    } else if (mAbilityType == EnumAIAbilityType.AI表情包.getValue()) {
                        Intent intent = new Intent(getActivity(), EmoteProduceActivity.class);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        startActivity(intent);
                    } else if (mAbilityType == EnumAIAbilityType.AI写真.getValue()) {
                        Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                        intent.putExtra("data_title", mTitle);
                        intent.putExtra("data_id", mAbilityId);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        startActivity(intent);
                    } else if (mAbilityType == EnumAIAbilityType.照片跳舞.getValue() || mAbilityType == EnumAIAbilityType.手势舞.getValue()) {
                        // Unlike the list path, the session style list here holds only this one
                        // style.
                        List<AiAbilityStyleInfo> styleInfoList = new ArrayList<>();
                        styleInfoList.add(data.getAbilityStyleInfo());
                        UserSession.getInstance().setStyleList(styleInfoList);
                        Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        intent.putExtra("data_page_index", 2);
                        intent.putExtra("data_has_more", true);
                        startActivity(intent);
                    } else if (mAbilityType == EnumAIAbilityType.照片说唱.getValue()) {
                        Intent intent = new Intent(getActivity(), RapProduceActivity.class);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CommonProduceActivity.class);
                        intent.putExtra("data", data.getAbilityStyleInfo());
                        startActivity(intent);
                    }
                } else {//数据有问题，跳转能力列表
                    jumpToAbilityList(mAbilityType, data.getName(), data.getAbilityId(), 0);
                }
            }
        }
    }

    private void selectPhoto() {
        NativeLog.debug(TAG + " -> selectPhoto : " + mAbilityType);
        // Every branch needs an attached activity, and the stored type decides which picker extras
        // are sent.
        if (null != getActivity()) {
            if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()
                    || mAbilityType == EnumAIAbilityType.拼图.getValue()
                    || mAbilityType == EnumAIAbilityType.贴纸.getValue()) {
                // The three order-free types get a style object built from the stored ids, with
                // the enum label as its name.
                AiAbilityStyleInfo aiAbilityStyleInfo = new AiAbilityStyleInfo();
                aiAbilityStyleInfo.setType(mAbilityType);
                aiAbilityStyleInfo.setId(mAbilityStyleId);
                aiAbilityStyleInfo.setAbilityId(mAbilityId);
                aiAbilityStyleInfo.setStyleName(EnumAIAbilityType.fromValue(mAbilityType).getLabel());
                Intent intent = new Intent(getActivity(), LocalPhotoNewSelectActivity.class);
                intent.putExtra("data_from", mAbilityType);
                intent.putExtra("data", aiAbilityStyleInfo);
                // 拼图 allows up to 9 images; the other two allow 1.
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", mAbilityType == EnumAIAbilityType.拼图.getValue() ? 9 : 1);
                startActivity(intent);
            } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue()
                    || mAbilityType == EnumAIAbilityType.发型编辑.getValue()) {
                // 魔法换装 and 发型编辑 pass mStyleInfo as it stands, without result handling here.
                Intent intent = new Intent(getActivity(), LocalPhotoNewSelectActivity.class);
                intent.putExtra("data_from", mAbilityType);
                intent.putExtra("data", mStyleInfo);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivity(intent);
            } else {
                // Every other type uses request code 258, so the chosen path returns to
                // onActivityResult and starts the upload.
                Intent intent = new Intent(getActivity(), LocalPhotoNewSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivityForResult(intent, 258);
            }
        }
    }

    /**
     * The extras carry type, title, ability id and data_from; callers pass 0, or 2 for group
     * headers whose location is 3.
     */
    private void jumpToAbilityList(int type, String title, int abilityId, int from) {
        NativeLog.debug("dana", TAG + " -> jumpToList : title : " + title);
        Intent intent = new Intent(getActivity(), AbilityListActivity.class);
        intent.putExtra("data_type", type);
        intent.putExtra("data_title", title);
        intent.putExtra("data_id", abilityId);
        intent.putExtra("data_from", from);
        startActivity(intent);
    }

    /**
     * Used by banners and the introduce dialog. It overwrites the four stored ability fields and
     * logs ability_enter before routing.
     */
    private void launchAbility(int type, int abilityId, int abilityStyleId, String name, AiAbilityStyleInfo item) {
        mAbilityType = type;
        mAbilityId = abilityId;
        mAbilityStyleId = abilityStyleId;
        mTitle = name;
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", mAbilityId).buildProperties("ability_style_id", mAbilityStyleId));
        if (mAbilityType == EnumAIAbilityType.时光相机.getValue()) {
            Intent intent = new Intent(getActivity(), TimeProduceActivity.class);
            intent.putExtra("data_id", mAbilityId);
            startActivity(intent);
        } else if (mAbilityType == EnumAIAbilityType.发型检测.getValue()) {
            Intent intent = new Intent(getActivity(), HairCheckActivity.class);
            intent.putExtra("data_id", mAbilityId);
            startActivity(intent);
        } else if (mAbilityType == EnumAIAbilityType.AI穿搭.getValue()) {
            Intent intent = new Intent(getActivity(), DressMainActivity.class);
            intent.putExtra("data_id", mAbilityId);
            intent.putExtra("data_title", mTitle);
            startActivity(intent);
        } else if (mAbilityType == EnumAIAbilityType.照片修复.getValue()
                || mAbilityType == EnumAIAbilityType.智能美颜.getValue()
                || mAbilityType == EnumAIAbilityType.迪士尼特效.getValue()
                || mAbilityType == EnumAIAbilityType.人像抠图.getValue()) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", mAbilityId).buildProperties("ability_style_id", mAbilityStyleId));
            showAiNotice();
        } else if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()
                || mAbilityType == EnumAIAbilityType.拼图.getValue()
                || mAbilityType == EnumAIAbilityType.贴纸.getValue()) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", mAbilityId).buildProperties("ability_style_id", mAbilityStyleId));
            selectPhoto();
        } else {
            // The remaining types need a style item; without one, the ability list opens using the
            // stored title and id.
            if (null != item) {
                if (mAbilityType == EnumAIAbilityType.漫画风.getValue()) {
                    Intent intent = new Intent(getActivity(), CartoonProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.AI表情包.getValue()) {
                    Intent intent = new Intent(getActivity(), EmoteProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.AI写真.getValue()) {
                    Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                    intent.putExtra("data_title", mTitle);
                    intent.putExtra("data_id", mAbilityId);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.照片跳舞.getValue() || mAbilityType == EnumAIAbilityType.手势舞.getValue()) {
                    List<AiAbilityStyleInfo> styleInfoList = new ArrayList<>();
                    styleInfoList.add(item);
                    UserSession.getInstance().setStyleList(styleInfoList);
                    Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("data_page_index", 2);
                    intent.putExtra("data_has_more", true);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.照片说唱.getValue()) {
                    Intent intent = new Intent(getActivity(), RapProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.发型编辑.getValue()) {
                    Intent intent = new Intent(getActivity(), HairProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.AI拥抱.getValue()) {
                    Intent intent = new Intent(getActivity(), HugProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.AI动态表情包.getValue()) {
                    Intent intent = new Intent(getActivity(), DynamicEmoteActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.动态写真.getValue()) {
                    Intent intent = new Intent(getActivity(), PhotographyDynamicActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue()) {
                    // As in the list handler, style 961 opens FreeClothesActivity and any other
                    // style is recorded for the picker.
                    if (item.getId() == 961) {
                        Intent intent = new Intent(getActivity(), FreeClothesActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    } else {
                        mAbilityType = EnumAIAbilityType.魔法换装.getValue();
                        mStyleInfo = item;
                        selectPhoto();
                    }
                } else if (mAbilityType == EnumAIAbilityType.视频换装.getValue()) {
                    Intent intent = new Intent(getActivity(), VideoDressActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CommonProduceActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            } else {//数据有问题，跳转能力列表
                jumpToAbilityList(mAbilityType, mTitle, mAbilityId, 0);
            }
        }
    }
}
