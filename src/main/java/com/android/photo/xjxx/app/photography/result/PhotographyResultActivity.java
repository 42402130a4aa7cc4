/*
 * Shows an AI-generated photo result, lets the user hold a control to compare it with the
 * original, and lets them pick another style to regenerate the image. The intent gives the
 * original URL, an optional pending request id and a media id. A pending request shows a loading
 * dialog and starts timed polling of the presenter, which ends when showResult gets a final
 * status. Categories load first, and selecting one queries its styles for the second horizontal
 * list. Tapping a style runs the order, login, VIP or reward ad flow; each success path ends in
 * applyStyle, which resubmits the media and, through showSubmitResult, restarts polling.
 */
package com.android.photo.xjxx.app.photography.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.CategoryAdapter;
import com.android.photo.xjxx.adapter.PhotoSubAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingCenterDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.download.DownloadHandler;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.common.UserSession;
import app.support.CountdownTimer;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import callback.ActionCallback;

import util.ClickThrottle;


import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;

import java.util.ArrayList;
import java.util.List;

import np._u30e;

import org.simple.eventbus.Subscriber;

import photography.result.di.PhotographyResultModule;
import photography.result.di.PhotographyResultView;

import event.EventMessage;
import event.OrderEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

/**
 * 结果 Activity
 */
public class PhotographyResultActivity extends BaseActivity<PhotographyResultPresenter> implements PhotographyResultView {

    public static final String TAG = "PhotographyResultActivity";

    @BindView(R.id.iv_cover_preview)
    ImageView mIvPreview;

    @BindView(R.id.ll_compare)
    LinearLayout mLlCompare;

    @BindView(R.id.rv_category_list)
    RecyclerView mRvCategoryList;
    @BindView(R.id.rv_photo_list)
    RecyclerView mRvPhotoList;

    /**
     * Backing list given to CategoryAdapter at construction; showListTabCategories clears and
     * refills this same instance instead of replacing it.
     */
    private CategoryAdapter categoryAdapter;
    private List<ListTabCategory> categories = new ArrayList<>();

    private PhotoSubAdapter photoAdapter;
    /**
     * Backing list given to PhotoSubAdapter at construction, refilled in place by showStyleList.
     */
    private List<AiAbilityStyleInfo> styles = new ArrayList<>();

