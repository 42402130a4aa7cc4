/*
 * Lets the user edit a template and save it: each layer of the template becomes an ImageView or
 * TextView positioned on a canvas, some of those can be replaced, and the finished canvas is
 * rendered to a file in the gallery. initData must build the layer views first, because that step
 * fills imageObjects and textObjects, which the two list setups then give to their adapters. A
 * picked photo returns through onActivityResult. For a layer of type 4 it goes through upload,
 * remote matting with polling, download and then cropping; for other layers it is shown directly
 * when its aspect matches, and cropped otherwise. The field selectedIndex carries the target slot
 * across these asynchronous steps. Download renders mRlGroup to a temp file, checks storage
 * permission, copies the file into the save directory and opens the success screen.
 */
package com.android.photo.xjxx.app.create.operation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadHandler;

import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.TemplateImageAdapter;
import com.android.photo.xjxx.adapter.TemplateTextAdapter;
import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.entity.TemplateLayerInfo;
import com.android.photo.xjxx.api.model.entity.TemplateObjectInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessActivity;
import com.android.photo.xjxx.app.select.clip.LocalPhotoClipActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.yanzhenjie.permission.runtime.Permission;

import download.DownloadManager;
import download.DownloadTask;

import app.support.AppExecutors;
import app.support.CountdownTimer;
import app.support.DeviceIdProvider;
import app.support.FileHelper;
import app.support.GlideLoader;
import app.support.InputMethodHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeFileReader;
import app.support.NativeLog;
import support.OssUploader;
import app.support.ScreenMetrics;
import app.support.StringHelper;
import app.support.GuideLogger;

import contract.ActivityModule;
import contract.TemplateOperationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import np.SecurityChecker;

import com.jess.arms.di.component.AppComponent;

import com.yanzhenjie.permission.AndPermission;

import listener.UploadResultListener;

