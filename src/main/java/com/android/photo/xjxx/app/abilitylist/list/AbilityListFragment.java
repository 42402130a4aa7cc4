/*
 * Shows a paged two-column list of ability styles and starts the right production flow when a
 * style is tapped. Arguments are read into dataId and dataFrom, which pick the presenter's query
 * and the routing. The presenter calls back into showStyleList, finishLoadMore and onError to fill
 * the list. Some styles go straight to a screen; others pass through an order, VIP or reward-ad
 * step and then a photo pick. The chosen photo is processed, an upload credential is fetched, and
 * the photo is uploaded and submitted. These steps share the fields selectedStyle, styleType,
 * orderFrom and imagePath, so each step depends on values set by an earlier one.
 */
package com.android.photo.xjxx.app.abilitylist.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;

import com.android.photo.xjxx.adapter.AbilityListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.CameraPermissions;
import app.support.GuideLogger;
import app.support.FileDownloader;
import app.support.NativeLog;
import app.support.AppExecutors;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;


import app.common.UserSession;

import java.util.ArrayList;
import java.util.List;

import ability.AbilityListModule;
import ability.AbilityListViewContract;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;


import event.ActivityEvent;
import event.OrderEvent;

import app.pay.webpay.WebPayManager;
import app.orderflow.OrderNavigator;
import user.di.UserLoginHelper;
import reward.RewardAdHelper;
import torbetia.VipFunctionConfig;
import analytics.ActionLogger;
import util.ClickThrottle;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;
import refreshapi.RefreshLayoutRef;

/**
 * View side of AbilityListViewContract, and the target of the refresh layout's pull-to-refresh and
 * load-more callbacks.
 */
public class AbilityListFragment extends BaseFragment<AbilityListPresenter> implements AbilityListViewContract, RefreshListener, LoadMoreListener {
    private AbilityListAdapter adapter;
    /**
     * Created only after an order result that is neither 直接设置 nor 订购成功, for a logged-in user when
     * the VIP notice is off; showAdTip and the reward dialog's confirm act on it only when it is
     * non-null.
     */
    private RewardAdHelper subscribeDialog;
    /**
     * Built lazily by showLoadingDialog and set back to null when dismissed, so each upload gets a
     * fresh dialog whose message the upload progress rewrites.
     */
    protected LoadingDialog loadingDialog;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Value 2 switches to ability-id queries and sends every tap to PhotographyDetailActivity;
     * values 1, 2 and 3 turn on the adapter's large-picture and size-2 image modes.
     */
    private int dataFrom;
    /**
     * Sent to the presenter as an ability id when dataFrom is 2 and as a detail id otherwise; also
     * passed to the VIP notice dialog.
     */
    private int dataId;
    /**
     * Type of the most recently tapped style; it chooses orderFrom, the picker branch in
     * openPhotoSelect and the label of the reward dialog.
     */
    private int styleType;
    private int dataType;
    /**
     * Stays false until the presenter reports more pages through finishLoadMore, so onLoadMore
     * requests nothing before that.
     */
    private boolean hasMore;
    private PhotoSourceDialog sampleDialog;
    /**
     * Set only for taps on 发型编辑, on 魔法换装 other than id 961, and on 证件照 or AI写真 while dataFrom is
     * not 2; the photo, VIP and submit steps read it.
     */
    private AiAbilityStyleInfo selectedStyle;
    /**
     * Starts at 0 and changes only when openOrderDialog runs for one of three style types; it
     * filters incoming OrderEvents and tags web-pay queries.
     */
    private int orderFrom;
    /**
     * Holds the non-ad styles of the latest delivered page only, since showStyleList clears it
     * each time; it is handed to the dance screen through UserSession.
     */
    private List<AiAbilityStyleInfo> styleList = new ArrayList();
    /**
     * Path of the picked or captured photo, replaced by the processed file's path when
     * FileDownloader succeeds.
     */
    private String imagePath;

