/*
 * Shows one photo, lets the user beautify it, and then either saves it locally or sends it off for
 * AI beautification. getIntentData reads the image path and asks the presenter for the ability
 * list, which arrives in showAbilities. initData builds the face detector, fills the GL view and
 * runs face detection. The detection results feed the seek bar listener. Saving and AI submission
 * both set pendingAction, request an order, and reach runPendingAction only after the order result
 * (a callback or an OrderEvent) and the storage permission allow it. AI submission then uploads
 * the image, submits it, and polls through CountdownTimer until showResult reports an outcome.
 */
package com.android.photo.xjxx.app.camera.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.CameraResultAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.CameraResultAbility;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.camera.widget.GLImageSurfaceView;
import com.android.photo.xjxx.app.sticker.StickerMakeActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumCameraResultAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.google.mlkit.vision.face.FaceDetector;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.download.DownloadHandler;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.AppExecutors;
import app.support.CountdownTimer;
import app.support.DeviceIdProvider;
import app.support.GlideLoader;
import app.support.NativeBitmapUtil;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import support.OssUploader;
import app.support.StringHelper;
import app.support.GuideLogger;
import app.common.UserSession;

import util.ClickThrottle;
import app.support.PrefsStore;

import analytics.ActionLogger;

import com.yanzhenjie.permission.runtime.Permission;


import vision.VisionImage;

import face.DetectOptions;
import face.FaceDetectorFactory;
import face.FaceResult;

import reward.RewardAdHelper;
import user.di.UserLoginHelper;

import beauty.BeautyParam;

import com.yanzhenjie.permission.AndPermission;


import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import cameraresult.CameraResultModule;
import cameraresult.CameraResultView;

import imaging.ImageProcessor;

import event.EventMessage;
import event.OrderEvent;

import com.jess.arms.di.component.AppComponent;
import org.simple.eventbus.EventBus;

/**
 * Acts as the view for CameraResultPresenter; the presenter is injected in setupActivityComponent
 * and answers through the CameraResultView callbacks below.
 */
public class CameraResultActivity extends BaseActivity<CameraResultPresenter> implements CameraResultView {

    private static final String TAG = "CameraResultActivity";
    /**
     * Renders currentBitmap with beautyParam applied; a frame captured from it is delivered to
     * onCaptureFrame, registered in setupGLView.
     */
    @BindView(R.id.gl_imageview)
    GLImageSurfaceView mGlImageView;
    @BindView(R.id.rv_operator_list)
    RecyclerView mRvOperatorList;
    /**
     * Shows the loaded bitmap at first, and the remote AI result once showResult succeeds.
     */
    @BindView(R.id.iv_production_preview)
    ImageView mIvProductionPreview;

    /**
     * All four seek bars share seekBarListener. Face and eye get their max in bindSeekBars, while
     * whitening and skin keep the SeekBar default of 100.
     */
    @BindView(R.id.seekbareye)
    SeekBar mSeekBarEye;
    @BindView(R.id.seekbarface)
    SeekBar mSeekBarFace;
    @BindView(R.id.seekbarskin)
    SeekBar mSeekBarSkin;
    @BindView(R.id.seekbarwhiten)
    SeekBar mSeekBarWhite;

    /**
     * Either a local file path or an http URL; it is replaced by the AI result URL in showResult
     * and by the sticker page's result in onActivityResult.
     */
    private String imagePath;

    private FaceDetector faceDetector;
    /**
     * Immutable copy of the loaded image; slimming always restarts from it, and so does eye
     * enlargement when no slimming is active.
     */
    private Bitmap originalBitmap;
    /**
     * The bitmap currently handed to the GL view; it stays null when loading fails, and then the
     * seek bar listener ignores every change.
     */
    private Bitmap currentBitmap;
    /**
     * Left and right halves of the first face's contour, set by onFaceDetected; they stay null
     * when no contour was found.
     */
    private List<PointF> leftFacePoints = null,
            rightFacePoints = null;

    /**
     * Eye centers and bounding boxes from onFaceDetected; each box's width gives the enlargement
     * radius, width / 2 * 3.
     */
    private Point leftEyeCenter, rightEyeCenter;
    private float leftEyeMinX, leftEyeMinY, leftEyeMaxX, leftEyeMaxY;
    private float rightEyeMinX, rightEyeMinY, rightEyeMaxX, rightEyeMaxY;

