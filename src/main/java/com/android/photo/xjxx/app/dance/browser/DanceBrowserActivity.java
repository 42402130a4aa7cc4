/*
 * Shows dance styles as a vertical pager of video previews and runs the flow that turns a user's
 * photo or saved face into a generated dance video. Intent extras and a copy of UserSession's
 * style list fill the pager, and more styles are fetched as the user nears the end. A produce
 * button leads through the availability check, the AI notice, ordering, VIP or reward-ad gating,
 * photo or face selection, and then an OssUploader upload before the presenter submits the job.
 * Results come back through the DanceBrowserView methods, and a CountdownTimer polls for the
 * result until onGenerateFailed or onDestroy cancels it. EventBus subscribers react to payment
 * outcomes and finish requests.
 */
package com.android.photo.xjxx.app.dance.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.VideoPagerAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.search.SearchActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.DancePhotoSelectDialog;
import com.android.photo.xjxx.widget.FaceSelectDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.CameraPermissions;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.CountdownTimer;
import app.support.StringHelper;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.FileDownloader;

import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.common.UserSession;

import util.ClickThrottle;
import app.support.PrefsStore;


import dancebrowser.DanceBrowserModule;
import dancebrowser.DanceBrowserView;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;


import event.CancelWaitEvent;
import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;
import event.ShowMyTabEvent;

import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import com.jess.arms.di.component.AppComponent;

/**
 * Serves as the DanceBrowserView for DanceBrowserPresenter, wired up in setupActivityComponent;
 * most presenter calls here check for a null mPresenter first.
 */
public class DanceBrowserActivity extends BaseActivity<DanceBrowserPresenter> implements DanceBrowserView {

    public static final String TAG = "DanceBrowserActivity";
    /**
     * showLoading creates this lazily and dismissLoading sets it back to null, so the title given
     * to showLoading only applies when no dialog instance is held.
     */
    protected LoadingDialog loadingDialog;
    @BindView(R.id.ll_produce_1)
    LinearLayout mLLProduce1;
    @BindView(R.id.tv_clothes_1)
    TextView mTvClothes1;
    @BindView(R.id.tv_sub_clothes_1)
    TextView mTvSubClothes1;
    @BindView(R.id.ll_produce_2)
    LinearLayout mLLProduce2;
    @BindView(R.id.tv_clothes_2)
    TextView mTvClothes2;
    @BindView(R.id.tv_sub_clothes_2)
    TextView mTvSubClothes2;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private VideoPagerAdapter adapter;
    /**
     * The same list instance is handed to VideoPagerAdapter in setupViewPager; onMoreLoaded
     * appends to it and then reports the changed range, so pager positions and list indices stay
     * aligned.
     */
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();
    /**
     * Style on the visible page; it starts from the "data" extra, is replaced on every page
     * selection, and is read by the generation, collect, search and dialog code.
     */
    private AiAbilityStyleInfo currentStyle;
    /**
     * Page number from "data_page_index", default 0, handed to the presenter for paging further
     * styles.
     */
    private int pageIndex;
    /**
     * Defaults to true when the extra is absent; setHasMore updates it, and once it is false no
     * further pages are requested.
     */
    private boolean hasMore;
    /**
     * Guards against overlapping page loads: set when onPageSelected starts a load, cleared by
     * onMoreLoaded or onError.
     */
    private boolean loadingMore;
    /**
     * Index of currentStyle in styleList, matched by id; stays 0 when nothing matches or the list
     * is empty.
     */
    private int startPosition;
    /**
     * Last position reported by the pager, used by pauseVideo and resumeVideo; it is -1 until a
     * page has been selected.
     */
    private int pendingPosition = -1;
    /**
     * Local path of the chosen or captured photo; uploadSelectedImage may replace it with the path
     * that FileDownloader returns.
     */
    private String imagePath;
    /**
     * Reward-ad helper, created only when an order result or payment event leaves a logged-in user
     * without access to a function that is not VIP-only; showAdTip uses it to show the ad.
     */
    private RewardAdHelper callbackTask;
    /**
     * From the "data_video" extra; when non-empty, uploads go through getVodUploadInfo and
     * startVideoUpload, and submissions carry a video media id.
     */
    private String videoPath;
    /**
     * From "data_from"; the value 1 swaps which produce button gives which produceType and
     * relabels both buttons in setupViews.
     */
    private int fromType;
    /**
     * Set by the produce buttons before submitStyle: 1 leads to photo selection and is logged as
     * image_dance_pro, and any other value leads to face selection and is logged as
     * image_dance_quick.
     */
    private int produceType;// 生成类型
    /**
     * Ability id from "data_id", default 0, passed to the presenter before it queries styles.
     */
    private int dataId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects this activity, which
        // supplies the presenter used throughout.
        DanceBrowserComponent.builder()
                .setAppComponent(appComponent)
                .setDanceBrowserModule(new DanceBrowserModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If SecurityChecker.verify returns false, the process ends with System.exit(0) and none
        // of the later setup runs.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dance_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Depends on getIntentData having set currentStyle; without a style the title, buttons and
        // pager stay unset, so adapter remains null and every adapter call in this class is
        // skipped.
        if (currentStyle != null) {
            mTvTitle.setText(currentStyle.getStyleName());
            setupViews();
            setupViewPager();
        }
    }

