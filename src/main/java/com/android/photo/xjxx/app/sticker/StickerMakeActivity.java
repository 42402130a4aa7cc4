/*
 * Lets the user lay downloaded stickers over one chosen photo and export the result as a JPEG.
 * getIntentData reads the style info, the photo path and the data_from mode, and initData then
 * loads the photo as the StickerView background, starts face detection and sets up the category
 * and sticker lists before asking the presenter for categories. The presenter answers through
 * showTabCategories, which requests the first category's stickers, and showStickers fills the
 * grid; tapping a sticker downloads it and adds it to the canvas. Saving goes straight to
 * saveSticker when data_from is 1, otherwise it passes through the order flow, whose outcome can
 * also come back through the OrderEvent subscriber or the web-pay result.
 */
package com.android.photo.xjxx.app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.StickerAdapter;
import com.android.photo.xjxx.adapter.StickerCategoryAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ImageItem;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.StickerInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.android.photo.xjxx.widget.StickerView;
import com.google.mlkit.vision.face.FaceDetector;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import analytics.ActionLogger;

import callback.ActionCallback;

import com.jess.arms.di.component.AppComponent;

import app.sticker.mvp.StickerMakeModule;
import app.sticker.mvp.StickerMakeView;

import util.ClickThrottle;


import download.DownloadManager;
import download.DownloadTask;

import event.EventMessage;
import event.OrderEvent;

import face.FaceDetectorFactory;
import face.DetectOptions;
import face.FaceResult;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import listener.UploadResultListener;

import user.di.UserLoginHelper;

import app.download.DownloadHandler;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import app.common.UserSession;

import app.support.DeviceIdProvider;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeFileReader;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.ScreenMetrics;

import torbetia.VipFunctionConfig;

import vision.VisionImage;

import app.pay.webpay.WebPayManager;
import com.jess.arms.integration.EventBusManager;

//贴纸制作
public class StickerMakeActivity extends BaseActivity<StickerMakePresenter> implements StickerMakeView {

