/*
 * Shows an AI outfit-change result and lets the user re-run it with another clothing style or with
 * their own photo. A style click or the upload button records the choice in actionType and starts
 * OrderNavigator. The order result, an OrderEvent, a login callback or a reward-ad callback then
 * reaches handleAction, which either opens the photo picker or submits the pending style. A picked
 * photo goes through FileDownloader, an upload-auth request, showUploadInfo's OSS upload and then
 * submitImg. Each submission is polled once per tick by a CountdownTimer until showResult sets
 * convertUrl and redraws the preview.
 */
package com.android.photo.xjxx.app.replace;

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

import app.replaceclothes.di.ReplaceClothesModule;
import app.replaceclothes.di.ReplaceClothesViewContract;

import app.download.DownloadHandler;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.CountdownTimer;
import guideview.DensityUtil;
import app.support.FileDownloader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.common.UserSession;
import reward.RewardAdHelper;
import user.di.UserLoginHelper;
import torbetia.VipFunctionConfig;

import analytics.ActionLogger;

import util.ClickThrottle;

import com.android.photo.xjxx.adapter.CategoryAdapter;
import com.android.photo.xjxx.adapter.ClothesSubAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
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



import event.EventMessage;
import event.OrderEvent;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.integration.EventBusManager;

/**
 * 魔法换装
 */
public class ReplaceClothesActivity extends BaseActivity<ReplaceClothesPresenter> implements ReplaceClothesViewContract {

    /**
     * Used as the prefix of every debug log line written by this activity.
     */
    public static final String TAG = "ReplaceClothesActivity";

    //xml
    @BindView(R.id.iv_cover_preview)
    ImageView mIvPreview;
    @BindView(R.id.rv_clothes_list)
    RecyclerView mRvClothesList;
    @BindView(R.id.rv_sub_clothes_list)
    RecyclerView mRvSubClothesList;
    @BindView(R.id.iv_free)
    ImageView mIvFree;
    @BindView(R.id.tv_free)
    TextView mTvFree;
    @BindView(R.id.rl_cover_preview)
    RelativeLayout mRlPreview;
    @BindView(R.id.iv_water_mark)
    ImageView mIvWaterMark;
    @BindView(R.id.ll_compare)
    LinearLayout mLlCompare;

    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so the next
     * showLoading builds a fresh dialog.
     */
    protected LoadingCenterDialog loadingDialog;

