/*
 * Screen shown after a template image is saved; it previews the image and lets the user fill the
 * same template again with new photos. Picked photos either go straight into the template's image
 * layers or, when a layer of type 4 exists, go through a remote matting job. In that case the
 * steps run in order. Upload credentials are fetched, each photo is uploaded, and the job is
 * submitted with the media ids. A countdown timer then polls the job. When the job is done, each
 * result URL is downloaded and the files are placed into the layers. Either path ends by opening
 * TemplateOperationNewActivity with the changed TemplateInfo. The fields selectedPhotos,
 * uploadedMediaIds, downloadedCount and isDownloadComplete carry state between these asynchronous
 * callbacks.
 */
package com.android.photo.xjxx.app.create.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import listener.UploadResultListener;

import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.entity.TemplateLayerInfo;
import com.android.photo.xjxx.api.model.entity.TemplateObjectInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.app.create.operation.newopt.TemplateOperationNewActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import download.DownloadManager;
import download.DownloadTask;

import event.EventMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import np._u30e;

import org.simple.eventbus.Subscriber;

import app.support.CountdownTimer;
import app.support.GlideLoader;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeFileReader;
import support.OssUploader;
import app.support.DeviceIdProvider;
import app.support.GuideLogger;

import templatesavesuccess.TemplateSaveSuccessModule;
import templatesavesuccess.TemplateSaveSuccessView;

import callback.UploadListener;
import com.jess.arms.di.component.AppComponent;

public class TemplateSaveSuccessActivity extends BaseActivity<TemplateSaveSuccessPresenter> implements TemplateSaveSuccessView {
    @BindView(R.id.iv_image_preview)
    ImageView mIvPreview;

    /**
     * Path of the saved image passed in as "data_image"; when it is null no preview is loaded.
     */
    private String imagePath;
    private TemplateInfo templateInfo;
    private TemplateObjectInfo lastObjectInfo;
    private LoadingDialog loadingDialog;
    protected final String logTag = getClass().getSimpleName();
    /**
     * One entry per layer of type 1 or 4; its size caps how many photos the picker allows.
     */
    private List<TemplateObjectInfo> objectInfos = new ArrayList<>();
    /**
     * Makes sure the jump to the next screen happens once per picker round, even if extra download
     * callbacks arrive; openPhotoPicker resets it.
     */
    private boolean isDownloadComplete;
    /**
     * Counts finished uploads in showUploadInfoList and finished downloads in showImageResults;
     * each phase resets it to 0 before it starts.
     */
    private int downloadedCount;
    private ArrayList<String> selectedPhotos;
    /**
     * Holds upload media ids during the upload phase, then downloaded file paths during the
     * download phase; each phase clears it first.
     */
    private List<String> uploadedMediaIds = new ArrayList<>();
    /**
     * True when any layer has type 4, which sends picked photos through the upload and matting
     * path instead of straight into the layers.
     */
    private boolean hasMattingLayer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_save_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared polling timer before teardown, so no further status queries fire for
        // this screen.
        CountdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TemplateSaveSuccessComponent
                .newBuilder()
                .appComponent(appComponent)
                .brilaTorModule(new TemplateSaveSuccessModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (imagePath != null) {
            GlideLoader.load(mIvPreview, imagePath);
        }

        // collectObjectLayers runs here, so objectInfos and hasMattingLayer are ready before the
        // user can open the picker.
        GuideLogger.getInstance().showToast(this, getString(R.string.save_to_phone_des), 2000);
        collectObjectLayers();
    }

