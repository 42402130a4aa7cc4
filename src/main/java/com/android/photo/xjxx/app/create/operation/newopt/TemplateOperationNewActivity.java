/*
 * Runs the template editor: it builds a TemplateView from the template's layers, lets the user put
 * new photos into layers of type 1 or 4, and saves the composed picture. A photo for a type 1
 * layer goes straight into the selected layer. A photo for a type 4 layer takes the presenter
 * path: getUploadImageAuth leads to uploadMedia, OssUploader uploads the file, and submitImg
 * receives the media id. onMattingStatus then polls with CountdownTimer, and onMattingSuccess
 * downloads the result into the layer. Saving renders the view to a temp file, checks storage
 * permission, copies the file and opens the success screen, while loadingDialog and isMattingLayer
 * are shared across these asynchronous callbacks.
 */
package com.android.photo.xjxx.app.create.operation.newopt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import listener.UploadResultListener;

import com.android.photo.xjxx.adapter.TemplateNewImageAdapter;
import com.android.photo.xjxx.api.model.entity.ImageItem;
import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.create.operation.TemplateOperationPresenter;
import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.widget.CancelSaveDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.TemplateView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.bramerel.xjxx.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import contract.ActivityModule;
import contract.TemplateOperationView;

import download.DownloadManager;
import download.DownloadTask;

import event.EventMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import analytics.ActionLogger;

import app.download.DownloadHandler;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import callback.UploadListener;

import app.support.AppExecutors;
import app.support.CountdownTimer;
import app.support.DeviceIdProvider;
import app.support.FileHelper;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeFileReader;
import app.support.NativeLog;
import support.OssUploader;
import app.support.StringHelper;

/**
 * @Description 模板编辑
 */
public class TemplateOperationNewActivity extends BaseActivity<TemplateOperationPresenter> implements TemplateOperationView {

    @BindView(R.id.template_view)
    TemplateView mTemplateView;

    @BindView(R.id.ll_modify_image)
    LinearLayout mLlModifyImage;

    @BindView(R.id.rl_change_image)
    RelativeLayout mRlChangeImage;

    @BindView(R.id.tv_change_title)
    TextView mTvChangeTitle;

    @BindView(R.id.rv_select_image)
    RecyclerView mRvSelectImage;

    //模板信息
    private TemplateInfo templateInfo;

    /**
     * Holds the dialog from the latest showLoadingDialog call, and dismissLoading acts on this
     * instance only.
     */
    private LoadingDialog loadingDialog;

    /**
     * Stays null when no layer has type 1 or 4, so the TemplateView callback checks it before use.
     */
    private TemplateNewImageAdapter imageAdapter;

    /**
     * Replaceable layers (types 1 and 4) in layer order; its size decides whether the modify
     * button opens the picker directly or shows the layer list.
     */
    private List<ImageItem> selectedImages = new ArrayList<>();

    /**
     * Set only by initTemplateImage, to the item most recently built from a layer.
     */
    private ImageItem currentImageItem;

    //直接替换，抠图结果需要等待
    private boolean isMattingLayer;

    /**
     * Last bitmap loaded by replaceLayerImage, kept before any filter is applied.
     */
    private Bitmap templateBitmap;

    protected final String tag = this.getClass().getSimpleName();

    /**
     * Temp file written by saveTemplateBitmap, which prepareDownload then copies into the save
     * directory.
     */
    private String localImagePath;

    /**
     * Photo picked for a type 4 layer, held until uploadMedia has credentials to upload it.
     */
    private String selectedPhotoPath;