    /**
     * Last progress of each seek bar, kept so the other branch can reapply it and so the download
     * click can log all four levels.
     */
    private int eyeLevel = 0;

    private int faceLevel = 0;

    private int whitenLevel = 0;

    private int skinLevel = 0;
    /**
     * Set from the intent extras and overwritten by each ability click; used only as properties in
     * the action logs.
     */
    private int abilityId;
    private int styleId;


    /**
     * Last outputs of slimming and enlargement. Slimming starts from the original and enlargement
     * builds on the last slimmed result.
     */
    private Bitmap faceBitmap;
    private Bitmap eyeBitmap;


    private CameraResultAdapter adapter;

    /**
     * Whitening and smoothing only change shader parameters, while slimming and eye enlargement
     * produce new bitmaps, so the two kinds of edit never touch each other's data.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Without a loaded image there is nothing to edit, so every change is ignored.
            if (currentBitmap == null) {
                return;
            }
            int id = seekBar.getId();
            switch (id) {
                case R.id.seekbarwhiten:
                    whitenLevel = progress;
                    // 美白
                    beautyParam.complexionAlpha = progress * 1.0f / 100.0f;
                    // The same beautyParam instance is mutated and re-sent, so the skin setting
                    // stays in effect alongside it.
                    if(mGlImageView != null){
                        mGlImageView.setBeautyParam(beautyParam);
                    }

                    break;
                case R.id.seekbarskin:
                    // 磨皮
                    skinLevel = progress;

                    beautyParam.toneAlpha = progress * 1.0f / 100.0f;
                    if(mGlImageView != null){
                        mGlImageView.setBeautyParam(beautyParam);
                    }

                    break;
                case R.id.seekbarface:
                    // Returns only when both halves are null, which is the case when detection
                    // found no face contour.
                    if (leftFacePoints == null && rightFacePoints == null) {
                        return;
                    }
                    // Slimming always starts from the original rather than from currentBitmap, and
                    // faceBitmap keeps the slimmed result alone. An active eye enlargement is then
                    // reapplied on top of it, as the eye branch does, so the two never compound.
                    currentBitmap = originalBitmap;
                    faceLevel = progress;
                    ImageProcessor.slimFace(currentBitmap, rightFacePoints, leftFacePoints, progress, new ImageProcessor.ProcessCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            currentBitmap = bitmap;
                            faceBitmap = currentBitmap;
                            // Eye enlargement is redone on the fresh slimmed image with the stored
                            // eyeLevel. For example, a left eye 40 px wide gives a radius of 40 /
                            // 2 * 3 = 60.
                            if (eyeLevel > 0 && leftEyeCenter != null && rightEyeCenter != null) {
                                ImageProcessor.enlargeEyes(faceBitmap,
                                        leftEyeCenter, rightEyeCenter,
                                        (int) ((leftEyeMaxX - leftEyeMinX) / 2 * 3),
                                        (int) ((rightEyeMaxX - rightEyeMinX) / 2 * 3),
                                        eyeLevel, new ImageProcessor.ProcessCallback() {
                                            @Override
                                            public void onSuccess(Bitmap eyes) {
                                                currentBitmap = eyes;
                                                eyeBitmap = currentBitmap;
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                            }
                                        });
                            }
                            // currentBitmap is the eye-enlarged image if the inner callback has
                            // already run at this point, and the slimmed image otherwise.
                            if (mGlImageView != null) {
                                mGlImageView.setBitmap(currentBitmap);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                    break;
                case R.id.seekbareye:
                    // Returns only when neither eye center is known.
                    if (leftEyeCenter == null && rightEyeCenter == null) {
                        return;
                    }
                    // Picks the base: the slimmed image while slimming is active, otherwise the
                    // original. This means repeated eye changes replace the earlier enlargement
                    // instead of stacking on it.
                    if (faceLevel > 0 && leftFacePoints != null && rightFacePoints != null) {
                        currentBitmap = faceBitmap;
                    } else {
                        currentBitmap = originalBitmap;
                    }
                    eyeLevel = progress;
                    // Each eye's radius comes from its own box width, so eyes of different sizes
                    // get different radii.
                    ImageProcessor.enlargeEyes(currentBitmap,
                            leftEyeCenter, rightEyeCenter,
                            (int) ((leftEyeMaxX - leftEyeMinX) / 2 * 3),
                            (int) ((rightEyeMaxX - rightEyeMinX) / 2 * 3),
                            progress, new ImageProcessor.ProcessCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    currentBitmap = bitmap;
                                    eyeBitmap = currentBitmap;
                                    if (mGlImageView != null) {
                                        mGlImageView.setBitmap(currentBitmap);
                                    }

                                }

                                @Override
                                public void onFailure(Exception e) {
                                }
                            });
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Wraps the bitmap with rotation 0 and runs detection asynchronously. Results go to
     * onFaceDetected, and failures are only logged.
     */
    private void analyzeFace(Bitmap bitmap) {
        NativeLog.debug("neil", TAG + "  -> analyzerFace : " + bitmap.getWidth() + " , " + bitmap.getHeight());
        VisionImage visionImage = VisionImage.fromBitmap(bitmap, 0);
        faceDetector.process(visionImage)
                .addOnSuccessListener(this::onFaceDetected)
                .addOnFailureListener(CameraResultActivity::onFaceDetectFailed);
    }

