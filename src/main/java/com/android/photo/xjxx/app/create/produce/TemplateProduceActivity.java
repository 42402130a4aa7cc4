/*
 * Runs the template flow from the cover screen to the layer editor. Tapping use starts an
 * OrderNavigator. Its result, or a later OrderEvent, either downloads the template resources or
 * offers a VIP notice or a reward ad. The download opens the photo picker through
 * launchPhotoSelect. With a type-4 layer, the picked photos go to OssUploader, a matting job is
 * submitted and then polled every 3 s, and the result images are downloaded. They are written into
 * the layers before TemplateOperationNewActivity opens. Without a type-4 layer, the photos fill
 * the layers directly. downloadedPaths and completedCount are shared, first by the upload phase
 * and then by the result download phase.
 */
package com.android.photo.xjxx.app.create.produce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import callback.ActionCallback;
import callback.UploadListener;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.entity.TemplateLayerInfo;
import com.android.photo.xjxx.api.model.entity.TemplateObjectInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.create.operation.newopt.TemplateOperationNewActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.jess.arms.di.component.AppComponent;



import download.DownloadManager;
import download.DownloadTask;

import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;

import user.di.UserLoginHelper;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import app.download2.ResourceDownloadTask;

import reward.RewardAdHelper;

import app.common.UserSession;

import app.support.AppExecutors;
import app.support.CountdownTimer;
import app.support.DeviceIdProvider;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeFileReader;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import templateproduce.TemplateProduceModule;
import templateproduce.TemplateProduceView;

import listener.UploadResultListener;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.jess.arms.integration.EventBusManager;

public class TemplateProduceActivity extends BaseActivity<TemplateProducePresenter> implements TemplateProduceView {
    protected final String tag = this.getClass().getSimpleName();
    @BindView(R.id.iv_image_preview)
    ImageView mIvPreview;
    /**
     * Comes from the "data" extra's style info. While it is null, download, layer filling and
     * navigation all do nothing.
     */
    private TemplateInfo templateInfo;
    private LoadingDialog loadingDialog;
    private RewardAdHelper rewardAdHelper;
    /**
     * Holds one copy of each layer of type 1 or 4, built by initLayerObjects. Its size is the most
     * photos the picker lets the user choose.
     */
    private List<TemplateObjectInfo> layerObjects = new ArrayList<>();
    private ArrayList<String> selectedPhotoPaths;

    private TemplateObjectInfo currentObject;
    /**
     * Set when any layer has type 4. It sends picked photos through upload and matting instead of
     * placing them straight into the layers.
     */
    private boolean hasMattingLayer;
    private AiAbilityStyleInfo styleInfo;
    /**
     * Holds media ids during the upload phase and local file paths during the result download
     * phase. Each phase clears this list and completedCount before it starts.
     */
    private List<String> downloadedPaths = new ArrayList<>();
    private int completedCount; // 已完成数量
    private boolean hasNavigated; // 保证只跳一次

