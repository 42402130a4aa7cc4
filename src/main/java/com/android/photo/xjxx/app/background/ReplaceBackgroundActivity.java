/*
 * Shows a downloaded cover image as a movable item in a sticker preview, lets the user put a
 * background behind it from a horizontal list or from their own photo, clear that background, and
 * save the combined picture. The presenter's style query answers through showStyleList, which
 * rebuilds the list and keeps the own-photo entry first. A background click or the replace button
 * stores the pending action in actionType, position, selectedInfo and styleId, then goes through
 * requestOrder, whose order, login, VIP or reward-ad outcome ends in executeAction. A paid result
 * arrives later as an OrderEvent and also calls executeAction, so those fields must be set before
 * any gate starts.
 */
package com.android.photo.xjxx.app.background;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.ImgBackgroundAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ImageBackgroundInfo;
import com.android.photo.xjxx.api.model.entity.ImageItem;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.CancelSaveDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.android.photo.xjxx.widget.StickerView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import analytics.ActionLogger;
import callback.ActionCallback;
import util.ClickThrottle;
import app.common.UserSession;
import download.DownloadManager;
import download.DownloadTask;
import event.FinishPageEvent;
import event.ImageSavedEvent;
import event.OrderEvent;
import listener.UploadResultListener;
import user.di.UserLoginHelper;
import app.download.DownloadHandler;
import np.SecurityChecker;
import app.orderflow.OrderNavigator;
import reward.RewardAdHelper;
import app.support.NativeActivityHelper;
import app.support.DeviceIdProvider;
import app.support.NativeBitmapUtil;
import app.support.NativeFileReader;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;
import torbetia.VipFunctionConfig;
import app.pay.webpay.WebPayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.di.component.AppComponent;

public class ReplaceBackgroundActivity extends BaseActivity<ReplaceBackgroundPresenter> implements IReplaceBackgroundView {

    /**
     * Prefix for the debug log lines written by the download and picker callbacks.
     */
    public static final String TAG = "ReplaceBackgroundActivity";
    /**
     * The button that re-opens the photo picker for the own-photo background; it is hidden on
     * clear and shown whenever a background is applied.
     */
    @BindView(R.id.iv_replace)
    ImageView mIvReplace;
    @BindView(R.id.rv_background_list)
    RecyclerView mRvImgBackgroundList;
    @BindView(R.id.stickerView_cover_preview)
    StickerView mStickerPreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Header text, applied only when the extra is non-empty so the layout's default text stays
     * otherwise.
     */
    private String title;
    /**
     * Remote cover image; it is downloaded once for the preview and downloaded again by saveImage
     * when no background is chosen.
     */
    private String coverImageUrl;
    private ImgBackgroundAdapter adapter;
    /**
     * Backing list for the adapter; index 0 is always freeBackgroundInfo, both when first built
     * and after showStyleList rebuilds it, so adapter positions match this list.
     */
    private List<ImageBackgroundInfo> styleList = new ArrayList<>();
    /**
     * Entry that carries the user's own photo as bitmap and file uri; while it is selected or has
     * no bitmap, a click on it opens the picker instead of applying it.
     */
    private ImageBackgroundInfo freeBackgroundInfo;
    /**
     * Background currently chosen; null means none, and saveImage then saves the plain cover
     * instead of the composed view.
     */
    private ImageBackgroundInfo selectedInfo;
    private int abilityId;
    /**
     * Style id sent with every action log; reset to 0 when the background is cleared.
     */
    private int styleId;
    /**
     * Preview size is read again from the sticker view right before each use, because the view
     * only has a real size after layout.
     */
    private int previewWidth;
    private int previewHeight;
    private Bitmap bitmap;
    /**
     * Adapter index highlighted by applyBackground; 0 is the own-photo entry.
     */
    private int position;
    /**
     * Pending action read by executeAction once a gate passes: 1 opens the picker, 2 applies
     * selectedInfo, 3 clears the background, 4 saves.
     */
    private int actionType;
    /**
     * Reward-ad helper of the latest gate; showRewardAd only works once one has been created.
     */
    private RewardAdHelper dialogTask;
    private ArrayList<String> selectedPhotos;
    /**
     * Sticker item holding the downloaded cover.
     */
    private ImageItem item;