    @Override
    public void getIntentData(Bundle bundle) {
        try {
            // addAll copies the elements into this activity's own list, so later appends in
            // onMoreLoaded leave UserSession's list unchanged.
            if (UserSession.getInstance().getStyleList() != null) {
                styleList.addAll(UserSession.getInstance().getStyleList());
            }
            // The "data" extra must be an AiAbilityStyleInfo; any other type throws
            // ClassCastException, which the catch below swallows, and the remaining extras are
            // then left unread.
            currentStyle = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            pageIndex = getIntent().getIntExtra("data_page_index", 0);
            hasMore = getIntent().getBooleanExtra("data_has_more", true);
            fromType = getIntent().getIntExtra("data_from", 0);
            videoPath = getIntent().getStringExtra("data_video");
            dataId = getIntent().getIntExtra("data_id", 0);
            // The presenter is configured only when a style was passed, so without one its ability
            // id and page index keep whatever values it already had.
            if (mPresenter != null && currentStyle != null) {
                mPresenter.setAbilityId(dataId);
                mPresenter.setPageIndex(pageIndex);
            }
            // Runs after the presenter is configured, because with an empty list it asks the
            // presenter for styles straight away.
            findStartPosition();
            NativeLog.debug("alex", TAG + " -> mStartPosition : " + startPosition);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does nothing once the activity is finishing; errors from building or showing the dialog are
     * printed rather than thrown.
     */
    public void showLoading(String title) {
        try {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, title);
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The dismissal is posted with runOnUiThread, so upload listener callbacks on any thread can
     * call this; a finishing activity is left alone.
     */
    public void hideLoadingOnUi() {
        try {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFaces(List<UserFace> data) {
        // A missing or empty face list falls back to the photo-source dialog so the user can
        // supply a new headshot; a finishing activity takes the same branch, and
        // showFaceSampleDialog then returns early.
        if (data == null || data.size() <= 0 || isFinishing()) {
            showFaceSampleDialog();
            return;
        }
        FaceSelectDialog dialog = new FaceSelectDialog(this, data, new FaceSelectDialog.FaceSelectListener() {
            @Override
            public void onUpload() {
                showFaceSampleDialog();
            }

            @Override
            public void onSubmit(UserFace userFace) {
                if (mPresenter == null || currentStyle == null) {
                    return;
                }
                //* 日志埋点：使用人脸生成
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "use_face_generate")
                        .buildProperties("ability_id", currentStyle.getAbilityId())
                        .buildProperties("ability_style_id", currentStyle.getId()));
                // With a video extra, the loading dialog is shown and the face media id goes to
                // getVodUploadInfo instead of being submitted; without one, the face media id is
                // submitted at once with an empty video id.
                if (StringHelper.isNotEmpty(videoPath)) {
                    // 视频上传
                    showLoading(getString(R.string.upload));
                    mPresenter.getVodUploadInfo(userFace.getMediaId());
                } else {
                    mPresenter.submitImg(userFace.getMediaId(), "", currentStyle.getId(), currentStyle.getAbilityId(), 0, produceType);
                }
            }

            @Override
            public void onFaceRemoved(UserFace userFace) {
                if (mPresenter != null) {
                    mPresenter.deleteUserFace(userFace.getId());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void startVideoUpload(UploadInfo uploadInfo, String jobId) {
        // Configures the shared OssUploader with the returned credentials and the video object
        // name, then uploads videoPath; nothing happens when videoPath is empty.
        NativeLog.debug("robin", TAG + " -> start upload video : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(videoPath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(),
                    uploadInfo.getAccessKeyId(),
                    uploadInfo.getAccessKeySecret(),
                    uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(),
                    uploadInfo.getVideoObjectName());
            //开始上传
            OssUploader.getInstance().upload(videoPath, new UploadListener() {

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("robin", TAG + " -> onSuccess : ");
                        // A non-empty jobId is submitted as the image id, with this upload's media
                        // id as the video id; an empty jobId continues to onImageAuthSuccess,
                        // which uploads imagePath with the same UploadInfo but its image object
                        // name.
                        if (StringHelper.isNotEmpty(jobId)) {
                            hideLoadingOnUi();
                            if (mPresenter != null && currentStyle != null) {
                                mPresenter.submitImg(jobId, uploadInfo.getMediaId(), currentStyle.getId(), currentStyle.getAbilityId(), 0, produceType);
                            }
                        } else {
                            onImageAuthSuccess(uploadInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUi();
                }

                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 update the dialog, so a report of 0 leaves the
                    // earlier text; at 45 the message becomes the video_uploading text followed by
                    // "45%".
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs on the UI thread; if dismissLoading has already set loadingDialog to null,
                // the update is dropped.
                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.video_uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void onAiNoticeRequired() {
        showAiNoticeOrSelect();
    }

    @Override
    public void onNoticeDialog(int type, String title, String workId) {
        // Type 1 continues into the AI notice and ordering flow. Type 3 offers a dialog whose
        // confirm posts CancelWaitEvent and ShowMyTabEvent(3) and then closes this screen. Type 4
        // shows a notice dialog with no listener, and any other type shows title as a toast.
        if (type == 1) {
            showAiNoticeOrSelect();
        } else if (type == 3) {
            if (!isFinishing()) {
                CommonImageDialog dialog = new CommonImageDialog(this, getString(R.string.common_dialog_notice), title, getString(R.string.i_know), getString(R.string.go_look_up), new CommonImageDialog.ActionListener<String>() {
                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new CancelWaitEvent());
                        EventBus.getDefault().post(new ShowMyTabEvent(3));
                        DanceBrowserActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }
        } else if (type == 4) {
            if (!isFinishing()) {
                CommonImageDialog noticeDialog = new CommonImageDialog(
                        this,
                        getString(R.string.common_dialog_notice),
                        title,
                        "",
                        getString(R.string.get_it),
                        null
                );
                noticeDialog.show();
            }
        } else {
            GuideLogger.getInstance().showToast(title);
        }
    }

    @Override
    public void onOrderSuccess(int workId) {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onCheckResult(int status, String msg, String workId) {
        // Polling starts only for status 1 while a current style is set; any other status shows
        // msg as a toast, and the flow ends there.
        if (status == 1 && currentStyle != null) {
            pollVideoStatus(workId);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void setHasMore(boolean more) {
        this.hasMore = more;
    }

    @Override
    public void onMoreLoaded(int page, List<AiAbilityStyleInfo> newStyles) {
        NativeLog.debug("robin", "page: " + page + ", size: " + newStyles.size());
        int startPos = styleList.size();
        styleList.addAll(newStyles);
        int itemCount = styleList.size() - startPos;
        if (adapter != null) {
            adapter.replaceStyles(styleList, startPos, itemCount);
        }
        loadingMore = false;
    }

    @Override
    public void onAuthFailed() {
        NativeLog.debug("alex", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingOnUi();
    }

    @Override
    public void onImageAuthSuccess(UploadInfo config) {
        NativeLog.debug("alex", TAG + " -> getImageAuthSuccess : " + config.getMediaId());
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(config.getEndpoint(),
                    config.getAccessKeyId(),
                    config.getAccessKeySecret(),
                    config.getSecurityToken(),
                    config.getBucketName(),
                    config.getObjectName());
            //开始上传
            OssUploader.getInstance().upload(imagePath, new UploadListener() {

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("alex", TAG + " -> onSuccess : ");
                        hideLoadingOnUi();
                        if (mPresenter != null && currentStyle != null) {
                            // In the video flow the config's media id is sent as both the image id
                            // and the video id; otherwise the video id is empty.
                            String videoMediaId = "";
                            if (StringHelper.isNotEmpty(videoPath)) {
                                videoMediaId = config.getMediaId();
                            }
                            mPresenter.submitImg(config.getMediaId(), videoMediaId, currentStyle.getId(), currentStyle.getAbilityId(), 0, produceType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUi();
                }

                @Override
                public void onProgress(int progress) {
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.photo_uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void onGenerateFailed(int type, String msg, String moneyMsg, String tips1, String tips2) {
        // Type 3 dismisses loading, stops polling and shows the making tip, using make_10_min for
        // produceType 1 and make_30_sec otherwise, with ids of 0 when no style is set. Type 5
        // changes nothing, so polling and the loading dialog continue. Every other type dismisses
        // loading, shows msg and stops polling.
        if (type == 3) {
            hideLoadingOnUi();
            CountdownTimer.cancel();
            if (currentStyle != null) {
                GuideLogger.getInstance().showMakingTip(this, produceType == 1 ? getString(R.string.make_10_min) : getString(R.string.make_30_sec), currentStyle.getAbilityId(), currentStyle.getId());
            } else {
                GuideLogger.getInstance().showMakingTip(this, produceType == 1 ? getString(R.string.make_10_min) : getString(R.string.make_30_sec), 0, 0);
            }
        } else if (type != 5) {
            hideLoadingOnUi();
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only clears the paging guard, so a later page change near the end can try loading again.
        loadingMore = false;
    }

    @OnClick({R.id.iv_back, R.id.ll_produce_1, R.id.ll_produce_2, R.id.tv_collect, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_produce_1:
                // With fromType 1 the mapping is swapped, so ll_produce_1 gives produceType 2 and
                // ll_produce_2 gives 1; otherwise each button's number is its produceType. The
                // value must be set before submitStyle, which logs it and sends it.
                if (fromType == 1) {
                    produceType = 2;
                } else {
                    produceType = 1;
                }
                submitStyle();
                break;
            case R.id.ll_produce_2:
                if (fromType == 1) {
                    produceType = 1;
                } else {
                    produceType = 2;
                }
                submitStyle();
                break;
            case R.id.tv_collect:
                if (currentStyle != null) {
                    //* 日志埋点：收藏
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "ability_favorite")
                            .buildProperties("ability_id", currentStyle.getAbilityId())
                            .buildProperties("ability_style_id", currentStyle.getId()));
                }
                // Logged-in users save at once; others get the login helper, whose callback checks
                // again and shows collect_save_failed if there is still no stored user.
                if (isLoggedIn()) {
                    saveCollect();
                } else {
                    new UserLoginHelper(this, this::collectWithLoginCheck).show();
                }
                break;
            case R.id.iv_search:
                // 跳转到搜索界面
                if (currentStyle != null) {
                    //* 日志埋点：搜索
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "detail_page_search")
                            .buildProperties("ability_type", currentStyle.getType())
                            .buildProperties("ability_id", currentStyle.getAbilityId()));
                    // Search opens filtered by the current style's type; without a current style
                    // the tap only falls through.
                    Intent intent = new Intent(DanceBrowserActivity.this, SearchActivity.class);
                    intent.putExtra("tt_ability_type", currentStyle.getType());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the request code both photo dialogs use for LocalPhotoNewSelectActivity; only the
        // first path is used, since the picker is opened with a maximum of one image.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> mImgPaths = data.getStringArrayListExtra("widget_select_photo_list");
            if (mImgPaths != null && mImgPaths.size() > 0) {
                NativeLog.debug("alex", TAG + " -> select photo : " + mImgPaths.get(0));
                imagePath = mImgPaths.get(0);
                // 上传图片 提交AI生成照片跳舞
                uploadSelectedImage();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            // 262 is the camera request code; the captured file's path comes from
            // CameraPermissions rather than from the result intent, so this branch doesn't need
            // data.
            imagePath = CameraPermissions.getInstance().getPhotoPath(DanceBrowserActivity.this);
            // 上传图片 提交AI生成照片跳舞
            uploadSelectedImage();
        } else if (requestCode == 263 && resultCode == RESULT_OK) {
            // 显示弹窗，上传图片提交照片跳舞功能
            showUploadDialog();
        } else if (requestCode == 261) {
            // This branch runs whatever the result code, querying the payment status for the order
            // number held in UserSession.
            String orderNo = UserSession.getInstance().getOrderNo();
            new WebPayManager(orderNo, EnumOrderFrom.照片跳舞.getValue(), this, type -> handlePayStatus(type)).startLoadingThenQuery();
        }
    }

    private static void handlePayStatus(Integer type) {
        // Every status other than 取消 and 强制签约 posts a successful OrderEvent, which the OrderEvent
        // subscriber turns into the upload dialog.
        if (type != EnumWebPayStatus.取消.getCode() && type != EnumWebPayStatus.强制签约.getCode()) {
            EventBus.getDefault().post(new OrderEvent(true, EnumOrderFrom.照片跳舞.getValue()));
        }
    }

    @Override
    protected void onDestroy() {
        // Runs after the base teardown; cancelling CountdownTimer in releaseResources stops the
        // ticks that would otherwise keep calling checkVideoStatus.
        super.onDestroy();
        releaseResources();
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event == null) {
            return;
        }
        try {
            // Only events from EnumOrderFrom.照片跳舞 are handled, and only while UserSession's
            // current activity is a DanceBrowserActivity. A success opens the upload dialog after
            // a 50 ms delay.
            if (event.getOrderFrom() == EnumOrderFrom.照片跳舞.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof DanceBrowserActivity) {
                // 购买成功
                if (event.isSuccess()) {
                    // 延迟处理
                    AppExecutors.runDelayed(this::showUploadDialog, 50);
                } else {
                    // 只有会员才能体验
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.照片跳舞.getValue())) {
                        // When the order did not succeed, VIP-only functions show the VIP notice;
                        // otherwise a logged-in user gets a reward-ad helper whose callbacks can
                        // show the ad tip or open the upload dialog, and a logged-out user gets
                        // nothing.
                        showVipNotice();
                    } else if (isLoggedIn()) {
                        // 普通用户：初始化广告
                        // 设置回调任务
                        callbackTask = new RewardAdHelper(this, this::handleAdCallback);
                        callbackTask.preUnlock();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message == null) {
            return;
        }
        // Any EventMessage closes this screen unless NativeActivityHelper.shouldStay says it
        // should remain.
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    private void findStartPosition() {
        // With no styles or no current style, the list is requested from the presenter and
        // startPosition stays 0. Otherwise the first style with the same id sets it; for example,
        // id 42 held at index 7 gives 7.
        if (styleList == null || styleList.size() <= 0 || currentStyle == null) {
            mPresenter.queryAbilityListById();
            return;
        }
        for (int i = 0; i < styleList.size(); i++) {
            if (currentStyle.getId() == styleList.get(i).getId()) {
                startPosition = i;
                break;
            }
        }
    }

    private boolean isLoggedIn() {
        // Login is judged only by whether a "user" object is stored in PrefsStore.
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void proceedIfLoggedIn() {
        if (isLoggedIn()) {
            showUploadDialog();
        }
    }

    private void collectWithLoginCheck() {
        if (isLoggedIn()) {
            saveCollect();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    private void handleAdCallback(Integer type) {
        // Maps reward-helper callbacks: ShowAdTip asks before showing the ad, HandleClick goes
        // straight to the upload dialog, and other values are ignored.
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadDialog();
        }
    }

    /**
     * Same mapping as handleAdCallback, used for the helper that handleOrderResult creates.
     */
    private void handleSetCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadDialog();
        }
    }

    private void onLoginSuccess() {
        // Login-helper callback from handleOrderResult; it opens the upload dialog only if the
        // login actually stored a user.
        proceedIfLoggedIn();
    }

    private void handleOrderResult(Integer pageType) {
        // 直接设置 needs a stored user before the upload dialog opens and prompts for login otherwise;
        // 订购成功 opens the dialog at once. Any other result shows the VIP notice for VIP-only
        // functions, starts the reward-ad flow for logged-in users, or does nothing for logged-out
        // users.
        if (pageType == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                showUploadDialog();
            }
        } else if (pageType == EnumOrderResult.订购成功.getValue()) {
            showUploadDialog();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.照片跳舞.getValue())) {
            showVipNotice();
        } else if (isLoggedIn()) {
            // 如果未订购/购买，且用户已登录，则绑定广告任务
            callbackTask = new RewardAdHelper(this, this::handleSetCallback);
            callbackTask.preUnlock();
        }
    }

    private void setupViews() {
        // When the dance_model service config is "1", the button that gives produceType 2 is
        // hidden (ll_produce_1 for fromType 1, ll_produce_2 otherwise), leaving only produceType
        // 1.
        String serverConfig = UserSession.getInstance().getServiceConfig("dance_model");
        if ("1".equals(serverConfig)) {
            if (fromType == 1) {
                mLLProduce1.setVisibility(View.GONE);
            } else {
                mLLProduce2.setVisibility(View.GONE);
            }
        }
        // fromType 1 gives the first button the dance_quick texts and the second the dance_refine
        // texts; other types keep the texts from the layout.
        if (fromType == 1) {
            mTvClothes1.setText(getString(R.string.dance_quick));
            mTvSubClothes1.setText(getString(R.string.dance_quick_des));
            mTvClothes2.setText(getString(R.string.dance_refine));
            mTvSubClothes2.setText(getString(R.string.dance_refine_des));
        }
    }

    private void setupViewPager() {
        // Vertical paging over styleList, one style per page.
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new VideoPagerAdapter(this, styleList);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                NativeLog.debug("robin", "view pager checked position: " + position);
                // A position beyond the list leaves currentStyle and the title unchanged, and an
                // empty style name also leaves the title as it was.
                if (position < styleList.size()) {
                    currentStyle = styleList.get(position);
                    String title = currentStyle.getStyleName();
                    if (StringHelper.isNotEmpty(title)) {
                        mTvTitle.setText(title);
                    }
                }
                // Recorded even when out of range, so pause and resume target the position the
                // pager reports.
                pendingPosition = position;
                // 接近列表末尾时加载更多
                if (position > styleList.size() - 5 && !loadingMore && hasMore) {
                    // Loading starts within the last four pages: with 20 styles, positions 16 to
                    // 19 pass position > 15. loadingMore blocks repeat loads until onMoreLoaded or
                    // onError clears it.
                    loadingMore = true;
                    loadMoreData();
                }
            }
        });
        mViewPager.setCurrentItem(startPosition, false);
    }

    private void submitStyle() {
        // Logs two click events, then asks the presenter whether the ability is available for the
        // chosen produceType; without a current style nothing happens.
        if (currentStyle != null) {
            //* 日志埋点：点击生成照片跳舞
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", produceType == 1 ? "image_dance_pro" : "image_dance_quick")
                    .buildProperties("ability_id", currentStyle.getAbilityId())
                    .buildProperties("ability_style_id", currentStyle.getId()));
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", currentStyle.getAbilityId())
                    .buildProperties("ability_style_id", currentStyle.getId()));
            if (mPresenter != null) {
                mPresenter.queryAiAbilityAvailable(null, currentStyle.getId(), currentStyle.getAbilityId(), 0, produceType);
            }
        }
    }

    private void showSelectDialog() {
        // ClickThrottle.canClick(1000) gates repeated calls, so a quick second trigger does not
        // start the order flow twice.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // OrderNavigator reports its outcome to handleOrderResult.
        new OrderNavigator(this, EnumOrderFrom.照片跳舞.getValue(), this::handleOrderResult).start();
    }

    private void showUploadDialog() {
        if (isFinishing()) {
            return;
        }
        if (currentStyle == null) {
            return;
        }
        // produceType 1 lets the user pick or take a photo, using request codes 258 and 262 that
        // onActivityResult handles; any other type first asks the presenter for saved faces, which
        // come back through showFaces.
        if (produceType == 1) {
            new DancePhotoSelectDialog(this, currentStyle.getType(), currentStyle.getAbilityId(), currentStyle.getId(), new DancePhotoSelectDialog.DancePhotoSelectListener() {
                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(DanceBrowserActivity.this, LocalPhotoNewSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    intent.putExtra("data_from", EnumAIAbilityType.照片跳舞.getValue());
                    startActivityForResult(intent, 258);
                }

                @Override
                public void onTakePhoto() {
                    CameraPermissions.getInstance().openCamera(DanceBrowserActivity.this, 262);
                }
            }).show();
        } else {
            // 获取用户人脸信息
            if (mPresenter != null) {
                mPresenter.queryUserFace();
            }
        }

    }

    private void showAiNoticeOrSelect() {
        // The notice is shown once, and only after "verified" is true; confirming stores the flag
        // and continues, while cancelling ends the flow. In every other case the order flow starts
        // directly.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified") && !isFinishing()) {
            AiUseNoticeDialog noticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    showSelectDialog();
                }

                @Override
                public void onCancel() {

                }
            });
            noticeDialog.show();
        } else {
            showSelectDialog();
        }
    }

    /**
     * 显示广告提示
     * 询问用户是否观看广告
     */
    private void showAdTip() {
        try {
            // The dialog asks first unless the reward dialog flag is set or the screen is
            // finishing; in those cases the ad is shown straight away if a helper exists.
            NativeLog.debug("alex", TAG + " -> showAdTip");
            NativeLog.debug("alex", TAG + " -> showAdTip");
            // 判断是否展示过广告提示弹窗
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            // 如果未展示过且页面未销毁则显示广告提示弹窗
            if (!hasShown && !isFinishing()) {
                String styleName = getString(R.string.photo_dance);
                RewardAdDialog adDialog = new RewardAdDialog(this, styleName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (callbackTask != null) {
                            callbackTask.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!adDialog.isShowing()) {
                    adDialog.show();
                }
            } else {
                // 否则直接显示广告
                if (callbackTask != null) {
                    callbackTask.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示 Dialog（仅VIP可以体验）
     */
    private void showVipNotice() {
        // Confirming restarts the order flow through showSelectDialog; the dialog reads the
        // current style's ability and style ids, so currentStyle must be set.
        if (!isFinishing()) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    showSelectDialog();
                }

                @Override
                public void cancel() {
                }
            }, currentStyle.getAbilityId(), currentStyle.getId());
            dialog.show();
        }
    }

    /**
     * 处理选中的图片并提交
     */
    private void uploadSelectedImage() {
        // Shows loading, then passes imagePath through FileDownloader: on success the returned
        // path replaces imagePath, on error the original path is kept, and submission continues in
        // both cases.
        showLoading(getString(R.string.upload));
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                imagePath = url;
                submitAiImage();
            }

            @Override
            public void onError(String error) {
                submitAiImage();
            }
        });
    }

    /**
     * 请求视频或图片的上传信息
     */
    private void submitAiImage() {
        // With a video extra, a video upload config is requested with an empty job id, which
        // startVideoUpload treats as a cue to upload the image next; otherwise only image upload
        // credentials are requested.
        NativeLog.debug("alex", " -> submitAiImg");
        if (mPresenter == null) {
            return;
        }
        if (StringHelper.isNotEmpty(videoPath)) {
            // 获取视频上传信息
            mPresenter.getVodUploadInfo("");
        } else {
            // 获取图片上传信息
            mPresenter.getUploadImageAuth();
        }
    }

    private void saveCollect() {
        // The toast appears before the request is sent, whatever its outcome.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && currentStyle != null) {
            mPresenter.collect(currentStyle.getAbilityId(), currentStyle.getId());
        }
    }

    private void showFaceSampleDialog() {
        if (isFinishing()) {
            return;
        }
        // Uses the same 258 and 262 request codes as the photo-select dialog, so both paths end in
        // uploadSelectedImage; it reads currentStyle's ids, so a current style is required.
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), currentStyle.getAbilityId(), currentStyle.getId(), new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onSelectPicture() {
                Intent intent = new Intent(DanceBrowserActivity.this, LocalPhotoNewSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                intent.putExtra("data_from", EnumAIAbilityType.照片跳舞.getValue());
                startActivityForResult(intent, 258);
            }

            @Override
            public void onTakePhoto() {
                CameraPermissions.getInstance().openCamera(DanceBrowserActivity.this, 262);
            }
        });
        photoSourceDialog.show();
    }

    private void pollVideoStatus(String workId) {
        // The loading dialog appears even when workId is null, and in that case no polling starts.
        showLoading(getString(R.string.photo_checking));
        if (workId != null) {
            // Each tick asks the presenter for this work's result. Ticks continue until
            // CountdownTimer.cancel runs in onGenerateFailed or releaseResources.
            CountdownTimer.start(2000, 1000, times -> checkVideoStatus(workId, times));
        }
    }

    private void checkVideoStatus(String workId, long times) {
        // Each tick queries the same work id again; results arrive through onCheckResult and
        // onGenerateFailed.
        if (mPresenter != null) {
            mPresenter.queryImgResult(workId);
        }
    }

    private void loadMoreData() {
        NativeLog.debug("robin", TAG + " -> loadMoreData : " + hasMore);
        if (mPresenter != null && hasMore) {
            mPresenter.queryAbilityListById();
        }
    }

    public void pauseVideo() {
        try {
            // Acts on pendingPosition, which is -1 before any page is selected; exceptions from
            // the adapter are printed and ignored.
            if (adapter != null) {
                adapter.pausePlayerAt(pendingPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void resumeVideo() {
        // Counterpart of pauseVideo, called from onResume, without its exception handling.
        if (adapter != null) {
            adapter.resumePlayerAt(pendingPosition);
        }
    }

    private void dismissLoading() {
        // Setting the field to null makes the next showLoading build a new dialog that uses its
        // new title.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void releaseResources() {
        // Clears the adapter and stops polling; an OutOfMemoryError during cleanup is caught too,
        // so onDestroy completes.
        try {
            if (adapter != null) {
                adapter.clear();
            }
            CountdownTimer.cancel();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }
}