    @Override
    public void onAuthFailed() {
        // Presenter callback that ends the loading flow started before getUploadImageAuth, showing
        // a request-error toast.
        NativeLog.debug("mira", tag + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoading();
    }

    @Override
    public void onMattingSuccess(int state, String msg, String imageUrl) {
        NativeLog.debug("mira", tag + " -> onMattingSuccess url : " + imageUrl);
        try {
            if (state == 1) {
                CountdownTimer.cancel();
                String savePath = DeviceIdProvider.getTempDir(this)
                    + File.separator
                    + NativeFileReader.toFileName(imageUrl)
                    + ".jpg";
                DownloadManager.getInstance().init();
                // A random id is used for each download.
                String id = UUID.randomUUID()
                    .toString();
                DownloadManager.getInstance().download(savePath, id, imageUrl, true,
                    new UploadResultListener() {
                        @Override
                        public void onSuccess(DownloadTask task, File file) {
                            dismissLoading();
                            replaceLayerImage(file.getAbsolutePath());
                        }

                        @Override
                        public void onFail(DownloadTask task, int state, String msg) {
                            dismissLoading();
                        }
                    }, null);
            } else if (state == 0 || state == 2 || state == 4) {
                dismissLoading();
                GuideLogger.getInstance().showToast(msg);
                CountdownTimer.cancel();
            }
        } catch (Exception e) {
            // An exception also stops the timer, so queryImgResult is not called again.
            dismissLoading();
            CountdownTimer.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Scales the photo to the selected layer's original width and height and swaps it in, applying
     * the filter first when filterType is 1. Does nothing when no layer is selected, and load
     * errors are only printed.
     */
    private void replaceLayerImage(String imagePath) {
        try {
            if (mTemplateView != null && mTemplateView.getSelectedItem() != null) {
                templateBitmap = NativeBitmapUtil.loadScaledBitmap(imagePath,
                    mTemplateView.getSelectedItem().originalWidth,
                    mTemplateView.getSelectedItem().originalHeight);
                if (mTemplateView.getSelectedItem().filterType == 1) {
                    mTemplateView.replaceSelectedImage(NativeBitmapUtil.applyFilter(templateBitmap));
                } else {
                    mTemplateView.replaceSelectedImage(templateBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadTemplate() {
        // The click is logged before rendering, so it is recorded even when saving fails.
        logDownloadClick();
        saveTemplateBitmap();
    }

    /**
     * Names the copy from the template name plus current millis, e.g. name "Beach" at 12345 ms
     * gives Beach12345.jpg in the save dir. Without templateInfo, only the millis are used.
     */
    private void prepareDownload() {
        String savePath;
        if (templateInfo != null) {
            savePath = DeviceIdProvider.getSaveDir(GlobalApp.getAppContext())
                + File.separator
                + templateInfo.getName()
                + System.currentTimeMillis()
                + ".jpg";
        } else {
            savePath = DeviceIdProvider.getSaveDir(GlobalApp.getAppContext())
                + File.separator
                + System.currentTimeMillis()
                + ".jpg";
        }
        NativeLog.debug("mira", tag + " -> downloadSuccess : " + savePath);
        FileHelper.copyFile(localImagePath, savePath);
        // onSaveSuccess runs 300 ms after the copy has been started on this thread.
        AppExecutors.runDelayed(() -> onSaveSuccess(savePath),
            300L);
    }

    /**
     * Copies right away when storage access is already held; otherwise the runtime request routes
     * to prepareDownload on grant, or to the denial toast.
     */
    private void requestStoragePermission() {
        String[] permissions = Permission.Group.STORAGE;
        if (AndPermission.hasPermissions(this, permissions)) {
            prepareDownload();
        } else {
            AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(this::onStoragePermissionGranted)
                .onDenied(this::onStoragePermissionDenied)
                .start();
        }
    }

    private void hideSystemUi() {
        // Hides the navigation bar, and IMMERSIVE_STICKY lets a swipe reveal it briefly without
        // clearing these flags.
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component that injects mPresenter, with ActivityModule wrapping this activity
        // as the view.
        TemplateOperationNewComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_operation_new;
    }

    @Override
    public void getIntentData(Bundle extras) {
        // The template is read from getIntent() under the "data" key, and the passed Bundle is not
        // consulted.
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initTemplateImage must run first because it fills selectedImages, which
        // initSelectImageList checks.
        initTemplateImage();
        initSelectImageList();
    }

    private void initSelectImageList() {
        try {
            if (selectedImages.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
                mRvSelectImage.setLayoutManager(layoutManager);
                mRvSelectImage.setHasFixedSize(true);
                mRvSelectImage.setNestedScrollingEnabled(false);
                imageAdapter = new TemplateNewImageAdapter(this, selectedImages);
                mRvSelectImage.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener((imageItem, position) -> onImageItemClicked(imageItem,
                    position));
            } else {
                // With no replaceable layers the modify row is hidden and no adapter is created.
                mLlModifyImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the layers in order. Types 1 and 4 become items added both to the view and to
     * selectedImages. Type 2 layers get their image pointed at file i+1 in the template's
     * directory (the third layer, i=2, uses 3.jpg) and are added to the view only, and other types
     * are skipped.
     */
    private void initTemplateImage() {
        try {
            if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList()
                .size() > 0) {
                for (int i = 0; i < templateInfo.getLayerList()
                    .size(); i++) {
                    NativeLog.debug("mira", tag + " -> initTemplateImage : " + templateInfo.getLayerList()
                        .get(i)
                        .getLayerType());
                    if (templateInfo.getLayerList()
                        .get(i)
                        .getLayerType() == 1
                        || templateInfo.getLayerList()
                        .get(i)
                        .getLayerType() == 4) {
                        currentImageItem = ImageItem.copyFromInfo(templateInfo.getLayerList()
                            .get(i));
                        mTemplateView.addImageItem(currentImageItem);
                        selectedImages.add(currentImageItem);
                    } else if (templateInfo.getLayerList()
                        .get(i)
                        .getLayerType() == 2) {
                        templateInfo.getLayerList()
                            .get(i)
                            .setImage(DeviceIdProvider.getTemplateDir(templateInfo.getId())
                                + "/" + (i + 1)
                                + ".jpg");
                        currentImageItem = ImageItem.copyFromInfo(templateInfo.getLayerList()
                            .get(i));
                        mTemplateView.addImageItem(currentImageItem);
                    }
                    NativeLog.debug("mira", tag + " -> item : " + currentImageItem);
                }

                // The first replaceable layer starts as the selected one.
                mTemplateView.setDefaultSelected(selectedImages.get(0));

                mTemplateView.setCallBackListener(new TemplateView.CallBackListener() {
                    @Override
                    public void onItemSelected(ImageItem imageItem) {
                        //修改选择，根据返回的图层来修改
                        if (imageAdapter != null) {
                            // Highlights are cleared first so only the item whose id matches the
                            // view's choice ends up selected.
                            imageAdapter.clearSelected();
                        }
                        if (imageItem != null && selectedImages != null && selectedImages.size() > 0 && imageAdapter != null) {
                            for (ImageItem item : selectedImages) {
                                if (item.id == imageItem.id) {
                                    item.isSelected = true;
                                }
                            }
                            imageAdapter.refreshData(selectedImages);
                        }
                    }

                    @Override
                    public void onReplaceClick(ImageItem imageItem) {
                        // Remembered so onActivityResult knows whether the picked photo needs the
                        // upload path.
                        isMattingLayer =
                            imageItem.layerType == 4;
                        openPhotoSelect();
                    }
                });

                // The layer list panel shows up front only when there are several replaceable
                // layers.
                if (selectedImages.size() > 1) {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the delayed task in prepareDownload. It registers the file with the media scanner,
     * passes the path and template to the success screen, closes this editor and logs success with
     * result type 1.
     */
    private void onSaveSuccess(String savePath) {
        dismissLoading();
        DownloadHandler.scanMediaFile(this, savePath);
        Intent intent = new Intent(this, TemplateSaveSuccessActivity.class);
        intent.putExtra("data_image", savePath);
        intent.putExtra("data", templateInfo);
        startActivity(intent);
        finish();
        logDownloadResult(1, "");
    }

    private void onStoragePermissionGranted(List<String> grantedPermissions) {
        prepareDownload();
    }

    private void onStoragePermissionDenied(List<String> deniedPermissions) {
        // Ends the save attempt with a toast explaining why storage access is needed.
        dismissLoading();
        GuideLogger.getInstance()
            .showToast(getString(R.string.storage_permission_des));
    }

    private void onImageItemClicked(ImageItem imageItem, int position) {
        NativeLog.debug("mira", " -> templateImageInfo : " + position);
        isMattingLayer = imageItem.layerType == 4;
        // Selecting the tapped layer first makes replaceLayerImage target it when the photo comes
        // back.
        mTemplateView.setSelectedItem(imageItem);
        openPhotoSelect();
    }

    @Override
    protected boolean useDefaultStyle() {
        return true;
    }

    @Override
    public void uploadMedia(UploadInfo info) {
        // Nothing is uploaded unless a photo path was kept in onActivityResult. The uploader is
        // set up with the credentials from info before the upload starts.
        if (StringHelper.isNotEmpty(selectedPhotoPath)) {
            OssUploader.getInstance()
                .init(info.getEndpoint(), info.getAccessKeyId(),
                    info.getAccessKeySecret(), info.getSecurityToken(),
                    info.getBucketName(), info.getObjectName());
            OssUploader.getInstance()
                .upload(selectedPhotoPath, new UploadListener() {

                    /**
                     * 资源上传中，更改弹窗文案
                     */
                    private void showAiProcessing() {
                        if (loadingDialog != null) {
                            loadingDialog.setMessage(getString(
                                R.string.ai_processing));
                        }
                    }

                    @Override
                    public void onProgress(int percent) {
                        // Any progress from 1 to 100 switches the dialog text on the UI thread,
                        // and 0 is ignored.
                        if (percent > 0 && percent <= 100) {
                            try {
                                runOnUiThread(
                                    this::showAiProcessing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        GuideLogger.getInstance()
                            .showToast(getString(R.string.request_error));
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            NativeLog.debug("mira", tag + " -> onSuccess : ");
                            if (mPresenter != null) {
                                // The uploaded file is referred to by the media id from info.
                                mPresenter.submitImg(info.getMediaId(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    @Override
    public void onError(Throwable t) {
        TemplateOperationView.super.onError(t);
    }

    @Override
    public void onMattingStatus(int state, String text, String taskId) {
        // State 1 starts CountdownTimer, whose ticks call queryMattingResult with taskId until
        // onMattingSuccess, an exception or onDestroy cancels it. Any other state ends the flow
        // with the given text.
        if (state == 1) {
            CountdownTimer.start(0L, 3000L, millisUntilFinished -> {
                queryMattingResult(taskId, millisUntilFinished);
            });
        } else {
            dismissLoading();
            GuideLogger.getInstance()
                .showToast(text);
        }
    }

    /**
     * The remaining-time value is not used; each tick only asks the presenter for the result.
     */
    private void queryMattingResult(String taskId, long millisUntilFinished) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(taskId);
        }
    }

    /**
     * Shows the loading dialog that onSaveSuccess, a permission denial or a write failure later
     * dismisses. The permission step runs from finally only when the file was written. In every
     * case localImagePath holds the path that was attempted.
     */
    private void saveTemplateBitmap() {
        showLoadingDialog();
        String localPath = null;
        Bitmap bitmap = null;
        boolean saved = false;
        try {
            // A fixed file name, so each save overwrites the previous temp image.
            localPath = DeviceIdProvider.getTempDir(this)
                + File.separator
                + "template_temp.jpg";
            // The stream is closed before saved is set, so a failure while closing also counts as
            // a failed save.
            try (FileOutputStream outputStream = new FileOutputStream(localPath)) {
                //生成最后的图片
                bitmap = mTemplateView.getBitmap();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            saved = true;
        } catch (Throwable t) {
            t.printStackTrace();
            dismissLoading();
            GuideLogger.getInstance()
                .showToast(getString(R.string.save_failed));
        } finally {
            localImagePath = localPath;
            if (saved) {
                requestStoragePermission();
            }
            // The rendered bitmap is recycled after the permission step, because prepareDownload
            // works from the file only.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * logger：点击下载
     */
    private void logDownloadClick() {
        // Nothing is logged without a template, since biz_id comes from it.
        if (templateInfo != null) {
            ActionLogger.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", "download_local")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                );
        }
    }

    /**
     * 打开相册，选择一张图片
     */
    private void openPhotoSelect() {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // 0x102 is the request code that onActivityResult matches, and the picker is limited to
        // one photo.
        startActivityForResult(intent, 0x102);
    }

    public void showLoadingDialog() {
        try {
            // A new dialog is made on each call and replaces the stored reference, and failures to
            // show it are only printed.
            loadingDialog = new LoadingDialog(this, "");

            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            // Does nothing when no dialog exists or it is already closed, so each error path can
            // call it without checks.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x102 && resultCode == RESULT_OK && data != null) {
            try {
                // Only the first path in the picker's list is used.
                ArrayList<String> selectedList =
                    data.getStringArrayListExtra("widget_select_photo_list");
                if (selectedList != null && selectedList.size() > 0) {
                    NativeLog.debug("mira", tag + " -> select photo : " + selectedList.get(0));

                    // For a type 4 layer, the photo is kept and upload credentials are requested,
                    // which later leads to uploadMedia. Without a presenter, the photo replaces
                    // the layer directly.
                    if (mPresenter != null
                        && isMattingLayer) {
                        showLoadingDialog();
                        selectedPhotoPath = selectedList.get(0);
                        mPresenter.getUploadImageAuth();
                    } else {
                        replaceLayerImage(selectedList.get(0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({ R.id.iv_back, R.id.tv_download,
               R.id.ll_modify_image, R.id.iv_select_complete })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_image:
                // With one replaceable layer the picker opens directly for it. With more, the
                // layer list is revealed so the user chooses a layer first.
                if (selectedImages.size() == 1) {
                    isMattingLayer =
                        selectedImages.get(0).layerType == 4;
                    openPhotoSelect();
                } else {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                    mTvChangeTitle.setText(getString(R.string.change_photo));
                    mRvSelectImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_download:
                // The layer panel is hidden before the picture is rendered and saved.
                mRlChangeImage.setVisibility(View.GONE);
                downloadTemplate();
                break;
            case R.id.iv_select_complete:
                try {
                    mRlChangeImage.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records a download outcome; onSaveSuccess sends resultType 1 with an empty reason.
     */
    public void logDownloadResult(int resultType, String reason) {
        if (templateInfo != null) {
            ActionLogger.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", resultType)
                    .buildProperties("failure_reason", reason)
                );
        }
    }

    @Override
    public void onBackPressed() {
        // While the activity is live, back asks for confirmation and finishes only from the
        // dialog's action.
        if (!isFinishing()) {
            new CancelSaveDialog(this, getString(R.string.template_save_notice),
                this::finish).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The check runs before super.onCreate, so a failing check ends the process before any
        // view binding or injection.
        if (!SecurityChecker._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        // Stops any running polling so the presenter is not queried after the screen is gone.
        CountdownTimer.cancel();
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // Any event finishes this screen unless NativeActivityHelper.shouldStay says to keep it.
        if (event != null
            && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }
}
