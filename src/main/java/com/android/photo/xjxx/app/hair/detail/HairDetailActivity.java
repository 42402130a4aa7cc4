/*
 * Drives a hair-style result screen. It reads the local source image path, an optional converted
 * result URL, a pending request id and the chosen style from the launching intent. It then asks
 * the presenter for the style's categories and, in turn, for the styles of the matching category.
 * While a request id is pending, a countdown repeatedly asks the presenter for the result;
 * showResult stops it and swaps the preview to the converted image. Tapping a sub-style runs the
 * order flow, which applies the style directly, after login, after a VIP notice or after a reward
 * ad; applyStyle then submits a new generation. Order events from the event bus, such as those
 * posted after a web payment returns, re-enter the same unlock flow.
 */
package com.android.photo.xjxx.app.hair.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.CategoryAdapter;
import com.android.photo.xjxx.adapter.HairSubAdapter;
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

import app.support.CountdownTimer;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import app.download.DownloadHandler;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.common.UserSession;
import reward.RewardAdHelper;
import torbetia.VipFunctionConfig;
import user.di.UserLoginHelper;
import callback.ActionCallback;
import analytics.ActionLogger;
import util.ClickThrottle;
import guideview.DensityUtil;
import com.jess.arms.di.component.AppComponent;
import np.SecurityChecker;
import hairdetail.HairDetailView;
import hairdetail.HairDetailModule;
import event.EventMessage;
import event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.integration.EventBusManager;

public class HairDetailActivity extends BaseActivity<HairDetailPresenter> implements HairDetailView {

    public static final String TAG = "HairDetailActivity";

    @BindView(R.id.iv_cover_preview)
    ImageView mIvPreview;
    @BindView(R.id.ll_compare)
    LinearLayout mLlCompare;
    @BindView(R.id.rv_hair_list)
    RecyclerView mRvHairList;
    @BindView(R.id.rv_sub_hair_list)
    RecyclerView mRvSubHairList;
    @BindView(R.id.rl_cover_preview)
    RelativeLayout mRlPreview;
    @BindView(R.id.iv_water_mark)
    ImageView mIvWaterMark;

    private CategoryAdapter categoryAdapter;
    /**
     * Both lists are handed to their adapters in initCategoryList and initSubStyleList, and later
     * refilled in place with clear/addAll, so each adapter keeps pointing at the same list object.
     */
    private List<ListTabCategory> categories = new ArrayList<>();
    private List<AiAbilityStyleInfo> subStyles = new ArrayList<>();
    private HairSubAdapter subStyleAdapter;
    /**
     * currentStyle is the style whose result is shown and logged; pendingStyle is the one last
     * tapped, and applyStyle copies it into currentStyle only once the tap is unlocked.
     */
    private AiAbilityStyleInfo currentStyle, pendingStyle;
    /**
     * originUrl is decoded as a local file in loadPreviewImage; convertUrl is the generated result
     * and the download source; requestId, when set, starts polling; mediaId is resubmitted with
     * every new style.
     */
    private String originUrl, convertUrl, requestId, mediaId;
    protected LoadingCenterDialog loadingDialog;

    /**
     * Holds the RewardAdHelper from the latest unlock fallback so showAdTip can later call
     * showRewardAd on it; it stays null until that fallback runs for a logged-in user.
     */
    private RewardAdHelper pendingDialog;
    /**
     * Adapter position of pendingStyle, selected in the sub-style list when applyStyle runs.
     */
    private int pendingPosition;
    private boolean showWaterMark;
    /**
     * Pixel size of the image on show, 0 when unknown; computeCropRect treats any value at or
     * below 0 as filling the whole preview.
     */
    private int imageWidth = 0, imageHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exit when the integrity check fails
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            this.finish();
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects mPresenter; the module wraps this activity as the
        // HairDetailView, so presenter replies come back through showTabCategories, showStyles,
        // showResult and showError.
        DaggerHairDetailComponent.builder()
                .appComponent(appComponent)
                .obroDexModule(new HairDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener returns true on every event, so the view keeps the gesture and also gets
        // the ACTION_UP that restores the result image.
        mLlCompare.setOnTouchListener((v, e) -> onPreviewTouch(v, e));
        initCategoryList();
        initSubStyleList();
        loadPreviewImage();
    }

