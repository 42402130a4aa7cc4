/*
 * Runs a screen that previews AI dance styles in a looping video player and produces a dance clip
 * from the user's photo, a saved face or a user-supplied video. A produce click picks produceMode
 * and asks the presenter whether the ability can be used. A usable answer passes through an
 * optional notice, then OrderNavigator, then a login, VIP or reward-ad gate. It ends in
 * produceOrPick, which either copies the video to the album or starts photo or face selection.
 * Selected media is uploaded with credentials from the presenter and submitted, and the result is
 * polled until it is done. A non-empty videoPath extra switches on a video mode, where the
 * uploaded video's UploadInfo is cached and reused, and a download button and save-on-back prompt
 * appear.
 */
package com.android.photo.xjxx.app.dance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.DanceAdapter;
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
import com.android.photo.xjxx.widget.BackConfirmDialog;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.DancePhotoSelectDialog;
import com.android.photo.xjxx.widget.FaceSelectDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.download.DownloadHandler;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.FileHelper;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.AppExecutors;
import app.support.CountdownTimer;
import app.support.DeviceIdProvider;
import app.support.ScreenMetrics;
import app.support.StringHelper;


import app.common.UserSession;

import guide.DanceGuideComponent;

import guideview.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import di.DanceModule;
import contract.IDanceProduceView;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import com.jess.arms.di.component.AppComponent;

import torbetia.VipFunctionConfig;


import event.CancelWaitEvent;
import event.ClosePageEvent;
import event.OrderEvent;
import event.RefreshEvent;
import event.ShowMyTabEvent;

import util.ClickThrottle;
import com.jess.arms.integration.EventBusManager;

