/*
 * Lets the user pick images from the device's media store and then either hands them to an editing
 * screen, returns them as an activity result, or runs an upload chain that ends on the AI waiting
 * screen. A background query groups images into albums and posts them through a main-thread
 * handler, which builds a three-column grid and a drop-down album list. For the upload types, the
 * complete button opens an order flow; when the order succeeds it runs download, upload
 * authorization through the presenter, an OssUploader upload, a presenter submit, and finally a
 * view callback. The fields imagePath, styleInfo, orderFrom and mediaId carry state from one step
 * to the next, so each step must run after the one before it.
 */
package com.android.photo.xjxx.app.select.select;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.photo.xjxx.adapter.PhotoSelectAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.YYMediaItem;
import com.android.photo.xjxx.api.model.entity.YYPhotoAlbum;
import com.android.photo.xjxx.app.clear.MagicClearActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.puzzle.PuzzleMakeActivity;
import com.android.photo.xjxx.app.sticker.StickerMakeActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.LoadingCenterDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.AlbumAdapter;

import app.support.AppExecutors;
import app.support.FileDownloader;
import app.support.FileHelper;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeLog;
import app.support.NativePermissionUtil;
import support.OssUploader;
import app.support.ScreenMetrics;
import app.support.StringHelper;
import app.support.GuideLogger;


import app.common.UserSession;

import photoselect.LocalPhotoSelectModule;
import photoselect.LocalPhotoSelectView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.SecurityChecker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;


import event.ActivityEvent;
import event.EventMessage;
import event.OrderEvent;

import user.di.UserLoginHelper;

import refreshapi.RefreshLayoutRef;

import app.pay.webpay.WebPayManager;

import reward.RewardAdHelper;

import app.orderflow.OrderNavigator;

import com.yanzhenjie.permission.runtime.Permission;

import com.yanzhenjie.permission.AndPermission;

import ad.feed.FeedAdUtils;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import torbetia.VipFunctionConfig;

import app.support.PrefsStore;

import com.jess.arms.di.component.AppComponent;

/**
 * ローカル相册の照片
 * 相册の照片をローカルから提供して画面
 */