    /**
     * One dialog instance is reused while it exists; dismissLoading nulls it, so the next call
     * builds a fresh one. It is skipped while finishing, and any Throwable is swallowed so a
     * window error does not crash the screen.
     */
    public void showLoadingDialog() {
        try {
            if (!this.isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingCenterDialog(this, getString(R.string.effect_generating));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            currentStyle = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            originUrl = getIntent().getStringExtra("data_origin_url");
            convertUrl = getIntent().getStringExtra("data_url");
            requestId = getIntent().getStringExtra("data_request");
            mediaId = getIntent().getStringExtra("data_media_id");
            showWaterMark = getIntent().getBooleanExtra("is_show_water_mask", false);
            NativeLog.debug("dev", TAG + " -> mAiAbilityStyleInfo : " + currentStyle);

            // A non-empty request id means a generation is already running, so the loading dialog
            // is shown and polling starts for that id.
            if (StringHelper.isNotEmpty(requestId)) {
                showLoadingDialog();
                startCountdown(requestId);
            }
            // Categories are loaded for the ability of the incoming style; without a style,
            // neither list is ever filled.
            if (mPresenter != null && currentStyle != null) {
                mPresenter.queryCategoryList(currentStyle.getAbilityId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(int type, String msg, String qRequestId) {
        // Type 1 restarts the countdown for the given request id, so polling carries on; any other
        // type ends loading and shows msg as a toast.
        if (type == 1) {
            startCountdown(qRequestId);
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void showTabCategories(List<ListTabCategory> categories) {
        try {
            // A null or empty reply leaves the previous categories untouched. If categoryAdapter
            // is null, the list is stored but nothing is selected and no styles are queried.
            if (categories != null && categories.size() > 0) {
                this.categories.clear();
                this.categories.addAll(categories);
                if (categoryAdapter != null) {
                    if (currentStyle != null) {
                        // Selects the category whose id equals the current style's, scrolls to it
                        // and loads its styles. For example, ids [5, 8, 9] with style category 8
                        // give z = 1 and queryStyleList(8). With no match, index 0 is used.
                        for (int z = 0; z < categories.size(); z++) {
                            if (categories.get(z).getCategoryId() == currentStyle.getCategoryId()) {
                                categoryAdapter.setData(this.categories, z);
                                if (mRvHairList != null) {
                                    mRvHairList.scrollToPosition(z);
                                }
                                if (mPresenter != null) {
                                    mPresenter.queryStyleList(this.categories.get(z).getCategoryId());
                                }
                                return;
                            }
                        }
                        categoryAdapter.setData(this.categories, 0);
                        if (mPresenter != null) {
                            mPresenter.queryStyleList(this.categories.get(0).getCategoryId());
                        }
                    } else {
                        categoryAdapter.setData(this.categories, 0);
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
    public void showStyles(List<AiAbilityStyleInfo> styles) {
        try {
            if (styles != null && styles.size() > 0) {
                subStyles.clear();
                subStyles.addAll(styles);
                if (subStyleAdapter != null) {
                    if (currentStyle != null) {
                        // Matches by style id to highlight and scroll to the current style. For
                        // ids [11, 12, 13] and current id 13, item 2 is selected. With no match,
                        // -1 highlights nothing and the list scrolls back to the start.
                        for (int i = 0; i < styles.size(); i++) {
                            if (styles.get(i).getId() == currentStyle.getId()) {
                                subStyleAdapter.updateItems(subStyles, i);
                                if (mRvSubHairList != null) {
                                    mRvSubHairList.scrollToPosition(i);
                                }
                                return;
                            }
                        }
                        subStyleAdapter.updateItems(subStyles, -1);
                        if (mRvSubHairList != null) {
                            mRvSubHairList.scrollToPosition(0);
                        }
                    } else {
                        subStyleAdapter.updateItems(subStyles, -1);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hair_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request 261, WebPayManager queries the payment state for the user's title
        // from UserSession, and handlePayResult turns a completed payment into an OrderEvent.
        if (requestCode == 261) {
            String mobile = UserSession.getInstance().getTitle();
            new WebPayManager(mobile, EnumOrderFrom.发型编辑.getValue(), this, pay -> handlePayResult(pay)).startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the polling started by startCountdown, so submitTask no longer queries results for
        // a screen that is gone.
        CountdownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_download})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.ll_download) {
            downloadConvertedImage();
        }
    }

    private void downloadConvertedImage() {
        try {
            NativeLog.debug("dev", TAG + " -> download : mConvertUrl : " + convertUrl);
            NativeLog.debug(TAG + " -> download : mConvertUrl : " + convertUrl);

            // Downloads only when a result URL exists. DownloadHandler asks for storage permission
            // first, and its outcome reaches onDownloadResult, which logs it.
            if (convertUrl != null && !TextUtils.isEmpty(convertUrl)) {
                new DownloadHandler(this, convertUrl,
                        (result, code) -> onDownloadResult(result, code)).requestPermissionAndDownload();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        HairDetailView.super.onError(throwable);
    }


    //region logic method
    private void startCountdown(String qrequestId) {
        // Each tick calls submitTask, which asks the presenter for the result of the same request
        // id. Polling ends only when showResult, showError or onDestroy cancels the timer.
        CountdownTimer.start(1000, 1000, t -> submitTask(qrequestId, t));
    }

    private void submitTask(String qrequestId, long t) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(qrequestId);
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            // Any EventMessage closes this screen unless NativeActivityHelper.shouldStay keeps it.
            if (!NativeActivityHelper.shouldStay(this)) {
                this.finish();
                return;
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // Acts only on order events from EnumOrderFrom.发型编辑, and only while this activity
                // is UserSession's current activity. Without this check, a background instance
                // would react to events meant for another screen.
                if (event.getOrderFrom() == EnumOrderFrom.发型编辑.getValue() &&
                        UserSession.getInstance().getCurrentActivity() != null &&
                        UserSession.getInstance().getCurrentActivity() instanceof HairDetailActivity) {

                    // On success the pending style is applied. On failure, a VIP notice is shown
                    // if VipFunctionConfig enables this feature; otherwise logged-in users get a
                    // reward-ad unlock, and logged-out users get nothing.
                    if (event.isSuccess()) {
                        applyStyle();
                    } else {
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型编辑.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                pendingDialog = new RewardAdHelper(this,
                                        result -> handleRewardCallback(result));
                                pendingDialog.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showResult(int result, String message, String convertUrl, String requestId, String originUrl, String progress, boolean isShowWaterMask) {
        // Result 1 means done: stop loading and polling, store the new URL and watermark flag, and
        // reload the preview. Result 3 means in progress: polling continues and the dialog text
        // gets the progress, e.g. "45%" is appended to the generating message. Any other value
        // stops loading and polling and shows message.
        if (result == 1) {
            dismissLoadingOnUi();
            CountdownTimer.cancel();
            this.convertUrl = convertUrl;
            this.showWaterMark = isShowWaterMask;
            loadPreviewImage();
        } else if (result == 3) {
            try {
                runOnUiThread(() -> updateLoadingText(progress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(message);
            CountdownTimer.cancel();
        }
    }

    /**
     * Highlights the tapped item, shows loading, promotes pendingStyle to currentStyle, then
     * submits mediaId with that style's id and ability id.
     */
    private void applyStyle() {
        try {
            if (subStyleAdapter != null) {
                subStyleAdapter.selectItem(pendingPosition);
            }
            showLoadingDialog();
            currentStyle = pendingStyle;

            if (mPresenter != null) {
                mPresenter.submitImg(mediaId, currentStyle.getId(), currentStyle.getAbilityId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryAfterLogin() {
        applyIfLoggedIn();
    }

    private void applyIfLoggedIn() {
        if (isLoggedIn()) {
            applyStyle();
        }
    }

    private void startGenerate() {
        // ClickThrottle drops a repeat call inside its 1000 window. OrderNavigator then decides
        // whether the pending style may be applied, and replies through handleOrderResult.
        if (!ClickThrottle.canClick(1000)) return;
        new OrderNavigator(this, EnumOrderFrom.发型编辑.getValue(),
                result -> handleOrderResult(result)).start();

    }

    /**
     * Logs the download outcome under "resource_set" for currentStyle, with status 1 for success
     * and 2 for failure as passed by onDownloadResult; nothing is logged when no style is set.
     */
    public void logSetResult(int status, String reason) {
        if (currentStyle != null) {
            ActionLogger.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("resource_set")
                            .buildProperties("ability_id", currentStyle.getAbilityId())
                            .buildProperties("ability_style_id", currentStyle.getId())
                            .buildProperties("set_type", "download_local")
                            .buildProperties("set_status", status)
                            .buildProperties("failure_reason", reason)
            );
        }
    }

    /**
     * Places the watermark 16dp inside the area the image actually covers, not the preview's
     * edges. It returns early before layout, while the preview still has a zero size.
     */
    private void updateWaterMarkPosition() {
        int width = mRlPreview.getWidth();
        int height = mRlPreview.getHeight();
        if (width == 0 || height == 0) return;

        Rect realRect = computeCropRect(width, height);

        // For example, at a density of 3, the margin is 48 px; with a letterbox left inset of 270,
        // leftMargin becomes 318.
        int margin = DensityUtil.dp2px(this, 16.0F);
        int left = realRect.left + margin;
        int bottom = realRect.top + margin;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvWaterMark.getLayoutParams();
        layoutParams.leftMargin = left;
        layoutParams.bottomMargin = bottom;
        mIvWaterMark.setLayoutParams(layoutParams);
    }

    // Area the image occupies inside the preview when scaled to fit its aspect ratio
    private Rect computeCropRect(int previewWidth, int previewHeight) {
        Rect rect = new Rect();
        if (imageWidth <= 0 || imageHeight <= 0) {
            rect.set(0, 0, previewWidth, previewHeight);
            return rect;
        }
        // Wide image in tall preview: 1000x500 (ratio 2.0) in 1080x1920 (ratio 0.5625) takes the
        // else branch, so cropHeight = 540, padding = 690 and the rect is (0, 690, 1080, 1230).
        // Tall image in square preview: 500x1000 in 1080x1080 gives cropWidth 540, padding 270 and
        // the rect (270, 0, 810, 1080).
        float imageRatio = (float) imageWidth / imageHeight;
        float previewRatio = (float) previewWidth / previewHeight;
        if (previewRatio > imageRatio) {
            int cropWidth = (int) (previewHeight * imageRatio);
            int padding = (previewWidth - cropWidth) / 2;
            rect.set(padding, 0, padding + cropWidth, previewHeight);
        } else {
            int cropHeight = (int) (previewWidth / imageRatio);
            int padding = (previewHeight - cropHeight) / 2;
            rect.set(0, padding, previewWidth, padding + cropHeight);
        }
        return rect;
    }

    /**
     * Prefers the converted URL, which Glide loads asynchronously; its size is only known in
     * onPreviewDrawable, which repositions the watermark. Otherwise it decodes originUrl on this
     * thread as a file, records its size (0 if decoding returns null) and places the watermark at
     * once.
     */
    private synchronized void loadPreviewImage() {
        if (StringHelper.isNotEmpty(convertUrl)) {
            GlideLoader.loadWithCallback(mIvPreview, convertUrl, resource -> onPreviewDrawable(resource));
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        } else if (StringHelper.isNotEmpty(originUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(originUrl);
            mIvPreview.setImageBitmap(bitmap);
            imageWidth = bitmap != null ? bitmap.getWidth() : 0;
            imageHeight = bitmap != null ? bitmap.getHeight() : 0;
            updateWaterMarkPosition();
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        }
    }

    private void initCategoryList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvHairList.setLayoutManager(mLayoutManager);
        mRvHairList.setHasFixedSize(true);
        mRvHairList.setNestedScrollingEnabled(false);

        categoryAdapter = new CategoryAdapter(this, categories);
        // Tapping a category only reloads that category's styles; currentStyle and the shown image
        // stay as they are.
        categoryAdapter.setOnItemClickListener((adapter, category, position) ->
                onCategorySelected(adapter, category, position));
        mRvHairList.setAdapter(categoryAdapter);
    }

    private void initSubStyleList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSubHairList.setLayoutManager(mLayoutManager);
        mRvSubHairList.setHasFixedSize(true);
        mRvSubHairList.setNestedScrollingEnabled(false);

        subStyleAdapter = new HairSubAdapter(this, subStyles);
        subStyleAdapter.setOnItemClickListener((model, position) -> onSubStyleSelected(model, position));
        mRvSubHairList.setAdapter(subStyleAdapter);
    }

    // Pressing shows the original image, releasing shows the result again
    private boolean onPreviewTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    NativeLog.debug("dev", " -> ACTION_DOWN");
                    if (StringHelper.isNotEmpty(originUrl)) {
                        GlideLoader.load(mIvPreview, originUrl);
                    }
                    // Pressing always hides the watermark, but releasing restores it and the
                    // result image only when convertUrl is set.
                    mIvWaterMark.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_UP:
                    NativeLog.debug("dev", " -> ACTION_UP");
                    if (StringHelper.isNotEmpty(convertUrl)) {
                        GlideLoader.load(mIvPreview, convertUrl);
                        mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
                    }
                    break;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void onDownloadResult(Integer code, String[] paths) {
        // Code 1 logs success with an empty reason; any other code logs status 2 with the
        // network-error string as the reason.
        if (code == 1) {
            logSetResult(1, "");
        } else {
            logSetResult(2, getString(R.string.net_wrok_erro));
        }
    }

    private void onCategorySelected(RecyclerView.Adapter adapter, ListTabCategory model, int position) {
        if (model != null && mPresenter != null) {
            mPresenter.queryStyleList(model.getCategoryId());
        }
    }

    /**
     * Logs "ability_enter" for the tapped style, stores it as pending, and starts the order flow;
     * nothing changes on screen until applyStyle runs.
     */
    private void onSubStyleSelected(AiAbilityStyleInfo model, int position) {
        ActionLogger.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("ability_enter")
                        .buildProperties("ability_id", model.getAbilityId())
                        .buildProperties("ability_style_id", model.getId())
        );
        pendingStyle = model;
        pendingPosition = position;
        startGenerate();
    }
    //endregion

    //region UI Update
    private void updateLoadingText(String text) {
        if (loadingDialog != null) {
            // Appends the progress text to the base generating message; this does nothing once the
            // dialog has been dismissed and nulled.
            loadingDialog.setMessage(getString(R.string.effect_generating) + text);
        }
    }

    /**
     * Used by the order-result path: ShowAdTip leads to the tip or the ad, HandleClick applies the
     * pending style, and any other value is ignored.
     */
    private void handleAdCallback(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            applyStyle();
        }
    }
    //endregion

    //region Callback Handlers
    private void handleRewardCallback(Integer result) {
        // Same mapping as handleAdCallback, but used for the reward helper created from a failed
        // OrderEvent.
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            applyStyle();
        }
    }

    private void handleOrderResult(Integer result) {
        // EnumOrderResult.直接设置 applies right away for a stored user, or opens login and retries
        // via retryAfterLogin. 订购成功 applies directly. Any other result takes the same VIP or
        // reward-ad fallback as a failed OrderEvent.
        if (result == EnumOrderResult.直接设置.getValue()) {
            User login = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (login == null) {
                new UserLoginHelper(this, () -> retryAfterLogin()).show();
            } else {
                applyStyle();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            applyStyle();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型编辑.getValue())) {
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    pendingDialog = new RewardAdHelper(this, cb -> handleAdCallback(cb));
                    pendingDialog.preUnlock();
                }
            }

        }
    }

    private static void handlePayResult(Integer pay) {
        // Any status other than 取消 or 强制签约 posts a successful OrderEvent for this feature; the
        // activity's own subscriber then calls applyStyle. A cancelled payment posts nothing.
        if (pay != EnumWebPayStatus.取消.getCode() && pay != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.发型编辑.getValue()));
        }
    }
    //endregion

    //region Reward & Ad
    private void showAdTip() {
        try {
            NativeLog.debug("dev", TAG + " -> showAdTip");
            NativeLog.debug("dev", TAG + " -> showAdTip");

            // If the "sp_has_shown_reward_dialog" flag is unset and the screen is alive, a tip
            // dialog is shown whose confirm plays the ad; otherwise the ad plays directly. This
            // method never sets the flag itself.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog") && !isFinishing()) {
                String title = EnumAIAbilityType.发型编辑.getLabel();
                RewardAdDialog adTipDialog = new RewardAdDialog(this, title, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (pendingDialog != null) {
                            pendingDialog.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });

                if (!adTipDialog.isShowing()) {
                    adTipDialog.show();
                }
            } else {
                if (pendingDialog != null) {
                    pendingDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void showVipNotice() {
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    // Confirming re-runs the order flow for the same pendingStyle, throttled like
                    // any tap.
                    startGenerate();
                }

                @Override
                public void cancel() {
                }
            }, pendingStyle.getAbilityId(), pendingStyle.getId()).show();
        }
    }

    private boolean isLoggedIn() {
        // Being logged in means only that a "user" object can be read from PrefsStore.
        User login = (User) PrefsStore.getInstance().getObject("user", User.class);
        return login != null;
    }
    //endregion

    public void dismissLoadingOnUi() {
        try {
            // Posts the dismissal to the UI thread, so it can be called from presenter callbacks
            // on any thread.
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference makes showLoadingDialog build a new dialog next time, instead
            // of reusing the dismissed one.
            loadingDialog = null;
        }
    }

    private void onPreviewDrawable(Drawable resource) {
        try {
            // Size tracking is needed only for watermark placement, so it is skipped when no
            // watermark is shown.
            if (!showWaterMark) {
                return;
            }
            // A Drawable without an intrinsic size reports -1, which computeCropRect treats as
            // unknown and so fills the whole preview.
            imageWidth = resource.getIntrinsicWidth();
            imageHeight = resource.getIntrinsicHeight();
            updateWaterMarkPosition();
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
