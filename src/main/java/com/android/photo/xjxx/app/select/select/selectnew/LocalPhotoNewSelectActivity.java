/*
 * Lets the user pick up to maxSelectNum photos from the device's image store, grouped into albums,
 * and then hands them on to a step chosen by the ability type from the launching intent. A
 * background query builds the album list and posts back to the main thread. There the grid, a
 * full-screen banner preview, a strip of chosen photos and the album list are set up. Picks are
 * appended to selectedPaths, and updateTitle recomputes the count badge and whether the complete
 * button is enabled. For upload-based abilities, completion can pass through a notice and an order
 * or reward-ad gate, then a download, an upload-auth request, an OssUploader upload and a submit,
 * before opening AiWaitingActivity.
 */
package com.android.photo.xjxx.app.select.select.selectnew;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.photo.xjxx.adapter.PhotoBannerAdapter;
import com.android.photo.xjxx.adapter.PhotoHaveSelectAdapter;
import com.android.photo.xjxx.adapter.PhotoNewSelectAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.YYMediaItem;
import com.android.photo.xjxx.api.model.entity.YYPhotoAlbum;
import com.android.photo.xjxx.app.clear.MagicClearActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.puzzle.PuzzleMakeActivity;
import com.android.photo.xjxx.app.select.select.LocalPhotoSelectPresenter;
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
import com.android.photo.xjxx.widget.pager2banner.Banner;
import com.android.photo.xjxx.widget.pager2banner.ScaleInTransformer;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.ui.AlbumAdapter;

import app.support.FileDownloader;
import app.support.FileHelper;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeLog;
import app.support.NativePermissionUtil;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.ScreenMetrics;
import app.support.StringHelper;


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

import reward.RewardAdHelper;


import event.ActivityEvent;
import event.EventMessage;
import event.OrderEvent;

import com.jess.arms.di.component.AppComponent;

import ad.feed.FeedAdUtils;


import adconfig.AdCache;
import adconfig.AdConfigManager;

import com.yanzhenjie.permission.runtime.Permission;

import com.yanzhenjie.permission.AndPermission;

import user.di.UserLoginHelper;

import app.orderflow.OrderNavigator;

import app.pay.webpay.WebPayManager;

import torbetia.VipFunctionConfig;
import com.jess.arms.integration.EventBusManager;

/**
 * Implements LocalPhotoSelectView, so showUploadInfo, showErrorMessage and hideLoading are the
 * entry points the presenter has for reporting back during the upload chain.
 */
public class LocalPhotoNewSelectActivity extends BaseActivity<LocalPhotoSelectPresenter> implements LocalPhotoSelectView {

    /**
     * Column order fixes the cursor indexes read in queryLocalPhotos: 0 is _ID, 2 is DATA (the
     * file path), 4 is BUCKET_ID and 5 is BUCKET_DISPLAY_NAME. The other columns are fetched but
     * not read there.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MINI_THUMB_MAGIC,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE
    };

    @BindView(R.id.tv_select_image_tip)
    TextView mTvSelectImageTip;
    @BindView(R.id.tv_select_size)
    TextView mTvSelectSize;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.album_list_view)
    ListView mLvAlbum;
    @BindView(R.id.fl_content)
    FrameLayout mFeedContainer;
    @BindView(R.id.album_photo_gv)
    RecyclerView mGridPhoto; // 相册图片列表
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.banner_photo)
    Banner mPhotoBanner;
    @BindView(R.id.rv_select_photo)
    RecyclerView mRvSelectPhoto;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    private PhotoNewSelectAdapter photoAdapter; // 照片列表适配器
    private AlbumAdapter albumListAdapter; // 相册列表适配器
    private PhotoHaveSelectAdapter selectedAdapter;
    private PhotoBannerAdapter bannerAdapter;
    /**
     * Index of the page shown in the banner preview, set in onPageSelected; the add button uses it
     * as an index into mediaItems, the current album's list.
     */
    private int currentPosition;
    /**
     * Direction of the title arrow: true after toggleAlbumList has animated it to level 10000, set
     * back to false by the reverse toggle or by switchAlbumTitle.
     */
    private boolean arrowRotated;

    /**
     * Built on the background thread by queryLocalPhotos; index 0 is always the all-photos album,
     * followed by one album per bucket in the order its newest photo appeared.
     */
    private List<YYPhotoAlbum> albums;
    private List<YYMediaItem> mediaItems;
    /**
     * True when no image passed the query filters; refreshAlbumView and toggleAlbumList then
     * return without doing anything.
     */
    private boolean noPhotos;