    /**
     * When SecurityChecker.check rejects this activity the process is ended at once, before any
     * page setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }

    }

    /**
     * Builds the injection component from the app component and a module wrapping this view, then
     * injects this activity's fields, including the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReplaceBackgroundComponent
                .builder()
                .appComponent(appComponent)
                .module(new ReplaceBackgroundModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_replace_background;
    }

    /**
     * Reads the launch extras; abilityId falls back to 53 when the extra is absent. The style
     * query starts here and answers later through showStyleList; with a null presenter the list
     * keeps only the own-photo entry.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        coverImageUrl = getIntent().getStringExtra("data_cover_image");
        title = getIntent().getStringExtra("data_title");
        abilityId = getIntent().getIntExtra("data_id", 53);
        if (mPresenter != null) {
            mPresenter.queryStyleList(abilityId);
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (mTvTitle != null && StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Created before initBackgroundList because that method adds it to styleList as the first
        // entry; 1824 is the style id reported when it is picked.
        freeBackgroundInfo = new ImageBackgroundInfo(getString(R.string.free_background), 1824);
        initBackgroundList();
        if (StringHelper.isNotEmpty(coverImageUrl)) {
            showLoading(getString(R.string.picture_loading));
            // The cache path is derived from the URL's file name, so the same URL always maps to
            // the same local file.
            String path = DeviceIdProvider.getDownloadDir(this) + File.separator + NativeFileReader.toFileName(coverImageUrl) + ".jpg";
            DownloadManager.getInstance().init();
            DownloadManager.getInstance().download(path, UUID.randomUUID().toString(), coverImageUrl, true,
                    new UploadResultListener() {
                        @Override
                        public void onSuccess(DownloadTask task, File response) {
                            NativeLog.debug("sam", TAG + " -> download succeed: " + response.getAbsolutePath());
                            hideLoadingSafely();
                            // The size is read here, after the download, when the view has been
                            // laid out; the cover is requested at half the preview size, so a
                            // 1080x1440 preview asks for at most 540x720.
                            if (mStickerPreview != null) {
                                previewWidth = mStickerPreview.getWidth();
                                previewHeight = mStickerPreview.getHeight();
                                bitmap = NativeBitmapUtil.loadScaledBitmap(response.getAbsolutePath(), previewWidth / 2,
                                        previewHeight / 2);
                                if (bitmap != null) {
                                    // Coordinates are half the preview size and the size is the
                                    // bitmap's own; backgrounds are built the same way but pass
                                    // false as the last argument.
                                    item = new ImageItem(bitmap, previewWidth / 2f, previewHeight / 2f, bitmap.getWidth(),
                                            bitmap.getHeight(), true);
                                    mStickerPreview.addItem(item);
                                }
                            }
                        }

                        // On failure only the dialog is hidden, so the preview stays without a
                        // cover.
                        @Override
                        public void onFail(DownloadTask task, int code, String msg) {
                            NativeLog.debug("sam", TAG + " -> download fail: " + msg);
                            hideLoadingSafely();
                        }
                    }, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        IReplaceBackgroundView.super.onError(e);
    }

    /**
     * A null or empty list leaves the current list untouched. Otherwise the list is rebuilt with
     * the own-photo entry first, and each style's thumbnail falls back to its cover URL, as does
     * its full image when no converted URL exists.
     */
    @Override
    public void showStyleList(List<AiAbilityStyleInfo> list) {
        if (list != null && list.size() > 0) {
            styleList.clear();
            styleList.add(freeBackgroundInfo);
            for (AiAbilityStyleInfo entity : list) {
                ImageBackgroundInfo imageBg = new ImageBackgroundInfo(entity.getStyleName(),
                        entity.getId());
                if (StringHelper.isNotEmpty(entity.getThumbnail())) {
                    imageBg.setThumbnailUrl(entity.getThumbnail());
                } else {
                    imageBg.setThumbnailUrl(entity.getCoverUrl());
                }

                if (StringHelper.isNotEmpty(entity.getConvertedUrl())) {
                    imageBg.setUrl(entity.getConvertedUrl());
                } else {
                    imageBg.setUrl(entity.getCoverUrl());
                }
                styleList.add(imageBg);
            }
            adapter.setBackgrounds(styleList, -1);
        }
    }