    /**
     * URL of the user's original photo, set only from the intent and shown while the compare area
     * is pressed.
     */
    private String originUrl;
    /**
     * URL of the latest generated image; it stays null until showResult reports status 1, and
     * until then the compare release and the download do nothing.
     */
    private String convertUrl;
    /**
     * Request id from the intent; a non-empty value means a generation is already running when the
     * page opens.
     */
    private String requestId;
    /**
     * Media id sent with every resubmission in applyStyle.
     */
    private String mediaId;
    /**
     * Reward ad helper made by either failure path; showRewardAd plays the ad through whichever
     * helper was created last.
     */
    private RewardAdHelper mRewardAdDialog;
    /**
     * Style whose result is shown; it picks the initial category and style selections and is
     * replaced by clickInfo in applyStyle.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Adapter index and item of the style last tapped; they wait here through the order, login and
     * ad flows until applyStyle uses them.
     */
    private int position;
    private AiAbilityStyleInfo clickInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects this activity;
        // the mPresenter null checks below guard calls that need the injected presenter.
        DaggerPhotographyResultComponent.builder().setAppComponent(appComponent).setPhotographyResultModule(new PhotographyResultModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photography_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Prefers the converted image, falling back to the original; with neither URL set the
        // preview is left as it is.
        if (StringHelper.isNotEmpty(convertUrl)) {
            GlideLoader.load(mIvPreview, convertUrl);
        } else if (StringHelper.isNotEmpty(originUrl)) {
            GlideLoader.load(mIvPreview, originUrl);
        }

        //初始化按下对比
        mLlCompare.setOnTouchListener((v, event) -> {
            // Returning true consumes the gesture, so this view keeps getting its later events;
            // CANCEL is handled like UP so the result image comes back even when the touch is
            // taken away.
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下
                        NativeLog.debug("devlog", " -> ACTION_DOWN");
                        //显示用户原图
                        if (StringHelper.isNotEmpty(originUrl)) {
                            GlideLoader.load(mIvPreview, originUrl);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: //抬手
                        NativeLog.debug("devlog", " -> ACTION_UP");
                        //恢复成处理后的图
                        if (StringHelper.isNotEmpty(convertUrl)) {
                            GlideLoader.load(mIvPreview, convertUrl);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        });

        //初始化分类列表
        initCategoryList();

        //初始化风格列表
        initPhotoList();

    }

    private void initPhotoList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvPhotoList.setLayoutManager(layoutManager);
        mRvPhotoList.setHasFixedSize(true);
        mRvPhotoList.setNestedScrollingEnabled(false);

        photoAdapter = new PhotoSubAdapter(this, styles);
        // A tap logs the ability_enter action, remembers the item and index for applyStyle, then
        // starts the throttled order flow.
        photoAdapter.setOnSubStyleClickListener((itemData, itemIndex) -> {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", itemData.getAbilityId()).buildProperties("ability_style_id", itemData.getId()));

            this.clickInfo = itemData;
            this.position = itemIndex;
            //点击图片风格
            showOrderFlow();
        });
        mRvPhotoList.setAdapter(photoAdapter);
    }

    private void initCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvCategoryList.setLayoutManager(layoutManager);
        // 设置固定大小
        mRvCategoryList.setHasFixedSize(true);
        // 关闭嵌套滑动
        mRvCategoryList.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(this, categories);
        // Selecting a category only queries its styles; the reply arrives in showStyleList.
        categoryAdapter.setOnItemClickListener((parent, itemData, itemIndex) -> {
            //查询图片风格列表
            if (itemData != null && mPresenter != null) {
                //进行查询
                mPresenter.queryStyleList(itemData.getCategoryId());
            }

        });
        mRvCategoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Any failure here, such as the data extra having another type, is printed and leaves the
        // remaining fields unread.
        try {
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            originUrl = getIntent().getStringExtra("data_origin_url");
            requestId = getIntent().getStringExtra("data_request");
            mediaId = getIntent().getStringExtra("data_media_id");
            NativeLog.debug("devlog", TAG + " -> mAiAbilityStyleInfo : " + styleInfo);
            // Without a request id no loading is shown and no polling starts, so the page only
            // shows the original photo.
            if (StringHelper.isNotEmpty(requestId)) {
                //开启加载
                showLoading();
                //开始查询
                startPolling(requestId);
            }
            // The reply for the style's ability id comes back in showListTabCategories.
            if (mPresenter != null && styleInfo != null) {
                mPresenter.queryCategoryList(styleInfo.getAbilityId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPolling(String requestId) {
        // Every tick queries the same request id. Polling stops only through CountdownTimer.cancel
        // in showResult or onDestroy.
        CountdownTimer.start(0L, 1000L, (tick) -> PhotographyResultActivity.this.onPollTick(requestId, tick));
    }

    /**
     * The tick value is ignored; every tick asks the presenter for the same request's result.
     */
    private void onPollTick(String requestId, long tick) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(requestId);
        }
    }

    @Override
    public void onError(Throwable t) {
        PhotographyResultView.super.onError(t);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only request code 261 is handled: WebPayManager, built with the session title and
            // the AI写真 order source, queries the payment and reports to onWebPayResult.
            if (requestCode == 261) {
                String title = UserSession.getInstance().getTitle();
                WebPayManager webPayManager = new WebPayManager(title, EnumOrderFrom.AI写真.getValue(), this, status -> onWebPayResult(status));
                webPayManager.startLoadingThenQuery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any status other than cancel or forced signing posts a successful OrderEvent for the AI写真
     * source, which the subscriber below turns into applying the pending style; those two statuses
     * post nothing.
     */
    private static void onWebPayResult(Integer status) {
        if (status.intValue() != EnumWebPayStatus.取消.getCode() && status.intValue() != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.AI写真.getValue()));
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        try {
            if (orderEvent != null && orderEvent.getOrderFrom() == com.android.photo.xjxx.enums.EnumOrderFrom.AI写真.getValue()) {
                if (UserSession.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (!(UserSession.getInstance().getCurrentActivity() instanceof PhotographyResultActivity)) {
                    return;
                }
                //成功
                if (orderEvent.isSuccess()) {
                    onStyleReady();
                } else {
                    //显示VIP
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(com.android.photo.xjxx.enums.EnumOrderFrom.AI写真.getValue())) {
                        showVipNotice();
                    } else {
                        if (isLoggedIn()) {
                            mRewardAdDialog = new RewardAdHelper(this, status -> handleShareCallBack(status));
                            mRewardAdDialog.preUnlock();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //取消loading
    public void hideLoading() {
        // Safe to call from a callback thread because the dismiss is posted to the UI thread.
        try {
            runOnUiThread(this::dismissLoading);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Clearing the reference makes the next showLoading build a fresh dialog, which also resets
     * the progress text to the plain generating message.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        // Any non-null message closes this page unless NativeActivityHelper.shouldStay keeps it.
        if (eventMessage != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    /**
     * One loading dialog shared by submission, polling and progress updates; null when none has
     * been made or after a dismiss.
     */
    protected LoadingCenterDialog loadingDialog;

    /**
     * Reuses the existing dialog when present and skips showing while the activity is finishing.
     */
    public void showLoading() {
        try {
            if (!this.isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingCenterDialog(this, getString(R.string.generating));
                }
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Logs the download outcome as a resource_set action of type download_local; isSuccess is 1 or
     * 2 as passed by onDownloadFinished, and nothing is logged when styleInfo is null.
     */
    public void reportSetResult(int isSuccess, String failReason) {
        if (styleInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set").buildProperties("ability_id", styleInfo.getAbilityId()).buildProperties("ability_style_id", styleInfo.getId()).buildProperties("set_type", "download_local").buildProperties("set_status", isSuccess).buildProperties("failure_reason", failReason));
        }
    }

    @Override
    public void showResult(int status, String msg, String fileUrl, String userId, String requestId, String percent) {
        // Status 1 is final success: loading ends, polling stops, and fileUrl becomes convertUrl
        // for the compare gesture and download. Statuses 3 and 5 only update the progress text and
        // keep polling; any other status ends loading, toasts msg and stops polling.
        if (status == 1) {
            hideLoading();
            //取消轮询
            CountdownTimer.cancel();
            this.convertUrl = fileUrl;
            GlideLoader.load(mIvPreview, fileUrl);
        } else if (status == 3 || status == 5) {
            //更新进度文本信息
            try {
                // The dialog text is changed on the UI thread, as in hideLoading.
                runOnUiThread(() -> updateLoadingText(percent));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            hideLoading();
            //错误提示
            GuideLogger.getInstance().showToast(msg);
            //取消轮询
            CountdownTimer.cancel();
        }
    }

    @Override
    public void showSubmitResult(int statusCode, String msg, String requestId) {
        // Status 1 means the resubmission was accepted, so polling starts for the returned request
        // id while the loading dialog from applyStyle stays up; otherwise the dialog closes and
        // msg is shown.
        if (statusCode == 1) {
            //开始查询
            startPolling(requestId);
        } else {
            hideLoading();
            //错误提示
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void showListTabCategories(List<ListTabCategory> categories) {
        try {
            // A null or empty reply leaves the previous categories and selection untouched.
            if (categories != null && categories.size() > 0) {
                this.categories.clear();
                this.categories.addAll(categories);
                if (categoryAdapter != null) {
                    //查找位置
                    if (styleInfo != null) {
                        // Selects the category matching the current style, scrolls to it and
                        // queries its styles; for example ids 3, 7, 9 with style category 7 select
                        // index 1 and query 7. With no match, or with no current style, index 0 is
                        // selected and queried.
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getCategoryId() == styleInfo.getCategoryId()) {
                                //刷新数据 - 滚动position
                                categoryAdapter.setData(this.categories, i);
                                //滚动
                                if (mRvCategoryList != null) {
                                    mRvCategoryList.scrollToPosition(i);
                                }
                                if (mPresenter != null) {
                                    mPresenter.queryStyleList(this.categories.get(i).getCategoryId());
                                }
                                return;
                            }
                        }
                        categoryAdapter.setData(this.categories, 0);
                        //进行查询
                        if (mPresenter != null) {
                            mPresenter.queryStyleList(this.categories.get(0).getCategoryId());
                        }
                    } else {
                        //设置第一个选中 - 详情也没有了，默认选择第一个
                        categoryAdapter.setData(this.categories, 0);
                        //进行查询
                        if (mPresenter != null) {
                            mPresenter.queryStyleList(this.categories.get(0).getCategoryId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStyleList(List<AiAbilityStyleInfo> styles) {
        try {
            // A null or empty reply keeps the previous styles shown.
            if (styles != null && styles.size() > 0) {
                this.styles.clear();
                this.styles.addAll(styles);
                if (photoAdapter != null) {
                    //选中
                    if (styleInfo != null) {
                        //遍历
                        for (int i = 0; i < styles.size(); i++) {
                            //如果找到对应 id
                            if (styles.get(i).getId() == styleInfo.getId()) {
                                // The matched index is selected and scrolled to, for example ids
                                // 11, 12, 13 with current style 12 select index 1; with no match
                                // -1 is passed so no item is marked, and the list scrolls back to
                                // the start.
                                photoAdapter.setData(this.styles, i);
                                //滚动
                                if (mRvPhotoList != null) {
                                    mRvPhotoList.scrollToPosition(i);
                                }
                                return;
                            }
                        }
                        photoAdapter.setData(this.styles, -1);
                        if (mRvPhotoList != null) {
                            mRvPhotoList.scrollToPosition(0);
                        }
                    } else {
                        photoAdapter.setData(this.styles, -1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_download})
    public void onClick(View view) {
        // Both ids are wired in the generated binding; download proceeds only once a converted
        // image exists.
        if (view.getId() == R.id.iv_back) {
            //返回按钮
            onBackPressed();
        } else if (view.getId() == R.id.ll_download) {
            //下载图片
            downloadConvertedImage();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        //取消轮询
        CountdownTimer.cancel();
        super.onDestroy();
    }

    private void downloadConvertedImage() {
        try {
            NativeLog.debug("devlog", TAG + " -> download : mConvertUrl : " + convertUrl);
            NativeLog.debug(TAG + " -> download : mConvertUrl : " + convertUrl);
            // Nothing happens before a result exists; DownloadHandler asks for permission,
            // downloads convertUrl and reports to onDownloadFinished.
            if (convertUrl != null && !TextUtils.isEmpty(convertUrl)) {
                DownloadHandler downloadHelper = new DownloadHandler(this, convertUrl, (status, paths) -> onDownloadFinished(status, paths));
                downloadHelper.requestPermissionAndDownload();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onDownloadFinished(Integer status, String[] paths) {
        // Status 1 is logged as success with an empty reason; any other status as 2 with the
        // network error text.
        if (status == 1) {
            //下载成功
            reportSetResult(1, "");
        } else {
            //下载失败
            reportSetResult(2, getString(R.string.net_wrok_erro));
        }
    }

    private void showOrderFlow() {
        //防连点
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        OrderNavigator orderNavigator = new OrderNavigator(this, com.android.photo.xjxx.enums.EnumOrderFrom.AI写真.getValue(), status -> handleOrderResult(status));
        orderNavigator.start();
    }

    /**
     * Direct set needs a stored user; without one the login dialog opens and onLoginSuccess
     * resumes. A successful order applies the style at once; any other result shows the VIP notice
     * when that function is enabled, else a reward ad unlock for logged-in users.
     */
    private void handleOrderResult(Integer addrType) {
        //直接设置
        if (addrType == EnumOrderResult.直接设置.getValue()) {
            //登录
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            //没有登录
            if (user == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                onStyleReady();
            }
        } else if (addrType == EnumOrderResult.订购成功.getValue()) {
            //订购成功 - 直接设置
            onStyleReady();
        } else {
            //显示VIP
            if (VipFunctionConfig.getInstance().isFunctionEnabled(com.android.photo.xjxx.enums.EnumOrderFrom.AI写真.getValue())) {
                //显示VIP
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    mRewardAdDialog = new RewardAdHelper(this, status -> handleAdCallBack(status));
                    mRewardAdDialog.preUnlock();
                }
            }
        }
    }

    private void showVipNotice() {
        // Confirming the notice restarts the order flow and cancelling does nothing; nothing is
        // shown while finishing.
        if (!PhotographyResultActivity.this.isFinishing()) {
            //显示弹窗
            OnlyVipNoticeDialog onlyVipNoticeDialog = new OnlyVipNoticeDialog(PhotographyResultActivity.this, new ActionCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void onConfirm() {
                    showOrderFlow();
                }
            }, styleInfo.getAbilityId(), styleInfo.getId());
            onlyVipNoticeDialog.show();
        }
    }

    private void handleAdCallBack(Integer status) {
        // ShowAdTip leads to the reward ad or its intro dialog, HandleClick applies the style, and
        // other values are ignored.
        if (status == EnumSetCallBackType.ShowAdTip.getValue()) {
            //显示广告
            showRewardAd();
        } else if (status == EnumSetCallBackType.HandleClick.getValue()) {
            onStyleReady();
        }
    }

    private void handleShareCallBack(Integer status) {
        // Same handling as handleAdCallBack, used for the helper created from a failed OrderEvent.
        if (status == EnumSetCallBackType.ShowAdTip.getValue()) {
            //显示广告
            showRewardAd();
        } else if (status == EnumSetCallBackType.HandleClick.getValue()) {
            onStyleReady();
        }
    }

    /**
     * Every success path of the order, login, payment and ad flows ends here.
     */
    private void onStyleReady() {
        //设置逻辑
        applyStyle();
    }

    private boolean isLoggedIn() {
        // A user counts as logged in when a User object is stored under the user key in
        // PrefsStore.
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            // The intro dialog is shown only while the sp_has_shown_reward_dialog flag is false;
            // its confirm, like the direct branch, plays the ad through the last created
            // RewardAdHelper.
            boolean hasShow = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShow) {
                //显示对应的tip
                String type = EnumAIAbilityType.AI写真.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, type, new ActionCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {
                        //点击事件
                        if (mRewardAdDialog != null) {
                            mRewardAdDialog.showRewardAd();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (mRewardAdDialog != null) {
                    mRewardAdDialog.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onLoginSuccess() {
        //判断是否登录
        if (isLoggedIn()) {
            onStyleReady();
        }
    }

    /**
     * Marks the tapped index in the list, shows loading, makes the tapped style current and
     * submits mediaId with its style and ability ids; the reply arrives in showSubmitResult.
     */
    private void applyStyle() {
        try {
            //刷新
            if (photoAdapter != null) {
                photoAdapter.selectPosition(position);
            }
            //开启指示器
            showLoading();
            styleInfo = clickInfo;
            if (mPresenter != null) {
                mPresenter.submitImg(mediaId, styleInfo.getId(), styleInfo.getAbilityId(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLoadingText(String percent) {
        if (loadingDialog != null) {
            // The percent string is appended to the generating text as received; with no dialog or
            // a null percent the text stays unchanged.
            if (percent != null) {
                loadingDialog.setMessage(getString(R.string.generating) + percent);
            }
        }
    }


}