    public static final String TAG = StickerMakeActivity.class.getSimpleName();

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.rv_sticker)
    RecyclerView mRvSticker;
    @BindView(R.id.stickerView)
    StickerView mStickerView;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Local target of the most recent sticker download; each tap overwrites it.
     */
    private String downloadPath;

    /**
     * Holds the single path string that loadScaledBitmap reads the background photo from; when it
     * is null, no background is set and neither list is set up.
     */
    private String selectPhotoList;

    private FaceDetector faceDetector;

    /**
     * The same list instance is handed to the category adapter, so showTabCategories refills it in
     * place rather than replacing it.
     */
    private List<ListTabCategory> categories = new ArrayList<>();

    private StickerCategoryAdapter categoryAdapter;

    private StickerAdapter stickerAdapter;

    private Bitmap backgroundBitmap;

    /**
     * First detected face box, already mapped into canvas pixels; these stay 0 until detection
     * succeeds, so a sticker tapped before that, or on a photo with no face, is built with a
     * 0,0,0,0 box.
     */
    private float faceLeft;
    private float faceTop;
    private float faceRight;
    private float faceBottom;

    /**
     * Canvas size in pixels, used both to scale the background photo and as the reference frame
     * for face and sticker coordinates.
     */
    private int viewWidth = ScreenMetrics.dpToPx(343);
    private int viewHeight = ScreenMetrics.dpToPx(458);

    protected LoadingDialog loadingDialog;

    private AiAbilityStyleInfo styleInfo;

    /**
     * Caller mode from the intent: 1 means save into the cache and hand the path back as the
     * activity result; any other value means save to the album behind the order flow.
     */
    private int dataFrom;

    /**
     * Kept as a field so the confirm button in showAdTip can later call showRewardAd on the same
     * helper.
     */
    private RewardAdHelper adDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this activity as the view and injects
        // the presenter into mPresenter.
        DaggerStickerMakeComponent
                .builder()
                .appComponent(appComponent)
                .stickerMakeModule(new StickerMakeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sticker_make;
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

        try {
            if (getIntent() != null) {
                // Each extra may be absent; styleInfo then stays null, which turns off logging and
                // the VIP notice dialog.
                styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
                selectPhotoList = getIntent().getStringExtra("widget_select_photo_list");

                dataFrom = getIntent().getIntExtra("data_from", 0);
            }

            NativeLog.debug("neil", StickerMakeActivity.TAG + " -> mPhotoList : " + selectPhotoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The save button reads "complete" in result mode and "save" otherwise, matching the two
        // branches of saveSticker.
        if (this.dataFrom == 1) {
            this.mTvSave.setText(getString(R.string.complete));
        } else {
            this.mTvSave.setText(getString(R.string.save));
        }

        initFaceDetector();

        if (this.selectPhotoList != null) {
            backgroundBitmap = NativeBitmapUtil.loadScaledBitmap(selectPhotoList, viewWidth, viewHeight);
            if (backgroundBitmap != null) {
                // The background item is centred at half the canvas width and height and sized to
                // fill the canvas exactly.
                mStickerView.setBackgroundItem(new ImageItem(backgroundBitmap, viewWidth / 2f, viewHeight / 2f, viewWidth, viewHeight, true));

                // Detection runs asynchronously; the face box fields are filled only when its
                // success listener fires.
                detectFaces(backgroundBitmap);
            }


            // Both lists are created only when a photo path was given, so without one
            // categoryAdapter and stickerAdapter stay null and the presenter's results are
            // dropped.
            initCategoryList();

            initStickerList();
        }

        if (mPresenter != null) {
            mPresenter.queryCategoryList();
        }
    }

    public void showLoading() {
        try {
            if (!isFinishing()) {
                // The dialog is created lazily and reused; dismissLoading nulls it, so the next
                // showLoading builds a new one.
                if (loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(this, getString(R.string.saving));
                }

                loadingDialog.show();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            // Posted to the UI thread so it works even if saveSticker's finally block runs off the
            // main thread.
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTabCategories(List<ListTabCategory> categoryList) {
        // A null or empty reply leaves the current categories untouched.
        if (categoryList != null && categoryList.size() > 0) {
            categories.clear();
            categories.addAll(categoryList);
            if (categoryAdapter != null) {
                // Selects index 0 and, in the next step, loads that category's stickers, so the
                // grid shows the first tab without a tap.
                categoryAdapter.updateCategories(categories, 0);

                if (mPresenter != null) {
                    mPresenter.queryStyleList(categories.get(0).getCategoryId());
                }
            }
        }
    }

    @Override
    public void showStickers(List<StickerInfo> stickerList) {
        // An empty or null reply keeps whatever stickers the grid was already showing.
        if (stickerAdapter != null && stickerList != null && stickerList.size() > 0) {
            stickerAdapter.setData(stickerList);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            // The click is logged only when style info came with the intent; saving proceeds
            // either way.
            if (styleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "download_local")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId())
                );
            }

            // Result mode saves with no order check; album mode first asks OrderNavigator whether
            // the user may save.
            if (this.dataFrom == 1) {
                saveSticker();
            } else {
                requestOrder();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Recycled after super.onDestroy so no view still draws it; the field is nulled so
            // nothing reuses a recycled bitmap.
            if (this.backgroundBitmap != null) {
                this.backgroundBitmap.recycle();
                this.backgroundBitmap = null;
            }

            releaseFaceDetector();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        StickerMakeView.super.onError(e);
    }

    @Override
    public void onFailed() {

    }

    @Subscriber
    public void onEventMainThread(EventMessage msg) {
        if (msg != null) {
            // Any non-null message finishes this screen unless NativeActivityHelper.shouldStay
            // returns true for it.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent msg) {
        try {
            if (msg != null) {
                // Acts only on sticker orders and only when UserSession reports a
                // StickerMakeActivity as the current activity, so other screens' orders are
                // ignored.
                if (msg.getOrderFrom() == EnumOrderFrom.贴纸.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof StickerMakeActivity) {
                    if (msg.isSuccess()) {
                        saveSticker();
                    } else {
                        // On failure, a function marked in VipFunctionConfig shows the VIP notice;
                        // otherwise a logged-in user is offered a reward ad, and a logged-out user
                        // gets nothing.
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.贴纸.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                //激励视频广告处理
                                adDialog = new RewardAdHelper(this, type -> {
                                    handleAdCallback(type);
                                });
                                adDialog.preUnlock();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void requestOrder() {
        // Returns without doing anything when ClickThrottle.canClick(1000) is false.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }

        // The flow reports an integer outcome to handleOrderResult.
        new OrderNavigator(this, EnumOrderFrom.贴纸.getValue(), this::handleOrderResult).start();
    }

    private void initFaceDetector() {
        DetectOptions realTimeOpts = new DetectOptions.Builder()
                .setPerformanceMode(2)
                .setLandmarkMode(2)
                .build();

        // The detector is created once per screen and closed in onDestroy through
        // releaseFaceDetector.
        faceDetector = FaceDetectorFactory.create(realTimeOpts);
    }

    private void releaseFaceDetector() {
        try {
            if (faceDetector != null) {
                faceDetector.close();
            }
        } catch (Exception e) {
            NativeLog.debug("neil", "releaseAnalyse failed : " + e.getMessage());
        }
    }

    private void initCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvCategory.setLayoutManager(layoutManager);
        mRvCategory.setHasFixedSize(true);
        mRvCategory.setNestedScrollingEnabled(false);

        // Tapping a category fetches its stickers through onCategorySelected.
        categoryAdapter = new StickerCategoryAdapter(this, categories);
        categoryAdapter.setOnCategoryClickListener(this::onCategorySelected);
        mRvCategory.setAdapter(categoryAdapter);
    }

    private void initStickerList() {
        // Four-column grid; the adapter starts with no data until showStickers supplies it.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(this, 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvSticker.setLayoutManager(layoutManager);
        mRvSticker.setHasFixedSize(true);
        mRvSticker.setNestedScrollingEnabled(false);

        stickerAdapter = new StickerAdapter(this, null);
        stickerAdapter.setListener(this::downloadSticker);
        mRvSticker.setAdapter(stickerAdapter);
    }

    private void onCategorySelected(RecyclerView.Adapter adapter, ListTabCategory category, int pos) {
        if (category != null && mPresenter != null) {
            mPresenter.queryStyleList(category.getCategoryId());
        }
    }

    private void downloadSticker(RecyclerView.Adapter adapter, final StickerInfo info, int pos) {
        // The file name comes from the sticker URL, so tapping the same sticker twice writes to
        // the same cache path.
        this.downloadPath = DeviceIdProvider.getCachePath(this) + File.separator + NativeFileReader.toFileName(info.getOriginalUrl()) + ".jpg";
        DownloadManager.getInstance().init();
        DownloadManager.getInstance().download(downloadPath, UUID.randomUUID().toString(), info.getOriginalUrl(), true, new UploadResultListener() {
            @Override
            public void onSuccess(DownloadTask task, File file) {
                if (mStickerView != null) {
                    // The StickerInfo is changed in place so the item is built from the downloaded
                    // file's path instead of the remote URL.
                    info.setOriginalUrl(file.getAbsolutePath());
                    // Type 1 stickers are positioned from the detected face box; every other type
                    // is built with a zero box.
                    if (info.getType() == 1) {


                        ImageItem imageItem = ImageItem.copyFromInfo(info, faceLeft, faceTop, faceRight, faceBottom);
                        ImageItem mStickerBgRect = mStickerView.getBackgroundItem();

                        if (mStickerBgRect != null) {
                            // With the background sized to the canvas, scaleX and scaleY are both
                            // 1, so scale becomes the background's own scale; for a background at
                            // scale 1.5 with x 600 on a 1000-wide canvas, a sticker at x 700 moves
                            // to 600 + (700 - 500) * 1.5 = 900 and its scale grows 1.5 times.
                            float scaleX = viewWidth / mStickerBgRect.width;
                            float scaleY = viewHeight / mStickerBgRect.height;
                            float scale = Math.max(scaleX, scaleY);
                            scale = mStickerBgRect.scale / scale;

                            imageItem.scale *= scale;

                            // Offsets are taken from the canvas centre, because the background
                            // item was placed at viewWidth/2 and viewHeight/2, and then
                            // re-anchored on the background's current centre.
                            imageItem.x = mStickerBgRect.x + (imageItem.x - viewWidth / 2f) * scale;
                            imageItem.y = mStickerBgRect.y + (imageItem.y - viewHeight / 2f) * scale;
                        }

                        mStickerView.addItem(imageItem);
                    } else {
                        mStickerView.addItem(ImageItem.copyFromInfo(info, 0, 0, 0, 0));
                    }
                }
            }

            @Override
            public void onFail(DownloadTask task, int errorCode, String message) {

            }
        }, null);
    }

    private void detectFaces(Bitmap bitmap) {
        NativeLog.debug("neil", TAG + "  -> analyzerFace bitmap : " + bitmap.getWidth() + " , " + bitmap.getHeight());
        NativeLog.debug("neil", TAG + "  -> analyzerFace view : " + viewWidth + " , " + viewHeight);

        // Maps bitmap pixels to canvas pixels: for a 500-wide bitmap on a 1000-wide canvas scaleX
        // is 2, so a face left edge at 100 becomes 200.
        float scaleX = (float) viewWidth / bitmap.getWidth();
        float scaleY = (float) viewHeight / bitmap.getHeight();

        VisionImage image = VisionImage.fromBitmap(bitmap, 0);
        // The second argument to fromBitmap is 0; the success callback receives the scale factors
        // captured here.
        faceDetector.process(image)
                .addOnSuccessListener(faces -> onFacesDetected(scaleX, scaleY, faces))
                .addOnFailureListener(StickerMakeActivity::onDetectFailed);
    }

    private void onFacesDetected(float scaleX, float scaleY, List<FaceResult> faces) {
        try {
            NativeLog.debug("neil", " face detect : " + faces.size());

            // Only the first face is used; when none is found, the face box keeps its previous
            // values.
            if (faces.size() > 0) {
                if (faces.get(0) != null) {
                    Rect faceRect = faces.get(0).getBoundingBox();

                    NativeLog.debug("neil", " faceRect : " + faceRect.height());

                    faceLeft = faceRect.left * scaleX;
                    faceTop = faceRect.top * scaleY;
                    faceRight = faceRect.right * scaleX;
                    faceBottom = faceRect.bottom * scaleY;

                    NativeLog.debug("neil", " mFaceLeft : " + faceLeft);
                    NativeLog.debug("neil", " mFaceRight : " + faceRight);
                    NativeLog.debug("neil", " mFaceTop : " + faceTop);
                    NativeLog.debug("neil", " mFaceBottom : " + faceBottom);

                }
            } else {
                NativeLog.debug("neil", "no face detect");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onDetectFailed(Exception e) {
        NativeLog.debug("neil", "detect failed : " + e.getMessage());
    }

    private void saveSticker() {
        showLoading();

        String savePath;

        // Result mode writes to the cache directory and album mode to the save directory; the
        // millisecond timestamp keeps file names apart between saves.
        if (this.dataFrom == 1) {
            savePath = DeviceIdProvider.getCachePath(this) + File.separator + System.currentTimeMillis() + "_image.jpg";
        } else {
            savePath = DeviceIdProvider.getSaveDir(this) + File.separator + System.currentTimeMillis() + "_image.jpg";
        }

        boolean saved = false;
        try {
            if (mStickerView != null) {
                Bitmap resultBitmap;

                if (this.dataFrom == 1) {
                    // Result mode saves the view's cache bitmap, while album mode saves the bitmap
                    // fitted to the background.
                    resultBitmap = mStickerView.getCacheBitmap();
                } else {
                    resultBitmap = mStickerView.getBitmapFitBackground();
                }

                if (resultBitmap != null) {
                    // saved becomes true only when a bitmap exists and saveBitmap reports success
                    // at quality 100.
                    saved = NativeBitmapUtil.saveBitmap(resultBitmap, savePath, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs whether or not a bitmap was written; the result, the toast
            // and the status report follow only when it was.
            hideLoadingDialog();
            // Result mode always finishes the screen, but sets RESULT_OK with data_image only when
            // the file was written, so a failed save returns without data.
            if (this.dataFrom == 1) {
                if (saved) {
                    Intent intent = new Intent();
                    intent.putExtra("data_image", savePath);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            } else if (saved) {
                DownloadHandler.scanMediaFile(this, savePath);
                GuideLogger.getInstance().showToast(this, getString(R.string.have_save_album));

                // The status is reported only after a successful album save, with status 1 and an
                // empty reason.
                reportSaveStatus(1, "");
            }
        }
    }

    /**
     * Logs a resource_set event for this style with the given status and reason; without styleInfo
     * nothing is logged.
     */
    public void reportSaveStatus(int status, String desc) {
        if (styleInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("ability_id", styleInfo.getAbilityId())
                    .buildProperties("ability_style_id", styleInfo.getId())
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", status)
                    .buildProperties("failure_reason", desc)
            );
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulled only after a dismiss, so a dialog that is not showing is kept and reused by
            // showLoading.
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from web payment: query the order state
        if (requestCode == 261) {
            // The order id is read back from UserSession.getTitle() after returning from web
            // payment.
            String payOrderId = UserSession.getInstance().getTitle();

            // WebPayManager shows loading, queries the order and passes the resulting status to
            // notifyOrderSuccess.
            new WebPayManager(payOrderId, EnumOrderFrom.贴纸.getValue(), this, StickerMakeActivity::notifyOrderSuccess).startLoadingThenQuery();
        }
    }

    private static void notifyOrderSuccess(Integer status) {
        // Any status other than cancel or forced signing posts a successful sticker OrderEvent,
        // which the OrderEvent subscriber turns into saveSticker.
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.贴纸.getValue()));
        }
    }

    private void handleOrderResult(Integer resultCode) {
        // Direct set saves at once if logged in, otherwise after the login dialog; a successful
        // order saves; any other code falls back to the VIP notice or the reward ad, as in the
        // OrderEvent failure path.
        if (resultCode == EnumOrderResult.直接设置.getValue()) {
            if (!isLoggedIn()) {
                new UserLoginHelper(this, this::saveAfterLogin).show();
            } else {
                saveSticker();
            }
        } else if (resultCode == EnumOrderResult.订购成功.getValue()) {
            saveSticker();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.贴纸.getValue())) {
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    //激励视频广告处理
                    adDialog = new RewardAdHelper(this, type -> {
                        handleDialogCallback(type);
                    });
                    adDialog.preUnlock();
                }
            }
        }
    }

    /**
     * A ShowAdTip callback opens the ad prompt, a HandleClick callback saves, and any other type
     * is ignored.
     */
    private void handleAdCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else {
            if (type == EnumSetCallBackType.HandleClick.getValue()) {
                saveSticker();
            }
        }
    }

    /**
     * Same handling as handleAdCallback, used for the helper created from handleOrderResult.
     */
    private void handleDialogCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else {
            if (type == EnumSetCallBackType.HandleClick.getValue()) {
                saveSticker();
            }
        }
    }

    /**
     * Login state is checked again because the login dialog may close without a user being stored.
     */
    private void saveIfLoggedIn() {
        if (isLoggedIn()) {
            saveSticker();
        }
    }

    /**
     * Counts as logged in whenever a User object is stored under the "user" key.
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void saveAfterLogin() {
        saveIfLoggedIn();
    }

    private void showAdTip() {
        try {
            NativeLog.debug("neil", TAG + " -> showAdTip");
            NativeLog.debug("neil", StickerMakeActivity.TAG + " -> showAdTip");

            // While the sp_has_shown_reward_dialog flag is false, a confirm dialog naming the
            // sticker ability comes first; otherwise the reward ad plays directly.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String abilityName = EnumAIAbilityType.贴纸.getLabel();

                RewardAdDialog mConfirmDialog = new RewardAdDialog(this, abilityName, new ActionCallback() {

                    @Override
                    public void onConfirm() {
                        if (adDialog != null) {
                            adDialog.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

                if (!mConfirmDialog.isShowing()) {
                    mConfirmDialog.show();
                }

            } else {
                if (adDialog != null) {
                    adDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows nothing when styleInfo is null, because its ids are passed to the dialog. Confirming
     * restarts the order flow.
     */
    private void showVipNotice() {
        if (!isFinishing() && this.styleInfo != null) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    requestOrder();
                }

                @Override
                public void cancel() {

                }
            }, this.styleInfo.getAbilityId(), this.styleInfo.getId());

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify fails, the process exits straight after the base setup in
        // super.onCreate.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