public class LocalPhotoSelectActivity extends BaseActivity<LocalPhotoSelectPresenter> implements LocalPhotoSelectView, RefreshListener, LoadMoreListener{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.album_photo_gv)
    RecyclerView mGridPhoto;
    @BindView(R.id.album_list_view)
    ListView mLvAlbum;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_select_image_tip)
    TextView mTvSelectImageTip;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_select_notice)
    RelativeLayout RlSelectNotice;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;

    @BindView(R.id.fl_content)
    FrameLayout mFeedContainer;
    /**
     * Cached feed ad shown in mFeedContainer, kept so onDestroy can release it.
     */
    private TTFeedAd feedAd;

    protected LoadingCenterDialog loadingDialog;
    /**
     * queryAlbums reads the cursor by index (0 id, 2 data path, 4 bucket id, 5 bucket name), so
     * reordering this array changes which column each read returns.
     */
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.MIME_TYPE};

    /**
     * Album whose photos the grid shows; its current-choice flag is the one set to true, and the
     * album click listener moves the flag from the old album to the new one.
     */
    private YYPhotoAlbum currentAlbum;
    /**
     * Album list built by queryAlbums, with the all-photos album always at index 0 and bucket
     * albums after it; the album list view's positions index into this same list.
     */
    private List<YYPhotoAlbum> albums;
    private RecyclerView.OnScrollListener gridScrollListener;
    private AlbumAdapter albumListAdapter;
    private PhotoSelectAdapter photoAdapter;
    /**
     * Selection limit passed to PhotoSelectAdapter, and for most ability types the number that
     * must be selected before the complete button is enabled; initData overwrites it from the
     * intent extra.
     */
    public int maxSelectNum = 10;
    /**
     * Tracks only the arrow rotation direction; whether the album list is shown is read from
     * mLvAlbum's visibility.
     */
    private boolean albumListExpanded;
    /**
     * Set once the notice close button is tapped, so the scroll listener stops showing the notice
     * again when scrolling ends.
     */
    private boolean noticeDismissed;

    /**
     * Style passed in the "data" extra; its ids feed the submit call, the VIP dialog and the
     * waiting screen extras, so the upload paths need it to be non-null.
     */
    private AiAbilityStyleInfo styleInfo;
    private int abilityType;//开始业务能力
    /**
     * Holds the first selected path at first, and after a successful download it holds the local
     * file path returned by the downloader.
     */
    private String imagePath; //相册或者拍照选择的图片

    /**
     * Built with the no-looper constructor while the activity is constructed, so it is bound to
     * the main looper; this lets the background album query deliver its result to the UI thread.
     */
    private final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only album-ready messages are handled; obj carries the list built by queryAlbums.
            if (null != message && message.what == MESSAGE_REFRESH_ALBUM_VIEW_ID) {
                albums = (List<YYPhotoAlbum>) message.obj;
                refreshAlbumView();
            }
        }
    };

    private static final int MESSAGE_REFRESH_ALBUM_VIEW_ID = 1;
    /**
     * Unlock helper created on the non-VIP path; the reward dialog's confirm and its direct path
     * both call showRewardAd on it, and do nothing if it is still null.
     */
    private RewardAdHelper orderDialog;
    /**
     * Order source id; submitOrder sets it for 魔法换装 and 发型编辑, and it filters OrderEvents and is
     * passed to the pay query, so events for other sources are ignored.
     */
    private int orderFrom;
    private String mediaId;//转换mediaId

    /**
     * Empties the adapter's selection and refreshes the title, which disables the complete button
     * again because the selected count drops to zero.
     */
    private void resetSelection() {
        try {
            if (photoAdapter != null && photoAdapter.getSelectedItems() != null) {
                photoAdapter.getSelectedItems().clear();
                photoAdapter.clearSelection();
                refreshTitle();
                photoAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始上传所选图片
     */
    private void uploadSelectedImage() {
        //展示加载图片的加载框
        showUploadingDialog();
        // With no image path nothing further is started, and the dialog shown above stays up.
        if(imagePath != null){
            //处理网络图片
            downloadNetImage();
        }
    }

    /**
     * Fetches imagePath through FileDownloader; on success the returned local path replaces
     * imagePath before the auth request, and on error the auth request is still sent with the
     * unchanged imagePath.
     */
    private void downloadNetImage() {
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String path) {
                setImagePath(LocalPhotoSelectActivity.this,path);
                callSubmitAiImage(LocalPhotoSelectActivity.this);
            }

            @Override
            public void onError(String s) {
                //加载失败
                callSubmitAiImage(LocalPhotoSelectActivity.this);
            }
        });
    }

    /**
     * 获取图片上传授权
     */
    private void submitAiImage() {
        // Step two of the upload chain: the presenter's auth reply comes back through
        // showUploadInfo, and an auth failure comes back through hideLoading.
        NativeLog.debug("devlog"," -> submitAiImg");
        if(mPresenter != null){
            //请求上传授权
            mPresenter.getUploadImageAuth();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph that supplies mPresenter, with a module bound to this activity
        // as its view.
        DaggerLocalPhotoSelectComponent
                .builder()
                .appComponent(appComponent)
                .quadaToModule(new LocalPhotoSelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        // All images load in one query, so load-more is finished at once with nothing appended.
        refreshLayout.finishLoadMore();
    }

    /**
     * The flag is true when a pull-to-refresh started the load; the refresh header already shows
     * progress then, so the Lottie loading animation is skipped.
     */
    private void loadAlbums(boolean z){
        NativeLog.debug("devlog","LocalPhotoSelectActivity -> getYYPhotoAlbumList");
        if(!z){
            showLoading();
        }
        // Runs the media-store query through AppExecutors; the result returns through
        // messageHandler, not through this call.
        AppExecutors.execute(this::queryAlbums);
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // Any non-null EventMessage closes this screen unless the activity is already destroyed.
        if (event != null && !NativeActivityHelper.isActivityDestroyed(this)) {
            finish();
        }
    }

    private boolean isLoggedIn(){
        // Treated as logged in when a "user" object is stored in PrefsStore.
        User user = (User)PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        try {
            NativeLog.debug("devlog","LocalPhotoSelectActivity -> OpenVipEvent : " + UserSession.getInstance().getCurrentActivity());
            NativeLog.debug("LocalPhotoSelectActivity -> OpenVipEvent");
            // Events for another order source are dropped, so one purchase only resumes the screen
            // that started it.
            if (event == null || event.getOrderFrom() != orderFrom) {
                return;
            }
            // Acts only while the session's current activity is a LocalPhotoSelectActivity, so an
            // instance left in the back stack does not start uploads.
            if(UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof LocalPhotoSelectActivity){
                if(event.isSuccess()){
                    // Success restarts the upload after a 50 ms delay instead of inline.
                    AppExecutors.runDelayed(this::uploadSelectedImage,50L);
                }else{
                    // On failure, a VIP-only function shows the VIP dialog; otherwise a logged-in
                    // user gets the reward-ad unlock, and a logged-out user gets nothing.
                    if(VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)){
                        showOnlyVipDialog();
                    }else if(isLoggedIn()){
                        NativeLog.debug("devlog","LocalPhotoSelectActivity -> OpenVipEvent 1");
                        orderDialog = new RewardAdHelper(LocalPhotoSelectActivity.this, this::onVipPurchaseResult);
                        orderDialog.preUnlock();
                    }
                }
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlock result handler: ShowAdTip opens the reward-ad prompt, HandleClick starts the upload,
     * and any other status is ignored.
     */
    private void onVipPurchaseResult(Integer status) {
        if(status == EnumSetCallBackType.ShowAdTip.getValue()){
            showRewardAdDialog();
        }else if(status == EnumSetCallBackType.HandleClick.getValue()){
            uploadSelectedImage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the feed ad loaded by loadFeedAd, if one was taken from the cache.
            if (feedAd != null) {
                feedAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录完成回调
    private void onLoginSucceeded(){
        // Login callback from UserLoginHelper; it re-checks the stored user before uploading.
        onLoginCallBack();
    }

    //解锁弹窗回调
    private void callback(Integer status){
        // Same dispatch as onVipPurchaseResult, used by the unlock helper that onOrderResult
        // creates.
        if(status == EnumSetCallBackType.ShowAdTip.getValue()){
            //显示广告提示弹窗
            showRewardAdDialog();
        }else if(status == EnumSetCallBackType.HandleClick.getValue()){
            //开始上传图片
            uploadSelectedImage();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData(@Nullable Bundle bundle) {
        try{
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            // Defaults to 10 when the extra is absent; e.g. an extra of 1 lets a single selection
            // enable the complete button for ordinary types.
            maxSelectNum = getIntent().getIntExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 10);
            abilityType = getIntent().getIntExtra("data_from", 0);
            NativeLog.debug("devlog","LocalPhotoSelectActivity -> mMaxImageSelectNum...." + maxSelectNum);

            // Albums load at once when storage access is already held; otherwise they load after
            // the runtime request is granted, and a denial shows the placeholder layout.
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                loadAlbums(false);
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(this::onStoragePermissionGranted)
                        .onDenied(this::onStoragePermissionDenied)
                        .start();
            }
            // Only the 照片跳舞 and 魔法换装 types show the selection notice, each with its own image; all
            // other types hide it and try to show a feed ad instead.
            if(abilityType == EnumAIAbilityType.照片跳舞.getValue() || abilityType == EnumAIAbilityType.魔法换装.getValue()){
                RlSelectNotice.setVisibility(View.VISIBLE);
                mIvNotice.setImageResource(abilityType == EnumAIAbilityType.照片跳舞.getValue() ? R.drawable.icon_select_notice : R.drawable.icon_clothes_notice);
            }else{
                RlSelectNotice.setVisibility(View.GONE);
                loadFeedAd();
            }
            // The tip appears only when more than one image may be picked; 拼图 uses a fixed tip,
            // and the generic tip is formatted with maxSelectNum.
            if (maxSelectNum > 1) {
                mTvSelectImageTip.setVisibility(View.VISIBLE);
                if(abilityType == EnumAIAbilityType.AI拥抱.getValue()){
                    mTvSelectImageTip.setText(getString(R.string.combine_select_notice));
                }else if(abilityType == EnumAIAbilityType.拼图.getValue()){
                    mTvSelectImageTip.setText(Html.fromHtml(String.format(getString(R.string.puzzle_select_image_tip))));
                }else{
                    mTvSelectImageTip.setText(Html.fromHtml(String.format(getString(R.string.select_image_tip), maxSelectNum)));
                }
            } else {
                mTvSelectImageTip.setVisibility(View.GONE);
            }
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows a cached feed ad when ads are enabled and the cache holds a TTFeedAd; if ads are
     * disabled or the cached object is not a TTFeedAd, the container is hidden.
     */
    private void loadFeedAd() {
        try {
            if(AdConfigManager.getInstance().isAdEnabled()){
                Object obj = AdCache.getInstance().getFeedAd();
                if (obj instanceof TTFeedAd) {
                    feedAd= (TTFeedAd) obj;
                    View feedView = FeedAdUtils.createFeedView(feedAd, this, null);
                    if (feedView != null) {
                        // A view can have only one parent, so the ad view is detached from any
                        // earlier parent before it is added here.
                        FeedAdUtils.removeFromParent(feedView);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(feedView);
                    }
                }else{
                    mFeedContainer.setVisibility(View.GONE);
                }
                // Posted whenever ads are enabled, even if no cached ad was shown.
                EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue(), this));
            }else{
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStoragePermissionGranted(List<String> ignored) {
        loadAlbums(false);
    }

    private void onStoragePermissionDenied(List<String> ignored) {
        // Shows the denial toast and the placeholder layout, whose open button leads to the
        // settings page.
        GuideLogger.getInstance().showToast(getString(R.string.storage_permission_des));
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any pay status other than 取消 or 强制签约 posts a successful OrderEvent for this orderFrom, which
     * onEventMainThread(OrderEvent) turns into an upload.
     */
    private void onPayResult(Integer integer) {
        if (integer != EnumWebPayStatus.取消.getCode() && integer != EnumWebPayStatus.强制签约.getCode()) {
            EventBus.getDefault().post(new OrderEvent(true, orderFrom));
        }
    }

    /**
     * 直接设置 uploads at once when a user is stored, else opens login first; 订购成功 uploads; any other
     * result shows the VIP-only dialog or the reward unlock, and does nothing if neither applies.
     */
    private void onOrderResult(Integer result){
        NativeLog.debug("LocalPhotoSelectActivity -> OrderHandler result : " + result);
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = (User)PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(LocalPhotoSelectActivity.this, this::onLoginSucceeded).show();
            }else{
                uploadSelectedImage();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            uploadSelectedImage();
        }else{
            //当前功能需要vip才有能使用
            if(VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)){
                showOnlyVipDialog();
            }else if(isLoggedIn()){
                orderDialog = new RewardAdHelper(LocalPhotoSelectActivity.this, this::callback);
                orderDialog.preUnlock();
            }
        }
    }

    /**
     * Each selection change re-runs the title update, which re-checks whether the complete button
     * may be enabled.
     */
    private void onMediaItemSelected(YYMediaItem item, int position) {
        refreshTitle();
    }

    /**
     * Main-thread continuation of queryAlbums: it ends refresh and load-more, stops the Lottie
     * animation, then builds the grid and the album list.
     */
    private void refreshAlbumView() {
        NativeLog.debug("devlog","LocalPhotoSelectActivity -> refreshAlbumView");
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
		//调用停止loading动画
        hideLoading5();

        try {
            // With no bucket albums the grid, the adapters and the listeners are not set up at
            // all.
            if (albumsEmpty) {
                return;
            }
            // Index 0 is always the all-photos album built by queryAlbums.
            this.currentAlbum = this.albums.get(0);
            this.currentAlbum.setCurrentChoice(true);
            updateCompleteState(this.currentAlbum.getName());

            List photoList = this.currentAlbum.getPhotoList();
            if (photoList == null) {
                photoList = new ArrayList();
            }

            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            this.mGridPhoto.setLayoutManager(layoutManager);

            // A new adapter is built on every refresh, so earlier selections are dropped along
            // with the old adapter.
            this.photoAdapter = new PhotoSelectAdapter(this, photoList, this.maxSelectNum);
            this.mGridPhoto.setAdapter(this.photoAdapter);
            this.photoAdapter.setOnSelectChangeListener(this::onMediaItemSelected);

            // The old listener is removed before a new one is added, so repeated refreshes do not
            // stack listeners.
            if (this.gridScrollListener != null) {
                this.mGridPhoto.removeOnScrollListener(this.gridScrollListener);
            }
            this.gridScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    NativeLog.debug("wdf"," -> onScrollStateChanged : " + newState);
                    try{
                        if(RlSelectNotice != null){
                            // newState 0 is the idle scroll state: the notice comes back when
                            // scrolling stops, unless it was dismissed or the type is not 照片跳舞 or
                            // 魔法换装, and it hides while scrolling.
                            if(newState == 0 && !noticeDismissed && (abilityType == EnumAIAbilityType.照片跳舞.getValue() || abilityType == EnumAIAbilityType.魔法换装.getValue())){
                                RlSelectNotice.setVisibility(View.VISIBLE);
                            }else{
                                RlSelectNotice.setVisibility(View.GONE);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            };
            this.mGridPhoto.addOnScrollListener(this.gridScrollListener);

            // The adapter gets the same albums list that the click listener indexes, keeping
            // positions aligned.
            this.albumListAdapter = new AlbumAdapter(this.albums, this);
            this.mLvAlbum.setAdapter(this.albumListAdapter);
            this.mLvAlbum.setOnItemClickListener(new AlbumItemClickListener());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the title and enables the complete button by type: AI拥抱 needs 1 selection, 拼图 needs 2,
     * and any other type needs at least maxSelectNum; e.g. with 3 picked and maxSelectNum 10 a
     * generic type stays disabled, while 拼图 is enabled.
     */
    private void updateCompleteState(String title) {
        // Before any adapter exists the count is taken as 0.
        final int size = this.photoAdapter != null ? this.photoAdapter.getSelectedItems().size() : 0;
        if (this.mTvTitle != null) {
            this.mTvTitle.setText(title);
        }

        if(abilityType == EnumAIAbilityType.AI拥抱.getValue() && size > 0){
            mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_2);
            mTvComplete.setEnabled(true);
        }else if(abilityType == EnumAIAbilityType.拼图.getValue() && size > 1){
            mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_2);
            mTvComplete.setEnabled(true);
        }else if(size >= this.maxSelectNum){
            mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_2);
            mTvComplete.setEnabled(true);
        }else{
            mTvComplete.setBackgroundResource(R.drawable.shape_black_70_radius_2);
            mTvComplete.setEnabled(false);
        }
    }

    /**
     * Click handler bound to five views; btn_goto_open opens settings through openVipPage.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_complete, R.id.btn_goto_open, R.id.iv_notice_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_open:
                openVipPage();
                break;
            case R.id.iv_notice_close:
                noticeDismissed = true;
                RlSelectNotice.setVisibility(View.GONE);
                break;
            case R.id.tv_title:
                toggleAlbumList();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                // The first selected path is stored in UserSession before any branch runs.
                if(photoAdapter != null && photoAdapter.getSelectedPaths().size() > 0){
                    //记录第一张选中的图片
                    UserSession.getInstance().setQuery(photoAdapter.getSelectedPaths().get(0));
                }
                // For 发型编辑 and 魔法换装 with a selection, the first image starts the notice-then-order
                // flow; with no selection these types fall through to the later branches.
                if (abilityType == EnumAIAbilityType.发型编辑.getValue() || abilityType == EnumAIAbilityType.魔法换装.getValue()) {
                    if(photoAdapter != null && !photoAdapter.getSelectedPaths().isEmpty()){
                        imagePath = photoAdapter.getSelectedPaths().get(0);
                        showAiNoticeDialog();
                        break;
                    }
                }
                // 魔法消除 puts the first path on styleInfo and replaces this screen with
                // MagicClearActivity.
                if(abilityType == EnumAIAbilityType.魔法消除.getValue()){
                    if (photoAdapter != null && !photoAdapter.getSelectedPaths().isEmpty()) {
                        imagePath = photoAdapter.getSelectedPaths().get(0);
                        styleInfo.setConvertedUrl(imagePath);
                        Intent i = new Intent(this, MagicClearActivity.class);
                        i.putExtra("data", styleInfo);
                        startActivity(i);
                        finish();
                        break;
                    }
                }
                // 拼图 passes the whole selected list and keeps this screen open underneath.
                if(abilityType == EnumAIAbilityType.拼图.getValue()){
                    Intent i = new Intent(this, PuzzleMakeActivity.class);
                    if (photoAdapter != null) {
                        i.putExtra("data", styleInfo);
                        i.putStringArrayListExtra("widget_select_photo_list", photoAdapter.getSelectedPaths());
                    }
                    startActivity(i);
                    break;
                }
                // 贴纸 passes only the first path, as a single string under the list key.
                if(abilityType == EnumAIAbilityType.贴纸.getValue()){
                    Intent i = new Intent(this, StickerMakeActivity.class);
                    if (photoAdapter != null && photoAdapter.getSelectedPaths() != null && photoAdapter.getSelectedPaths().size() > 0) {
                        i.putExtra("data", styleInfo);
                        i.putExtra("data_from", 0);
                        i.putExtra("widget_select_photo_list", photoAdapter.getSelectedPaths().get(0));
                    }
                    startActivity(i);
                    break;
                }
                // Every other type returns the selected paths as RESULT_OK and closes.
                Intent data = new Intent();
                if (photoAdapter != null) {
                    data.putStringArrayListExtra("widget_select_photo_list", photoAdapter.getSelectedPaths());
                }
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Ignored when there are no bucket albums; otherwise it animates the title arrow and shows or
     * hides the album list based on the list's current visibility.
     */
    public void toggleAlbumList() {
        try {
            if (albumsEmpty) {
                return;
            }

            if (this.mTvTitle != null) {
                // mutate gives this drawable its own state, so animating its level does not change
                // other uses of the same resource.
                RotateDrawable arrowDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.rotate_arrow);
                arrowDrawable.mutate();
                this.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                this.mTvTitle.setCompoundDrawablePadding(ScreenMetrics.dpToPx(5.0f));

                if (!this.albumListExpanded) {
                    this.albumListExpanded = true;
                    // The arrow animates level 0 to 10000 over 300 ms when opening, and the
                    // reverse when closing.
                    ObjectAnimator.ofInt(arrowDrawable, "level", new int[]{0, 10000}).setDuration(300).start();
                } else {
                    this.albumListExpanded = false;
                    ObjectAnimator.ofInt(arrowDrawable, "level", new int[]{10000, 0}).setDuration(300).start();
                }
            }

            if (this.mLvAlbum != null && this.mLvAlbum.getVisibility() == View.VISIBLE) {
                hideAlbumGrid();
            } else {
                showAlbumGrid();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        // A pull-to-refresh clears the current selection before anything reloads.
        resetSelection();
        if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
            if (this.llDefault != null) {
                this.llDefault.setVisibility(View.GONE);
            }
            loadAlbums(true);
        } else {
            if (this.llDefault != null) {
                this.llDefault.setVisibility(View.VISIBLE);
            }
            // Without permission the refresh ends here, because no query will arrive to end it.
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Skipped until an album is chosen, since the title comes from the current album.
     */
    public void refreshTitle() {
        if (this.mTvTitle != null && currentAlbum != null) {
            updateCompleteState(this.currentAlbum.getName());
        }
    }

    /**
     * Stops the Lottie animation and hides it with its label, unless the activity is finishing.
     */
    public void hideLoading5() {
        //停止动画
        if (mLoadingLottie != null && !isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mTvLoading.setVisibility(View.GONE);
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    /**
     * Uses runOnUiThread so upload and request callbacks can close the dialog from any thread.
     */
    public void dismissLoadingOnUi() {
        try {
            runOnUiThread(this::dismissLoadingDialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared after dismiss so the next showUploadingDialog builds a new dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * Reuses the existing dialog if there is one; it is not shown once the activity is finishing.
     */
    public void showUploadingDialog() {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingCenterDialog(this, getString(R.string.picture_uploading));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上传授权成功后上传图片
     * @param uploadInfo upload
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        // Step three of the upload chain: the returned credentials set up OssUploader, and the
        // object is uploaded from imagePath.
        NativeLog.debug("devlog","LocalPhotoSelectActivity -> getImageAuthSuccess : "+uploadInfo.getMediaId());
        if(StringHelper.isNotEmpty(imagePath)){
            //初始化oss
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            //上传图片到远程
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try{
                        NativeLog.debug("devlog","LocalPhotoSelectActivity -> onSuccess : ");
                        // Records the media id for the waiting-screen extras, then submits it with
                        // the style id and ability id; the reply comes back through
                        // showErrorMessage.
                        if(LocalPhotoSelectActivity.this.mPresenter != null && getStyleInfo(LocalPhotoSelectActivity.this) != null){
                            setMediaId(LocalPhotoSelectActivity.this, uploadInfo.getMediaId());
                            LocalPhotoSelectActivity.this.mPresenter.submitImg(uploadInfo.getMediaId(),getStyleInfo(LocalPhotoSelectActivity.this).getId(),getStyleInfo(LocalPhotoSelectActivity.this).getAbilityId());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure() {
                    // An upload failure shows the request-error toast and closes the upload
                    // dialog.
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUi();
                }
                @Override
                public void onProgress(int value) {

                }
            });
        }
    }

    @Override
    public void showErrorMessage(int status, String msg, String requestId) {
        // Status 1 ends the chain: it opens AiWaitingActivity with the style fields, the request
        // id and the stored mediaId, and closes this screen. With status 1 and no styleInfo
        // nothing happens.
        if(status == 1){
            if(styleInfo != null){
                dismissLoadingOnUi();
                //进行跳转处理已经代替上一个画面
                Intent i = new Intent(this, AiWaitingActivity.class);
                i.putExtra("data_id",styleInfo.getAbilityId());//转换id
                i.putExtra("data_style_id",styleInfo.getId());//子风格
                i.putExtra("data_category_id",styleInfo.getCategoryId());//一级业务
                i.putExtra("data_type",styleInfo.getType());
                i.putExtra("data_title",styleInfo.getStyleName());//业务名称
                i.putExtra("data_request",requestId);
                i.putExtra("data_media_id",mediaId);
                this.startActivity(i);
                this.finish();
            }
        }else{
			// Any other status closes the dialog, clears the selection and shows the returned
			// message.
			dismissLoadingOnUi();
            resetSelection();
            GuideLogger.getInstance().showToast(msg);
        }

    }

    @Override
    public void hideLoading() {
        // Reached when the upload auth request fails; it shows the error toast and closes the
        // upload dialog.
        NativeLog.debug("devlog","LocalPhotoSelectActivity -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUi();
    }

    private void showRewardAdDialog() {
        try{
            NativeLog.debug("devlog","LocalPhotoSelectActivity -> showAdTip");
            NativeLog.debug("LocalPhotoSelectActivity -> showAdTip");
            // The prompt dialog appears only while the "sp_has_shown_reward_dialog" flag is false;
            // otherwise the reward ad is shown straight away.
            if(!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog") && !this.isFinishing()){
                // The dialog title is the label of the current ability type.
                String title = EnumAIAbilityType.fromValue(abilityType).getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, title, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if(orderDialog != null){
                            orderDialog.showRewardAd();
                        }
                    }
                    @Override
                    public void cancel() {}
                });
                if(!dialog.isShowing()){
                    dialog.show();
                }
            }else{
                if(orderDialog != null){
                    orderDialog.showRewardAd();
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private void hideAlbumGrid() {
        try {
            // Lets the grid's children take focus again once the album list is hidden.
            this.mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            this.mLvAlbum.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showAlbumGrid() {
        try {
            // While the album list covers the grid, the grid's children are blocked from taking
            // focus.
            this.mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            this.mLvAlbum.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the current-choice flag to the tapped album, swaps the grid's photos without
     * rebuilding the adapter, and collapses the list; nothing changes if no album was ever chosen.
     */
    private class AlbumItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            hideAlbumGrid();

            if (currentAlbum != null) {
                currentAlbum.setCurrentChoice(false);

                currentAlbum = albums.get(position);
                currentAlbum.setCurrentChoice(true);
                List<YYMediaItem> photoList = currentAlbum.getPhotoList();
                if (photoAdapter != null) {
                    photoAdapter.setPhotos(photoList);
                }

                if (albumListAdapter != null) {
                    albumListAdapter.notifyDataSetChanged();
                }

                collapseAlbumList(currentAlbum.getName());
            }
        }
    }

    /**
     * Closes the arrow from its open state and resets the expanded flag, and updates the title and
     * complete state for the chosen album.
     */
    public void collapseAlbumList(String name) {
        if (mTvTitle != null) {
            updateCompleteState(name);

            albumListExpanded = false;
            RotateDrawable arrowDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.rotate_arrow);
            arrowDrawable.mutate();
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            mTvTitle.setCompoundDrawablePadding(ScreenMetrics.dpToPx(5.0f));

            ObjectAnimator.ofInt(arrowDrawable, "level", 10000, 0).setDuration(300).start();
        }
    }

    /**
     * Written by the background query before its message is sent; it is true when no bucket album
     * was found, and it blocks grid setup and the album toggle.
     */
    private boolean albumsEmpty ;

    /**
     * Queries images larger than 10 bytes, newest modified first. Each readable image goes into
     * the all-photos album and into its bucket album; the LinkedHashMap keeps buckets in order of
     * their newest image. E.g. A(bucket X), B(Y), C(X) gives [all: A,B,C with cover A], [X: A,C],
     * [Y: B].
     */
    private void queryAlbums(){
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, "_size>?", new String[]{String.valueOf(10)}, "date_modified desc");

        final YYPhotoAlbum album = new YYPhotoAlbum();
        album.setName(getString(R.string.all_photo));
        album.setTotal(true);

        Map albumMap = new LinkedHashMap();
        try{
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String imagePath = cursor.getString(2);
                    String albumId = cursor.getString(4);
                    String name = cursor.getString(5);

                    // Files that are missing, that sit under the template path fragment, or that
                    // NativeBitmapUtil rejects are left out.
                    if (FileHelper.exists(imagePath) && !imagePath.contains("DCIM/相机秀秀/template/") && !NativeBitmapUtil.isInvalidImage(imagePath)) {
                        YYMediaItem mediaItem = new YYMediaItem(Integer.valueOf(id).intValue(), 0L, imagePath);
                        album.addPhotoItem(mediaItem);

                        // Because rows come newest first, the all-photos cover is the newest kept
                        // image.
                        if (TextUtils.isEmpty(album.getImageFilePath())) {
                            album.setImageFilePath(mediaItem.getMediaPath());
                        }

                        YYPhotoAlbum photoAlbum = (YYPhotoAlbum) albumMap.get(albumId);
                        if (photoAlbum == null) {
                            // A bucket album takes its first, and so newest, image as its cover.
                            photoAlbum = new YYPhotoAlbum(name, imagePath);
                            albumMap.put(albumId, photoAlbum);
                        }

                        photoAlbum.addPhotoItem(mediaItem);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            // The cursor is closed even if reading a row throws; rows read before the exception
            // are kept.
            if (cursor != null) {
                cursor.close();
            }
        }
        this.albumsEmpty = albumMap.isEmpty();

        List<YYPhotoAlbum> result = new ArrayList();
        result.add(album);
        result.addAll(albumMap.values());

        // Passes the list to the main-thread handler, which stores it in albums and calls
        // refreshAlbumView.
        Message message = this.messageHandler.obtainMessage(MESSAGE_REFRESH_ALBUM_VIEW_ID, result);
        messageHandler.sendMessage(message);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 257 comes back from the settings page opened by openVipPage; albums reload if
        // storage access is now granted.
        if(requestCode == 257){
            if(AndPermission.hasPermissions(this, Permission.Group.STORAGE)){
                if ( llDefault != null) {
                    llDefault.setVisibility(View.GONE);
                }
                loadAlbums(false);
            }
        }else if(requestCode == 261){
            // Code 261 starts a pay status query whose outcome goes to onPayResult.
            new WebPayManager(UserSession.getInstance().getTitle(), orderFrom, this, this::onPayResult).startLoadingThenQuery();
        }
    }


    @Override
    public void onError(Throwable t) {
        LocalPhotoSelectView.super.onError(t);
    }

    private void onLoginCallBack(){
        NativeLog.debug("LocalPhotoSelectActivity -> onLoginCallBack");
        if(isLoggedIn()){
            uploadSelectedImage();
        }
    }

    /**
     * Sets orderFrom for 魔法换装 and 发型编辑 and keeps the earlier value for other types, then starts
     * the order flow, which reports to onOrderResult.
     */
    private void submitOrder(){
        NativeLog.debug("LocalPhotoSelectActivity -> order");
        if (abilityType == EnumAIAbilityType.魔法换装.getValue()) {
            orderFrom = EnumOrderFrom.魔法换装.getValue();
        } else if (abilityType == EnumAIAbilityType.发型编辑.getValue()) {
            orderFrom = EnumOrderFrom.发型编辑.getValue();
        }
        new OrderNavigator(this, orderFrom, this::onOrderResult).start();
    }

    private void showAiNoticeDialog() {
        // The notice shows only if it has not been confirmed before and the "verified" flag is
        // set; confirming saves the flag and orders, cancelling does nothing, and every other case
        // orders directly.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false)) {
            if (PrefsStore.getInstance().getBoolean("verified") && !isFinishing()) {
                AiUseNoticeDialog dialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                    @Override
                    public void onConfirm() {
                        PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                        submitOrder();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
                return;
            }
        }
        submitOrder();
    }

    private void showOnlyVipDialog() {
        if (!isFinishing()) {
            // Confirming starts a new order; styleInfo supplies the ids, so it must be set.
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    submitOrder();
                }

                @Override
                public void cancel() {
                }
            }, styleInfo.getAbilityId(),styleInfo.getId());
            dialog.show();
        }
    }

    private void openVipPage(){
        try{
            // Opens the settings page with request code 257, handled in onActivityResult.
            NativePermissionUtil.openSettings(this, 257);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_photo_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the check fails, the process is exited before any setup in initData runs.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    /**
     * These static helpers let the anonymous callbacks read and write the activity's fields
     * through a passed-in instance.
     */
    private static AiAbilityStyleInfo getStyleInfo(LocalPhotoSelectActivity activity){
        return activity.styleInfo;
    }

    private static void setImagePath(LocalPhotoSelectActivity activity,String imagePath){
        activity.imagePath = imagePath;
    }

    private static void setMediaId(LocalPhotoSelectActivity activity,String mediaId){
        activity.mediaId = mediaId;
    }

    private static void callSubmitAiImage(LocalPhotoSelectActivity activity){
        activity.submitAiImage();
    }
}