public class DanceProduceActivity extends BaseActivity<DanceProducePresenter> implements IDanceProduceView {
    public static final String TAG = "DanceProduceActivity";

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.rl_dance)
    RelativeLayout mRlDance;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.rv_dance)
    RecyclerView mRvDance;
    @BindView(R.id.tv_clothes_1)
    TextView mTvClothes1;
    @BindView(R.id.tv_sub_clothes_1)
    TextView mTvSubClothes1;
    @BindView(R.id.tv_clothes_2)
    TextView mTvClothes2;
    @BindView(R.id.tv_sub_clothes_2)
    TextView mTvSubClothes2;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Created in startPlayback and reused when the style changes. It is paused and resumed with
     * the activity, and nulled in releasePlayer so that later lifecycle calls skip it.
     */
    private TXVodPlayer player;
    private AiAbilityStyleInfo currentStyle;
    /**
     * Starts as a copy of the style list held by UserSession and grows through onStyleList. The
     * same list instance is handed to DanceAdapter, so both always see the same items.
     */
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();
    private DanceAdapter danceAdapter;
    /**
     * Index of currentStyle in styleList, set by findCurrentStylePosition. It stays 0 when no
     * style id matches, which highlights the first item.
     */
    private int startPosition;
    private int pageIndex;
    /**
     * Defaults to true when the intent has no value and is later updated by setHasMore.
     * loadMoreData asks for another page only while it is true.
     */
    private boolean hasMore;
    /**
     * Set by the scroll listener once a page request starts. It is cleared by onError and by the
     * append paths of onStyleList, so the strip does not fire overlapping requests.
     */
    private boolean loadingMore;
    private String photoPath;
    /**
     * Value 1 swaps the meaning of the two produce buttons and their labels. Any other value keeps
     * ll_produce_1 as mode 1 and ll_produce_2 as mode 2.
     */
    private int fromType;
    private boolean highlightShown;
    /**
     * Path of a user-supplied video. When it is non-empty, uploads, collecting, the download
     * button and the back-press prompt all switch to the video flow.
     */
    private String videoPath;
    /**
     * Holds the credentials of a finished video upload, so its media id can be reused instead of
     * uploading again. It is cleared after a photo upload succeeds.
     */
    private UploadInfo uploadInfo;
    /**
     * Set once a collect succeeds. onBackPressed then leaves without the save prompt.
     */
    private boolean saved;
    /**
     * Set by the back-confirm dialog so that onCollectSuccess finishes the screen after saving.
     */
    private boolean finishAfterSave;
    /**
     * Value 1 leads to DancePhotoSelectDialog, the "image_dance_pro" log label and the 10-minute
     * making tip. Value 2 leads to the saved-face query, the "image_dance_quick" label and the
     * 30-second tip.
     */
    private int produceMode;
    /**
     * Kept in a field so that showAdTip, which runs later through handleAdResult, can still call
     * showRewardAd on the same helper.
     */
    private RewardAdHelper pendingTask;
    @BindView(R.id.ll_produce_1)
    LinearLayout mLLProduce1;
    @BindView(R.id.ll_produce_2)
    LinearLayout mLLProduce2;
    /**
     * The button the highlight guide is built around. onGuideClick reads it to infer produceMode,
     * so it must stay in step with the button left visible by setupViews.
     */
    private int produceButtonId = R.id.ll_produce_2;
    /**
     * Value 1 means the gated order flow was started by the download button and should end in
     * saving the video. Value 0 means it should end in photo or face selection.
     */
    int pendingDownload = 0;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter. DanceModule receives this activity
        // as the view the presenter calls back.
        DanceProduceComponent
                .builder()
                .appComponent(appComponent)
                .module(new DanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Everything in this block depends on currentStyle from the intent. Without it the title,
        // buttons, player and style strip stay unset, and only the download/strip visibility below
        // is applied.
        if (this.currentStyle != null) {
            this.mTvTitle.setText(this.currentStyle.getStyleName());

            setupViews();
            startPlayback();
            setupRecycler();

            // The guide is delayed 500 ms, after setupViews has fixed produceButtonId and the
            // layout has had time to draw the button it targets.
            AppExecutors.runDelayed(this::showGuide, 500);
        }

        // In video mode the style strip is replaced by the download button, so the style cannot be
        // changed while a custom video is in use.
        if (StringHelper.isNotEmpty(videoPath)) {
            mRvDance.setVisibility(View.GONE);
            mTvDownload.setVisibility(View.VISIBLE);
        } else {
            mTvDownload.setVisibility(View.GONE);
            mRvDance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the cover image first, then plays the style preview muted off, looping and
     * auto-started. The m3u8 URL is preferred, and getVideoUrl is used only when it is empty.
     */
    private void startPlayback() {
        if (StringHelper.isNotEmpty(this.currentStyle.getCoverUrl()))
            GlideLoader.load(this.mIvCover, this.currentStyle.getCoverUrl());

        this.player = new TXVodPlayer(this);
        this.player.setRenderRotation(0);
        this.player.setRenderMode(0);
        this.player.setLoop(true);
        this.player.setAutoPlay(true);
        this.player.setMute(false);
        this.player.setPlayerView(this.mTXCloudVideoView);

        if (StringHelper.isNotEmpty(this.currentStyle.getM3u8Url()))
            this.player.startPlay(this.currentStyle.getM3u8Url());
        else
            this.player.startPlay(this.currentStyle.getVideoUrl());
    }

    private void setupViews() {
        // With the "dance_model" service config set to "1", one produce button is hidden. With
        // fromType 1, ll_produce_1 is hidden and ll_produce_2 stays, which onClick maps to mode 1.
        // With any other fromType, ll_produce_2 is hidden and ll_produce_1 stays, also mode 1. So
        // the remaining button always produces mode 1.
        String useDanceModel = UserSession.getInstance().getServiceConfig("dance_model");
        if ("1".equals(useDanceModel)) {
            if (fromType == 1) {
                produceButtonId = R.id.ll_produce_2;
                mLLProduce1.setVisibility(View.GONE);
            } else {
                produceButtonId = R.id.ll_produce_1;
                mLLProduce2.setVisibility(View.GONE);
            }
        }
        // With fromType 1, the first button is labeled quick and the second refine. This matches
        // onClick, where the first button then gives mode 2, the "image_dance_quick" label.
        if (fromType == 1) {
            mTvClothes1.setText(getString(R.string.dance_quick));
            mTvSubClothes1.setText(getString(R.string.dance_quick_des));

            mTvClothes2.setText(getString(R.string.dance_refine));
            mTvSubClothes2.setText(getString(R.string.dance_refine_des));
        }
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mRvDance.setLayoutManager(layoutManager);
        this.mRvDance.setHasFixedSize(true);
        this.mRvDance.setNestedScrollingEnabled(false);

        // The adapter receives startPosition so it can mark the current style as selected.
        this.danceAdapter = new DanceAdapter(this, this.styleList, this.startPosition);
        this.danceAdapter.setOnItemClickListener(this::onStyleSelected);
        this.mRvDance.setAdapter(this.danceAdapter);
        // Scrolls so that two items stay to the left of the selected one. For example,
        // startPosition 7 scrolls to 5. Positions 0–2 are already visible without scrolling.
        if (this.startPosition > 2) {
            this.mRvDance.scrollToPosition(this.startPosition - 2);
        }

        this.mRvDance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts when the last visible item is within five of the end while
                // scrolling right. For example, with 20 items, reaching position 15 with dx > 0
                // triggers loadMoreData. Leftward scrolls never trigger it.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && dx > 0) {
                    if (!loadingMore) {
                        loadMoreData();
                        // loadingMore is false here, so the toggle sets it to true until
                        // onStyleList or onError clears it.
                        loadingMore = !loadingMore;
                    }
                }
            }
        });
    }

    /**
     * Logs the switch, then makes the tapped style current so later produce, collect and guide
     * calls use it. The player is restarted on the new style's URL with the same m3u8-first rule
     * as startPlayback.
     */
    private void onStyleSelected(AiAbilityStyleInfo style, int i) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "change_dance").buildProperties("ability_id", style.getAbilityId()).buildProperties("ability_style_id", style.getId()));
        this.currentStyle = style;
        if (this.mTvTitle != null)
            this.mTvTitle.setText(style.getStyleName());

        if (this.player != null) {
            if (StringHelper.isNotEmpty(style.getM3u8Url()))
                this.player.startPlay(style.getM3u8Url());
            else
                this.player.startPlay(style.getVideoUrl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leave the app when the integrity check fails
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Destroys the video view before stopping the player, and nulls both so pausePlayer and
     * resumePlayer skip them afterwards. It also cancels CountdownTimer, so result polling ends
     * with the screen. OutOfMemoryError is caught together with exceptions so teardown does not
     * crash.
     */
    private void releasePlayer() {
        try {
            if (this.mTXCloudVideoView != null) {
                this.mTXCloudVideoView.onDestroy();
                this.mTXCloudVideoView = null;
            }

            if (this.player != null) {
                this.player.stopPlay(true);
                this.player = null;
            }

            CountdownTimer.cancel();
        } catch (Exception | OutOfMemoryError throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Fills the screen state from the intent: the style, page index, has-more flag, source type
     * and optional video path. The presenter receives the style's category id and page index, so
     * queryAbilityList continues from the page the incoming list ended on.
     */
    @Override
    public void getIntentData(Bundle extras) {
        try {
            if (UserSession.getInstance().getStyleList() != null)
                this.styleList.addAll(UserSession.getInstance().getStyleList());

            this.currentStyle = (AiAbilityStyleInfo) this.getIntent().getSerializableExtra("data");
            this.pageIndex = this.getIntent().getIntExtra("data_page_index", 0);
            this.hasMore = this.getIntent().getBooleanExtra("data_has_more", true);
            this.fromType = this.getIntent().getIntExtra("data_from", 0);
            this.videoPath = this.getIntent().getStringExtra("data_video");

            if (this.mPresenter != null && this.currentStyle != null) {
                this.mPresenter.setAbilityId(this.currentStyle.getCategoryId());
                this.mPresenter.setPageIndex(this.pageIndex);
            }

            findCurrentStylePosition();
            NativeLog.debug("devlog", TAG + " -> mStartPosition : " + startPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the current style by id within the seeded list. When the list is empty or there is
     * no current style, the list is requested from the presenter instead, and the result arrives
     * through onStyleList.
     */
    private void findCurrentStylePosition() {
        if (this.styleList != null && this.styleList.size() > 0 && this.currentStyle != null) {
            for (int i = 0; i < this.styleList.size(); i++) {
                if (this.currentStyle.getId() == this.styleList.get(i).getId()) {
                    this.startPosition = i;
                    break;
                }
            }
        } else {
            this.mPresenter.queryAbilityList();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dance_produce;
    }

    /**
     * Reuses an existing dialog, so the message only takes effect when a new dialog is created.
     * Upload progress changes it later through setMessage.
     */
    public void showLoading(String message) {
        try {
            if (!this.isFinishing()) {
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(this, message);
                }
                this.loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread because callers include the background saveVideo task and the upload
     * listener callbacks.
     */
    public void hideLoading() {
        try {
            if (!this.isFinishing())
                this.runOnUiThread(this::dismissLoadingDialog);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    protected LoadingDialog loadingDialog;

    /**
     * The dialog is nulled after dismissing, so the next showLoading builds a fresh one with its
     * own message.
     */
    private void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        // Clears the paging guard so the next rightward scroll near the end can request the page
        // again.
        loadingMore = false;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_produce_1, R.id.ll_produce_2, R.id.tv_collect, R.id.tv_download})
    public void onClick(
            View view
    ) {
        // Both produce buttons set produceMode from fromType and reset pendingDownload to 0, so
        // the gated flow ends in photo or face selection. The download button instead sets
        // pendingDownload to 1 and enters showSourceChooser directly, skipping the availability
        // check.
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_search:
                if (currentStyle != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "detail_page_search").buildProperties("ability_type", currentStyle.getType()).buildProperties("ability_id", currentStyle.getAbilityId()));
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("tt_ability_type", currentStyle.getType());
                    this.startActivity(intent);
                }
                break;
            case R.id.ll_produce_1:
                if (fromType == 1) {
                    produceMode = 2;
                } else {
                    produceMode = 1;
                }
                pendingDownload = 0;
                submitProduce();

                break;
            case R.id.ll_produce_2:
                if (fromType == 1) {
                    produceMode = 1;
                } else {
                    produceMode = 2;
                }
                pendingDownload = 0;
                submitProduce();

                break;
            case R.id.tv_collect:
                onFavoriteClick();
                break;
            case R.id.tv_download:
                if (StringHelper.isNotEmpty(videoPath)) {
                    pendingDownload = 1;
                    showSourceChooser();
                }
                break;
        }
    }

    /**
     * Logs the produce choice and the launch, then asks the presenter whether the ability is
     * available for this style and mode. The answer comes back through onAbilityAvailable or
     * onAbilityTip. Nothing happens without a current style.
     */
    private void submitProduce() {
        if (currentStyle != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", produceMode == 1 ? "image_dance_pro" : "image_dance_quick").buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));
            if (this.mPresenter != null)
                ((DanceProducePresenter) this.mPresenter).queryAiAbilityAvailable(null, this.currentStyle.getId(), this.currentStyle.getAbilityId(), 0, produceMode);
        }
    }

    /**
     * Posts RefreshEvent so other screens can reload. The screen finishes only when the save was
     * requested from the back-confirm dialog. Setting saved afterwards lets a later back press
     * leave without prompting.
     */
    @Override
    public void onCollectSuccess(int id) {
        NativeLog.debug("devtrace", "collect id: " + id);
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        EventBusManager.getInstance().post(new RefreshEvent());
        if (finishAfterSave && !NativeActivityHelper.isActivityDestroyed(DanceProduceActivity.this)) {
            DanceProduceActivity.this.finish();
        }
        saved = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 258 is the one-photo picker started in this class; only the first returned
        // path is used. Code 262 is the camera, whose file path comes from CameraPermissions. Both
        // continue in uploadSelectedPhoto.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> photoList = data.getStringArrayListExtra("widget_select_photo_list");
            if (photoList != null && photoList.size() > 0) {
                NativeLog.debug("devlog", TAG + " -> select photo : " + photoList.get(0));
                this.photoPath = photoList.get(0);

                this.uploadSelectedPhoto();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            this.photoPath = CameraPermissions.getInstance().getPhotoPath(this);
            this.uploadSelectedPhoto();
        } else if (requestCode == 263 && resultCode == RESULT_OK) {
            this.produceOrPick();
        } else if (requestCode == 261) {
            String extra = UserSession.getInstance().getPayExtra();
            WebPayManager pay = new WebPayManager(extra, EnumOrderFrom.照片跳舞.getValue(), this, DanceProduceActivity::handlePayStatus);
            pay.startLoadingThenQuery();
        }
    }

    /**
     * Shows the upload dialog, then passes the chosen path through FileDownloader. On success the
     * returned path replaces photoPath. On error the original path is kept, and the flow continues
     * either way.
     */
    private void uploadSelectedPhoto() {
        this.showLoading(this.getString(R.string.upload));
        FileDownloader.getInstance().download(this, this.photoPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String path) {
                photoPath = path;
                backAfterUpload();
            }

            @Override
            public void onError(String errorMsg) {
                backAfterUpload();
            }
        });
    }

    /**
     * In video mode with a video already uploaded, the cached UploadInfo is reused to upload the
     * photo, without fetching new credentials. Otherwise submitImage(false) starts a fresh upload.
     */
    private void backAfterUpload() {
        if (StringHelper.isNotEmpty(videoPath)) {
            if (uploadInfo != null) {
                getImageAuthSuccess(uploadInfo);
            } else {
                submitImage(false);
            }
        } else {
            submitImage(false);
        }
    }

    /**
     * In video mode the video upload is started first, with an empty face media id and the given
     * end flag. Otherwise the presenter is asked for image upload credentials.
     */
    private void submitImage(boolean end) {
        NativeLog.debug("devlog", " -> submitAiImg");
        if (this.mPresenter != null) {
            if (StringHelper.isNotEmpty(videoPath)) {
                this.mPresenter.startVodUpload("", end);
            } else {
                this.mPresenter.getUploadImageAuth();
            }
        }
    }

    @Override
    public void getImageAuthSuccess(UploadInfo uploadInfo) {
        NativeLog.debug("devlog", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        // Without a selected photo nothing is uploaded and the loading dialog stays up.
        if (StringHelper.isNotEmpty(this.photoPath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(this.photoPath, new UploadListener() {
                private void updateProgress(int percent) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.photo_uploading) + percent + "%");
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        // Only the field is cleared here. The uploadInfo read below is the method
                        // parameter, which shadows the field, so its media id stays available for
                        // the submit.
                        DanceProduceActivity.this.uploadInfo = null;
                        NativeLog.debug("devlog", TAG + " -> onSuccess : ");
                        hideLoading();
                        if (mPresenter != null && currentStyle != null) {
                            // In photo mode the style key is the second image argument. In video
                            // mode both arguments become the parameter's media id, for example
                            // when the cached video UploadInfo was passed in by backAfterUpload.
                            String imgUrl = currentStyle.getStyleKey();
                            if (StringHelper.isNotEmpty(videoPath)) {
                                imgUrl = uploadInfo.getMediaId();
                            }
                            mPresenter.submitImg(uploadInfo.getMediaId(), imgUrl, currentStyle.getId(), currentStyle.getAbilityId(), 0, produceMode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(final int percent) {
                    // Values of 0 or above 100 are ignored. The dialog update runs on the UI
                    // thread because upload callbacks may arrive elsewhere.
                    if (percent > 0 && percent <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(percent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    DanceProduceActivity.this.hideLoading();
                }
            });
        }
    }

    @Override
    public void getAuthFailed() {
        NativeLog.debug("devlog", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        this.hideLoading();
    }

    @Override
    public void onUserFaces(List<UserFace> list) {
        // With saved faces, a picker is shown. An empty or null list, or the picker's upload
        // action, falls back to the photo source dialog.
        if (list != null && list.size() > 0 && !this.isFinishing()) {
            new FaceSelectDialog(this, list, new FaceSelectDialog.FaceSelectListener() {
                @Override
                public void onSubmit(UserFace userFace) {
                    if (DanceProduceActivity.this.mPresenter != null && currentStyle != null) {

                        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "use_face_generate").buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));

                        // In video mode without an uploaded video, the video is uploaded first and
                        // carries the face's media id along. With a cached upload, the face and
                        // the video's media id are submitted at once. In photo mode the face is
                        // paired with the style key.
                        if (StringHelper.isNotEmpty(videoPath)) {
                            if (uploadInfo == null) {
                                showLoading(getString(R.string.upload));
                                DanceProduceActivity.this.mPresenter.startVodUpload(userFace.getMediaId(), false);
                            } else {
                                DanceProduceActivity.this.mPresenter.submitImg(userFace.getMediaId(), uploadInfo.getMediaId(), currentStyle.getId(), currentStyle.getAbilityId(), 0, produceMode);
                            }
                        } else {
                            DanceProduceActivity.this.mPresenter.submitImg(userFace.getMediaId(), currentStyle.getStyleKey(), currentStyle.getId(), currentStyle.getAbilityId(), 0, produceMode);
                        }
                    }
                }

                @Override
                public void onFaceRemoved(UserFace userFace) {
                    if (DanceProduceActivity.this.mPresenter != null) {
                        DanceProduceActivity.this.mPresenter.deleteUserFace(userFace.getId());
                    }
                }

                @Override
                public void onUpload() {
                    showErrorSample();
                }
            }).show();
        } else {
            this.showErrorSample();
        }
    }

    /**
     * Offers the camera (262) or the one-photo picker (258). Both return through onActivityResult
     * into uploadSelectedPhoto. currentStyle must be non-null here.
     */
    private void showErrorSample() {
        if (!this.isFinishing()) {
            new PhotoSourceDialog(this, this.getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, this.getString(R.string.photo_select_error_sample_glasses), currentStyle.getAbilityId(), currentStyle.getId(), new PhotoSourceDialog.PhotoSourceListener() {

                @Override
                public void onTakePhoto() {
                    CameraPermissions.getInstance().openCamera(DanceProduceActivity.this, 262);
                }

                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(DanceProduceActivity.this, LocalPhotoNewSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    intent.putExtra("data_from", EnumAIAbilityType.照片跳舞.getValue());
                    DanceProduceActivity.this.startActivityForResult(intent, 258);
                }
            }).show();
        }
    }

    @Override
    public void onAbilityAvailable() {
        showAiNotice();
    }

    /**
     * The one-time AI-use notice appears only when the "verified" preference is true and the
     * notice has not been confirmed before. Confirming stores that flag and continues to
     * showSourceChooser. Cancelling stops the flow.
     */
    private void showAiNotice() {
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified") && !this.isFinishing()) {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);

                    DanceProduceActivity.this.showSourceChooser();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            this.showSourceChooser();
        }
    }

    @Override
    public void onAbilityTip(int tipType, String msg, String data) {
        // tipType 1 continues exactly like an available ability. Type 3 shows a dialog whose
        // confirm posts CancelWaitEvent and ShowMyTabEvent(3) and closes this screen. Type 4 shows
        // an information-only dialog. Any other type shows msg as a toast.
        if (tipType == 1) {
            showAiNotice();
        } else if (tipType == 3) {
            if (!this.isFinishing()) {
                new CommonImageDialog(this, this.getString(R.string.common_dialog_notice), msg, this.getString(R.string.i_know), this.getString(R.string.go_look_up), new CommonImageDialog.ActionListener<String>() {
                    @Override
                    public void onConfirm() {
                        EventBusManager.getInstance().post(new CancelWaitEvent());
                        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
                        DanceProduceActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                    }

                }).show();
            }
        } else if (tipType == 4) {
            if (!this.isFinishing()) {
                new CommonImageDialog(this, this.getString(R.string.common_dialog_notice), msg, "", this.getString(R.string.get_it), null).show();
            }
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void onImgResult(final int status, String message, String resultUrl, String resultVideoUrl, String leftTryCnt) {
        // Status 3 stops polling and shows the making tip, with the wait text chosen by
        // produceMode. Status 5 matches neither branch, so polling and the loading dialog
        // continue. Any other status shows the message and stops polling.
        if (status == 3) {
            this.hideLoading();
            CountdownTimer.cancel();
            if (this.currentStyle != null) {
                GuideLogger.getInstance().showMakingTip(this, produceMode == 1 ? getString(R.string.make_10_min) : getString(R.string.make_30_sec), this.currentStyle.getAbilityId(), this.currentStyle.getId());
            } else {
                GuideLogger.getInstance().showMakingTip(this, produceMode == 1 ? getString(R.string.make_10_min) : getString(R.string.make_30_sec), 0, 0);
            }
        } else if (status != 5) {
            this.hideLoading();
            GuideLogger.getInstance().showToast(message);
            CountdownTimer.cancel();
        }
    }

    @Override
    public void onSubmitResult(int status, String message, String resultUrl) {
        // A status of 1 with a current style starts polling on the returned URL. Anything else
        // only shows the message.
        if (status == 1 && this.currentStyle != null) {
            this.checkPhoto(resultUrl);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    /**
     * The checking dialog is shown even for a null URL, but polling only starts for a non-null
     * one. Each CountdownTimer tick calls checkResult, and onImgResult or releasePlayer cancels
     * it.
     */
    private void checkPhoto(final String resultUrl) {
        this.showLoading(this.getString(R.string.photo_checking));
        if (resultUrl != null) {
            CountdownTimer.start(2000, 1000, time -> checkResult(resultUrl, time));
        }
    }

    private void checkResult(final String resultUrl, long time) {
        if (this.mPresenter != null) {
            this.mPresenter.queryImgResult(resultUrl);
        }
    }

    @Override
    public void onStyleList(int totalPage, List<AiAbilityStyleInfo> list) {
        // When appending, start is the old size and count is the number added. For example, 20
        // existing plus 10 new gives appendData(list, 20, 10).
        if (this.styleList.size() > 0) {
            int start = this.styleList.size();
            this.styleList.addAll(list);
            int count = this.styleList.size() - start;
            if (danceAdapter != null)
                this.danceAdapter.appendData(this.styleList, start, count);
        } else {
            // On a first load, the current style is searched in the new page. When it is found,
            // setData marks that index and the method returns early. Otherwise appendData(list, 0,
            // 0) refreshes the adapter without a selection change.
            this.styleList.addAll(list);
            if (danceAdapter != null) {
                if (this.currentStyle != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (this.currentStyle.getId() == list.get(i).getId()) {
                            this.danceAdapter.setData(this.styleList, i);
                            return;
                        }
                    }
                }

                this.danceAdapter.appendData(this.styleList, 0, 0);
            }
        }
        this.loadingMore = false;
    }

    @Override
    public void setHasMore(boolean has) {
        this.hasMore = has;
    }

    @Override
    public void getVideoAuthSuccess(UploadInfo uploadInfo, String coverUrl, boolean fromImg) {
        // Uploads the user's video to the video object name. On success the UploadInfo is cached
        // so later collects and photo uploads reuse its media id.
        NativeLog.debug("devtrace", TAG + " -> start upload video : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(videoPath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getVideoObjectName());
            OssUploader.getInstance().upload(videoPath, new UploadListener() {
                private void updateProgress(int percent) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.video_uploading) + percent + "%");
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("devtrace", TAG + " -> onSuccess : ");
                        DanceProduceActivity.this.uploadInfo = uploadInfo;
                        // A true fromImg resumes the collect path, where submitAbility now sees
                        // the cached upload and calls collect. Otherwise a non-empty coverUrl is
                        // submitted directly with the video's media id, and an empty one leads to
                        // uploading the selected photo with the same credentials.
                        if (fromImg) {
                            hideLoading();
                            submitAbility();
                        } else {
                            if (StringHelper.isNotEmpty(coverUrl)) {
                                if (mPresenter != null && currentStyle != null) {
                                    mPresenter.submitImg(coverUrl, uploadInfo.getMediaId(), currentStyle.getId(), currentStyle.getAbilityId(), 0, produceMode);
                                }
                            } else {
                                getImageAuthSuccess(uploadInfo);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(final int percent) {
                    if (percent > 0 && percent <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(percent));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    DanceProduceActivity.this.hideLoading();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // In video mode, leaving before a successful collect asks whether to save first.
        if (StringHelper.isNotEmpty(videoPath) && !saved) {
            showBackConfirm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirm starts a collect and sets finishAfterSave, so onCollectSuccess closes the screen.
     * Cancel calls the superclass back press, leaving without this override's check.
     */
    private void showBackConfirm() {
        new BackConfirmDialog(this, getResources().getString(R.string.custom_video_dance_back_confirm), new BackConfirmDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                onFavoriteClick();
                finishAfterSave = true;
            }

            @Override
            public void onCancel() {
                DanceProduceActivity.super.onBackPressed();
            }
        }).show();
    }

    /**
     * Runs after the login helper. Login is checked again because the dialog may close without a
     * user being stored.
     */
    private void tryCollect() {
        if (isLoggedIn()) {
            this.submitAbility();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * In video mode without an uploaded video, the upload starts first with end set to true.
     * Otherwise collect is called with the cached video media id, or an empty id in photo mode.
     */
    private void submitAbility() {
        if (StringHelper.isNotEmpty(videoPath) && uploadInfo == null) {
            showLoading(getString(R.string.upload));
            submitImage(true);
        } else {
            if (this.mPresenter != null && currentStyle != null) {
                if (uploadInfo != null) {
                    this.mPresenter.collect(currentStyle.getAbilityId(), currentStyle.getId(), uploadInfo.getMediaId());
                } else {
                    this.mPresenter.collect(currentStyle.getAbilityId(), currentStyle.getId(), "");
                }
            }
        }
    }

    /**
     * The file copy runs on an executor thread. hideLoading posts the dismissal back to the UI
     * thread.
     */
    private void saveVideoInBackground() {
        this.showLoading(this.getString(R.string.saving));
        AppExecutors.execute(this::saveVideo);
    }

    /**
     * Copies the video into the save directory under its original file name. The copy is then
     * scanned so it shows in the gallery. Any exception leaves success false and shows the failure
     * toast.
     */
    private void saveVideo() {
        boolean success = false;
        String pathVideo = "";
        try {
            File videoFile = new File(videoPath);
            String videoName = videoFile.getName();
            pathVideo = DeviceIdProvider.getSaveDir(this) + File.separator + videoName;
            success = FileHelper.copyFile(videoPath, pathVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        hideLoading();

        if (success) {
            DownloadHandler.scanMediaFile(this, pathVideo);
            GuideLogger.getInstance().showToast(R.string.have_save_album);
        } else {
            GuideLogger.getInstance().showToast(R.string.save_failed);
        }
    }

    /**
     * Logs the favorite tap when a style is set, then collects right away if logged in. Otherwise
     * it shows the login helper, with tryCollect as the callback.
     */
    private void onFavoriteClick() {
        if (currentStyle != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "ability_favorite").buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));
        }
        if (isLoggedIn()) {
            this.submitAbility();
        } else {
            new UserLoginHelper(this, this::tryCollect).show();
        }
    }

    /**
     * Confirming re-enters showSourceChooser, restarting the order flow. currentStyle must be
     * non-null here.
     */
    private void showVipNotice() {
        if (!this.isFinishing()) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    DanceProduceActivity.this.showSourceChooser();
                }

                @Override
                public void cancel() {
                }
            }, currentStyle.getAbilityId(), currentStyle.getId()).show();
        }
    }

    /**
     * Requests the next page only while hasMore is true. The presenter tracks the page index it
     * was given in getIntentData.
     */
    private void loadMoreData() {
        NativeLog.debug("devlog", TAG + " -> loadMoreData : " + this.hasMore);
        if (this.mPresenter != null && this.hasMore) {
            this.mPresenter.queryAbilityList();
        }
    }

    public void pausePlayer() {
        try {
            if (this.mTXCloudVideoView != null) {
                this.mTXCloudVideoView.onPause();
            }
            if (this.player != null) {
                this.player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumePlayer() {
        if (this.mTXCloudVideoView != null) {
            this.mTXCloudVideoView.onResume();
        }
        if (this.player != null) {
            this.player.resume();
        }
    }

    /**
     * Shown at most once. It requires guide type 2 in the session and no earlier showing, tracked
     * both by the stored preference and by this instance's flag. After display, all three records
     * are set so neither this screen nor the session shows it again.
     */
    public void showHighlightGuide() {
        try {
            if (UserSession.getInstance().getGuideType() != 2 || PrefsStore.getInstance().getBoolean("has_shown_dance_highlight") || highlightShown) {
                return;
            }
            e_2 guideBuilder = new e_2();
            // produceButtonId, fixed by setupViews before the delayed call, is passed into the
            // guide builder along with onGuideClick and the enter and exit logging.
            guideBuilder.h(produceButtonId)
                    .c(128)
                    .d(ScreenMetrics.dpToPx(8f))
                    .e(ScreenMetrics.dpToPx(0f));
            guideBuilder.f(this::onGuideClick);
            guideBuilder.g(new e_2.c_2() {
                @Override
                public void onShown() {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_enter").buildProperties("guide_location", 22).buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));
                }

                @Override
                public void onDismiss() {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_exit").buildProperties("guide_location", 22).buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));
                }
            });

            guideBuilder.a(new DanceGuideComponent());
            guideBuilder.b().m(this);

            highlightShown = true;

            PrefsStore.getInstance().putBoolean("has_shown_dance_highlight", true);
            UserSession.getInstance().setDanceHighlightShown(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showGuide() {
        this.showHighlightGuide();
    }

    /**
     * Throttled to one run per 1000 ms so repeated taps don't open several order flows.
     * OrderNavigator reports its outcome to handleOrderResult.
     */
    private void showSourceChooser() {
        if (!ClickThrottle.canClick(1000))
            return;

        new OrderNavigator(this, EnumOrderFrom.照片跳舞.getValue(), this::handleOrderResult).start();
    }

    private void handleOrderResult(int i) {
        // The direct-set outcome still requires a stored user, prompting login first if needed. A
        // successful order goes straight to produceOrPick. Otherwise a VIP-only notice is shown
        // when the function is VIP-enabled, or a reward-ad unlock starts for logged-in users.
        // Logged-out users get nothing further.
        if (i == EnumOrderResult.直接设置.getValue()) {
            if ((User) PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(this, this::onAfterLogin).show();
            } else {
                this.produceOrPick();
            }
        } else if (i == EnumOrderResult.订购成功.getValue()) {
            this.produceOrPick();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.照片跳舞.getValue())) {
            this.showVipNotice();
        } else if (isLoggedIn()) {
            this.pendingTask = new RewardAdHelper(this, this::handleAdResult);
            this.pendingTask.preUnlock();
        }
    }

    /**
     * The ad helper either asks for the pre-ad tip or reports the unlock click, which continues to
     * produceOrPick.
     */
    private void handleAdResult(int i) {
        if (i == EnumSetCallBackType.ShowAdTip.getValue()) {
            this.showAdTip();
        } else if (i == EnumSetCallBackType.HandleClick.getValue()) {
            this.produceOrPick();
        }
    }

    /**
     * The final step of every gate: save the custom video when the download button started the
     * flow, otherwise start photo or face selection.
     */
    private void produceOrPick() {
        if (this.pendingDownload == 1) {
            saveVideoInBackground();
        } else {
            selectPhotoOrVideo();
        }
    }

    private void selectPhotoOrVideo() {
        if (this.isFinishing() || this.currentStyle == null)
            return;

        // Mode 1 lets the user shoot or pick one photo. Any other mode asks the presenter for
        // saved faces, which returns through onUserFaces.
        if (produceMode == 1) {
            new DancePhotoSelectDialog(this, this.currentStyle.getType(), currentStyle.getAbilityId(), currentStyle.getId(), new DancePhotoSelectDialog.DancePhotoSelectListener() {
                @Override
                public void onTakePhoto() {
                    CameraPermissions.getInstance().openCamera(DanceProduceActivity.this, 262);
                }

                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(DanceProduceActivity.this, LocalPhotoNewSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    intent.putExtra("data_from", EnumAIAbilityType.照片跳舞.getValue());
                    DanceProduceActivity.this.startActivityForResult(intent, 258);
                }
            }).show();
        } else {
            if (this.mPresenter != null) {
                this.mPresenter.queryUserFace();
            }
        }
    }

    private void onGuideClick() {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 22).buildProperties("ability_id", currentStyle.getAbilityId()).buildProperties("ability_style_id", currentStyle.getId()));

        // Uses the same button-to-mode mapping as onClick. With fromType 0 and ll_produce_1
        // highlighted, mode becomes 1. With fromType 1 and ll_produce_2 highlighted, mode also
        // becomes 1.
        if (produceButtonId == R.id.ll_produce_2) {
            if (fromType == 1) {
                produceMode = 1;
            } else {
                produceMode = 2;
            }
        } else {
            if (fromType == 1) {
                produceMode = 2;
            } else {
                produceMode = 1;
            }
        }

        submitProduce();
    }

    private void onAfterLogin() {
        this.onLoggedIn();
    }

    /**
     * Login is checked again because the callback can run without a user having been stored.
     */
    private void onLoggedIn() {
        if (isLoggedIn()) {
            this.produceOrPick();
        }
    }

    /**
     * Static so it can be passed as a method reference without holding this activity. Every status
     * except cancel and forced signing posts a successful OrderEvent for this screen's order
     * source, which onEventMainThread then handles.
     */
    private static void handlePayStatus(Integer integer) {
        if (integer != EnumWebPayStatus.取消.getCode() && integer != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.照片跳舞.getValue()));
        }
    }

    /**
     * Login means a User object is stored in preferences under "user".
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void showAdTip() {
        try {
            NativeLog.debug("devlog", TAG + " -> showAdTip");

            NativeLog.debug("devlog", TAG + " -> showAdTip");
            // Once the reward-dialog preference is set, or while the screen is finishing, the ad
            // is shown directly through pendingTask without the explanatory dialog.
            if (PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")
                    || isFinishing()) {
                if (this.pendingTask != null) {
                    this.pendingTask.showRewardAd();
                }
                return;
            }

            String title = getString(R.string.photo_dance);
            // Confirming the dialog shows the ad through the same helper. Cancelling ends the
            // flow.
            RewardAdDialog dialog = new RewardAdDialog(this, title, new ActionCallback() {
                @Override
                public void onConfirm() {
                    if (DanceProduceActivity.this.pendingTask != null) {
                        DanceProduceActivity.this.pendingTask.showRewardAd();
                    }
                }

                @Override
                public void cancel() {
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                int orderFrom = event.getOrderFrom();
                EnumOrderFrom from = EnumOrderFrom.照片跳舞;
                // Reacts only to orders from this screen's order source while the session's
                // current activity is a DanceProduceActivity. This keeps a background instance
                // from acting on another screen's order.
                if (orderFrom == from.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof DanceProduceActivity) {
                    if (event.isSuccess()) {
                        // A successful order resumes produceOrPick after a 50 ms delay. A failed
                        // one falls back to the VIP notice or the reward-ad unlock, in the same
                        // order as handleOrderResult.
                        AppExecutors.runDelayed(this::produceOrPick, 50);
                    } else if (VipFunctionConfig.getInstance().isFunctionEnabled(from.getValue())) {
                        this.showVipNotice();
                    } else if (isLoggedIn()) {
                        this.pendingTask = new RewardAdHelper(this, this::handleAdResult);
                        this.pendingTask.preUnlock();
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ClosePageEvent event) {
        // Closes this screen on request unless it is already destroyed.
        if (event != null && !NativeActivityHelper.isActivityDestroyed(this)) {
            finish();
        }
    }
}