    @Override
    public void getIntentData(Bundle extras) {
        imagePath = getIntent().getStringExtra("data_image");
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onError(Throwable t) {
        TemplateSaveSuccessView.super.onError(t);
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        // Any non-null event closes this screen unless NativeActivityHelper.shouldStay says
        // otherwise; the event's content is not read.
        if (eventMessage == null) {
            return;
        }

        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the request code openPhotoPicker uses; other results are ignored.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            try {
                selectedPhotos = data.getStringArrayListExtra("widget_select_photo_list");
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    NativeLog.debug("devlog", logTag + " -> select photo : " + selectedPhotos.get(0));
                    // With a matting layer and a presenter, the flow stops here and picks up again
                    // in showUploadInfoList once credentials for selectedPhotos.size() files
                    // arrive. If mPresenter is null, the local paths are placed into the layers
                    // directly instead.
                    if (hasMattingLayer) {
                        if (mPresenter != null) {
                            mPresenter.getUploadImageAuth(selectedPhotos.size());
                            return;
                        }
                    }
                    // Without matting, the local file paths fill the type 1 and 4 layers in order,
                    // and the next screen opens at once.
                    assignImagesToLayers(selectedPhotos);
                    Intent intent = new Intent(this, TemplateOperationNewActivity.class);
                    intent.putExtra("data", templateInfo);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_make_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_make_again:
                openPhotoPicker();
                break;
        }
    }

    /**
     * 收集类型为 1 或 4 的图层
     */
    private void collectObjectLayers() {
        // Example: layers of types [1, 2, 4] add two entries to objectInfos and set
        // hasMattingLayer, so the picker allows two photos. The list is appended to rather than
        // reset, and it is filled only from initData.
        try {
            if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
                for (TemplateLayerInfo layerInfo : templateInfo.getLayerList()) {
                    if (layerInfo.getLayerType() == 1 || layerInfo.getLayerType() == 4) {
                        lastObjectInfo = TemplateObjectInfo.copyFromInfo(layerInfo);
                        objectInfos.add(lastObjectInfo);
                    }

                    if (layerInfo.getLayerType() == 4) {
                        hasMattingLayer = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提交抠图的状态和错误信息
     *
     * @param code      结果码
     * @param msg       错误信息
     * @param requestId 请求标识符
     */
    @Override
    public void showErrorMessage(int code, String msg, String requestId) {
        // Code 1 means the job was accepted. CountdownTimer starts with 0 and 3000 ms, and each
        // tick queries the job with requestId. Any other code ends the flow with the message as a
        // toast.
        if (code == 1) {
            CountdownTimer.start(0, 1000 * 3, (it) -> {
                pollMattingStatus(requestId, it);
            });
        } else {
            dismissLoading();
            GuideLogger.getInstance().showToast(msg);
        }
    }


    @Override
    public void showImageResults(int status, String msg, List<String> urlList) {
        NativeLog.debug("devlog", logTag + " -> onMattingSuccess");
        try {
            // Status 1 means the job is done. Statuses 0, 2 and 4 end the flow with a toast. Any
            // other status changes nothing, so the timer keeps polling.
            if (status == 1) {
                CountdownTimer.cancel();
                if (urlList != null && urlList.size() > 0) {
                    uploadedMediaIds.clear();
                    downloadedCount = 0;
                    DownloadManager.getInstance().init();
                    for (int i = 0; i < urlList.size(); i++) {
                        String url = urlList.get(i);
                        final int index = i;
                        // A null is added for each URL first, so set(index) in the callback has a
                        // slot to fill. Downloads can finish in any order, yet path i still lines
                        // up with URL i and so with layer i.
                        uploadedMediaIds.add(null);
                        // The file name is derived from the URL plus ".jpg" under the device
                        // download directory, so the same URL maps to the same file.
                        String filePath = DeviceIdProvider.getDownloadDir(this) + File.separator + NativeFileReader.toFileName(url) + ".jpg";
                        NativeLog.debug("devlog", " -> onMattingSuccess filePath : " + filePath);
                        DownloadManager.getInstance().download(filePath, UUID.randomUUID().toString(), url, true,
                                new UploadResultListener() {
                                    @Override
                                    public void onSuccess(DownloadTask task, File file) {
                                        // Each path is stored at its URL's position in urlList.
                                        uploadedMediaIds.set(index, file.getAbsolutePath());
                                        downloadedCount++;
                                        NativeLog.debug("devlog", logTag + " -> onDownloadSuccess : " + downloadedCount);
                                        // Example: with 3 URLs, the third success makes
                                        // downloadedCount 3. The layers are then filled and the
                                        // next screen opens. isDownloadComplete stops this from
                                        // happening a second time.
                                        if (downloadedCount >= urlList.size() && !isDownloadComplete) {
                                            isDownloadComplete = true;
                                            assignImagesToLayers(uploadedMediaIds);
                                            Intent intent = new Intent(TemplateSaveSuccessActivity.this, TemplateOperationNewActivity.class);
                                            intent.putExtra("data", templateInfo);
                                            startActivity(intent);
                                            finish();
                                        }
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onFail(DownloadTask task, int errorCode, String errorMessage) {
                                        GuideLogger.getInstance().showToast(getString(R.string.request_error));
                                        dismissLoading();
                                    }
                                }, null);
                    }
                }
            } else if (status == 0 || status == 2 || status == 4) {
                dismissLoading();
                GuideLogger.getInstance().showToast(msg);
                CountdownTimer.cancel();
            }
        } catch (Exception e) {
            dismissLoading();
            CountdownTimer.cancel();
            e.printStackTrace();
        }
    }

    /**
     * 更新模板中的占位符
     */
    private void assignImagesToLayers(List<String> imageList) {
        // Images go into the type 1 and 4 layers in layer order; extra images are ignored, and
        // extra layers keep their current image. Example: layer types [1, 2, 4, 1] with images [a,
        // b] give layer 0 = a and layer 2 = b, and layer 3 is unchanged.
        if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
            int index = 0;
            for (int i = 0; i < templateInfo.getLayerList().size(); i++) {
                if (templateInfo.getLayerList().get(i).getLayerType() == 1
                        || templateInfo.getLayerList().get(i).getLayerType() == 4) {
                    if (index < imageList.size()) {
                        templateInfo.getLayerList().get(i).setImage(imageList.get(index));
                        index++;
                    }
                }
            }
        }
    }

    @Override
    public void getAuthFailed() {
        NativeLog.debug("devlog", logTag + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoading();
    }

    @Override
    public void showUploadInfoList(List<UploadInfo> data) {
        // Runs only when there is one credential per picked photo; on a mismatch or an empty list
        // nothing is uploaded and no dialog is shown.
        if (data != null && data.size() > 0 && selectedPhotos != null && data.size() == selectedPhotos.size()) {
            uploadedMediaIds.clear();
            downloadedCount = 0;
            showLoadingDialog();

            for (int i = 0; i < data.size(); i++) {
                UploadInfo uploadInfo = data.get(i);
                // The single OssUploader is set up again with each entry's credentials just before
                // photo i is uploaded with them.
                OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(),
                        uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(),
                        uploadInfo.getBucketName(), uploadInfo.getObjectName());
                OssUploader.getInstance().upload(selectedPhotos.get(i), new UploadListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // The id is taken by completion count, not by i, so the list ends up
                            // holding the media ids in the credential list's own order, whatever
                            // order the uploads finish in.
                            uploadedMediaIds.add(data.get(downloadedCount).getMediaId());
                            ++downloadedCount;
                            NativeLog.debug("devlog", logTag + " -> onSuccess : " + downloadedCount);
                            // Once every upload has succeeded, the ids are submitted as one
                            // matting job. A single failure only shows a toast and closes the
                            // dialog, so the job is never submitted.
                            if (mPresenter != null && downloadedCount >= data.size()) {
                                mPresenter.submitImg(null, "", uploadedMediaIds);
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

                    @Override
                    public void onProgress(int progress) {

                    }
                });
            }
        }
    }

    public void showLoadingDialog() {
        try {
            // A new dialog is created on each call and replaces the stored reference;
            // dismissLoading can close only the latest one.
            loadingDialog = new LoadingDialog(this, getString(R.string.ai_processing_10_min));
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            // Nothing happens when no dialog exists or it is already hidden; any throwable is only
            // printed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮询结果
     */
    private void pollMattingStatus(String requestId, long it) {
        // Called on each timer tick; every tick sends a fresh status query for the same requestId.
        if (mPresenter != null) {
            mPresenter.queryImgResult(requestId);
        }
    }

    private void openPhotoPicker() {
        // Clearing the flag lets the next round of downloads open the next screen again.
        isDownloadComplete = false;
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        int maxNumber = objectInfos.size();
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", maxNumber);
        startActivityForResult(intent, 258);
    }
}