public class TemplateOperationActivity extends BaseActivity<TemplateOperationPresenter> implements TemplateOperationView {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Index into imageObjects of the image slot being replaced; it is read when the picker, crop
     * and matting results arrive. selectTextItem also writes a text-list index here.
     */
    private int selectedIndex;
    @BindView(R.id.rl_change_image)
    RelativeLayout mRlChangeImage;
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;
    @BindView(R.id.ll_modify_image)
    LinearLayout mLlModifyImage;
    @BindView(R.id.ll_modify_text)
    LinearLayout mLlModifyText;
    @BindView(R.id.tv_change_title)
    TextView mTvChangeTitle;
    @BindView(R.id.rv_select_image)
    RecyclerView mRvSelectImage;
    @BindView(R.id.rv_modify_text)
    RecyclerView mRvModifyText;
    private TemplateImageAdapter imageAdapter;
    private TemplateTextAdapter textAdapter;
    private TemplateInfo templateInfo;
    /**
     * Scratch references that only buildLayerViews writes and reads, while it turns one layer into
     * a view and an entry.
     */
    private TemplateObjectInfo currentObjectInfo;
    private ImageView lastImageView;
    private TextView lastTextView;
    /**
     * Replaceable image slots, in layer order, each holding its ImageView on the canvas;
     * imageAdapter is built on this same list instance, and textObjects works the same way for
     * text layers.
     */
    private List<TemplateObjectInfo> imageObjects = new ArrayList<>();
    private List<TemplateObjectInfo> textObjects = new ArrayList<>();
    /**
     * Height-to-width ratio sent to the crop screen; it stays at 1, or at its last value, when the
     * selected slot has no ImageView.
     */
    private float aspectRatio = 1;
    /**
     * Holds the latest cropped photo, but saveLayoutAsImage overwrites it with the rendered canvas
     * file (or null), and that is the file saveDownloadedFile copies.
     */
    private String clipPath;
    /**
     * Original photo path kept from the picker result until uploadMedia receives upload
     * credentials.
     */
    private String selectedPhotoPath;
    private LoadingDialog loadingDialog;
    /**
     * Set to true when a photo result arrives or a text row changes.
     */
    private boolean edited;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TemplateOperationComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_template_operation;
    }

    @Override
    protected boolean useDefaultStyle() {
        return true;
    }

    /**
     * The check runs before super.onCreate, so when it fails the process exits before injection
     * and layout happen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 校验失败直接退出
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        hideSystemBars();
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // templateInfo may be null if the extra is missing; buildLayerViews then adds nothing, and
        // the image button is hidden because imageObjects is empty.
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This order is required: both list setups test the sizes of the lists that
        // buildLayerViews fills.
        buildLayerViews();
        initTextList();
        initImageList();
    }

    @Override
    public void onError(Throwable t) {
        TemplateOperationView.super.onError(t);
    }

    @OnClick({R.id.iv_back, R.id.iv_select_complete, R.id.ll_modify_image, R.id.ll_modify_text, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Closes the edit panel and drops the keyboard that a text row may have opened.
            case R.id.iv_select_complete:
                try {
                    mRlChangeImage.setVisibility(View.GONE);
                    if (mRvModifyText != null) {
                        InputMethodHelper.hideSoftInput(mRvModifyText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_modify_image:
                // With a single image slot there is nothing to choose from, so the list panel is
                // skipped and the picker opens straight for index 0.
                if (imageObjects.size() == 1) {
                    selectedIndex = 0;
                    openPhotoPicker();
                } else {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                    mTvChangeTitle.setText(getString(R.string.change_photo));
                    mRvSelectImage.setVisibility(View.VISIBLE);
                    mRvModifyText.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_modify_text:
                mRlChangeImage.setVisibility(View.VISIBLE);
                mTvChangeTitle.setText(getString(R.string.change_text));
                mRvSelectImage.setVisibility(View.GONE);
                mRvModifyText.setVisibility(View.VISIBLE);
                break;
            // The panel is hidden first, then the click is logged and the canvas is rendered.
            case R.id.tv_download:
                mRlChangeImage.setVisibility(View.GONE);
                downloadTemplate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_PHOTO_SELECT && resultCode == RESULT_OK && data != null) {
                edited = true;
                ArrayList<String> selectList = data.getStringArrayListExtra("widget_select_photo_list");
                if (selectList != null && selectList.size() > 0) {
                    NativeLog.debug("tomas", TAG + " -> select photo : " + selectList.get(0));

                    // For a type 4 slot the original photo is uploaded for matting: the path is
                    // kept, and the presenter's auth reply goes on to uploadMedia or onAuthFailed.
                    boolean authEnabled = (imageObjects.size() > selectedIndex && mPresenter != null && imageObjects.get(selectedIndex).getLayerType() == 4);
                    if (authEnabled) {
                        // 使用原图抠图功能，需要先拿到MediaID, 上传原图
                        showLoading();
                        selectedPhotoPath = selectList.get(0);
                        mPresenter.getUploadImageAuth();
                    } else {
                        // 检查下图片比例是不是和模块一致
                        if (!selectList.isEmpty() && !imageObjects.isEmpty() && isAspectMatch(selectList.get(0), imageObjects.get(selectedIndex))) {
                            if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                                // Filter type 1 decodes the full bitmap and passes it through
                                // NativeBitmapUtil.applyFilter; every other type loads the path
                                // through Glide.
                                if (imageObjects.get(selectedIndex).getFilterType() == 1) {
                                    imageObjects.get(selectedIndex).getImageView().setImageBitmap(NativeBitmapUtil.applyFilter(BitmapFactory.decodeFile(selectList.get(0))));
                                } else {
                                    GlideLoader.load(imageObjects.get(selectedIndex).getImageView(), selectList.get(0));
                                }
                            }
                            if (imageObjects.size() > selectedIndex && imageAdapter != null) {
                                // Updating the model's image URL and notifying the adapter
                                // refreshes that slot's thumbnail in the horizontal list.
                                imageObjects.get(selectedIndex).setImgUrl(selectList.get(0));
                                imageAdapter.updateItems(imageObjects, selectedIndex);
                            }
                            if (imageObjects.size() == 1 && mRlChangeImage != null) {
                                mRlChangeImage.setVisibility(View.GONE);
                            }
                            // Return here so a matching photo does not also open the crop screen.
                            return;
                        }
                        if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                            // The float cast keeps the fraction: a slot of length 300 and width
                            // 200 gives 1.5, which goes to the crop screen as "aspect_radio".
                            aspectRatio = (float) imageObjects.get(selectedIndex).getLength() / imageObjects.get(selectedIndex).getWidth();
                        }
                        Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                        intent.putExtra("aspect_radio", aspectRatio);
                        intent.putStringArrayListExtra("widget_photo_list", selectList);
                        startActivityForResult(intent, REQUEST_CODE_PHOTO_CLIP);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PHOTO_CLIP && resultCode == RESULT_OK && data != null) {
                ArrayList<String> selectList = data.getStringArrayListExtra("widget_select_clip_list");
                if (selectList != null && selectList.size() > 0) {
                    NativeLog.debug("tomas", TAG + " -> clip photo : " + selectList.get(0));
                    clipPath = selectList.get(0);
                    if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                        if (imageObjects.get(selectedIndex).getFilterType() == 1) {
                            imageObjects.get(selectedIndex).getImageView().setImageBitmap(NativeBitmapUtil.applyFilter(BitmapFactory.decodeFile(selectList.get(0))));
                        } else {
                            GlideLoader.load(imageObjects.get(selectedIndex).getImageView(), selectList.get(0));
                        }
                    }
                    if (imageObjects.size() > selectedIndex && imageAdapter != null) {
                        imageObjects.get(selectedIndex).setImgUrl(selectList.get(0));
                        imageAdapter.updateItems(imageObjects, selectedIndex);
                    }
                    if (imageObjects.size() == 1 && mRlChangeImage != null) {
                        mRlChangeImage.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the download click together with the template id; nothing is logged when templateInfo
     * is null.
     */
    private void reportDownloadClick() {
        if (templateInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", "download_local")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4));
        }
    }

    /**
     * Logs the save outcome; gotoSaveSuccess calls this with 1 and an empty reason.
     */
    public void reportDownloadResult(int result, String reason) {
        if (templateInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", result)
                    .buildProperties("failure_reason", reason));
        }
    }

    /**
     * Ends the matting flow started in onActivityResult by closing its loader and showing a
     * request error.
     */
    @Override
    public void onAuthFailed() {
        NativeLog.debug("tomas", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoading();
    }

    /**
     * Sets up the OssUploader singleton with the endpoint, temporary credentials, bucket and
     * object name from UploadInfo, then uploads the kept original. On success the presenter
     * submits the media id for matting, and its reply arrives in onMattingStatus. Nothing is
     * uploaded when selectedPhotoPath is empty.
     */
    @Override
    public void uploadMedia(UploadInfo uploadInfo) {
        if (StringHelper.isNotEmpty(selectedPhotoPath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(selectedPhotoPath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("tomas", TAG + " -> onSuccess : ");
                        if (mPresenter != null) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoading();
                }

                // Any progress from 1 to 100 switches the loader text to the processing message;
                // the change is posted with runOnUiThread because views must be touched on the
                // main thread.
                @Override
                public void onProgress(int progress) {
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(this::showProcessing);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void showProcessing() {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.ai_processing));
                    }
                }
            });
        }
    }

    @Override
    public void onMattingStatus(int resultStatus, String resultMsg, String taskId) {
        // Status 1 starts CountdownTimer with 0 and 3000, and each tick calls pollMattingResult
        // for this task; any other status ends the flow with the server's message.
        if (resultStatus == 1) {
            CountdownTimer.start(0, 3000, (time) -> pollMattingResult(taskId, time));
        } else {
            dismissLoading();
            GuideLogger.getInstance().showToast(resultMsg);
        }
    }

    /**
     * Each tick asks the presenter for the task result, which arrives in onMattingSuccess; the
     * tick time is not used.
     */
    private void pollMattingResult(String taskId, long time) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(taskId);
        }
    }

    @Override
    public void onMattingSuccess(int resultStatus, String resultMsg, String url) {
        NativeLog.debug("tomas", TAG + " -> onMattingSuccess url : " + url);
        try {
            // Status 1 stops polling and downloads the matted image into the temp dir, named from
            // the URL through NativeFileReader.toFileName, with a random UUID as the task id. The
            // file then goes to the crop screen, so it comes back through the
            // REQUEST_CODE_PHOTO_CLIP branch like a normal crop.
            if (resultStatus == 1) {
                CountdownTimer.cancel();
                String outputPath = DeviceIdProvider.getTempDir(this) + File.separator + NativeFileReader.toFileName(url) + ".jpg";
                DownloadManager.getInstance().init();
                DownloadManager.getInstance().download(outputPath, UUID.randomUUID().toString(), url, true, new UploadResultListener() {
                    @Override
                    public void onSuccess(DownloadTask task, File file) {
                        dismissLoading();
                        ArrayList<String> selectList = new ArrayList<>();
                        selectList.add(file.getAbsolutePath());
                        if (imageObjects.size() > selectedIndex && imageObjects.get(selectedIndex).getImageView() != null) {
                            aspectRatio = (float) imageObjects.get(selectedIndex).getLength() / imageObjects.get(selectedIndex).getWidth();
                        }
                        Intent intent = new Intent(TemplateOperationActivity.this, LocalPhotoClipActivity.class);
                        intent.putExtra("aspect_radio", aspectRatio);
                        intent.putStringArrayListExtra("widget_photo_list", selectList);
                        startActivityForResult(intent, REQUEST_CODE_PHOTO_CLIP);
                    }

                    @Override
                    public void onFail(DownloadTask task, int errorMsg, String exception) {
                        dismissLoading();
                    }
                }, null);
            } else if (resultStatus == 0 || resultStatus == 2 || resultStatus == 4) {
                dismissLoading();
                GuideLogger.getInstance().showToast(resultMsg);
                CountdownTimer.cancel();
            }
        } catch (Exception e) {
            dismissLoading();
            CountdownTimer.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new dialog and replaces the reference, so dismissLoading can only close
     * the most recent one.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the horizontal thumbnail list of replaceable slots. When there is more than one slot
     * the panel opens at once; with no slots the modify-image button is hidden.
     */
    private void initImageList() {
        try {
            if (imageObjects.size() > 0) {
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRvSelectImage.setLayoutManager(manager);
                mRvSelectImage.setHasFixedSize(true);
                mRvSelectImage.setNestedScrollingEnabled(false);
                imageAdapter = new TemplateImageAdapter(this, imageObjects);
                mRvSelectImage.setAdapter(imageAdapter);
                // Tapping a thumbnail records its index and opens the picker.
                imageAdapter.setSelectListener(this::onImageItemSelected);
                if (imageObjects.size() > 1) {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                }
            } else {
                mLlModifyImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onImageItemSelected(TemplateObjectInfo info, int index) {
        NativeLog.debug("tomas", " -> templateImageInfo : " + index);
        selectedIndex = index;
        openPhotoPicker();
    }

    /**
     * Sets up a vertical list of editable texts and shows the modify-text button only when at
     * least one text layer exists.
     */
    private void initTextList() {
        try {
            if (textObjects.size() > 0) {
                mLlModifyText.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRvModifyText.setLayoutManager(manager);
                mRvModifyText.setHasFixedSize(true);
                mRvModifyText.setNestedScrollingEnabled(false);
                textAdapter = new TemplateTextAdapter(this, textObjects);
                mRvModifyText.setAdapter(textAdapter);
                textAdapter.setSelectListener(this::selectTextItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the edited text from the adapter item into the canvas TextView at the same index in
     * textObjects.
     */
    private void selectTextItem(TemplateObjectInfo info, int index) {
        NativeLog.debug("tomas", " -> templateImageInfo : " + index);
        edited = true;
        selectedIndex = index;
        if (textObjects.size() > index) {
            textObjects.get(index).getTextView().setText(info.getText());
        }
    }

    /**
     * Clears the canvas and adds one view per layer in list order, so later layers are drawn above
     * earlier ones. Type 2 views are added but not tracked, so they cannot be replaced, and layers
     * of any other type are skipped.
     */
    private void buildLayerViews() {
        if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
            mRlGroup.removeAllViews();
            // 1、4 为可替换图片图层，2 为普通图片图层，3 为文字图层
            for (TemplateLayerInfo info : templateInfo.getLayerList()) {
                if (info.getLayerType() == 1 || info.getLayerType() == 4) {
                    lastImageView = createImageView(info);
                    mRlGroup.addView(lastImageView);
                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(info);
                    currentObjectInfo.setImageView(lastImageView);
                    imageObjects.add(currentObjectInfo);
                } else if (info.getLayerType() == 2) {
                    lastImageView = createImageView(info);
                    mRlGroup.addView(lastImageView);
                } else if (info.getLayerType() == 3) {
                    lastTextView = createTextView(info);
                    mRlGroup.addView(lastTextView);
                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(info);
                    currentObjectInfo.setTextView(lastTextView);
                    textObjects.add(currentObjectInfo);
                }
            }
        }
    }

    /**
     * Size and margins are the layer's design values in dp times getLayoutScale, converted to px.
     * A layer at least 375 by 812, the full design frame, keeps unshifted margins and CENTER_CROP.
     * Smaller layers are shifted by getLayoutOffset so the overflow of the scaled frame is split
     * evenly on both sides.
     */
    private ImageView createImageView(TemplateLayerInfo info) {
        NativeLog.debug("tomas", " -> addImageView");
        ImageView imageView = new ImageView(this);
        float scale = getLayoutScale();
        NativeLog.debug("tomas", " -> layoutParams : scale " + scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenMetrics.dpToPx(info.getWidth() * scale), ScreenMetrics.dpToPx(info.getLength() * scale));
        Point offset = getLayoutOffset();
        if (info.getWidth() >= 375 && info.getLength() >= 812) {
            layoutParams.setMargins(ScreenMetrics.dpToPx(info.getxCoord() * scale), ScreenMetrics.dpToPx(info.getyCoord() * scale), 0, 0);
        } else {
            layoutParams.setMargins(ScreenMetrics.dpToPx(info.getxCoord() * scale) - offset.x, ScreenMetrics.dpToPx(info.getyCoord() * scale) - offset.y, 0, 0);
        }
        imageView.setLayoutParams(layoutParams);
        imageView.setRotation(info.getAngle());
        if (info.getWidth() >= 375 && info.getLength() >= 812) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideLoader.load(imageView, info.getImgUrl());
        return imageView;
    }

    /**
     * Uses the same scaling and offset as image layers, always shifted. setTextSize(float) treats
     * the size as sp, and Color.parseColor throws IllegalArgumentException on a string it cannot
     * parse. Text is kept to one centred line, with an ellipsis at the end.
     */
    private TextView createTextView(TemplateLayerInfo info) {
        NativeLog.debug("tomas", " -> addTextView");
        TextView textView = new TextView(this);
        float scale = getLayoutScale();
        NativeLog.debug("tomas", " -> layoutParams : scale " + scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenMetrics.dpToPx(info.getWidth() * scale), ScreenMetrics.dpToPx(info.getLength() * scale));
        Point offset = getLayoutOffset();
        layoutParams.setMargins(ScreenMetrics.dpToPx(info.getxCoord() * scale) - offset.x, ScreenMetrics.dpToPx(info.getyCoord() * scale) - offset.y, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(info.getFontSize());
        if (info.getFontColor() != null) {
            textView.setTextColor(Color.parseColor(info.getFontColor()));
        }
        textView.setRotation(info.getAngle());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setText(info.getText());
        return textView;
    }

    /**
     * Renders the canvas through its drawing cache into template_temp.jpg in the temp dir, writing
     * PNG data at quality 100. On success clipPath points at this file and the permission check
     * continues the save. On failure clipPath becomes null and the loader closes with a toast. The
     * loader shown here stays open until gotoSaveSuccess or a permission denial.
     */
    private void saveLayoutAsImage() {
        showLoading();
        Bitmap bitmap = null;
        String outputFile = null;
        try {
            mRlGroup.setDrawingCacheEnabled(true);
            mRlGroup.buildDrawingCache();
            outputFile = DeviceIdProvider.getTempDir(this) + File.separator + "template_temp.jpg";
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                bitmap = mRlGroup.getDrawingCache();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            outputFile = null;
        } finally {
            mRlGroup.setDrawingCacheEnabled(false);
            mRlGroup.destroyDrawingCache();
            clipPath = outputFile;
            if (outputFile != null) {
                checkStoragePermission();
            } else {
                dismissLoading();
                GuideLogger.getInstance().showToast(getString(R.string.save_failed));
            }
            // The bitmap is recycled in finally, after it has been written or the write has
            // failed.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    private void downloadTemplate() {
        reportDownloadClick();
        saveLayoutAsImage();
    }

    /**
     * A bounds-only decode reads the image size without loading pixels. Both ratios are height
     * over width, rounded to two decimals, then compared exactly. A 1080x1920 image gives 1.78,
     * and a slot 375 wide by 667 long gives 1.7787, also rounded to 1.78, so they match.
     */
    public static boolean isAspectMatch(String path, TemplateObjectInfo objectInfo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        double imageAspectRatio = Math.round((float) imageHeight / imageWidth * 100) / 100.0;
        double moduleAspectRatio = Math.round((float) objectInfo.getLength() / objectInfo.getWidth() * 100) / 100.0;
        return imageAspectRatio == moduleAspectRatio;
    }

    /**
     * The file name is the template name, if there is a template, plus the current millis. The
     * rendered file at clipPath is copied into the save dir, and the success screen opens after a
     * 300 ms delay.
     */
    private void saveDownloadedFile() {
        String outputFile;
        if (templateInfo != null) {
            outputFile = DeviceIdProvider.getSaveDir(GlobalApp.getAppContext()) + File.separator + templateInfo.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            outputFile = DeviceIdProvider.getSaveDir(GlobalApp.getAppContext()) + File.separator + System.currentTimeMillis() + ".jpg";
        }
        NativeLog.debug("tomas", TAG + " -> downloadSuccess : " + outputFile);
        FileHelper.copyFile(clipPath, outputFile);
        String finalOutputFile = outputFile;
        AppExecutors.runDelayed(() -> gotoSaveSuccess(finalOutputFile), 300);
    }

    /**
     * Scales the 375x812 dp design frame to fill the screen. First the width is fitted; if the
     * scaled height then falls short of the screen height, the scale is based on height instead.
     * For example, at density 3 with a 1080x2400 px screen, 1080/1125 gives 0.96; 2436 times 0.96
     * is 2338.6, which is below 2400, so the scale becomes 2400/2436, about 0.985.
     */
    private float getLayoutScale() {
        float tempScale = ((float) ScreenMetrics.getScreenWidth()) / ScreenMetrics.dpToPx(EDIT_DESIGN_WIDTH);
        if (ScreenMetrics.dpToPx(EDIT_DESIGN_HEIGHT) * tempScale < ScreenMetrics.getHeight(this)) {
            tempScale = ((float) ScreenMetrics.getHeight(this)) / ScreenMetrics.dpToPx(EDIT_DESIGN_HEIGHT);
        }
        return tempScale;
    }

    /**
     * Returns half the amount by which the scaled frame overflows on its wider axis. Continuing
     * the example, 1125 times 0.985 gives 1108.4 px, which is wider than 1080, so x is 14 and y
     * stays 0.
     */
    private Point getLayoutOffset() {
        float scale = getLayoutScale();
        float layoutWidth = ScreenMetrics.dpToPx(EDIT_DESIGN_WIDTH) * scale;
        float layoutHeight = ScreenMetrics.dpToPx(EDIT_DESIGN_HEIGHT) * scale;
        Point point = new Point(0, 0);
        if (layoutWidth > ScreenMetrics.getScreenWidth()) {
            point.x = (int) ((layoutWidth - (float) ScreenMetrics.getScreenWidth()) / 2);
        } else {
            point.y = (int) ((layoutHeight - (float) ScreenMetrics.getHeight(this)) / 2);
        }
        return point;
    }

    /**
     * Scans the saved file so the gallery shows it, opens the success screen with the path and the
     * template, closes this screen, and logs success.
     */
    private void gotoSaveSuccess(String outputFile) {
        dismissLoading();
        DownloadHandler.scanMediaFile(this, outputFile);
        Intent intent = new Intent(this, TemplateSaveSuccessActivity.class);
        intent.putExtra("data_image", outputFile);
        intent.putExtra("data", templateInfo);
        startActivity(intent);
        finish();
        reportDownloadResult(1, "");
    }

    /**
     * The save continues right away if storage permission is already granted; otherwise it waits
     * for the runtime request, and a denial closes the loader with an explanation.
     */
    private void checkStoragePermission() {
        String[] permissions = Permission.Group.STORAGE;
        if (AndPermission.hasPermissions(this, permissions)) {
            saveDownloadedFile();
        } else {
            AndPermission.with(this).runtime().permission(permissions)
                    .onGranted(this::onStoragePermissionGranted)
                    .onDenied(this::onStoragePermissionDenied)
                    .start();
        }
    }

    private void onStoragePermissionGranted(List<String> permissions) {
        saveDownloadedFile();
    }

    private void onStoragePermissionDenied(List<String> permissions) {
        dismissLoading();
        GuideLogger.getInstance().showToast(getString(R.string.storage_permission_des));
    }

    /**
     * Opens the picker limited to one photo; the result is handled by the
     * REQUEST_CODE_PHOTO_SELECT branch.
     */
    private void openPhotoPicker() {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, REQUEST_CODE_PHOTO_SELECT);
    }

    /**
     * Sticky immersive mode hides the navigation bar and lays content out behind it, so the canvas
     * can use the full height that getLayoutScale measures.
     */
    private void hideSystemBars() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Design frame size in dp, used for scaling and offsets; createImageView compares layer sizes
     * against these same two values written as literals.
     */
    private static final int EDIT_DESIGN_WIDTH = 375;
    private static final int EDIT_DESIGN_HEIGHT = 812;
    /**
     * Distinct request codes let onActivityResult tell a pick result from a crop result.
     */
    private static final int REQUEST_CODE_PHOTO_SELECT = 258;
    private static final int REQUEST_CODE_PHOTO_CLIP = 260;
}