    /**
     * Album whose photo list currently fills the grid and banner; its name is what updateTitle
     * writes into the title.
     */
    private YYPhotoAlbum currentAlbum;

    /**
     * Media id taken from the upload info after a successful upload and passed to
     * AiWaitingActivity.
     */
    private String mediaId;

    /**
     * Upper bound on picks, replaced in initData by the EXTRA_MAX_IMAGE_SELECT_NUM extra (default
     * 10); it is also the count at which the complete button enables for abilities other than AI拥抱
     * and 拼图.
     */
    public int maxSelectNum = 10;

    /**
     * Created lazily by showLoadingDialog and set back to null when dismissed, so each upload
     * round gets a new dialog.
     */
    protected LoadingCenterDialog loadingDialog;

    /**
     * Reward-ad helper from the latest refused order; showAdTip and the reward dialog call
     * showRewardAd on it.
     */
    private RewardAdHelper pendingTask;

    /**
     * Paths in pick order. Neither pick path checks for an existing entry, so the same path can be
     * added twice. The same list object is handed to PhotoHaveSelectAdapter.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Value of the data_from extra, compared with EnumAIAbilityType values to choose the tip text,
     * the complete-button rule and what completion does.
     */
    private int aiAbilityType;

    /**
     * First picked path; uploadImage replaces it with the download result before the upload.
     */
    private String imagePath;

    /**
     * Order source used by the order gate and by the OrderEvent filter; submitOrder sets it only
     * for 魔法换装 and 发型编辑, otherwise it keeps its default of 0.
     */
    private int orderFrom;

    /**
     * Style from the data extra; its ids go into the submit, the VIP notice and the waiting
     * screen, so several paths dereference it.
     */
    private AiAbilityStyleInfo styleInfo;