    //VM
    private String requestData;
    /**
     * Despite the name, this is read as a local file with BitmapFactory.decodeFile, both for the
     * initial preview and while the compare button is held.
     */
    private String originUrl;
    /**
     * Result image loaded through Glide; showResult replaces it, and the download button saves it.
     */
    private String convertUrl;
    /**
     * First photo returned by the picker; uploadImage replaces it with the FileDownloader result
     * when that succeeds.
     */
    private String imagePath;
    /**
     * The same list object is handed to categoryAdapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<ListTabCategory> categories = new ArrayList<>();
    /**
     * The same list object is handed to subAdapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<AiAbilityStyleInfo> styles = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private ClothesSubAdapter subAdapter;
    /**
     * Set to 1 by a style click and 2 by the upload button; handleAction opens the picker only for
     * 2 and submits the pending style for any other value.
     */
    private int actionType;
    /**
     * Style whose result is on screen; it drives list preselection, logging and the ability id
     * sent with every submission. submitStyle overwrites it with pendingStyle.
     */
    private AiAbilityStyleInfo currentStyle;
    /**
     * Style tapped by the user and held while the order flow decides; it becomes currentStyle only
     * in submitStyle.
     */
    private AiAbilityStyleInfo pendingStyle;
    /**
     * Media id from the intent, passed unchanged to every submitImg call.
     */
    private String mediaId;
    private ArrayList<String> selectedPhotos;
    /**
     * Created only when an order fails and the function is not VIP-only; showAdTip uses whichever
     * instance was made last.
     */
    private RewardAdHelper rewardHelper;
    /**
     * Shared by loadPreview, the compare touch handler and the drawable callback to decide whether
     * the watermark is visible.
     */
    private boolean showWaterMark;
    /**
     * 0 means the image size is not yet known; calcPreviewRect then treats the whole container as
     * the image area.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * Adapter position of pendingStyle, applied as the highlighted item once submitStyle runs.
     */
    private int pendingPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the check fails the process exits before any view or data setup.
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module bound to this view, which supplies
        // mPresenter used throughout this class.
        ReplaceClothesComponent
                .builder()
                .appComponent(appComponent)
                .cyleLioModule(new ReplaceClothesModule(this))
                .build()
                .inject(this);
    }

    /**
     * 处理返回事件
     */
    @Override
    public void onBackPressed() {
        // No extra handling; the back arrow click routes here as well.
        super.onBackPressed();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for this screen, returned for the base class to inflate.
        return R.layout.activity_replace_clothes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The compare button works by touch state rather than by click: holding it shows the
        // original, releasing it shows the result.
        mLlCompare.setOnTouchListener((v, event) -> onCompareTouch(v, event));
        initCategoryList();
        initSubClothesList();
        loadPreview();
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // All extras are read inside the try, so any exception here skips the polling and
            // category query below.
            currentStyle = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            originUrl = getIntent().getStringExtra("data_origin_url");
            convertUrl = getIntent().getStringExtra("data_url");
            requestData = getIntent().getStringExtra("data_request");
            mediaId = getIntent().getStringExtra("data_media_id");
            showWaterMark = getIntent().getBooleanExtra("is_show_water_mask", false);
            NativeLog.debug("neil", TAG + " -> mAiAbilityStyleInfo : " + currentStyle.toString());

            // A non-empty request id means a conversion is still running, so the dialog is shown
            // and polling starts without a new submission.
            if (StringHelper.isNotEmpty(requestData)) {
                showLoading();
                startPolling(requestData);
            }

            // The reply arrives in showListTabCategory, which then requests the style list for the
            // chosen category.
            if (null != mPresenter && null != currentStyle) {
                mPresenter.queryCategoryList(currentStyle.getAbilityId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs a resource_set action for the current style; handleDownloadResult passes 1 with an
     * empty reason on success and 2 with a network-error text otherwise. Nothing is logged while
     * currentStyle is null.
     */
    public void reportSetResult(int result, String message) {
        if (currentStyle != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("ability_id", currentStyle.getAbilityId())
                    .buildProperties("ability_style_id", currentStyle.getId())
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", result)
                    .buildProperties("failure_reason", message));
        }
    }



    /**
     * 显示等待框
     */
    public void showLoading() {
        try {
            // A dialog cannot be shown on a finishing activity, so the call is skipped; an
            // existing dialog is shown again rather than rebuilt.
            if (!this.isFinishing()) {
                if (null == loadingDialog) {
                    loadingDialog = new LoadingCenterDialog(ReplaceClothesActivity.this, getString(R.string.changing_clothes));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 在主线程关闭等待框
     */
    public void dismissLoadingOnUi() {
        try {
            // Posts the dismissal to the UI thread so callbacks such as the upload failure and
            // result handlers can call it from any thread.
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传授权失败，提示并隐藏等待框
     */
    @Override
    public void hideLoading() {
        // Besides closing the dialog it shows the generic request-error toast, so it belongs only
        // on the failure path.
        NativeLog.debug("neil", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUi();

    }



    /**
     * 提示信息
     *
     * @param msg 消息
     */
    @Override
    public void showError(int status, String msg, String request_id) {
        // Status 1 means the submission was accepted and request_id names it; any other status
        // ends the wait and shows msg.
        if (status == 1) {
            startPolling(request_id); //接着调用查询接口轮询结果
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(msg);
        }

    }


    @Override
    public void showListTabCategory(List<ListTabCategory> categoryList) {
        try {
            // A null or empty list leaves the previous categories and selection untouched.
            if (null != categoryList && categoryList.size() > 0) {
                categories.clear();
                categories.addAll(categoryList);
                // If categoryAdapter is still null, the list is refilled but no category is
                // selected and no style list is requested.
                if (null != categoryAdapter) {
                    if (currentStyle != null) {
                        // Picks the category holding currentStyle. Example: ids [3, 7, 9] with
                        // currentStyle in category 7 selects index 1, scrolls to it and requests
                        // styles for 7.
                        for (int i = 0; i < categoryList.size(); i++) {
                            ListTabCategory tb = categoryList.get(i);
                            if (tb.getCategoryId() == currentStyle.getCategoryId()) {
                                categoryAdapter.setData(categories, i);
                                if (mRvClothesList != null) {
                                    mRvClothesList.scrollToPosition(i);
                                }
                                if (null != mPresenter) {
                                    mPresenter.queryStyleList(categories.get(i).getCategoryId());//选中某一项
                                }
                                // Returning here skips the fallback that would select the first
                                // category.
                                return;
                            }

                        }
                        // No category matched, so the first one is selected and its styles
                        // requested.
                        categoryAdapter.setData(categories, 0);
                        if (null != mPresenter) {
                            mPresenter.queryStyleList(categories.get(0).getCategoryId());//默认选中第一项
                        }
                    } else {
                        categoryAdapter.setData(categories, 0);
                        if (null != mPresenter) {
                            mPresenter.queryStyleList(categories.get(0).getCategoryId());//默认选中第一项
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAbilityStyles(List<AiAbilityStyleInfo> styleList1) {
        try {
            // A null or empty list leaves the previous styles untouched; unlike categories, no
            // further request follows.
            if (null != styleList1 && styleList1.size() > 0) {
                styles.clear();
                styles.addAll(styleList1);
                if (null != subAdapter) {
                    if (currentStyle != null) {
                        // Highlights the style equal to currentStyle. If none matches, -1 is
                        // passed so nothing is highlighted, and the list scrolls back to the
                        // start.
                        for (int i = 0; i < styleList1.size(); i++) {
                            AiAbilityStyleInfo st = styleList1.get(i);
                            if (st.getId() == currentStyle.getId()) {
                                subAdapter.setData(styles, i);
                                if (mRvSubClothesList != null) {
                                    mRvSubClothesList.scrollToPosition(i);
                                }
                                return;
                            }
                        }
                        subAdapter.setData(styles, -1);
                        if (mRvSubClothesList != null) {
                            mRvSubClothesList.scrollToPosition(0);
                        }
                    } else {
                        subAdapter.setData(styles, -1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 258 is the request code openPhotoSelect uses; only the first path is used even
            // though a list comes back.
            if (requestCode == 258 && resultCode == RESULT_OK && null != data) {
                selectedPhotos = data.getStringArrayListExtra("widget_select_photo_list");
                if (null != selectedPhotos && selectedPhotos.size() > 0) {
                    NativeLog.debug("neil", TAG + " -> select photo : " + selectedPhotos.get(0));
                    imagePath = selectedPhotos.get(0);
                    // The upload starts first, then the upload button shows the picked photo as a
                    // thumbnail with a change-photo icon.
                    uploadImage();
                    mIvFree.setVisibility(View.VISIBLE);
                    GlideLoader.loadRounded(mIvFree, imagePath, 4);
                    mTvFree.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_change_photo), null, null);
                }
            } else if (requestCode == 261) {
                String imei = UserSession.getInstance().getTitle();
                WebPayManager webPayManager = new WebPayManager(imei, EnumOrderFrom.魔法换装.getValue(), this, result -> onWebPayStatus(result));
                webPayManager.startLoadingThenQuery();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.tv_free, R.id.ll_download})
    public void onClick(View view) {
        int viewId = view.getId();
        // The download and upload buttons lead to the save flow and the order flow; only the
        // upload button sets actionType to 2, so handleAction will open the picker.
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.ll_download) {
            downloadConvertUrl();
        } else if (viewId == R.id.tv_free) {
            // Fixed ability and style ids are logged here, unlike style clicks, which log the
            // tapped style's ids.
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("ability_id", 75).buildProperties("ability_style_id", 961));
            actionType = 2;
            startOrderFlow();
        }
    }


    @Override
    public void onError(Throwable t) {
        ReplaceClothesViewContract.super.onError(t);
    }


    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // Any non-null message closes this screen unless NativeActivityHelper.shouldStay says to
        // keep it.
        if (null != event) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    public void showUploadInfo(UploadInfo info) {
        // Receives upload credentials, configures the shared OssUploader with them and uploads
        // imagePath. On success the photo is submitted with the media id from info.
        NativeLog.debug("neil", TAG + " -> getImageAuthSuccess : " + info.toString());
        // Without a picked photo there is nothing to upload, so the credentials are ignored.
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(info.getEndpoint(),
                    info.getAccessKeyId(),
                    info.getAccessKeySecret(),
                    info.getSecurityToken(),
                    info.getBucketName(),
                    info.getObjectName());

            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onProgress(int percent) {

                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("neil", TAG + " -> onSuccess : ");
                        if (null != mPresenter && null != currentStyle) {
                            // Only the adapter change is posted to the UI thread; submitImg is
                            // called directly from the upload callback.
                            runOnUiThread(() -> {
                                if (null != subAdapter) {
                                    subAdapter.clearSelection();
                                }
                            });
                            // A user photo is always submitted under style id 961, the same id
                            // logged by the tv_free click.
                            mPresenter.submitImg(mediaId, 961, currentStyle.getAbilityId(), info.getMediaId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    // The dialog shown by uploadImage is closed here, since no result will arrive
                    // to close it.
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUi();
                }
            });
        }

    }

    @Override
    public void showResult(int status, String requestId, String filePath, String fileName, String width, String progress, boolean showWaterMark) {
        // Status 1 is a finished result, 3 a progress update, and anything else a failure; status
        // 1 and failures both cancel the polling timer.
        if (status == 1) {
            dismissLoadingOnUi();
            CountdownTimer.cancel();
            // The new result becomes the preview, the compare-release image and the download
            // target, with the watermark flag taken from this reply.
            convertUrl = filePath;
            this.showWaterMark = showWaterMark;
            loadPreview();
        } else if (status == 3) {
            try {
                // The progress text is appended to the dialog message, which must change on the UI
                // thread.
                runOnUiThread(() -> updateLoadingText(progress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dismissLoadingOnUi();
            // In the failure branch the requestId argument is what is shown as the toast text.
            GuideLogger.getInstance().showToast(requestId);
            CountdownTimer.cancel();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (null != event) {
            try {
                // Acts only on events for this order source, and only when the current activity
                // recorded by UserSession is this screen.
                if (event.getOrderFrom() == EnumOrderFrom.魔法换装.getValue() && null != UserSession.getInstance().getCurrentActivity()
                        && UserSession.getInstance().getCurrentActivity() instanceof ReplaceClothesActivity) {
                    if (event.isSuccess()) {
                        // A paid order continues the action held in actionType and pendingStyle.
                        handleAction();
                    } else {
                        // VIP-only functions show the VIP notice; otherwise logged-in users get
                        // the reward-ad route, and users who are not logged in get nothing.
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {

                                rewardHelper = new RewardAdHelper(this, this::onSetCallBack);
                                rewardHelper.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * initCategoryList
     */
    private void initCategoryList() {
        // Both lists scroll horizontally with fixed-size items and without nested scrolling.
        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvClothesList.setLayoutManager(lm);
        mRvClothesList.setHasFixedSize(true);
        mRvClothesList.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(this, categories);
        categoryAdapter.setOnItemClickListener((Adapter, data, position) -> onCategoryClick(Adapter, data, position));
        mRvClothesList.setAdapter(categoryAdapter);

    }

    /**
     * initSubClothesList
     */
    private void initSubClothesList() {
        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvSubClothesList.setLayoutManager(lm);
        mRvSubClothesList.setHasFixedSize(true);
        mRvSubClothesList.setNestedScrollingEnabled(false);
        subAdapter = new ClothesSubAdapter(this, styles);
        // Clicks are only stored as pending here; nothing is submitted until the order flow allows
        // it.
        subAdapter.setOnItemClickListener((styleInfo, position) -> onSubStyleClick(styleInfo, position));
        mRvSubClothesList.setAdapter(subAdapter);
    }

    /**
     * handleDownloadResult
     */
    private void handleDownloadResult(Integer status, String[] infos) {
        // Status 1 counts as a saved file; every other status is reported as a network failure.
        if (status == 1) {
            reportSetResult(1, "");
        } else {
            reportSetResult(2, getString(R.string.net_wrok_erro));
        }
    }

    /**
     * dismissLoading
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulling the field makes showLoading create a new dialog next time.
            loadingDialog = null;
        }
    }

    /**
     * onCompareTouch
     */
    private boolean onCompareTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                // On press the original file is shown and the watermark hidden.
                case MotionEvent.ACTION_DOWN:
                    NativeLog.debug("neil", " -> ACTION_DOWN");
                    if (StringHelper.isNotEmpty(originUrl)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(originUrl);
                        mIvPreview.setImageBitmap(bitmap);
                    }
                    mIvWaterMark.setVisibility(View.GONE);
                    break;
                // On release the result image and the watermark state return.
                case MotionEvent.ACTION_UP:
                    NativeLog.debug("neil", " -> ACTION_UP");
                    if (StringHelper.isNotEmpty(convertUrl)) {
                        GlideLoader.load(mIvPreview, convertUrl);
                    }
                    mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
                    break;
            }
            // Returning true, even after an exception, consumes the gesture so the view keeps
            // receiving events through ACTION_UP.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 加载预览图并同步获取尺寸
     */
    private void loadPreview() {
        // The result image wins when present; its size arrives later through
        // onPreviewDrawableLoaded. The original file is decoded at once, so its size is known
        // immediately.
        if (StringHelper.isNotEmpty(convertUrl)) {
            GlideLoader.loadWithCallback(mIvPreview, convertUrl, drawable -> onPreviewDrawableLoaded(drawable));
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        } else if (StringHelper.isNotEmpty(originUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(originUrl);
            mIvPreview.setImageBitmap(bitmap);
            // If the file cannot be decoded, the old size stays and the watermark falls back to
            // the whole-container position.
            if (bitmap != null) {
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
            }
            updatePreviewMargin();
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        }
    }

    private void onPreviewDrawableLoaded(Drawable drawable) {
        try {
            // The size only matters for placing the watermark, so it is not recorded when the
            // watermark is hidden.
            if (!showWaterMark) return;
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
            updatePreviewMargin();
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分类点击回调
     */
    private void onCategoryClick(RecyclerView.Adapter Adapter, ListTabCategory data, int position) {
        // Switching category only reloads the style list; currentStyle and the preview stay as
        // they are.
        if (data == null) return;
        //切换分类重新请求子列表
        if (null != mPresenter) {
            mPresenter.queryStyleList(data.getCategoryId());
        }
    }

    /**
     * 子样式点击回调
     */
    private void onSubStyleClick(AiAbilityStyleInfo data, int position) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter")
                .buildProperties("ability_id", data.getAbilityId())
                .buildProperties("ability_style_id", data.getId()));

        // The tap is logged before any order check, so it is counted even if the order flow stops
        // here.
        pendingStyle = data;
        pendingPosition = position;
        actionType = 1;
        startOrderFlow();
    }

    /**
     * A cancelled or forced-signing status posts nothing; every other status posts a successful
     * OrderEvent for this order source.
     */
    private static void onWebPayStatus(Integer result) {
        if (result != EnumWebPayStatus.取消.getCode() && result != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.魔法换装.getValue()));
        }
    }

    /**
     * 下单回调
     */
    private void onOrderResult(Integer result) {
        // Direct set still needs a stored user; otherwise a login dialog is shown, and its
        // callback checks the login again before continuing.
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (null == user) {
                new UserLoginHelper(ReplaceClothesActivity.this, this::onLoginCallback).show();
            } else {

                handleAction();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {

            handleAction();
        } else {
            // Same failure rule as the OrderEvent handler, but the reward helper reports back to
            // onRewardCallback.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {

                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    rewardHelper = new RewardAdHelper(this, this::onRewardCallback);
                    rewardHelper.preUnlock();
                }
            }
        }
    }

    /**
     * SetCallBack
     */
    private void onSetCallBack(Integer type) {
        // A ShowAdTip callback shows the ad prompt, and a HandleClick callback runs the pending
        // action; any other value is ignored.
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            handleAction();
        }
    }

    /**
     * 处理按钮事件
     */
    private void handleAction() {
        // Runs after any path that allows the action: a direct set, a paid order or a reward
        // callback.
        if (actionType == 2) {
            openPhotoSelect();
        } else {
            submitStyle();
        }
    }

    /**
     * updateLoadingText
     */
    private void updateLoadingText(String data) {
        if (loadingDialog != null) {
            // The progress text from the poll reply is appended to the base message.
            loadingDialog.setMessage(getString(R.string.changing_clothes) + data);
        }
    }

    /**
     * 登录回调
     */
    private void onLoginCallback() {
        continueIfLoggedIn();
    }

    /**
     * RewardCallback
     */
    private void onRewardCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            handleAction();
        }
    }


    /**
     * The elapsed value is not used; each timer tick sends one result query, and the replies
     * arrive in showResult.
     */
    private void pollImageResult(String request_id, long elapsed) {
        if (null != mPresenter) {
            mPresenter.queryImgResult(request_id);
        }
    }

    private void continueIfLoggedIn() {
        // A login dialog that is closed without logging in leaves the action pending and does
        // nothing.
        if (isLoggedIn()) {

            handleAction();

        }
    }

    private void startOrderFlow() {
        // Taps less than 1000 ms apart are dropped, so one tap cannot start two order flows.
        if (!ClickThrottle.canClick(1000)) return;
        new OrderNavigator(this, EnumOrderFrom.魔法换装.getValue(), this::onOrderResult).start();
    }

    private void openPhotoSelect() {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        // The picker is limited to a single image, which matches onActivityResult using only the
        // first path.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 258);
    }

    private void showAdTip() {
        try {
            NativeLog.debug("neil", TAG + " -> showAdTip");
            NativeLog.debug("neil", TAG + " -> showAdTip");
            // While the shown-dialog flag is unset, an explanatory dialog comes first and its
            // confirm plays the ad; once set, the ad plays at once.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                String typeName = EnumAIAbilityType.魔法换装.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, typeName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (rewardHelper != null) {
                            rewardHelper.showRewardAd();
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
                if (rewardHelper != null) {
                    rewardHelper.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showVipNotice() {
        if (!isFinishing()) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(ReplaceClothesActivity.this, new ActionCallback() {

                @Override
                public void onConfirm() {
                    // Confirming the VIP notice starts the order flow again with the same
                    // actionType and pending style.
                    startOrderFlow();
                }

                @Override
                public void cancel() {

                }
            }, currentStyle.getAbilityId(),currentStyle. getId());
            dialog.show();
        }
    }

    private void startPolling(String request_id) {
        // Both timing arguments are 1000 ms; every tick polls the request until showResult cancels
        // the timer.
        CountdownTimer.start(1000L, 1000L, elapsed -> pollImageResult(request_id, elapsed));
    }

    private void submitStyle() {
        try {
            // Submitting a style drops any uploaded-photo thumbnail and restores the default
            // upload icon.
            mIvFree.setVisibility(View.GONE);
            mTvFree.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_detail_upload_clothes), null, null);
            if (subAdapter != null) {
                subAdapter.setSelection(pendingPosition);
            }
            showLoading();
            // The pending choice is committed before the submission, so logging and the VIP notice
            // now use the new style.
            currentStyle = pendingStyle;
            if (null != mPresenter) {
                // A style submission sends no uploaded media id, unlike the photo path in
                // showUploadInfo.
                mPresenter.submitImg(mediaId, currentStyle.getId(), currentStyle.getAbilityId(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isLoggedIn() {
        // A stored user object counts as logged in; its contents are not checked.
        return (User) PrefsStore.getInstance().getObject("user", User.class) != null;
    }


    /**
     * 根据图片在预览框中的实际显示区域调整水印位置
     */
    private void updatePreviewMargin() {
        int containerW = mRlPreview.getWidth();
        int containerH = mRlPreview.getHeight();
        // Before layout the container is 0 by 0; the method returns early and keeps the old
        // margins.
        if (containerW == 0 || containerH == 0) return;

        Rect previewRect = calcPreviewRect(containerW, containerH);

        // 16dp 转 px
        int dp16 = DensityUtil.dp2px(this, 16.0F);
        // Because the image is centred, the gap above it equals the gap below it, so
        // previewRect.top also serves as the bottom offset. Example: a top of 180 px and a 16dp of
        // 48 px give bottomMargin 228.
        int leftMargin = previewRect.left + dp16;
        int bottomMargin = previewRect.top + dp16;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvWaterMark.getLayoutParams();
        params.leftMargin = leftMargin;
        params.bottomMargin = bottomMargin;
        mIvWaterMark.setLayoutParams(params);
    }

    /**
     * 根据容器宽高比和图片宽高比，手动计算图片在 ImageView 中的实际显示区域
     */
    private Rect calcPreviewRect(int viewW, int viewH) {
        Rect rect = new Rect();
        // With an unknown image size, the whole container counts as the image area.
        if (imageWidth <= 0 || imageHeight <= 0) {
            rect.set(0, 0, viewW, viewH);
            return rect;
        }

        // Fits the image inside the container while keeping its aspect ratio, centring it on the
        // axis that has spare space.
        float imageRatio = (float) imageWidth / imageHeight;
        float viewRatio = (float) viewW / viewH;

        // Example: a 1080x1440 view (ratio 0.75) with a 1000x1000 image (ratio 1) takes the else
        // branch: scaledH 1080, top 180, giving rect (0, 180, 1080, 1260).
        if (viewRatio > imageRatio) {
            // 容器更宽，高度填满，左右留白
            int scaledW = (int) (viewH * imageRatio);
            int left = (viewW - scaledW) / 2;
            rect.set(left, 0, left + scaledW, viewH);
        } else {
            // 容器更高，宽度填满，上下留白
            int scaledH = (int) (viewW / imageRatio);
            int top = (viewH - scaledH) / 2;
            rect.set(0, top, viewW, top + scaledH);
        }
        return rect;
    }

    private void uploadImage() {
        showLoading();
        // On success the returned path replaces imagePath; on error the original path is kept.
        // Both outcomes go on to the upload-auth request.
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                imagePath = result;
                submitAiImg();
            }

            @Override
            public void onError(String errorMsg) {
                submitAiImg();
            }
        });
    }

    private void downloadConvertUrl() {
        try {
            NativeLog.debug("neil", TAG + " -> download : mConvertUrl : " + convertUrl);
            NativeLog.debug(TAG + " -> download : mConvertUrl : " + convertUrl);
            // Nothing is saved until a result image exists.
            if (convertUrl != null && !TextUtils.isEmpty(convertUrl)) {
                new DownloadHandler(this, convertUrl, (Integer status, String[] infos) -> handleDownloadResult(status, infos)).requestPermissionAndDownload();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void submitAiImg() {
        NativeLog.debug("neil", " -> submitAiImg");
        if (null != mPresenter) {
            // The credentials arrive in showUploadInfo; on failure hideLoading shows the error and
            // closes the dialog.
            mPresenter.getUploadImageAuth();
        }
    }
}