    /**
     * This is the callback of the RewardAdHelper built in handleOrderResult. ShowAdTip opens the
     * ad dialog and HandleClick starts the download. Any other value is ignored.
     */
    private void handleSetCallBack(Integer callBackType) {
        if (callBackType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (callBackType == EnumSetCallBackType.HandleClick.getValue()) {
            startDownload();
        }
    }

    /**
     * Example: with 直接设置 and no stored "user", the login helper runs, and resumeAfterLogin
     * downloads only if a user is stored afterwards. 订购成功 downloads at once. Any other result
     * shows the VIP notice when the function is VIP-only. Otherwise, for a logged-in user, it
     * prepares a reward ad unlock whose steps come back through handleSetCallBack.
     */
    private void handleOrderResult(Integer result) {
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::resumeAfterLogin).show();
            } else {
                startDownload();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            startDownload();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.模版创作.getValue())) {
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    rewardAdHelper = new RewardAdHelper(this, this::handleSetCallBack);
                    rewardAdHelper.preUnlock();
                }
            }
        }
    }

    /**
     * ResourceDownloadTask calls this as its continuation. Example: a template with three layers
     * of type 1 or 4 lets the picker select up to 3 photos. Request code 258 is matched in
     * onActivityResult.
     */
    private void launchPhotoSelect(String imagePath) {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", layerObjects.size());
        startActivityForResult(intent, 258);
    }

    private void startDownloadIfLoggedIn() {
        if (isLoggedIn()) {
            startDownload();
        }
    }

    private void startOrderFlow() {
        new OrderNavigator(this, EnumOrderFrom.模版创作.getValue(), this::handleOrderResult).start();
    }

    /**
     * Gives paths in order only to layers of type 1 or 4 and skips the other types. Example: layer
     * types [1, 2, 4] with paths [a, b] set layer 0 to a and layer 2 to b. Extra paths are
     * ignored, and missing ones leave the later layers as they were. Exceptions are printed and
     * swallowed.
     */
    private void fillLayerImages(List<String> imagePaths) {
        try {
            if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
                int index = 0;
                for (int i = 0; i < templateInfo.getLayerList().size(); i++) {
                    if (templateInfo.getLayerList().get(i).getLayerType() == 1
                            || templateInfo.getLayerList().get(i).getLayerType() == 4) {
                        if (index < imagePaths.size()) {
                            templateInfo.getLayerList().get(i).setImage(imagePaths.get(index));
                            index++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears hasNavigated so this round's matting downloads can navigate once. Nothing happens
     * without templateInfo or a source URL. getIntentData sets templateInfo only when the intent
     * carries style info.
     */
    private void startDownload() {
        hasNavigated = false;
        if (templateInfo != null && StringHelper.isNotEmpty(templateInfo.getSourceUrl())) {
            // Downloads into a directory per template id and passes launchPhotoSelect on, so the
            // photo picker opens from that task.
            new ResourceDownloadTask(this, this::launchPhotoSelect).startDownloadOrJump(templateInfo.getSourceUrl(), DeviceIdProvider.getTemplateDir(templateInfo.getId()));
        }
    }

    /**
     * Until the "sp_has_shown_reward_dialog" preference is true, an explanatory dialog appears
     * first and its confirm plays the ad. After that the ad plays directly. Nothing here writes
     * that flag. A null rewardAdHelper means no ad plays.
     */
    private void showRewardAdDialog() {
        try {
            NativeLog.debug("dev", tag + " -> showAdTip");
            NativeLog.debug("dev", tag + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean(
                    "sp_has_shown_reward_dialog")) {
                String nickname = EnumAIAbilityType.创作模版.getLabel();
                RewardAdDialog rewardDialog = new RewardAdDialog(this, nickname, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (rewardAdHelper != null) {
                            rewardAdHelper.showRewardAd();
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
                if (rewardAdHelper != null) {
                    rewardAdHelper.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads styleInfo's ability and style ids, so styleInfo must be set. Confirming restarts the
     * order flow.
     */
    private void showVipNotice() {
        OnlyVipNoticeDialog onlyVipNoticeDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                startOrderFlow();
            }

            @Override
            public void cancel() {

            }
        }, styleInfo.getAbilityId(), styleInfo.getId());
        onlyVipNoticeDialog.show();
    }

    /**
     * The toast appears even when the request is skipped. The request is sent only when both the
     * presenter and styleInfo exist.
     */
    private void collectTemplate() {
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && styleInfo != null) {
            mPresenter.collect(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    /**
     * Login state is simply whether a "user" object is stored in PrefsStore.
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    /**
     * Appends to layerObjects without clearing it. currentObject ends up as the copy of the last
     * matching layer.
     */
    private void initLayerObjects() {
        if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
            for (TemplateLayerInfo layer : templateInfo.getLayerList()) {
                if (layer.getLayerType() == 1
                        || layer.getLayerType() == 4
                ) {
                    currentObject = TemplateObjectInfo.copyFromInfo(layer);
                    layerObjects.add(currentObject);
                }
                if (layer.getLayerType() == 4) {
                    hasMattingLayer = true;
                }
            }
        }
    }

    /**
     * Given to WebPayManager as the pay status callback. It posts a successful OrderEvent, which
     * onEventMainThread turns into startDownload, except for the 取消 and 强制签约 statuses.
     */
    private static void notifyOrderSuccess(Integer payStatus) {
        if (payStatus == EnumWebPayStatus.取消.getCode() || payStatus == EnumWebPayStatus.强制签约.getCode()) {
            // 取消或强制签约时不发送订购事件
            return;
        }
        EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.模版创作.getValue()));
    }

    /**
     * Does the same as handleSetCallBack. It is the callback for the RewardAdHelper built from the
     * OrderEvent path.
     */
    private void handleCallBackType(Integer callBackType) {
        if (callBackType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (callBackType == EnumSetCallBackType.HandleClick.getValue()) {
            startDownload();
        }
    }

    // 轮询时查询抠图结果
    private void pollMattingResult(String uuid, long times) {
        if (mPresenter != null) {
            mPresenter.queryMattingResult(uuid);
        }
    }

    /**
     * Runs after the login helper returns and checks again. A login that leaves no stored user
     * ends in the failure toast.
     */
    private void collectAfterLoginCheck() {
        if (isLoggedIn()) {
            collectTemplate();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    private void resumeAfterLogin() {
        startDownloadIfLoggedIn();
    }

    /**
     * Builds the component with this activity as the module's view and injects the presenter that
     * the methods below check for null.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TemplateProduceComponent.builder()
                .appComponent(appComponent)
                .module(new TemplateProduceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Depends on templateInfo. When it is null, no cover loads and no layer objects are added.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (templateInfo != null) {
            GlideLoader.load(mIvPreview, templateInfo.getCoverImgUrl());
        }

        initLayerObjects();
    }


    /**
     * Creates a new dialog on each call and replaces the reference, so dismissLoadingDialog closes
     * only the latest one.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, getString(R.string.ai_processing_10_min));
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves styleInfo and templateInfo null when the extra is missing.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
        if (styleInfo != null) {
            templateInfo = styleInfo.getTemplateInfo();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * With code 1, polling of UUId starts with no initial delay. Any other code only shows the
     * message.
     */
    @Override
    public void showErrorMessage(int code, String message, String UUId) {
        if (code == 1) {
            // 每 3 秒轮询一次
            CountdownTimer.start(0L, 3000L, (times) -> pollMattingResult(UUId, times));
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    /**
     * Every call shows the request_error toast before closing the loading dialog.
     */
    @Override
    public void hideLoading() {
        NativeLog.debug("dev", tag + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingDialog();
    }

    /**
     * Ignores the progress value and only posts a RefreshEvent.
     */
    @Override
    public void showProgress(int progress) {
        EventBusManager.getInstance().post(new RefreshEvent());

    }

    /**
     * Needs exactly one UploadInfo per selected photo; otherwise it returns before showing the
     * loading dialog. Example: two photos and two infos give two uploads. After the second
     * success, submitMatting gets both media ids. A failure closes the dialog, and because the
     * count never reaches the total, nothing is submitted.
     */
    @Override
    public void showUploadInfoList(List<UploadInfo> uploadInfos) {
        if (uploadInfos == null || uploadInfos.size() <= 0 || selectedPhotoPaths == null || uploadInfos.size() != selectedPhotoPaths.size()) {
            return;
        }
        downloadedPaths.clear();
        completedCount = 0;
        showLoading();
        for (int index = 0; index < uploadInfos.size(); index++) {
            // The singleton uploader is set up with this photo's credentials, bucket and object
            // name just before its upload.
            OssUploader.getInstance().init(uploadInfos.get(index).getEndpoint(),
                    uploadInfos.get(index).getAccessKeyId(),
                    uploadInfos.get(index).getAccessKeySecret(),
                    uploadInfos.get(index).getSecurityToken(),
                    uploadInfos.get(index).getBucketName(),
                    uploadInfos.get(index).getObjectName());
            OssUploader.getInstance().upload(selectedPhotoPaths.get(index), new UploadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess() {
                    try {
                        // Takes the media id of the UploadInfo at the current success count, not
                        // at this upload's loop index.
                        downloadedPaths.add(uploadInfos.get(completedCount).getMediaId());
                        completedCount++;
                        NativeLog.debug("dev", tag + " -> onSuccess : " + completedCount);
                        if (mPresenter != null) {
                            if (completedCount >= uploadInfos.size()) {
                                mPresenter.submitMatting(null, "", downloadedPaths);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingDialog();
                }
            });

        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_produce;
    }

    /**
     * 处理相册选图与网页支付返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 258 is the picker request from launchPhotoSelect.
            if (requestCode == 258 && resultCode == RESULT_OK) {
                if (data != null) {
                    selectedPhotoPaths = data.getStringArrayListExtra("widget_select_photo_list");
                    if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
                        NativeLog.debug("dev", tag + " -> select photo : " + selectedPhotoPaths.get(0));
                        // The return skips direct filling. If the presenter is null, the code
                        // falls through and places the local photos straight into the layers.
                        if (hasMattingLayer) {
                            if (mPresenter != null) {
                                mPresenter.fetchUploadAuth(selectedPhotoPaths.size());
                                return;
                            }
                        }
                        fillLayerImages(selectedPhotoPaths);
                        Intent intent = new Intent(this, TemplateOperationNewActivity.class);
                        intent.putExtra("data", templateInfo);
                        startActivity(intent);
                    }
                }
            } else if (requestCode == 261) {
                String userId = UserSession.getInstance().getTitle();
                new WebPayManager(userId, EnumOrderFrom.模版创作.getValue(), this, TemplateProduceActivity::notifyOrderSuccess).startLoadingThenQuery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The check runs before super.onCreate. On failure the process exits before any setup.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancels the shared timer so matting polling stops with this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountdownTimer.cancel();
    }

    @Override
    public void onError(Throwable t) {
        TemplateProduceView.super.onError(t);
    }

    /**
     * Acts only on 模版创作 events while the current activity is this class. Success starts the
     * download after 50 ms. Failure follows the same VIP or reward ad branch as handleOrderResult
     * but uses handleCallBackType.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                if (event.getOrderFrom() == EnumOrderFrom.模版创作.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null) {
                        if (UserSession.getInstance().getCurrentActivity() instanceof TemplateProduceActivity) {
                            if (event.isSuccess()) {
                                // 订购成功
                                AppExecutors.runDelayed(() -> startDownload(), 50L);
                            } else {
                                if (VipFunctionConfig.getInstance().isFunctionEnabled(
                                        EnumOrderFrom.模版创作.getValue())) {
                                    showVipNotice();
                                } else {
                                    if (isLoggedIn()) {
                                        rewardAdHelper = new RewardAdHelper(this, this::handleCallBackType);
                                        rewardAdHelper.preUnlock();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Use logs the click only when templateInfo exists but always starts the order flow. Collect
     * logs, then collects at once or after the login helper.
     */
    @OnClick({R.id.iv_back, R.id.rl_use, R.id.tv_collect})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.rl_use) {
            if (templateInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("biz_id", templateInfo.getId())
                        .buildProperties("biz_type", 4));
            }
            startOrderFlow();
        } else if (viewId == R.id.tv_collect) {
            if (styleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "ability_favorite")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
            }
            if (isLoggedIn()) {
                collectTemplate();
            } else {
                new UserLoginHelper(this, this::collectAfterLoginCheck).show();
            }
        }
    }

    /**
     * Catches any Throwable so that closing the dialog can never crash the caller.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Status 1 stops polling and downloads every result URL, and the last success fills the layers
     * and opens the editor. Statuses 0, 2 and 4 stop polling with the message. Any other status
     * leaves polling running.
     */
    @Override
    public void showImageResults(int status, String message, List<String> downloadUrls) {
        NativeLog.debug("dev", tag + " -> onMattingSuccess");
        try {
            if (status == 1) {
                CountdownTimer.cancel();
                if (downloadUrls != null && downloadUrls.size() > 0) {
                    downloadedPaths.clear();
                    completedCount = 0;

                    // Sets up the download queue before queueing this round's files.
                    DownloadManager.getInstance().init();
                    for (String url : downloadUrls) {
                        // Example: the download dir, a separator, NativeFileReader.toFileName(url)
                        // and ".jpg". Each task gets a random UUID as its id.
                        String fileDir = DeviceIdProvider.getDownloadDir(this) + File.separator + NativeFileReader.toFileName(url) + ".jpg";
                        NativeLog.debug("dev", " -> onMattingSuccess filePath : " + fileDir);
                        DownloadManager.getInstance().download(fileDir, UUID.randomUUID().toString(), url, true, new UploadResultListener() {
                            @Override
                            public void onSuccess(DownloadTask task, File nowFile) {
                                downloadedPaths.add(nowFile.getAbsolutePath());

                                completedCount++;
                                NativeLog.debug("dev", tag + " -> onDownloadSuccess : " + completedCount);
                                // Example: with 3 URLs, the third success navigates. hasNavigated
                                // blocks any later navigation until startDownload resets it. A
                                // failed download keeps the count short, so no navigation happens.
                                if (completedCount >= downloadUrls.size() && !hasNavigated) {
                                    hasNavigated = true;
                                    fillLayerImages(downloadedPaths);
                                    Intent intent = new Intent(TemplateProduceActivity.this, TemplateOperationNewActivity.class);
                                    intent.putExtra("data", templateInfo);
                                    startActivity(intent);
                                }
                                // Runs after every success, so the dialog closes after the first
                                // finished file.
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onFail(DownloadTask task, int error, String errorMsg) {
                                dismissLoadingDialog();
                            }
                        }, null);
                    }
                }
            } else if (status == 0 || status == 2 || status == 4) {
                dismissLoadingDialog();
                GuideLogger.getInstance().showToast(message);
                CountdownTimer.cancel();
            }
        } catch (Exception e) {
            dismissLoadingDialog();
            CountdownTimer.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Any non-null message closes this screen unless NativeActivityHelper.shouldStay says to keep
     * it.
     */
    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }
}