    /**
     * Kept so onDestroy can release the feed ad shown in mFeedContainer.
     */
    private TTFeedAd feedAd;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument constructor
     * binds it to the main looper; message 1 is how the background query hands control back to
     * refreshAlbumView.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != msg) {
                switch (msg.what) {
                    case 1:
                        refreshAlbumView();
                        break;
                }
            }
        }
    };

    /**
     * Starts the upload chain: shows the progress dialog, asks FileDownloader for a local copy of
     * imagePath, then calls submitAiImg. On success imagePath becomes the returned path; on error
     * the original path is kept and the chain still continues. The download runs only when
     * imagePath is set.
     */
    private void uploadImage() {
        showLoadingDialog();
        if (null != imagePath) {
            FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    imagePath = result;
                    submitAiImg();
                }
                @Override
                public void onError(String error) {
                    submitAiImg();
                }
            });
        }
    }

    /**
     * Requests upload credentials from the presenter; a reply with credentials is handled by
     * showUploadInfo.
     */
    private void submitAiImg() {
        NativeLog.debug("mika", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    /**
     * Passing false shows the Lottie loader first, and every caller here passes false. The query
     * runs on an AppExecutors thread because it walks the whole image store.
     */
    private void loadAlbums(boolean isMediaUpdated) {
        NativeLog.debug("mika", "LocalPhotoSelectActivity -> getYYPhotoAlbumList");
        if (!isMediaUpdated) {
            showLoading();
        }
        AppExecutors.execute(() -> queryLocalPhotos());
    }

    /**
     * A user object stored under the user key counts as logged in; nothing else is checked.
     */
    private boolean isLoggedIn() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        return (user != null);
    }

    /**
     * Restores focus to the grid items, which showAlbumList blocks while the list overlays them.
     */
    private void hideAlbumList() {
        try {
            mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            mLvAlbum.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cached feed ad only when ads are enabled and the cache holds a TTFeedAd; otherwise
     * the container is hidden. The view is detached from any earlier parent first, because an
     * Android view can have only one parent. The ActivityEvent is posted whenever ads are enabled,
     * whether or not an ad was shown, and any exception only hides nothing and is printed.
     */
    private void loadFeedAd() {
        try {
            if(AdConfigManager.getInstance().isAdEnabled()) {
                Object ad = AdCache.getInstance().getFeedAd();
                if (ad instanceof TTFeedAd) {
                    feedAd = (TTFeedAd) ad;
                    View adView = FeedAdUtils.createFeedView(feedAd, this, null);
                    if (adView != null) {
                        FeedAdUtils.removeFromParent(adView);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(adView);
                    }
                }else {
                    mFeedContainer.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue(), this));
            }else {
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the main thread. It selects images larger than 10 bytes, newest modified first, and
     * drops paths missing on disk, under the DCIM/相机秀秀/template/ folder, or rejected by
     * NativeBitmapUtil.isInvalidImage. Each kept item goes into the all-photos album and into its
     * bucket's album, keyed by BUCKET_ID in a LinkedHashMap. Rows from buckets A, B, A in that
     * order give albums all(3), A(2), B(1).
     */
    private void queryLocalPhotos() {
        Cursor cursor = MediaStore.Images.Media.query(getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Images.Media.SIZE + ">?",
                new String[]{String.valueOf(10)},
                MediaStore.Images.Media.DATE_MODIFIED + " desc");

        // store all the images
        YYPhotoAlbum allPhotoAlbum = new YYPhotoAlbum();
        allPhotoAlbum.setName(getString(R.string.all_photo));
        allPhotoAlbum.setTotal(true);

        Map<String, YYPhotoAlbum> albumMap = new LinkedHashMap<>();

        try {
            while (null != cursor && cursor.moveToNext()) {
                String mediaId = cursor.getString(0);
                String mediaPath = cursor.getString(2);
                String bucketId = cursor.getString(4);
                String bucketName = cursor.getString(5);
                long mediaSize = 0;
                // A missing file reaches the end of the loop body without being added to any
                // album.
                if (!FileHelper.exists(mediaPath)) {
                    // 文件不存在，跳过
                }else if (mediaPath.contains("DCIM/相机秀秀/template/")) {
                    continue;
                }else if (NativeBitmapUtil.isInvalidImage(mediaPath)) {
                    continue;
                }else {
                    // Integer.valueOf throws on a non-numeric id; the catch below then ends the
                    // loop but keeps the albums collected so far, and the cursor is still closed
                    // in finally.
                    YYMediaItem mediaItem = new YYMediaItem(Integer.valueOf(mediaId), mediaSize, mediaPath);
                    allPhotoAlbum.addPhotoItem(mediaItem);
                    // Set once, from the first kept row; rows come newest first, so the all-photos
                    // cover is the newest photo, as is each bucket album's cover path.
                    if (TextUtils.isEmpty(allPhotoAlbum.getImageFilePath())) {
                        allPhotoAlbum.setImageFilePath(mediaItem.getMediaPath());
                    }

                    YYPhotoAlbum itemPhotoAlbum = albumMap.get(bucketId);
                    if (itemPhotoAlbum == null) {
                        itemPhotoAlbum = new YYPhotoAlbum(bucketName, mediaPath);
                        albumMap.put(bucketId, itemPhotoAlbum);
                    }
                    itemPhotoAlbum.addPhotoItem(mediaItem);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Every kept item also lands in a bucket album, so an empty map means no photos were kept
        // at all.
        noPhotos = albumMap.isEmpty();
        albums = new ArrayList<>();
        albums.add(allPhotoAlbum);
        albums.addAll(albumMap.values());

        // albums and noPhotos are read by refreshAlbumView, which this message runs on the main
        // thread.
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    /**
     * Clearing the reference makes the next showLoadingDialog call build a fresh dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void onPermissionGranted(List<String> grantedPermissions) {
        loadAlbums(false);
    }
    /**
     * Shows llDefault, whose btn_goto_open button leads to the settings screen through
     * launchPicker.
     */
    private void onPermissionDenied(List<String> deniedPermissions) {
        //权限被拒绝
        GuideLogger.getInstance().showToast(getString(R.string.storage_permission_des));
        if(llDefault != null)
            llDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Any status other than 取消 or 强制签约 counts as paid: the posted OrderEvent reaches
     * onEventMainThread(OrderEvent), which starts the upload.
     */
    private void handleWebPayStatus(Integer code) {
        if (code != EnumWebPayStatus.取消.getCode() && code != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
        }
    }

    /**
     * Reward-ad callback set up after a failed OrderEvent: ShowAdTip asks before playing the ad,
     * and HandleClick starts the upload.
     */
    private void handleOpenVipCallback(Integer code) {
        if (code == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (code == EnumSetCallBackType.HandleClick.getValue()) {
            uploadImage();
        }
    }

    private void handleLoginResult() {
        onLoginCallBack();
    }

    /**
     * Same mapping as handleOpenVipCallback, for the helper created in handleOrderResult.
     */
    private void handleAdCallback(Integer code) {
        if (code == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (code == EnumSetCallBackType.HandleClick.getValue()) {
            uploadImage();
        }
    }

    /**
     * Outcome of OrderNavigator. 直接设置 uploads at once when logged in, otherwise shows the login
     * helper first. 订购成功 uploads. Any other result falls back to the VIP-only notice when
     * VipFunctionConfig gates this orderFrom, or to a reward ad when the user is logged in. A
     * logged-out user on a non-gated function gets no further step.
     */
    private void handleOrderResult(Integer result) {
        NativeLog.debug("LocalPhotoSelectActivity -> OrderHandler result : " + result);
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, () -> handleLoginResult()).show();
            } else {
                uploadImage();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            uploadImage();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)) { // VIP功能控制
                showVipNotice();
            } else if (isLoggedIn()) { // 看广告
                pendingTask = new RewardAdHelper(this, (code) -> handleAdCallback(code));
                pendingTask.preUnlock();
            }
        }
    }

    /**
     * The login helper can return without a login, so the stored user is checked again before
     * uploading.
     */
    private void onLoginCallBack() {
        NativeLog.debug("LocalPhotoSelectActivity -> onLoginCallBack");
        if (isLoggedIn()) {
            uploadImage();
        }
    }

    /**
     * Maps the two ability types that need an order to their order source, then starts
     * OrderNavigator; its result comes back in handleOrderResult.
     */
    private void submitOrder() {
        NativeLog.debug("LocalPhotoSelectActivity -> order");
        if (aiAbilityType == EnumAIAbilityType.魔法换装.getValue()) {
            orderFrom = EnumOrderFrom.魔法换装.getValue();
        } else if (aiAbilityType == EnumAIAbilityType.发型编辑.getValue()) {
            orderFrom = EnumOrderFrom.发型编辑.getValue();
        }
        new OrderNavigator(this, orderFrom, (result) -> handleOrderResult(result)).start();
    }

    /**
     * Runs on the main thread once the query has filled albums. It hides the loader, marks the
     * all-photos album as current, and builds the three-column grid, the banner preview over the
     * same mediaItems list, the horizontal strip of picks and the album list. A grid tap appends
     * the photo's path, the scale icon opens the banner at that index, and paging the banner
     * scrolls the grid along.
     */
    private void refreshAlbumView() {
        NativeLog.debug("mika", "LocalPhotoSelectActivity -> refreshAlbumView");
        hideLoading6();
        try {
            // The loader is already hidden, so with no photos the screen stays empty.
            if (noPhotos) {
                return;
            }
            currentAlbum = albums.get(0);
            currentAlbum.setCurrentChoice(true); // 标记为选中状态
            // On the first call selectedAdapter is not built yet, so updateTitle counts zero picks
            // here.
            updateTitle(currentAlbum.getName());

            mediaItems = currentAlbum.getPhotoList();
            if (mediaItems == null) {
                mediaItems = new ArrayList<>();
            }

            // 初始化视图
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mGridPhoto.setLayoutManager(layoutManager);
            photoAdapter = new PhotoNewSelectAdapter(this, mediaItems);
            mGridPhoto.setAdapter(photoAdapter);
            photoAdapter.setOnPhotoActionListener(new PhotoNewSelectAdapter.OnPhotoActionListener() {
                @Override
                public void onPhotoClick(YYMediaItem mediaItem, int position) {
                    // Refuses a pick once maxSelectNum paths are held: with the default of 10, the
                    // tenth tap is accepted and the eleventh shows the toast.
                    if (null != selectedPaths
                            && selectedPaths.size() >= maxSelectNum) {
                        GuideLogger.getInstance().showToast(getString(R.string.photo_max_toast, maxSelectNum));
                        return;
                    }
                    selectedPaths.add(mediaItem.getMediaPath());
                    if (selectedAdapter != null) {
                        selectedAdapter.setPhotoPaths(selectedPaths);
                    }
                    updateTitleFromAlbum();
                }

                @Override
                public void onScaleClick(YYMediaItem mediaItem, int position) {
                    // Opens the preview over the title; onBackPressed reverses both visibility
                    // changes.
                    if(mRlBanner != null){
                        mRlBanner.setVisibility(View.VISIBLE);
                        mTvTitle.setVisibility(View.GONE);
                        mPhotoBanner.setCurrentItem(position, false);
                    }
                }
            });

            // Auto-play and looping are off, so each banner page index maps one to one onto a grid
            // position.
            bannerAdapter = new PhotoBannerAdapter(this, mediaItems);
            mPhotoBanner.setAutoPlay(false)
            .setAutoLoop(false)
            .setPageMargin(0, 0)
            .addPageTransformer(new ScaleInTransformer(1.0f))
            .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    NativeLog.debug("mika", " -> onPageSelected : " + position);
                    // currentPosition feeds the iv_add button, which adds the photo on this page.
                    currentPosition = position;
                    if(mGridPhoto != null) mGridPhoto.scrollToPosition(position);
                }
            })
            .setAdapter(bannerAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvSelectPhoto.setLayoutManager(linearLayoutManager);
            selectedAdapter = new PhotoHaveSelectAdapter(this, selectedPaths);
            mRvSelectPhoto.setAdapter(selectedAdapter);
            // Deletion happens inside the adapter; this callback only refreshes the badge and the
            // complete button.
            selectedAdapter.setOnDeleteListener(() -> {
                updateTitleFromAlbum();
            });

            // Album taps go to AlbumItemClickListener, which swaps the grid and banner data.
            albumListAdapter = new AlbumAdapter(albums, this);
            mLvAlbum.setAdapter(albumListAdapter);
            mLvAlbum.setOnItemClickListener(new AlbumItemClickListener());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides setting the title, this recomputes the badge and the complete button from the
     * adapter's path count. The badge hides at zero, and past four picks the strip scrolls to the
     * last one. The button enables for AI拥抱 at one pick, for 拼图 at two, and otherwise only when
     * the count reaches maxSelectNum. With maxSelectNum 3 and another ability, two picks leave it
     * grey and disabled, and three enable it.
     */
    private void updateTitle(String title) {
        try {
            int selectedSize = 0;
            if (selectedAdapter != null && selectedAdapter.getPhotoPaths() != null) {
                selectedSize = selectedAdapter.getPhotoPaths().size();
            }
            if (mTvTitle != null) {
                mTvTitle.setText(title);
            }

            if(selectedSize > 0){
                mTvSelectSize.setVisibility(View.VISIBLE);
                mTvSelectSize.setText(selectedSize + "");
            }else {
                mTvSelectSize.setVisibility(View.GONE);
            }

            if (selectedSize > 4) {
                if (mRvSelectPhoto != null) {
                    mRvSelectPhoto.scrollToPosition(selectedSize - 1);
                }
            }

            if(aiAbilityType == EnumAIAbilityType.AI拥抱.getValue() && selectedSize > 0){
                mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_13);
                mTvComplete.setEnabled(true);
            }else if(aiAbilityType == EnumAIAbilityType.拼图.getValue() && selectedSize > 1){
                mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_13);
                mTvComplete.setEnabled(true);
            }else {
                if (selectedSize >= maxSelectNum) {
                    mTvComplete.setBackgroundResource(R.drawable.shape_black_radius_13);
                    mTvComplete.setEnabled(true);
                }else {
                    mTvComplete.setBackgroundResource(R.drawable.shape_b8bdc6_radius_13);
                    mTvComplete.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the sp_has_shown_reward_dialog flag is unset, a RewardAdDialog labelled with the
     * ability's label asks first, and confirming plays the ad. When the flag is set, the ad plays
     * at once. Cancelling the dialog does nothing, so no upload starts.
     */
    private void showAdTip() {
        try {
            NativeLog.debug("mika", "LocalPhotoSelectActivity -> showAdTip");
            NativeLog.debug("LocalPhotoSelectActivity -> showAdTip");

            boolean tip = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!tip && !isFinishing()) {
                String msg = EnumAIAbilityType.fromValue(aiAbilityType).getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, msg, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (pendingTask != null) {
                            pendingTask.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (pendingTask != null) {
                    pendingTask.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks focus on grid items so the album list drawn over them receives it.
     */
    private void showAlbumList() {
        try {
            mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mLvAlbum.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only when the verified flag is set and the notice has not been confirmed before. The
     * shown flag is stored only on confirm, so cancelling brings the dialog back next time.
     * Confirming, or skipping the dialog, continues with submitOrder.
     */
    private void showAiUseNotice() {
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false)
                && PrefsStore.getInstance().getBoolean("verified") && !isFinishing()) {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    submitOrder();
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            submitOrder();
        }
    }

    /**
     * Confirming retries submitOrder, starting a fresh order attempt. The styleInfo ids are read
     * here, so the launching intent must have supplied the data extra.
     */
    private void showVipNotice() {
        boolean isDestroyed = isFinishing();
        if (!isDestroyed) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    submitOrder();
                }

                @Override
                public void cancel() {
                }
            }, styleInfo.getAbilityId(), styleInfo.getId()).show();
        }
    }

    /**
     * Builds the injection component from the app-wide component and a LocalPhotoSelectModule
     * given this activity as its view, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LocalPhotoNewSelectComponentImpl.builder()
                .appComponent(appComponent)
                .quadaToModule(new LocalPhotoSelectModule(this))
                .build().inject(this);
    }

    /**
     * Reads the style, the pick limit (default 10) and the ability type from the intent before
     * anything uses them. Albums load directly when storage access is already held; otherwise
     * AndPermission asks first. The feed ad loads either way. AI拥抱 and 拼图 get fixed tip strings,
     * and other abilities get a format string filled with maxSelectNum.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            maxSelectNum = getIntent().getIntExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 10);
            aiAbilityType = getIntent().getIntExtra("data_from", 0);
            NativeLog.debug("mika", "LocalPhotoSelectActivity -> mMaxImageSelectNum...." + maxSelectNum);

            String[] permissions = Permission.Group.STORAGE;
            if (!AndPermission.hasPermissions(this, permissions)) {
                AndPermission.with(this)
                        .runtime()
                        .permission(permissions)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            } else {
                loadAlbums(false);
            }
            loadFeedAd();

            if (aiAbilityType == EnumAIAbilityType.AI拥抱.getValue()) {
                mTvSelectImageTip.setText(getString( R.string.combine_select_notice));
            } else if(aiAbilityType == EnumAIAbilityType.拼图.getValue()){
                mTvSelectImageTip.setText(Html.fromHtml(String.format(getString( R.string.puzzle_select_image_tip))));
            } else {
                mTvSelectImageTip.setText(Html.fromHtml(String.format(getString( R.string.select_image_tip), maxSelectNum)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_select_new;
    }

    /**
     * 257 is the request code launchPicker gives the settings screen: on return, storage access is
     * checked again and albums load if it is now held. 261 starts a WebPayManager query whose
     * status reaches handleWebPayStatus. 265 is the puzzle screen, and RESULT_OK from it shows a
     * saved-to-phone toast for 2000 ms.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 257) {
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                if(llDefault != null)
                    llDefault.setVisibility(View.GONE);
                loadAlbums(false);
            }
        } else if (requestCode == 261) {
            String key = UserSession.getInstance().getTitle();
            new WebPayManager(key, orderFrom, this, (code) -> handleWebPayStatus(code)).startLoadingThenQuery();
        } else if (requestCode == 265 && resultCode == RESULT_OK) {
            GuideLogger.getInstance().showToast(this, getString(R.string.save_to_phone_des), 2000);
        }
    }

    @OnClick({R.id.tv_title, R.id.iv_back, R.id.tv_complete, R.id.iv_add, R.id.btn_goto_open})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                toggleAlbumList();
                break;

            case R.id.iv_back:
                this.onBackPressed();
                break;

            case R.id.btn_goto_open:
                launchPicker();
                break;

            case R.id.iv_add:
                // Adds the photo on the banner's current page; the size check keeps
                // currentPosition inside the current album's list.
                if (null != mediaItems && mediaItems.size() > currentPosition) {
                    if (null != selectedPaths
                            && selectedPaths.size() >= maxSelectNum) {
                        GuideLogger.getInstance().showToast(getString(R.string.photo_max_toast, maxSelectNum));
                        return;
                    }
                    selectedPaths.add(mediaItems.get(currentPosition).getMediaPath());
                    if (selectedAdapter != null) {
                        selectedAdapter.setPhotoPaths(selectedPaths);
                    }
                    updateTitleFromAlbum();
                }
                break;

            case R.id.tv_complete:
                // The first pick, if any, goes into UserSession before any branch runs. The button
                // stays disabled until updateTitle's threshold is met, so for example the 拼图
                // branch sees at least two paths when tapped.
                if (selectedAdapter != null && selectedAdapter.getPhotoPaths().size() > 0) {
                    UserSession.getInstance().setQuery(selectedAdapter.getPhotoPaths().get(0));
                }
                // AI穿搭 uploads straight away, without the notice or the order gate.
                if (aiAbilityType == EnumAIAbilityType.AI穿搭.getValue()
                        && selectedAdapter != null
                        && !selectedAdapter.getPhotoPaths().isEmpty()) {
                    imagePath = selectedAdapter.getPhotoPaths().get(0);
                    uploadImage();
                } else if ((aiAbilityType == EnumAIAbilityType.发型编辑.getValue() || aiAbilityType == EnumAIAbilityType.魔法换装.getValue())
                        && selectedAdapter != null
                        && !selectedAdapter.getPhotoPaths().isEmpty()) {
                    // 发型编辑 and 魔法换装 go through the notice and order gate before uploading.
                    imagePath = selectedAdapter.getPhotoPaths().get(0);
                    showAiUseNotice();
                } else if (aiAbilityType == EnumAIAbilityType.魔法消除.getValue()
                        && selectedAdapter != null
                        && !selectedAdapter.getPhotoPaths().isEmpty()) {
                    // 魔法消除 hands the local path to MagicClearActivity inside styleInfo and closes
                    // this screen; no upload happens here.
                    imagePath = selectedAdapter.getPhotoPaths().get(0);
                    styleInfo.setConvertedUrl(imagePath);
                    Intent intent = new Intent(this, MagicClearActivity.class);
                    intent.putExtra("data", styleInfo);
                    startActivity(intent);
                    finish();
                }else if(aiAbilityType == EnumAIAbilityType.拼图.getValue()){
                    // The puzzle screen's result returns under request 265.
                    Intent intent = new Intent(this, PuzzleMakeActivity.class);
                    if (selectedAdapter != null) {
                        intent.putExtra("data", styleInfo);
                        intent.putStringArrayListExtra("widget_select_photo_list", selectedAdapter.getPhotoPaths());
                    }
                    startActivityForResult(intent, 265);
                }else if(aiAbilityType == EnumAIAbilityType.贴纸.getValue()){
                    // The sticker screen gets only the first path, as a single string under the
                    // list key.
                    Intent intent = new Intent(this, StickerMakeActivity.class);
                    if (selectedAdapter != null && selectedAdapter.getPhotoPaths() != null && selectedAdapter.getPhotoPaths().size()>0) {
                        intent.putExtra("data", styleInfo);
                        intent.putExtra("data_from", 0);
                        intent.putExtra("widget_select_photo_list", selectedAdapter.getPhotoPaths().get(0));
                    }
                    startActivity(intent);
                } else {
                    // Any other ability returns the picked list to the caller as RESULT_OK.
                    Intent intent = new Intent();
                    if (selectedAdapter != null) {
                        intent.putStringArrayListExtra("widget_select_photo_list", selectedAdapter.getPhotoPaths());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open banner preview and leaves the screen only when none is open.
        if(mRlBanner != null && mRlBanner.getVisibility() == View.VISIBLE) {
            mRlBanner.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the feed ad that loadFeedAd placed in the container.
            if (feedAd != null) {
                feedAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the title arrow and shows or hides the album list. RotateDrawable maps levels 0 to
     * 10000 onto its angle range, so animating the level over 300 ms turns the arrow. mutate keeps
     * the change off other users of the same drawable. arrowRotated decides which direction runs
     * next. Does nothing when there are no photos.
     */
    public void toggleAlbumList() {
        try {
            if (noPhotos) {
                return;
            }
            if (mTvTitle != null) {
                RotateDrawable rotateDrawable = (RotateDrawable) getResources()
                        .getDrawable(R.drawable.rotate_arrow);
                rotateDrawable.mutate();
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable, null);
                mTvTitle.setCompoundDrawablePadding(ScreenMetrics.dpToPx(5.0F));

                if (!arrowRotated) {
                    arrowRotated = true;
                    ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)
                            .setDuration(300)
                            .start();
                } else {
                    arrowRotated = false;
                    ObjectAnimator.ofInt(rotateDrawable, "level", 10000, 0)
                            .setDuration(300)
                            .start();
                }
            }
            // 切换相册选择列表
            if (mLvAlbum != null && mLvAlbum.getVisibility() == View.VISIBLE) {
                hideAlbumList();
            } else {
                showAlbumList();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the settings page with request code 257, so onActivityResult checks storage access
     * again when the user returns.
     */
    private void launchPicker() {
        try {
            NativePermissionUtil.openSettings(this, 257);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after an album pick, when the list is already hidden, so the arrow animates back to
     * level 0 and arrowRotated resets to match.
     */
    public void switchAlbumTitle(String bucketDisplayName) {
        if (mTvTitle != null) {
            updateTitle(bucketDisplayName);
            arrowRotated = false;
            RotateDrawable rotateDrawable = (RotateDrawable) getResources()
                    .getDrawable(R.drawable.rotate_arrow);
            rotateDrawable.mutate();
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, rotateDrawable, null);
            mTvTitle.setCompoundDrawablePadding(ScreenMetrics.dpToPx(5.0F));
            ObjectAnimator.ofInt(rotateDrawable, "level", 10000, 0)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Refreshes the badge and button after a pick or delete while keeping the current album's name
     * as the title.
     */
    public void updateTitleFromAlbum() {
        if (mTvTitle != null && currentAlbum != null) {
            updateTitle(currentAlbum.getName());
        }
    }

    /**
     * Hides the Lottie loader shown by showLoading; skipped once the activity is finishing.
     */
    public void hideLoading6() {
        if(mLoadingLottie != null && !isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mTvLoading.setVisibility(View.GONE);
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    /**
     * runOnUiThread lets upload and presenter callbacks close the dialog from any thread.
     */
    public void dismissLoadingOnUi() {
        try {
            runOnUiThread(() -> dismissLoadingDialog());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 opens AiWaitingActivity with the style ids, the given imgUrl and the stored mediaId,
     * then closes this screen; it is ignored without a style. Any other type closes the dialog and
     * shows message as a toast.
     */
    @Override
    public void showErrorMessage(int type, String message, String imgUrl) {
        if (type == 1) {
            if (styleInfo == null) {
               return;
            }
            dismissLoadingOnUi();
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", styleInfo.getAbilityId());
            intent.putExtra("data_style_id", styleInfo.getId());
            intent.putExtra("data_category_id", styleInfo.getCategoryId());
            intent.putExtra("data_type", styleInfo.getType());
            intent.putExtra("data_title", styleInfo.getStyleName());
            intent.putExtra("data_request", imgUrl);
            intent.putExtra("data_media_id", mediaId);
            startActivity(intent);
            finish();
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(message);
        }
    }

    /**
     * Shows a request-error toast and closes the upload dialog.
     */
    @Override
    public void hideLoading() {
        NativeLog.debug("mika", "LocalPhotoSelectActivity -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUi();
    }

    /**
     * Configures OssUploader with the endpoint, temporary credentials, bucket and object name from
     * the presenter, then uploads imagePath. On success the media id is stored and submitImg is
     * sent with the style ids. On failure the dialog closes with an error toast. With an empty
     * imagePath nothing is uploaded and the dialog stays up.
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("mika", "LocalPhotoSelectActivity -> getImageAuthSuccess : " + uploadInfo.toString());
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(
                    uploadInfo.getEndpoint(),
                    uploadInfo.getAccessKeyId(),
                    uploadInfo.getAccessKeySecret(),
                    uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(),
                    uploadInfo.getObjectName()
            );
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onProgress(int progress) {
                }
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("mika", "LocalPhotoSelectActivity -> onSuccess : ");
                        // Without a presenter or a style, nothing is submitted after the upload.
                        if (mPresenter != null
                        && styleInfo != null) {
                            mediaId = uploadInfo.getMediaId();
                            mPresenter.submitImg(uploadInfo.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUi();
                }
            });
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * Reuses the existing dialog and builds a new one only after dismissLoadingDialog has cleared
     * it; skipped while the activity is finishing.
     */
    public void showLoadingDialog() {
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

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        // Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay
        // returns true.
        if (message == null) {
            return;
        }
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        try {
            NativeLog.debug("mika", "LocalPhotoSelectActivity -> OpenVipEvent : " + UserSession.getInstance().getCurrentActivity());
            NativeLog.debug("LocalPhotoSelectActivity -> OpenVipEvent");
            // Only events for the current orderFrom count, and only while this activity is the
            // session's current one, so other screens that receive the same event don't start an
            // upload.
            if (event == null || event.getOrderFrom() != orderFrom || UserSession.getInstance().getCurrentActivity() == null) {
                return;
            }
            if (UserSession.getInstance().getCurrentActivity() instanceof LocalPhotoNewSelectActivity) {
                if (event.isSuccess()) {
                    // Success starts the upload after a 50 ms delay; failure repeats the
                    // VIP-notice or reward-ad fallback of handleOrderResult.
                    AppExecutors.runDelayed(() -> uploadImage(), 50L);
                } else {
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)) { // VIP功能控制
                        showVipNotice();
                    } else if (isLoggedIn()) { // 激励广告
                        NativeLog.debug("mika", "LocalPhotoSelectActivity -> OpenVipEvent 1");
                        pendingTask = new RewardAdHelper(this, (code) -> handleOpenVipCallback(code));
                        pendingTask.preUnlock();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Uses the interface's default error handling.
        LocalPhotoSelectView.super.onError(t);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify returns false, the process exits right after normal
        // creation.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            this.finish();
            return;
        }
    }

    // 相册列表单击监听
    private class AlbumItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * position indexes albums as built by queryLocalPhotos, so 0 is all photos. The old
         * album's choice mark is cleared before the new one is set, so one row is marked after
         * notifyDataSetChanged.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            hideAlbumList();
            if (currentAlbum != null) {
                currentAlbum.setCurrentChoice(false); // 取消当前相册的选中状态
                currentAlbum = albums.get(position);
                currentAlbum.setCurrentChoice(true); // 标记为选中状态

                mediaItems = currentAlbum.getPhotoList();
                if (null != photoAdapter) {
                    photoAdapter.setPhotos(mediaItems);
                }
                // The banner shares the grid's list, so both switch together and preview indexes
                // keep matching grid positions.
                if(bannerAdapter != null) bannerAdapter.setMediaItems(mediaItems);
                if (albumListAdapter != null) {
                    albumListAdapter.notifyDataSetChanged();
                }
                switchAlbumTitle(currentAlbum.getName());
            }
        }
    }
}