    /**
     * Back asks for confirmation. The replace button and list clicks go through requestOrder,
     * while clearing and saving call executeAction directly with no gate.
     */
    @OnClick({R.id.iv_back, R.id.iv_replace, R.id.layout_no_background, R.id.ll_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_replace:
                // Forces the own-photo entry at position 0 with action 1, so the picker opens
                // again even when a photo is already set.
                actionType = 1;
                position = 0;
                selectedInfo = freeBackgroundInfo;
                styleId = selectedInfo.getStyleId();
                // 上报用户操作
                ActionLogger
                        .getInstance()
                        .saveUserActionLog(new UserActionLogSaveReq("page_click")
                                .buildProperties("click_location", "launch_ability")
                                .buildProperties("ability_id", abilityId)
                                .buildProperties("ability_style_id", styleId));

                requestOrder();
                break;
            case R.id.layout_no_background:
                actionType = 3;
                executeAction();
                break;
            case R.id.ll_download:
                actionType = 4;
                executeAction();
                break;
        }
    }

    /**
     * Asks OrderNavigator whether the 人像抠图 function may be used and acts on its result; a second
     * call within 500 ms of an accepted one does nothing.
     */
    private void requestOrder() {
        if (!ClickThrottle.canClick(500)) {
            return;// 忽略加速点击
        }
        new OrderNavigator(this, EnumOrderFrom.人像抠图.getValue(), (result -> {
            // A direct-set result still needs a stored user; without one the login dialog opens
            // and its callback runs the action only if a user is stored by then.
            if (result == EnumOrderResult.直接设置.getValue()) {
                User user = (User) PrefsStore.getInstance().getObject("user", User.class);
                if (user == null) {
                    new UserLoginHelper(ReplaceBackgroundActivity.this, this::onLoginCallback).show();
                } else {
                    // 已经登记过，直接设置
                    executeAction();
                }
            } else if (result == EnumOrderResult.订购成功.getValue()) {
                executeAction();
            } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.人像抠图.getValue())) {
                // vip开关开启
                showVipNotice();
            } else {
                // With VIP off, only a logged-in user gets the reward-ad gate; for everyone else
                // nothing happens.
                if (isLoggedIn()) {
                    dialogTask = new RewardAdHelper(this, this::onAdCallBack);
                    dialogTask.preUnlock();
                }
            }
        })).start();
    }

    /**
     * Maps the reward-ad helper's callbacks: ShowAdTip shows the ad prompt, HandleClick runs the
     * pending action, any other value is ignored.
     */
    private void onAdCallBack(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            executeAction();
        }
    }

    private void onLoginCallback() {
        continueIfLoggedIn();
    }

    /**
     * Same mapping as onAdCallBack, used for the gate opened after a failed OrderEvent.
     */
    private void onSetCallBack(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            executeAction();
        }
    }

    /**
     * The login dialog can close without a login, so the action runs only if a user is now stored.
     */
    private void continueIfLoggedIn() {
        if (isLoggedIn()) {
            executeAction();
        }
    }

    /**
     * Logged in means a User object is stored under the "user" key in PrefsStore.
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    /**
     * Runs the action chosen before the gate; any actionType outside 1 to 4 does nothing.
     */
    private void executeAction() {

        if (actionType == 1) {
            openPhotoPicker();
        } else if (actionType == 2) {
            applyBackground();
        } else if (actionType == 3) {
            // The background and selection state are reset only when the sticker view exists, but
            // the adapter highlight is cleared in either case.
            if (mStickerPreview != null) {
                mStickerPreview.setBackgroundItem(null);
                selectedInfo = null;
                styleId = 0;
                mIvReplace.setVisibility(View.GONE);
            }
            if (adapter != null) {
                adapter.clearSelection();
            }
        } else if (actionType == 4) {
            saveImage();
        }
    }

    /**
     * The picker allows a single image; 258 is the request code that onActivityResult matches.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(ReplaceBackgroundActivity.this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 258);
    }

    /**
     * A picked photo is used only with RESULT_OK and a non-empty list; the first path is decoded
     * at full preview size, stored on the own-photo entry and applied. Any exception here is
     * caught and printed so a failed decode does not close the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 258 && resultCode == RESULT_OK) {
                if (data != null) {
                    selectedPhotos = data.getStringArrayListExtra("widget_select_photo_list");
                    if (selectedPhotos != null && selectedPhotos.size() > 0) {
                        NativeLog.debug("sam", TAG + " -> select photo : " + selectedPhotos.get(0));
                        if (mStickerPreview != null) {
                            previewWidth = mStickerPreview.getWidth();
                            previewHeight = mStickerPreview.getHeight();
                            Bitmap bitmap = NativeBitmapUtil.loadScaledBitmap(selectedPhotos.get(0), previewWidth,
                                    previewHeight);
                            freeBackgroundInfo.setBitmap(bitmap);
                            freeBackgroundInfo.setUri(Uri.fromFile(new File(selectedPhotos.get(0))));
                            applyBackground();
                        }
                    }
                }
            } else if (requestCode == 261) {// 完成返回通知
                // The recharge number comes from UserSession's title; WebPayManager queries the
                // payment and reports its status to notifyPaySuccess.
                final String rechargeNo = UserSession.getInstance().getTitle();
                new WebPayManager(rechargeNo, EnumOrderFrom.人像抠图.getValue(), this,
                        result -> notifyPaySuccess(result)).startLoadingThenQuery();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a successful OrderEvent for 人像抠图 unless the status is 取消 or 强制签约; the OrderEvent
     * subscriber then runs the pending action. It uses no instance state, so it can be static.
     */
    private static void notifyPaySuccess(Integer result) {
        if (result != EnumWebPayStatus.取消.getCode() && result != EnumWebPayStatus.强制签约.getCode()) {
            // 支付通知
            EventBusManager.getInstance().post(new OrderEvent(true,
                    EnumOrderFrom.人像抠图.getValue()));
        }
    }

    private void applyBackground() {
        // The replace button and highlight are updated before any bitmap is ready, so they show
        // even while the background downloads.
        mIvReplace.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.selectItem(position);
        }
        if (mStickerPreview != null && selectedInfo != null) {
            previewWidth = mStickerPreview.getWidth();
            previewHeight = mStickerPreview.getHeight();
            Bitmap bitmap = selectedInfo.getBitmap();
            if (bitmap != null) {
                ImageItem item = new ImageItem(bitmap, previewWidth / 2f, previewHeight / 2f, bitmap.getWidth(),
                        bitmap.getHeight(), false);
                // Scales by the smaller ratio so the whole background fits; a 2160x2160 image in a
                // 1080x1440 preview gets min(0.5, 0.667) = 0.5 and is drawn at 1080x1080.
                item.scale = Math.min((float) previewWidth / bitmap.getWidth(),
                        (float) previewHeight / bitmap.getHeight());
                mStickerPreview.setBackgroundItem(item);

            } else {
                // Without a cached bitmap the entry's URL is downloaded into the same cache path
                // scheme as the cover, then decoded at preview size.
                String url = selectedInfo.getUrl();
                if (StringHelper.isNotEmpty(url)) {
                    showLoading(getString(R.string.background_loading));
                    String path = DeviceIdProvider.getDownloadDir(this) + File.separator + NativeFileReader.toFileName(url) + ".jpg";
                    // Captured so the callback can tell whether the user picked another background
                    // or cleared it during the download.
                    final ImageBackgroundInfo requestedInfo = selectedInfo;
                    DownloadManager.getInstance().init();
                    DownloadManager.getInstance().download(path, UUID.randomUUID().toString(), url, true,
                            new UploadResultListener() {
                                @Override
                                public void onSuccess(DownloadTask task, File response) {
                                    NativeLog.debug("sam", TAG + " -> download succeed: " + response.getAbsolutePath());
                                    hideLoadingSafely();
                                    // selectedInfo may have been cleared or changed while the download ran,
                                    // so it is checked again.
                                    if (mStickerPreview != null && selectedInfo != null && selectedInfo == requestedInfo) {
                                        Bitmap bitmap = NativeBitmapUtil.loadScaledBitmap(response.getAbsolutePath(),
                                                previewWidth, previewHeight);
                                        if (bitmap != null) {
                                            // Caching the bitmap on the entry makes the next
                                            // selection of it apply at once without downloading.
                                            selectedInfo.setBitmap(bitmap);
                                            ImageItem item = new ImageItem(bitmap, previewWidth / 2f,
                                                    previewHeight / 2f, bitmap.getWidth(), bitmap.getHeight(), false);
                                            item.scale = Math.min((float) previewWidth / bitmap.getWidth(),
                                                    (float) previewHeight / bitmap.getHeight());
                                            mStickerPreview.setBackgroundItem(item);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(DownloadTask task, int code, String msg) {
                                    // A failed download only hides the dialog; the entry keeps no
                                    // bitmap, so selecting it again retries.
                                    NativeLog.debug("sam", TAG + " -> download fail: " + msg);
                                    hideLoadingSafely();

                                }
                            }, null);
                }
            }

        }
    }

    /**
     * While the page is not finishing, back shows a confirmation whose confirm action finishes the
     * page; the normal back handling runs only when already finishing.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            new CancelSaveDialog(this, getString(R.string.matting_save_notice), ReplaceBackgroundActivity.this::finish).show();
        } else {
            super.onBackPressed();
        }
    }

    private void saveImage() {
        showLoading(getString(R.string.saving));
        // The file name is the current time in milliseconds followed by _image.jpg, placed in the
        // device save directory.
        String fileName = System.currentTimeMillis() + "_image.jpg";
        String savePath = DeviceIdProvider.getSaveDir(ReplaceBackgroundActivity.this) + File.separator + fileName;
        Bitmap bitmap;
        boolean coverDownloadStarted = false;
        try {
            if (selectedInfo == null) {//无换背景图
                // With no background the plain cover is saved by DownloadHandler, which asks for
                // permission, downloads it and reports through onImageProcessed.
                if (StringHelper.isNotEmpty(coverImageUrl)) {
                    DownloadHandler downloadPicture = new DownloadHandler(ReplaceBackgroundActivity.this, coverImageUrl,
                            (this::onImageProcessed));
                    downloadPicture.requestPermissionAndDownload();
                    coverDownloadStarted = true;
                }
            } else {
                // With a background, the sticker view's bitmap sized to its background is written
                // to savePath.
                if (mStickerPreview != null) {
                    previewWidth = mStickerPreview.getWidth();
                    previewHeight = mStickerPreview.getHeight();
                    bitmap = mStickerPreview.getBitmapFitBackground();
                    // 100 is the highest quality the save call accepts. A failed write is
                    // handled like a thrown error.
                    if (bitmap != null && !NativeBitmapUtil.saveBitmap(bitmap, savePath, 100)) {
                        throw new IllegalStateException("save failed");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingSafely();
            // 上报换背景结果
            reportSetResult(2, e.toString());
            return;
        }
        // Loading is hidden. While the cover download is in progress, onImageProcessed reports
        // the result and closes the page; otherwise success is reported and the page closes here.
        hideLoadingSafely();
        if (coverDownloadStarted) {
            return;
        }
        // The media scan makes the new file show up in the gallery.
        DownloadHandler.scanMediaFile(ReplaceBackgroundActivity.this, savePath);
        // 上报换背景结果
        reportSetResult(1, "");
        EventBus.getDefault().post(new ImageSavedEvent());
        finish();
    }

    /**
     * Callback for the cover download started by saveImage: 1 reports success, posts
     * ImageSavedEvent and closes the page; anything else reports status 2 with the network error
     * text and keeps the page open.
     */
    private void onImageProcessed(Integer result, String[] strings) {
        if (result == 1) {
            // 上报换背景结果
            reportSetResult(1, "");
            EventBus.getDefault().post(new ImageSavedEvent());
            finish();
        } else {
            // 上报换背景结果
            reportSetResult(2, getString(R.string.net_wrok_erro));
        }
    }

    /**
     * Logs a resource_set entry; callers pass 1 for success and 2 for failure, and set_type is
     * always download_local.
     */
    public void reportSetResult(int setStatus, String failReason) {
        ActionLogger
                .getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("resource_set")
                        .buildProperties("ability_id", abilityId)
                        .buildProperties("ability_style_id", styleId)
                        .buildProperties("set_type", "download_local")
                        .buildProperties("set_status", setStatus)
                        .buildProperties("failure_reason", failReason));
    }

    /**
     * Sets up the horizontal list with the own-photo entry already as its first item, so it shows
     * before the style query answers.
     */
    private void initBackgroundList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvImgBackgroundList.setLayoutManager(linearLayoutManager);
        mRvImgBackgroundList.setHasFixedSize(true);
        mRvImgBackgroundList.setNestedScrollingEnabled(false);
        styleList.add(freeBackgroundInfo);
        adapter = new ImgBackgroundAdapter(this, styleList);
        // The lambda's position parameter shadows the field, so the field is written through
        // this.position.
        adapter.setOnItemClickListener((info, position) -> {
            selectedInfo = info;
            styleId = info.getStyleId();
            this.position = position;
            // Clicking the own-photo entry while it is selected, or before any photo is set, opens
            // the picker; otherwise its stored photo is applied again. Any other entry applies its
            // background.
            if (position == 0) {//自由图点击或选中状态
                if (info.isSelected() || info.getBitmap() == null) {
                    actionType = 1;
                } else {
                    actionType = 2;
                }
            } else {
                actionType = 2;
            }
            // The gate starts before the click is logged, and the log uses the styleId just set.
            requestOrder();
            // 上报用户操作
            ActionLogger
                    .getInstance()
                    .saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", abilityId)
                            .buildProperties("ability_style_id", styleId));
        });
        mRvImgBackgroundList.setAdapter(adapter);
    }

    /**
     * The message is used only when the dialog is created; dismissLoading nulls the field, so the
     * next call builds a new dialog with the new message. Errors while showing are caught and
     * printed.
     */
    public void showLoading(String loadingMessage) {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, loadingMessage);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dismissal to the UI thread so download callbacks can call it on whatever thread
     * they run.
     */
    public void hideLoadingSafely() {
        try {
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected LoadingDialog loadingDialog;

    /**
     * The field is cleared only after a showing dialog is dismissed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Answers payment results posted by notifyPaySuccess; errors are caught and printed.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event == null) {
            return;
        }
        try {
            // Acts only on 人像抠图 orders while UserSession's current activity is an instance of this
            // page.
            if (event.getOrderFrom() == EnumOrderFrom.人像抠图.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof ReplaceBackgroundActivity) {
                if (event.isSuccess()) {
                    executeAction();
                } else {
                    // A failed order opens the same VIP or reward-ad choice as requestOrder, but
                    // with onSetCallBack as the ad callback.
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.人像抠图.getValue())) {
                        // vip开关开启
                        showVipNotice();
                    } else {
                        if (isLoggedIn()) {
                            dialogTask = new RewardAdHelper(this, this::onSetCallBack);
                            dialogTask.preUnlock();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any FinishPageEvent closes the page unless NativeActivityHelper.shouldStay keeps it.
     */
    @Subscriber
    public void onEventMainThread(FinishPageEvent event) {
        if (event != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    /**
     * Until the sp_has_shown_reward_dialog flag is true, an explaining dialog appears first and
     * its confirm starts the ad; once the flag is set the ad starts at once. Both paths need
     * dialogTask. Errors are caught and printed.
     */
    private void showRewardAd() {
        try {
            NativeLog.debug("tom", TAG + " -> showAdTip");
            NativeLog.debug("tom", TAG + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String name = EnumAIAbilityType.人像抠图.getLabel();
                RewardAdDialog rewardDialog = new RewardAdDialog(this, name, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (dialogTask != null) {
                            dialogTask.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!rewardDialog.isShowing()) {
                    rewardDialog.show();
                }
            } else {
                if (dialogTask != null) {
                    dialogTask.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the VIP notice for the current ability and style while the page is not finishing;
     * confirming runs requestOrder again, so the gate is evaluated anew.
     */
    private void showVipNotice() {
        if (!isFinishing()) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    requestOrder();
                }

                @Override
                public void cancel() {

                }
            }, abilityId, styleId);
            dialog.show();
        }
    }

}