    /**
     * Keys match readArguments; for example newInstance(5, 2, 0) makes the presenter receive
     * setAbilityId(5) and page with queryAbilityList.
     */
    public static AbilityListFragment newInstance(int dataId, int dataFrom, int dataType) {
        AbilityListFragment fragment = new AbilityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", dataId);
        bundle.putInt("data_from", dataFrom);
        bundle.putInt("data_type", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when the host activity is gone or finishing, and reuses an existing dialog; any
     * Throwable is printed rather than thrown.
     */
    public void showLoadingDialog() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(getActivity(), getString(R.string.upload));
                }
                this.loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        this.llDefault.setVisibility(View.GONE);
        if (this.hasMore && this.mPresenter != null) {
            if (this.dataFrom == 2) {
                this.mPresenter.queryAbilityList();
            } else {
                this.mPresenter.queryAbilityListById();
            }
        }
    }

    @Override
    public void finishLoadMore(boolean hasMore) {
        this.hasMore = hasMore;
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            if (!this.hasMore) {
                this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void initRecyclerView() {
        // Two columns; the adapter starts without data and receives items later through
        // insertItems in showStyleList.
        LinearLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        this.rvVideos.setLayoutManager(gridLayoutManager);
        this.rvVideos.setHasFixedSize(true);
        this.rvVideos.setNestedScrollingEnabled(false);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.adapter = new AbilityListAdapter(getActivity(), null);
        AbilityListAdapter abilityListAdapter = this.adapter;
        int i = this.dataFrom;
        abilityListAdapter.setLargePictureMode(i == 1 || i == 2 || i == 3);
        this.rvVideos.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((listAdapter, view, bean, pos) -> onItemClick(listAdapter, view, bean, pos));
    }

    @Override
    public void showStyleList(int sortType, List<AiAbilityStyleInfo> styleList, int currentPage, int totalPage) {
        try {
            if (styleList == null || styleList.isEmpty()) {
                this.llEmpty.setVisibility(View.VISIBLE);
                this.tvEmpty.setText(getString(R.string.empty_content));
            } else {
                if (this.llEmpty != null) {
                    this.llEmpty.setVisibility(View.GONE);
                }
                this.styleList.clear();
                // Ad placeholders are not kept in the local style list
                for (AiAbilityStyleInfo style : styleList) {
                    if (style.getTtFeedAd() == null) {
                        this.styleList.add(style);
                    }
                }
                // Example: with dataFrom 0 and a first item of type 漫画风, neither branch runs and
                // the adapter keeps its previous size mode.
                if (this.dataFrom == 1 || this.dataFrom == 2 || this.dataFrom == 3) {
                    this.adapter.setImageSizeMode(2);
                } else if (styleList.get(0).getType() == EnumAIAbilityType.AI表情包.getValue()) {
                    this.adapter.setImageSizeMode(3);
                }
                this.adapter.insertItems(styleList, currentPage, totalPage);
            }
            if (this.refreshLayout != null) {
                this.refreshLayout.finishRefresh();
                this.refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.llEmpty != null) {
            this.llEmpty.setVisibility(View.VISIBLE);
            this.tvEmpty.setText(getString(R.string.empty_content));
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        this.llDefault.setVisibility(View.GONE);
        if (this.mPresenter != null) {
            this.mPresenter.dropDown(this.dataFrom);
        }
    }

    private void openOrderDialog() {
        // Returns early when ClickThrottle.canClick(1000) refuses, so rapid repeat confirms do not
        // start two order flows.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        if (this.styleType == EnumAIAbilityType.AI写真.getValue()) {
            this.orderFrom = EnumOrderFrom.AI写真.getValue();
        } else if (this.styleType == EnumAIAbilityType.魔法换装.getValue()) {
            this.orderFrom = EnumOrderFrom.魔法换装.getValue();
        } else if (this.styleType == EnumAIAbilityType.发型编辑.getValue()) {
            this.orderFrom = EnumOrderFrom.发型编辑.getValue();
        }
        // The navigator reports its outcome as an Integer that handleOrderResult interprets.
        new OrderNavigator(getActivity(), this.orderFrom, result -> handleOrderResult(result)).start();
    }

    private void openPhotoSelect() {
        // Needs a live activity and a selectedStyle. 魔法换装 and 发型编辑 open the picker directly, with
        // the style in the extras and no result back here. Other types go through
        // PhotoSourceDialog, which is created once and reused, keeping the ability and style ids
        // of the style selected when it was first built.
        if (getActivity() != null && !getActivity().isFinishing() && this.selectedStyle != null) {
            if (this.styleType != EnumAIAbilityType.魔法换装.getValue() && this.styleType != EnumAIAbilityType.发型编辑.getValue()) {
                if (this.sampleDialog == null) {
                    this.sampleDialog = new PhotoSourceDialog(getActivity(), getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), this.selectedStyle.getAbilityId(), this.selectedStyle.getId(), new PhotoSourceDialog.PhotoSourceListener() {
                        @Override
                        public void onSelectPicture() {
                            Intent intent = new Intent(AbilityListFragment.this.getActivity(), LocalPhotoNewSelectActivity.class);
                            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                            // Request code 258 brings the picked path back to onActivityResult;
                            // the limit is one image.
                            AbilityListFragment.this.startActivityForResult(intent, 258);
                        }

                        @Override
                        public void onTakePhoto() {
                            // Request code 262; the captured file's path is later read back from
                            // CameraPermissions.getPhotoPath.
                            CameraPermissions.getInstance().openCameraFragment(AbilityListFragment.this.getActivity(), AbilityListFragment.this, 262);
                        }
                    });
                }
                if (!this.sampleDialog.isShowing()) {
                    this.sampleDialog.show();
                    return;
                }
                return;
            }
            Intent intent = new Intent(getActivity(), LocalPhotoNewSelectActivity.class);
            intent.putExtra("data_from", this.styleType);
            intent.putExtra("data", this.selectedStyle);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onTaskSubmitted(int code, String message, String requestId) {
        if (code == 1) {
            Intent intent = new Intent(getActivity(), AiWaitingActivity.class);
            intent.putExtra("data_id", this.selectedStyle.getAbilityId());
            intent.putExtra("data_style_id", this.selectedStyle.getId());
            intent.putExtra("data_type", this.selectedStyle.getType());
            intent.putExtra("data_title", this.selectedStyle.getStyleName());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
            return;
        }
        GuideLogger.getInstance().showToast(message);
    }

    /**
     * 直接设置 requires a stored user and otherwise offers login, retrying through afterLogin. 订购成功
     * goes straight to photo select. Any other result shows the VIP notice when VipFunctionConfig
     * enables orderFrom, or else starts the reward-ad unlock for a logged-in user; a logged-out
     * user gets nothing.
     */
    private void handleOrderResult(Integer result) {
        if (result.intValue() == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(getActivity(), () -> afterLogin()).show();
            } else {
                openPhotoSelect();
            }
        } else if (result.intValue() == EnumOrderResult.订购成功.getValue()) {
            openPhotoSelect();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(this.orderFrom)) {
            showVipNotice();
        } else if (isUserLoggedIn()) {
            this.subscribeDialog = new RewardAdHelper(getActivity(), type -> handleCallBackResult(type));
            this.subscribeDialog.preUnlock();
        }
    }

    /**
     * Callback of the login helper; proceedIfLoggedIn goes on to photo select only if the login
     * stored a user.
     */
    private void afterLogin() {
        proceedIfLoggedIn();
    }

    /**
     * ShowAdTip leads to the reward-ad prompt, HandleClick to photo select; any other type is
     * ignored.
     */
    private void handleCallBackResult(Integer type) {
        if (type.intValue() == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type.intValue() == EnumSetCallBackType.HandleClick.getValue()) {
            openPhotoSelect();
        }
    }

    private void showAdTip() {
        try {
            NativeLog.debug("marlo", this.TAG + " -> showAdTip");
            NativeLog.debug("marlo", this.TAG + " -> showAdTip");
            // While the "sp_has_shown_reward_dialog" preference is unset, a confirm dialog
            // labelled with the style type's label comes first; once it is set, the reward ad is
            // shown directly.
            if (getActivity() != null && !PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(getActivity(), EnumAIAbilityType.fromValue(this.styleType).getLabel(), new ActionCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        if (AbilityListFragment.this.subscribeDialog != null) {
                            AbilityListFragment.this.subscribeDialog.showRewardAd();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else if (this.subscribeDialog != null) {
                this.subscribeDialog.showRewardAd();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Login means a "user" object is stored in PrefsStore, the same check that handleOrderResult
     * performs inline.
     */
    private boolean isUserLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void showVipNotice() {
        // Confirming reruns openOrderDialog, so the user can loop back into ordering;
        // selectedStyle must be non-null here because its id goes into the dialog.
        if (getActivity() != null && !getActivity().isFinishing()) {
            new OnlyVipNoticeDialog(getActivity(), new ActionCallback() {
                @Override
                public void cancel() {
                }

                @Override
                public void onConfirm() {
                    AbilityListFragment.this.openOrderDialog();
                }
            }, this.dataId, this.selectedStyle.getId()).show();
        }
    }

    /**
     * Continues to photo select only when a user is now stored.
     */
    private void proceedIfLoggedIn() {
        if (isUserLoggedIn()) {
            openPhotoSelect();
        }
    }

    private void onItemClick(AbilityListAdapter adapter, View view, AiAbilityStyleInfo bean, int pos) {
        // A null bean logs an empty name; openStyle then ignores it.
        String abilityName = "";
        if (bean != null) {
            abilityName = bean.getStyleName();
        }
        NativeLog.debug("xjxx", this.TAG + " OnItemClickListener ->  " + abilityName);
        openStyle(bean, pos);
    }

    private void openStyle(AiAbilityStyleInfo bean, int pos) {
        // Logs an "ability_enter" action with the ability and style ids before routing. dataFrom 2
        // overrides the style type and always opens the photography detail screen by ability id.
        if (bean != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", bean.getAbilityId()).buildProperties("ability_style_id", bean.getId()));
            this.styleType = bean.getType();
            if (this.dataFrom == 2) {
                Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                intent.putExtra("data_title", bean.getStyleName());
                intent.putExtra("data_id", bean.getAbilityId());
                startActivity(intent);
            } else if (bean.getType() == EnumAIAbilityType.漫画风.getValue()) {
                Intent intent2 = new Intent(getActivity(), CartoonProduceActivity.class);
                intent2.putExtra("data", bean);
                startActivity(intent2);
            } else if (bean.getType() == EnumAIAbilityType.AI表情包.getValue()) {
                Intent intent3 = new Intent(getActivity(), EmoteProduceActivity.class);
                intent3.putExtra("data", bean);
                startActivity(intent3);
            } else if (bean.getType() == EnumAIAbilityType.照片跳舞.getValue() || bean.getType() == EnumAIAbilityType.手势舞.getValue()) {
                // The dance screen also receives the presenter's page index and hasMore besides
                // the shared style list.
                UserSession.getInstance().setStyleList(this.styleList);
                Intent intent4 = new Intent(getActivity(), DanceProduceActivity.class);
                intent4.putExtra("data", bean);
                if (this.mPresenter != null) {
                    intent4.putExtra("data_page_index", this.mPresenter.getPageIndex());
                }
                intent4.putExtra("data_has_more", this.hasMore);
                startActivity(intent4);
            } else if (bean.getType() == EnumAIAbilityType.照片说唱.getValue()) {
                Intent intent5 = new Intent(getActivity(), RapProduceActivity.class);
                intent5.putExtra("data", bean);
                startActivity(intent5);
            } else if (bean.getType() != EnumAIAbilityType.证件照.getValue() && bean.getType() != EnumAIAbilityType.AI写真.getValue()) {
                if (bean.getType() == EnumAIAbilityType.发型编辑.getValue()) {
                    this.selectedStyle = bean;
                    openPhotoSelect();
                } else if (bean.getType() == EnumAIAbilityType.魔法换装.getValue()) {
                    // Style id 961 is the only 魔法换装 style that opens FreeClothesActivity; any
                    // other goes through the picker with selectedStyle set.
                    if (bean.getId() == 961) {
                        Intent intent6 = new Intent(getActivity(), FreeClothesActivity.class);
                        intent6.putExtra("data", bean);
                        startActivity(intent6);
                    } else {
                        this.selectedStyle = bean;
                        openPhotoSelect();
                    }
                } else if (bean.getType() == EnumAIAbilityType.AI拥抱.getValue()) {
                    Intent intent7 = new Intent(getActivity(), HugProduceActivity.class);
                    intent7.putExtra("data", bean);
                    startActivity(intent7);
                } else if (bean.getType() == EnumAIAbilityType.AI动态表情包.getValue()) {
                    Intent intent8 = new Intent(getActivity(), DynamicEmoteActivity.class);
                    intent8.putExtra("data", bean);
                    startActivity(intent8);
                } else if (bean.getType() == EnumAIAbilityType.动态写真.getValue()) {
                    Intent intent9 = new Intent(getActivity(), PhotographyDynamicActivity.class);
                    intent9.putExtra("data", bean);
                    startActivity(intent9);
                } else {
                    // Every type not matched above falls through to CommonProduceActivity.
                    Intent intent10 = new Intent(getActivity(), CommonProduceActivity.class);
                    intent10.putExtra("data", bean);
                    startActivity(intent10);
                }
            } else {
                // Only 证件照 and AI写真 reach this branch, and they keep the tapped style as
                // selectedStyle.
                this.selectedStyle = bean;
                Intent intent11 = new Intent(getActivity(), PhotographyDetailActivity.class);
                intent11.putExtra("data_title", bean.getStyleName());
                intent11.putExtra("data_id", bean.getAbilityId());
                intent11.putExtra("data", bean);
                startActivity(intent11);
            }
        }
    }

    private void dismissLoadingDialog() {
        // Dismisses only a dialog that is showing and then drops the reference; a dialog that is
        // not showing is kept for reuse.
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    private void submitAiImg() {
        NativeLog.debug("marlo", " -> submitAiImg");
        // Asks for upload credentials; the answer arrives in onImageAuthSuccess or onAuthFailed.
        AbilityListPresenter p = this.mPresenter;
        if (p != null) {
            p.getUploadImageAuth();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before the first load, because showStyleList writes into it.
        initRecyclerView();
        AbilityListPresenter p = this.mPresenter;
        if (p != null) {
            p.dropDown(this.dataFrom);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ability_list, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this view and injects it, which is what sets
        // mPresenter.
        AbilityListComponent.newBuilder().appComponent(appComponent).abilityListModule(new AbilityListModule(this)).build().inject(this);
    }

    @Override
    public void loadAd(int bannerType) {
        // Only posts an ActivityEvent tagged with MainActivity's simple name and the banner type;
        // a subscriber elsewhere acts on it.
        EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), Integer.valueOf(bannerType), getActivity()));
    }

    @Override
    public void readArguments(Bundle args) {
        // Missing keys default to 0. If the presenter is not yet injected, the ids are not
        // forwarded to it. Null arguments throw inside the try and are printed.
        try {
            this.dataId = args.getInt("data_id", 0);
            this.dataFrom = args.getInt("data_from", 0);
            this.dataType = args.getInt("data_type", 0);
            if (this.mPresenter != null) {
                if (this.dataFrom == 2) {
                    this.mPresenter.setAbilityId(this.dataId);
                } else {
                    this.mPresenter.setAbilityDetailId(this.dataId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        try {
            // Acts only when the event's orderFrom matches this fragment's and the current
            // activity in UserSession is an AbilityListActivity, so events from orders started on
            // other screens are ignored.
            if (event != null && event.getOrderFrom() == this.orderFrom && UserSession.getInstance().getCurrentActivity() != null && (UserSession.getInstance().getCurrentActivity() instanceof AbilityListActivity)) {
                if (event.isSuccess()) {
                    // Success opens photo select after a 50 ms delay; failure follows the same
                    // VIP-or-reward fallback as handleOrderResult.
                    AppExecutors.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AbilityListFragment.this.openPhotoSelect();
                        }
                    }, 50L);
                } else if (VipFunctionConfig.getInstance().isFunctionEnabled(this.orderFrom)) {
                    showVipNotice();
                } else if (isUserLoggedIn()) {
                    this.subscribeDialog = new RewardAdHelper(getActivity(), type -> handleCallBackResult(type));
                    this.subscribeDialog.preUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 258: picked from gallery, 262: taken with camera, 261: back from web pay
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path of "widget_select_photo_list" is used; a missing or empty list
        // starts nothing.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> mSelectPath = data.getStringArrayListExtra("widget_select_photo_list");
            if (mSelectPath != null && mSelectPath.size() > 0) {
                NativeLog.debug("marlo", this.TAG + " -> select photo : " + mSelectPath.get(0));
                this.imagePath = mSelectPath.get(0);
                uploadSelectedImage();
            }
        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            // The camera result carries no data, so the path comes from CameraPermissions.
            this.imagePath = CameraPermissions.getInstance().getPhotoPath(getActivity());
            uploadSelectedImage();
        } else if (requestCode == 261) {
            // Runs whatever the resultCode is; WebPayManager queries the payment and reports to
            // postPayResult.
            new WebPayManager(UserSession.getInstance().getTitle(), this.orderFrom, getActivity(), result -> postPayResult(result)).startLoadingThenQuery();
        }
    }

    private void postPayResult(Integer result) {
        // Any status other than 取消 or 强制签约 posts a successful OrderEvent, which onEventMainThread
        // turns into a photo select.
        if (result.intValue() != EnumWebPayStatus.取消.getCode() && result.intValue() != EnumWebPayStatus.强制签约.getCode()) {
            EventBus.getDefault().post(new OrderEvent(true, this.orderFrom));
        }
    }

    private void uploadSelectedImage() {
        // The loading dialog opens before processing, and the submit step closes it.
        showLoadingDialog();
        // The image is processed first; on failure the original path is submitted
        FileDownloader.getInstance().download(getActivity(), this.imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String path) {
                AbilityListFragment.this.imagePath = path;
                AbilityListFragment.this.submitAiImg();
            }

            @Override
            public void onError(String message) {
                AbilityListFragment.this.submitAiImg();
            }
        });
    }

    @OnClick({2131230856, 2131231882})
    public void onViewClicked(View view) {
        // Only clicks on R.id.btn_refresh reload, and only with a presenter; other bound views do
        // nothing here.
        if (view.getId() == R.id.btn_refresh && this.mPresenter != null) {
            this.llDefault.setVisibility(View.GONE);
            this.mPresenter.dropDown(this.dataFrom);
        }
    }

    @Override
    public void onAuthFailed() {
        // Shows the error toast and closes the loading dialog through the UI thread.
        NativeLog.debug("marlo", this.TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUiThread();
    }

    @Override
    public void onImageAuthSuccess(final UploadInfo uploadInfo) {
        NativeLog.debug("marlo", this.TAG + " -> getImageAuthSuccess : " + uploadInfo.toString());
        // With an empty imagePath nothing is uploaded and the loading dialog stays open.
        if (StringHelper.isNotEmpty(this.imagePath)) {
            // OssUploader is set up with the endpoint, temporary keys, token, bucket and object
            // name from UploadInfo before each upload.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(this.imagePath, new UploadListener() {
                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(AbilityListFragment.this.getString(R.string.request_error));
                    AbilityListFragment.this.dismissLoadingOnUiThread();
                }

                private void updateProgress(int percentage) {
                    if (AbilityListFragment.this.loadingDialog != null) {
                        // Example: 42 becomes the uploading text followed by "42%".
                        AbilityListFragment.this.loadingDialog.setMessage(AbilityListFragment.this.getString(R.string.uploading) + percentage + "%");
                    }
                }

                @Override
                public void onProgress(final int percentage) {
                    // Values of 0 or above 100 are dropped; the rest are posted to the UI thread
                    // because the dialog is a view.
                    if (percentage > 0 && percentage <= 100) {
                        try {
                            AbilityListFragment.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateProgress(percentage);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("marlo", AbilityListFragment.this.TAG + " -> onSuccess : ");
                        AbilityListFragment.this.dismissLoadingOnUiThread();
                        // Submits the uploaded media id with the selected style's ids; the
                        // presenter answers through onTaskSubmitted.
                        if (AbilityListFragment.this.mPresenter != null && AbilityListFragment.this.selectedStyle != null) {
                            AbilityListFragment.this.mPresenter.submitImg(uploadInfo.getMediaId(), AbilityListFragment.this.selectedStyle.getId(), AbilityListFragment.this.selectedStyle.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * With no activity attached, getActivity() is null and the exception is printed, so the dialog
     * stays open.
     */
    public void dismissLoadingOnUiThread() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AbilityListFragment.this.dismissLoadingDialog();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