    /**
     * Each flag maps to VISIBLE or GONE; callers pass at most one true, so at most one slider
     * shows at a time.
     */
    private void updateSeekBarVisibility(boolean showWhiten, boolean showSkin, boolean showFace, boolean showEye) {
        mSeekBarWhite.setVisibility(showWhiten ? View.VISIBLE : View.GONE);
        mSeekBarSkin.setVisibility(showSkin ? View.VISIBLE : View.GONE);
        mSeekBarFace.setVisibility(showFace ? View.VISIBLE : View.GONE);
        mSeekBarEye.setVisibility(showEye ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from onDestroy. It cancels polling, recycles the held bitmaps, nulls the fields and
     * closes the detector; any exception is printed and swallowed.
     */
    private void releaseResources() {
        try {
            CountdownTimer.cancel();
            // 释放内存
            if (currentBitmap != null) {
                currentBitmap.recycle();
                currentBitmap = null;
            }
            if (originalBitmap != null) {
                originalBitmap.recycle();
                originalBitmap = null;
            }
            if (faceBitmap != null) {
                faceBitmap.recycle();
                faceBitmap = null;
            }
            if (eyeBitmap != null) {
                eyeBitmap.recycle();
                eyeBitmap = null;
            }
            releaseFaceDetector();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果是的url的需要下载后再保存
     */
    private void captureFrame() {
        try {
            if (!TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
                new DownloadHandler(this, imagePath, this::onDownloadResult).requestPermissionAndDownload();
            } else {
                if (mGlImageView != null) {
                    mGlImageView.getCaptureFrame();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the AI flow. The presenter answers with showUploadInfo or onGetAuthFailed, and the
     * loading dialog stays up until one of the result callbacks dismisses it.
     */
    private void submitAiImage() {
        NativeLog.debug("neil", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
            showLoading2();
        }
    }

    /**
     * Values for pendingAction; the field starts at 0, so any value other than ACTION_SUBMIT_IMAGE
     * runs the capture.
     */
    private static final int ACTION_CAPTURE_FRAME = 0;
    private static final int ACTION_SUBMIT_IMAGE = 1;

    private int pendingAction; // 存储下一步要执行的操作

    /**
     * 检查存储权限，有则直接执行，没有则申请后在回调里执行
     */
    private void checkStoragePermissionAndRun() {
        String[] permissions = Permission.Group.STORAGE;
        if (!AndPermission.hasPermissions(this, permissions)) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        } else {
            runPendingAction();
        }
    }

    /**
     * 登录
     */
    private boolean isUserLoggedIn() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    /**
     * Runs whichever action was chosen last, by onAbilityClick or the download click.
     */
    private void runPendingAction() {
        if (pendingAction == ACTION_SUBMIT_IMAGE) {
            submitAiImage();
        } else {
            captureFrame();
        }
    }

    /**
     * 初始化人脸识别器
     */
    private void initFaceDetector() {
        DetectOptions options =
                new DetectOptions.Builder()
                        .setPerformanceMode(2)
                        .setLandmarkMode(2)
                        .build();
        faceDetector = FaceDetectorFactory.create(options);
    }

    /**
     * GLImageSurfaceView: 设置最终展示用
     */
    public BeautyParam beautyParam = new BeautyParam(2);

    /**
     * Stores 0 under "camera_scene", gives the GL view the current bitmap, and routes captured
     * frames to onCaptureFrame.
     */
    private void setupGLView() {
        if (mGlImageView != null) {
            PrefsStore.getInstance().putInt("camera_scene", 0);
            mGlImageView.setBitmap(currentBitmap);
            mGlImageView.setCaptureCallback(this::onCaptureFrame);
        }
    }

    /**
     * Steps run in order: decode, preview, GL view, original copy, face detection, then seek bar
     * binding. A failed decode or copy returns early, so the seek bars are bound only when both
     * succeed. This is also called again when the sticker page returns a new image.
     */
    private void loadImageFromPath() {
        if (StringHelper.isNotEmpty(imagePath)) {
            currentBitmap = ImageProcessor.loadBitmap(imagePath);
            if (currentBitmap == null) {
                return;
            }
            mIvProductionPreview.setImageBitmap(currentBitmap);

            setupGLView();

            // The copy is immutable (isMutable false), so it is kept apart from the bitmap the GL
            // view receives.
            originalBitmap = currentBitmap.copy(currentBitmap.getConfig(), false);
            if (originalBitmap == null) {
                return;
            }
            analyzeFace(currentBitmap);
            bindSeekBars();
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initOperatorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvOperatorList.setLayoutManager(layoutManager);
        mRvOperatorList.setHasFixedSize(true);
        mRvOperatorList.setNestedScrollingEnabled(false);
        adapter = new CameraResultAdapter(this, null);

        adapter.setOnItemClickListener((cameraResultInfo, position) -> {
            onAbilityClick(cameraResultInfo, position);
        });
        mRvOperatorList.setAdapter(adapter);
    }

    /**
     * Face strength ranges 0..10 and eye strength 0..5, and both are passed straight to
     * ImageProcessor; whitening and skin use 0..100 and are scaled to a fraction.
     */
    private void bindSeekBars() {
        // bind seekbar
        mSeekBarFace.setOnSeekBarChangeListener(seekBarListener);
        mSeekBarFace.setMax(10);
        mSeekBarEye.setOnSeekBarChangeListener(seekBarListener);
        mSeekBarEye.setMax(5);
        mSeekBarWhite.setOnSeekBarChangeListener(seekBarListener);
        mSeekBarSkin.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Only the first detected face is used; an empty list leaves all earlier face and eye data
     * unchanged. Any exception while reading contours is printed and swallowed.
     */
    private void onFaceDetected(List<FaceResult> results) {
        try {
            NativeLog.debug("neil", " face detect : " + results.size());
            if (results.size() <= 0) {
                NativeLog.debug("neil", "no face detect");
                return;
            }
            // 人脸 (轮廓类型 1)
            if (results.get(0).getContour(1) != null) {
                // The contour is split by index at size / 2. For example, 36 points give 18 left
                // and 18 right, while 37 points give 18 left and 19 right.
                List<PointF> facePoints = results.get(0).getContour(1).getPoints();
                NativeLog.debug("neil", " facePoint : " + facePoints.size());
                // 清空
                if (leftFacePoints != null) {
                    leftFacePoints.clear();
                }
                leftFacePoints = new ArrayList<>();
                for (int i = 0; i < facePoints.size() / 2; i++) {
                    leftFacePoints.add(facePoints.get(i));
                }
                if (rightFacePoints != null) {
                    rightFacePoints.clear();
                }
                rightFacePoints = new ArrayList<>();
                for (int i = facePoints.size() / 2; i < facePoints.size(); i++) {
                    rightFacePoints.add(facePoints.get(i));
                }
            }

            // 左眼 (轮廓类型 6)
            if (results.get(0).getContour(6) != null) {
                List<PointF> leftEyePoints = results.get(0).getContour(6).getPoints();
                NativeLog.debug("neil", " lefteye : " + leftEyePoints.size());
                // The box starts at the first point and grows over all points, which gives the min
                // and max x and y of the eye contour.
                leftEyeMinX = leftEyePoints.get(0).x;
                leftEyeMinY = leftEyePoints.get(0).y;
                leftEyeMaxX = leftEyePoints.get(0).x;
                leftEyeMaxY = leftEyePoints.get(0).y;
                for (int i = 0; i < leftEyePoints.size(); i++) {
                    if (leftEyePoints.get(i).x < leftEyeMinX) {
                        leftEyeMinX = leftEyePoints.get(i).x;
                    }
                    if (leftEyePoints.get(i).x > leftEyeMaxX) {
                        leftEyeMaxX = leftEyePoints.get(i).x;
                    }
                    if (leftEyePoints.get(i).y < leftEyeMinY) {
                        leftEyeMinY = leftEyePoints.get(i).y;
                    }
                    if (leftEyePoints.get(i).y > leftEyeMaxY) {
                        leftEyeMaxY = leftEyePoints.get(i).y;
                    }
                }
                // The center is the box midpoint truncated to int; for example, minX 100.4 and
                // maxX 140.8 give x = 120.
                leftEyeCenter = new Point((int) ((leftEyeMinX + leftEyeMaxX) / 2), (int) ((leftEyeMinY + leftEyeMaxY) / 2));
            }
            // 右眼 (轮廓类型 7)
            if (results.get(0).getContour(7) != null) {
                // Same bounding box and center computation as the left eye.
                List<PointF> rightEyePoints = results.get(0).getContour(7).getPoints();
                NativeLog.debug("neil", " righteye : " + rightEyePoints.size());
                rightEyeMinX = rightEyePoints.get(0).x;
                rightEyeMinY = rightEyePoints.get(0).y;
                rightEyeMaxX = rightEyePoints.get(0).x;
                rightEyeMaxY = rightEyePoints.get(0).y;
                for (int i = 0; i < rightEyePoints.size(); i++) {
                    if (rightEyePoints.get(i).x < rightEyeMinX) {
                        rightEyeMinX = rightEyePoints.get(i).x;
                    }
                    if (rightEyePoints.get(i).x > rightEyeMaxX) {
                        rightEyeMaxX = rightEyePoints.get(i).x;
                    }
                    if (rightEyePoints.get(i).y < rightEyeMinY) {
                        rightEyeMinY = rightEyePoints.get(i).y;
                    }
                    if (rightEyePoints.get(i).y > rightEyeMaxY) {
                        rightEyeMaxY = rightEyePoints.get(i).y;
                    }
                }
                rightEyeCenter = new Point((int) ((rightEyeMinX + rightEyeMaxX) / 2), (int) ((rightEyeMinY + rightEyeMaxY) / 2));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs; the face and eye fields stay as they were, so with no earlier data the face and
     * eye sliders do nothing.
     */
    private static void onFaceDetectFailed(Exception exception) {
        NativeLog.debug("neil", "detect failed : " + exception.getMessage());
    }

    /**
     * Result 1 is logged as status 1 with no reason. Any other value is logged as status 2 with
     * the network error text, and the message array is not used.
     */
    private void onDownloadResult(Integer result, String[] message) {
        if (result == 1) {
            int status = 1;
            reportDownloadResult(status, "");
        } else {
            int status = 2;
            reportDownloadResult(status, getString(R.string.net_wrok_erro));
        }
    }

    /**
     * Runs once the storage permission is granted, going straight on to the chosen action.
     */
    private void onPermissionGranted(List<String> permissions) {
        runPendingAction();

    }

    private void onPermissionDenied(List<String> permissions) {
        GuideLogger.getInstance().showToast(getString(R.string.storage_permission_des));
    }


    /**
     * Clears the reference after dismissing, so showLoading2 builds a new dialog next time; it
     * touches views, so callers off the main thread use dismissLoadingOnUi.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Shows a toast, asks the media scanner to index the new file so the gallery can see it, and
     * logs a successful download.
     */
    private void onSaveAlbumSuccess(String path) {
        GuideLogger.getInstance().showToast(this, getString(R.string.save_album_success));
        DownloadHandler.scanMediaFile(this, path);
        int status = 1;
        reportDownloadResult(status, "");
    }

    /**
     * Writes the captured pixels to a new .jpg named by the current milliseconds in the app save
     * dir. The outcome is handled 300 ms later through AppExecutors, so the UI work runs outside
     * the capture callback.
     */
    private void onCaptureFrame(ByteBuffer bitmap, int w, int h) {
        String saveDir = DeviceIdProvider.getSaveDir(GlobalApp.getAppContext());
        String savePath = saveDir + File.separator + System.currentTimeMillis() + ".jpg";
        // 保存；
        NativeLog.debug("neil", TAG + " -> onCapture : " + savePath);
        boolean saved = NativeBitmapUtil.writeFrame(savePath, bitmap, w, h);
        // Success is reported only when the write succeeded.
        AppExecutors.runDelayed(() -> {
            if (saved) {
                onSaveAlbumSuccess(savePath);
            } else {
                reportDownloadResult(2, "write frame failed");
            }
        }, 300L);
    }

    /**
     * Logs the click and records the ability ids, then branches on type. Smart beauty queues an AI
     * submission behind an order request. Sticker opens StickerMakeActivity with request code 264.
     * The four adjustment types each show only their own slider. An unmatched type changes nothing
     * after the ids are recorded.
     */
    private void onAbilityClick(CameraResultAbility cameraResultInfo, int position) {
        try {
            NativeLog.debug("neil", " -> cameraResultInfo : " + cameraResultInfo.toString());
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "face_beautify")
                    .buildProperties("biz_type", cameraResultInfo.getType())
                    .buildProperties("ability_id", cameraResultInfo.getAbilityId())
                    .buildProperties("ability_style_id", cameraResultInfo.getStyleId())
            );
            abilityId = cameraResultInfo.getAbilityId();
            styleId = cameraResultInfo.getStyleId();
            if (cameraResultInfo.getType() == EnumCameraResultAbilityType.智能美颜.getValue()) {
                pendingAction = ACTION_SUBMIT_IMAGE;
                requestOrder(); // 先请求订单，成功后再checkStoarge
                updateSeekBarVisibility(false, false, false, false);
            } else if (cameraResultInfo.getType() == EnumCameraResultAbilityType.贴纸.getValue()) {
                // 跳转贴纸页面
                Intent intent = new Intent(this, StickerMakeActivity.class);
                // 传递值
                AiAbilityStyleInfo aiAbilityStyleInfo = new AiAbilityStyleInfo();
                aiAbilityStyleInfo.setAbilityId(cameraResultInfo.getAbilityId());
                aiAbilityStyleInfo.setId(cameraResultInfo.getStyleId());
                intent.putExtra("data", aiAbilityStyleInfo);
                // The sticker page gets the ability and style ids, data_from 1 and the current
                // image path; a result with data_image comes back to onActivityResult.
                intent.putExtra("data_from", 1);
                intent.putExtra("widget_select_photo_list", imagePath);
                startActivityForResult(intent, 264);
                updateSeekBarVisibility(false, false, false, false);
            } else if (cameraResultInfo.getType() == EnumCameraResultAbilityType.大眼.getValue()) {
                updateSeekBarVisibility(false, false, false, true);
            } else if (cameraResultInfo.getType() == EnumCameraResultAbilityType.瘦脸.getValue()) {
                updateSeekBarVisibility(false, false, true, false);
            } else if (cameraResultInfo.getType() == EnumCameraResultAbilityType.磨皮.getValue()) {
                updateSeekBarVisibility(false, true, false, false);
            } else if (cameraResultInfo.getType() == EnumCameraResultAbilityType.美白.getValue()) {
                updateSeekBarVisibility(true, false, false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by showLoading2 and dismissLoading; it is null whenever no dialog is shown.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Unless payment was cancelled or ended in the forced-signing status, posts a successful
     * OrderEvent; onEventMainThread(OrderEvent) picks it up and continues the pending action.
     */
    private static void onWebPayResult(Integer statusCode) {
        if (statusCode != EnumWebPayStatus.取消.getCode() && statusCode != EnumWebPayStatus.强制签约.getCode()) {
            OrderEvent orderEvent = new OrderEvent(true, EnumOrderFrom.漫画风.getValue());
            EventBus.getDefault().post(orderEvent);
        }
    }

    /**
     * Callback for the RewardAdHelper created on a failed OrderEvent: one value shows the reward
     * ad, the other continues to the permission check.
     */
    private void onSetCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            checkStoragePermissionAndRun();
        }
    }

    /**
     * The direct-setting outcome needs a stored user and opens the login helper when there is
     * none. A successful order goes straight to the permission check. Any other outcome offers a
     * reward unlock, but only to a logged-in user.
     */
    private void onOrderResult(Integer statusCode) {
        if (statusCode == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                checkStoragePermissionAndRun();
            }
        } else if (statusCode == EnumOrderResult.订购成功.getValue()) {
            checkStoragePermissionAndRun();
        } else {
            if (isUserLoggedIn()) {
                actionDialog = new RewardAdHelper(this, this::onPurchaseCallback);
                actionDialog.preUnlock();
            }
        }
    }

    /**
     * Runs after login and continues only if a user is now stored.
     */
    private void onLoginSuccess() {
        checkLoginThenSave();
    }

    /**
     * Same handling as onSetCallback, for the helper created in onOrderResult.
     */
    private void onPurchaseCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            checkStoragePermissionAndRun();
        }
    }

    /**
     * Holds the latest RewardAdHelper; showRewardAd and the explanation dialog's confirm button
     * both act on it.
     */
    private RewardAdHelper actionDialog;

    /**
     * The remaining time is ignored; every tick re-queries the task, and the answer arrives in
     * showResult.
     */
    private void onCountdownTick(String taskId, long millisLeft) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(taskId);
        }
    }

    private void checkLoginThenSave() {
        if (isUserLoggedIn()) {
            checkStoragePermissionAndRun();
        }
    }

    /**
     * Clicks within 1000 ms of the last one are dropped; pendingAction has already been set by the
     * caller, so the next accepted click uses it.
     */
    private void requestOrder() {
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.漫画风.getValue(), this::onOrderResult).start();
    }

    /**
     * Close failures are logged and swallowed so that releaseResources can finish.
     */
    private void releaseFaceDetector() {
        try {
            if (faceDetector != null) {
                faceDetector.close();
            }
        } catch (Exception e) {
            NativeLog.debug("neil", "releaseAnalyse failed : " + e.getMessage());
        }

    }

    /**
     * While the "sp_has_shown_reward_dialog" flag is false, an explanation dialog comes first, and
     * confirming it shows the ad. Once the flag is true, the ad is shown directly. Nothing happens
     * when actionDialog is null.
     */
    private void showRewardAd() {
        try {
            NativeLog.debug("neil", TAG + " -> showAdTip");
            NativeLog.debug("neil", TAG + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String res = EnumAIAbilityType.相机.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, res, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (actionDialog != null) {
                            actionDialog.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (actionDialog != null) {
                    actionDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls every 1000 ms after a first 3000 ms delay, querying the task result on each tick, until
     * showResult cancels it on success or failure.
     */
    private void startCountdown(final String taskId) {
        // Each tick passes the same taskId to onCountdownTick.
        CountdownTimer.start(3000L, 1000L, l -> onCountdownTick(taskId, l));
    }


    /**
     * Builds the Dagger component with a CameraResultModule bound to this view and injects the
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCameraResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cameraResultModule(new CameraResultModule(this))
                .build()
                .inject(this);
    }

    /**
     * Order matters: the detector must exist before loadImageFromPath runs analyzeFace, and the
     * list and adapter must exist before showAbilities can fill them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFaceDetector();
        // 初始化RecycleView
        initOperatorList();
        // 加载路径文件
        loadImageFromPath();
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        //查询相机功能
        try {
            Intent intent = getIntent();
            imagePath = intent.getStringExtra("data_image");
            abilityId = intent.getIntExtra("data_id", 100000);
            styleId = intent.getIntExtra("data_style_id", 0);
            if (mPresenter != null) {
                mPresenter.queryCameraResultAbility();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog on the main thread, so it can be called from upload and presenter
     * callbacks.
     */
    public void dismissLoadingOnUi() {
        try {
            runOnUiThread(() -> {
                dismissLoading();
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 starts polling for the given taskId; any other status ends the loading dialog and
     * shows the message.
     */
    @Override
    public void showError(int status, String message, String taskId) {
        if (status == 1) {
            startCountdown(taskId);
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(message);
        }
    }

    @Override
    public void onGetAuthFailed() {
        NativeLog.debug("neil", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUi();
    }

    /**
     * Configures the uploader with the returned credentials and uploads imagePath. On success the
     * returned media id is submitted through the presenter, whose answer comes to showError or
     * showResult; on failure a toast is shown and loading ends.
     */
    @Override
    public void showUploadInfo(final UploadInfo uploadInfo) {
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("neil", TAG + " -> onSuccess : ");
                        if (mPresenter != null) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), 273, 14);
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

    /**
     * Status 1 stops polling, shows the result URL in the preview, hides the GL view and editing
     * controls, and makes the URL the new imagePath, so a later download goes through the URL
     * branch of captureFrame. Status 3 changes nothing, so polling continues. Any other status
     * stops polling and shows the message.
     */
    @Override
    public void showResult(int status, String message, String imageUrl, String taskId, String abilityCode) {
        if (status == 1) {
            CountdownTimer.cancel();
            imagePath = imageUrl;
            GlideLoader.load(mIvProductionPreview, imageUrl);
            if(mIvProductionPreview != null){
                mIvProductionPreview.setVisibility(View.VISIBLE);
            }
            if(mGlImageView != null){
                mGlImageView.setVisibility(View.GONE);
            }
            mSeekBarEye.setVisibility(View.GONE);
            mSeekBarFace.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the list keeps its layout space.
            mRvOperatorList.setVisibility(View.INVISIBLE);
            dismissLoadingOnUi();
        } else if (status == 3) {
        } else {
            dismissLoadingOnUi();
            GuideLogger.getInstance().showToast(message);
            CountdownTimer.cancel();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_camera_result;
    }

    /**
     * Code 261 starts a web pay status query, with the stored session title passed as the phone.
     * Code 264 with RESULT_OK and data reloads the image returned by the sticker page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 261) {
            String userPhone = UserSession.getInstance().getTitle();
            new WebPayManager(userPhone, EnumOrderFrom.漫画风.getValue(), this, CameraResultActivity::onWebPayResult)
                    .startLoadingThenQuery();
        } else if (requestCode == 264 && resultCode == RESULT_OK &&
                data != null) {
            imagePath = data.getStringExtra("data_image");
            loadImageFromPath();
        }

    }

    /**
     * The download click logs the four levels as "eye,face,skin,whiten", for example "3,5,0,40",
     * then queues a capture behind an order request.
     */
    @OnClick({R.id.iv_back, R.id.ll_download})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.ll_download) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "download_local")
                    .buildProperties("ext_info", eyeLevel+","+faceLevel+","+skinLevel+","+whitenLevel)
                    .buildProperties("ability_id", abilityId)
                    .buildProperties("ability_style_id", styleId)
            );
            pendingAction = ACTION_CAPTURE_FRAME; // 设置下一步为保存操作
            requestOrder(); // 先请求订单，成功后再checkStoarge
        }
    }

    /**
     * Releases bitmaps, polling and the detector after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onError(Throwable e) {
        CameraResultView.super.onError(e);
    }

    /**
     * Handles only events from the same order source, and only while a CameraResultActivity is the
     * current activity. Success runs the pending action after 50 ms. Failure offers a reward
     * unlock to a logged-in user. Exceptions are printed and swallowed.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        try {
            if (orderEvent != null && orderEvent.getOrderFrom() == EnumOrderFrom.漫画风.getValue() &&
                    UserSession.getInstance().getCurrentActivity() != null
                    && UserSession.getInstance().getCurrentActivity() instanceof CameraResultActivity) {
                if (orderEvent.isSuccess()) {
                    AppExecutors.runDelayed(this::checkStoragePermissionAndRun, 50L);
                } else {
                    // 已经登陆
                    if (isUserLoggedIn()) {
                        actionDialog = new RewardAdHelper(this, this::onSetCallback);
                        actionDialog.preUnlock();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list is ignored, so the adapter keeps whatever it already shows.
     */
    @Override
    public void showAbilities(List<CameraResultAbility> cameraResultInfos) {
        if (cameraResultInfos != null && cameraResultInfos.size() > 0) {
            if (adapter != null) {
                adapter.l(cameraResultInfos);
            }
        }
    }

    /**
     * Logs one download outcome with the current ability ids: status 1 for success, 2 for failure
     * with a reason.
     */
    public void reportDownloadResult(int result, String msg) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("ability_id", abilityId)
                .buildProperties("ability_style_id", styleId)
                .buildProperties("set_type", "download_local")
                .buildProperties("set_status", result)
                .buildProperties("failure_reason",msg)
        );
    }


    /**
     * Reuses an existing dialog, and shows nothing once the activity is finishing.
     */
    public void showLoading2() {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.generating));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-null EventMessage finishes this screen unless NativeActivityHelper.shouldStay says
     * it should remain.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    /**
     * If SecurityChecker.verify returns false, the process exits through System.exit and the
     * method returns early.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean check = SecurityChecker.verify(this);
        if (!check) {
            System.exit(0);
            finish();
            return;
        }
    }

}
