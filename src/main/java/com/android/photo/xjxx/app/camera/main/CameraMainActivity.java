/*
 * Hosts the camera screen: it asks for camera permission, then wires the beauty sliders, the
 * category and sticker lists and the GL preview view. The presenter delivers the ability list
 * through showCameraAbilities, which holds it until the lists exist. Picking a style either
 * downloads and shows a sticker or switches the preview's color filter. The capture button passes
 * a PictureTask to the view, and its result path opens the result screen with the selected ability
 * and style. Lifecycle callbacks stop, release and reopen the camera through the controller taken
 * from the view.
 */
package com.android.photo.xjxx.app.camera.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download2.ResourceDownloadTask;

import app.support.DeviceIdProvider;
import app.support.DeviceInfo;
import app.support.FileHelper;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import util.ClickThrottle;
import app.support.PrefsStore;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import camera.CameraController;

import camera.main.di.CameraMainModule;
import camera.main.di.CameraMainView;

import com.android.photo.xjxx.adapter.CameraCategoryAdapter;
import com.android.photo.xjxx.adapter.CameraStickerAdapter;
import com.android.photo.xjxx.api.model.entity.CameraAbilityInfo;
import com.android.photo.xjxx.api.model.entity.CameraStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.camera.camera.CameraGLSurfaceView;
import com.android.photo.xjxx.app.camera.otherfilter.helper.MagicFilterType;
import com.android.photo.xjxx.app.camera.result.CameraResultActivity;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import beauty.BeautyParam;

import com.jess.arms.di.component.AppComponent;

import com.yanzhenjie.permission.AndPermission;

import event.EventMessage;

import util.PictureTask;

public class CameraMainActivity extends BaseActivity<CameraMainPresenter> implements CameraMainView {

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.rv_sticker)
    RecyclerView mRvSticker;
    @BindView(R.id.tv_white)
    TextView mTvWhite;
    @BindView(R.id.tv_skin)
    TextView mTvSkin;
    @BindView(R.id.seekbarwhite)
    SeekBar mSeekBarWhite;
    @BindView(R.id.seekbarskin)
    SeekBar mSeekBarSkin;
    @BindView(R.id.iv_no_sticker)
    ImageView mIvNoSticker;

    public static final String TAG = "CameraMainActivity";
    /**
     * Taken from the preview view in initCamera. It stays null until then, or if initCamera fails
     * early, so each handler checks it.
     */
    private CameraController cameraHelper = null;
    private CameraGLSurfaceView previewView;


    /**
     * One shared instance. The sliders change its fields in place and pass it to the view again
     * after each change.
     */
    public BeautyParam beautyParam = new BeautyParam(1);
    private MLFaceAnalyzer faceAnalyzer;

    private List<CameraAbilityInfo> abilityList = new ArrayList<>();
    private List<CameraStyleInfo> styleList = new ArrayList<>();
    private CameraCategoryAdapter categoryAdapter;
    private CameraStickerAdapter stickerAdapter;
    /**
     * Ability and style ids of the last picked style, sent with log events and to the result
     * screen; abilityId starts at 100000 until a style is picked.
     */
    private int abilityId = 100000;
    private int selectedStyleId;
    /**
     * Last slider values, sent in the capture log.
     */
    private int whiteLevel = 0;
    private int skinLevel = 0;

    private CameraStyleInfo selectedStyle;
    /**
     * Ability list that arrived before the adapters existed; initCamera replays it and clears the
     * field.
     */
    private List<CameraAbilityInfo> pendingAbilities;

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekbarskin:
                    skinLevel = progress;
                    beautyParam.toneAlpha = progress / 100f;
                    if (previewView != null) {
                        previewView.setBeautyParam(beautyParam);
                    }
                    break;
                case R.id.seekbarwhite:
                    whiteLevel = progress;
                    beautyParam.complexionAlpha = progress / 100f;
                    if (previewView != null) {
                        previewView.setBeautyParam(beautyParam);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            NativeLog.debug("robin", TAG + " -> onStopTrackingTouch : " + seekBar.getProgress());
            switch (seekBar.getId()) {
                case R.id.seekbarskin:
                    PrefsStore.getInstance().putInt("data_skin_value", seekBar.getProgress());
                    break;
                case R.id.seekbarwhite:
                    PrefsStore.getInstance().putInt("data_white_value", seekBar.getProgress());
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Clears the selected flag on every style of every ability; abilities without a style list are
     * skipped.
     */
    private void clearStyleSelection() {
        if (abilityList.size() > 0) {
            for (CameraAbilityInfo categoryItem : abilityList) {
                if (categoryItem.getStyleList() == null) {
                    continue;
                }
                for (CameraStyleInfo item : categoryItem.getStyleList()) {
                    item.setSelect(false);
                }
            }
        }
    }

    /**
     * Runs once permission is held. The lists are set up before the pending ability list is
     * replayed, since showCameraAbilities needs both adapters. The preview is pushed down 94 dp
     * unless the device reports full screen, gets the current beauty values, and its controller is
     * given a face analyzer. Any failure is printed and the remaining steps are skipped, leaving
     * later fields null.
     */
    private void initCamera() {
        try {
            {
                NativeLog.debug("robin", TAG + " -> initCamera");
                initSeekBars();
                initCategoryList();
                initStickerList();
                if (pendingAbilities != null) {
                    List<CameraAbilityInfo> pending = pendingAbilities;
                    pendingAbilities = null;
                    showCameraAbilities(pending);
                }
            }
            previewView = findViewById(R.id.face_preview);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) previewView.getLayoutParams();
            if (!DeviceInfo.isFullScreen()) {
                layoutParams.setMargins(0, ScreenMetrics.dpToPx(94.0F), 0, 0);
            }
            previewView.setLayoutParams(layoutParams);
            previewView.setBeautyParam(beautyParam);
            cameraHelper = previewView.getEGLCamera();
            MLFaceAnalyzerSetting setting = new MLFaceAnalyzerSetting.Factory()
                    .setFeatureType(2)
                    .setShapeType(2)
                    .allowTracing(1)
                    .create();
            faceAnalyzer = MLAnalyzerFactory.getInstance().getFaceAnalyzer(setting);
            cameraHelper.setFaceAnalyzer(faceAnalyzer);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initCategoryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvCategory.setLayoutManager(layoutManager);
        mRvCategory.setHasFixedSize(true);
        mRvCategory.setNestedScrollingEnabled(false);
        categoryAdapter = new CameraCategoryAdapter(this, abilityList);
        // A click on a category fills the sticker list from that ability.
        categoryAdapter.setOnItemClickListener((adapter, entity, position) -> onCategorySelected(adapter, entity, position));
        mRvCategory.setAdapter(categoryAdapter);

    }

    private void initSeekBars() {
        mSeekBarWhite.setOnSeekBarChangeListener(seekBarListener);
        mSeekBarSkin.setOnSeekBarChangeListener(seekBarListener);
        // The listener is set first so restored values reach beautyParam. The defaults 20 and 30
        // give 0.2 and 0.3. previewView is still null at this point, so initCamera passes the
        // values to the view, which applies them once its filter exists.
        mSeekBarWhite.setProgress(PrefsStore.getInstance().getInt("data_white_value", 20));
        mSeekBarSkin.setProgress(PrefsStore.getInstance().getInt("data_skin_value", 30));
    }

    private void initStickerList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSticker.setLayoutManager(layoutManager);
        mRvSticker.setHasFixedSize(true);
        mRvSticker.setNestedScrollingEnabled(false);
        stickerAdapter = new CameraStickerAdapter(this, styleList);
        stickerAdapter.setOnItemClickListener((entity, position) -> onStyleSelected(entity, position));
        mRvSticker.setAdapter(stickerAdapter);
    }

    /**
     * Positions outside abilityList are ignored. The style list is replaced by the chosen
     * ability's styles, or emptied when it has none, and is passed to the sticker adapter.
     */
    private void onCategorySelected(RecyclerView.Adapter adapter, CameraAbilityInfo entity, int position) {
        if (abilityList != null && abilityList.size() > position) {
            styleList.clear();
            if (abilityList.get(position).getStyleList() != null) {
                styleList.addAll(abilityList.get(position).getStyleList());
            }
            stickerAdapter.setStickers(styleList, 0);
        }
    }

    /**
     * The sticker path is derived from the style id, the same target the download in
     * onStyleSelected writes to. Nothing happens without a preview view or a style.
     */
    private void applyStickerResource(CameraStyleInfo item, String resultPath) {
        if (previewView != null && item != null) {
            previewView.setStickerStyle(true, DeviceIdProvider.getStylePath(item.getId()));
        }
    }

    /**
     * Records the pick and logs it, then acts by type. Type 1 downloads the resource to the
     * style's path and shows it as a sticker in the callback. Type 2 parses the style key as an
     * integer and switches the preview to that color filter. Other types change only the
     * selection. A style key that is not a number, or any other exception, is printed and ignored.
     */
    private void onStyleSelected(CameraStyleInfo cameraStyleInfo, int position) {
        try {
            NativeLog.debug("robin", " -> cameraStyleInfo : " + cameraStyleInfo.toString());
            clearStyleSelection();
            selectedStyle = cameraStyleInfo;
            abilityId = cameraStyleInfo.getCameraAbilityId();
            selectedStyleId = cameraStyleInfo.getId();
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "change_special_effect")
                    .buildProperties("ability_id", cameraStyleInfo.getCameraAbilityId())
                    .buildProperties("ability_style_id", cameraStyleInfo.getId())
            );
            if (cameraStyleInfo.getType() == 1) {
                if (StringHelper.isNotEmpty(cameraStyleInfo.getResourceUrl())) {
                    new ResourceDownloadTask(this, path -> {
                        applyStickerResource(cameraStyleInfo, path);
                    }).startDownloadOrJump(cameraStyleInfo.getResourceUrl(), DeviceIdProvider.getStylePath(cameraStyleInfo.getId()));
                }
            } else if (cameraStyleInfo.getType() == 2) {
                if (StringHelper.isNotEmpty(cameraStyleInfo.getStyleKey())) {
                    previewView.switchFilter(true, MagicFilterType.fromValue(Integer.parseInt(cameraStyleInfo.getStyleKey())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the picture task with the saved file's path; a null or empty result opens nothing.
     */
    private void openResult(String result) {
        NativeLog.debug("robin", " -> result : " + result);
        if (StringHelper.isNotEmpty(result)) {
            Intent intent = new Intent(CameraMainActivity.this, CameraResultActivity.class);
            intent.putExtra("data_image", result);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", selectedStyleId);
            intent.putExtra("data_title", selectedStyle != null ? selectedStyle.getStyleName() : "");
            startActivity(intent);
        }
    }

    /**
     * 权限全部允许
     */
    private void onPermissionGranted(List<String> ignored) {
        // Camera setup happens only after the grant.
        initCamera();
    }

    /**
     * 权限不允许
     */
    private void onPermissionDenied(List<String> ignored) {
        // Without the grant initCamera never runs, so the preview, sliders and lists stay unset.
        GuideLogger.getInstance().showToast(getString(R.string.camera_permission));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this activity as the view and injects the presenter.
        DaggerCameraMainComponent.builder()
                .appComponent(appComponent)
                .cameraMainModule(new CameraMainModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_camera_main;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the permission flow, which ends in initCamera when the permission is held.
        requestCameraPermission();
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Starts loading the ability list. The answer may come before initCamera, which is why
        // showCameraAbilities can defer it.
        if (mPresenter != null) {
            mPresenter.queryStyleList();
        }
    }

    @Override
    public void showCameraAbilities(List<CameraAbilityInfo> items) {
        // Held until both adapters exist, which is after initCamera. A null or empty list
        // keeps the current data; otherwise the first category's styles are shown.
        if (items != null && items.size() > 0) {
            if (categoryAdapter != null && stickerAdapter != null) {
                abilityList.clear();
                abilityList.addAll(items);
                categoryAdapter.setAbilities(abilityList, 0);
                styleList.clear();
                if (items.get(0).getStyleList() != null) {
                    styleList.addAll(items.get(0).getStyleList());
                    stickerAdapter.setStickers(styleList, 0);
                }
            } else {
                pendingAbilities = items;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_capture, R.id.switch_camera_iv, R.id.tv_white, R.id.tv_skin, R.id.iv_no_sticker})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_capture:
                // Repeated taps within the throttle window are ignored. The ext_info field is
                // "0,0,skin,white": with skin 30 and white 20 it reads "0,0,30,20". The task saves
                // the captured bitmap to a new picture file and opens the result screen with its
                // path.
                if (!ClickThrottle.canClick()) return;
                if (previewView != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "photo_shot")
                            .buildProperties("ability_id", abilityId)
                            .buildProperties("ability_style_id", selectedStyleId)
                            .buildProperties("ext_info", 0 + "," + 0 + "," + skinLevel + "," + whiteLevel)
                    );
                    previewView.takePicture(true, new PictureTask(CameraMainActivity.this,
                            FileHelper.getPictureFile(CameraMainActivity.this), path -> openResult(path)));
                }
                break;
            case R.id.switch_camera_iv:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "reverse_camera")
                        .buildProperties("ability_id", abilityId)
                        .buildProperties("ability_style_id", selectedStyleId)
                );
                // After switching, the preview is restarted on the same SurfaceTexture, so the GL
                // pipeline keeps its texture.
                if (cameraHelper != null && previewView != null) {
                    cameraHelper.switchCamera();
                    cameraHelper.startPreview(previewView.getSurfaceTexture());
                }
                break;
            // The white and skin labels act as tabs: the picked one gets the dark text and
            // background and shows its slider, and the other slider is hidden.
            case R.id.tv_white:
                mTvWhite.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
                mTvWhite.setBackgroundResource(R.drawable.shape_white_radius_9);
                mTvSkin.setTextColor(getResources().getColor(R.color.color_999));
                mTvSkin.setBackgroundResource(0);
                mSeekBarWhite.setVisibility(View.VISIBLE);
                mSeekBarSkin.setVisibility(View.GONE);
                break;
            case R.id.tv_skin:
                mTvSkin.setTextColor(getResources().getColor(com.kwad.sdk.R.color.black));
                mTvSkin.setBackgroundResource(R.drawable.shape_white_radius_9);
                mTvWhite.setTextColor(getResources().getColor(R.color.color_999));
                mTvWhite.setBackgroundResource(0);
                mSeekBarWhite.setVisibility(View.GONE);
                mSeekBarSkin.setVisibility(View.VISIBLE);
                break;
            // Turns the sticker off in the preview and clears the selection flags both in the data
            // and in the adapter.
            case R.id.iv_no_sticker:
                if (previewView != null) {
                    previewView.setStickerStyle(false, null);
                }
                if (stickerAdapter != null) {
                    clearStyleSelection();
                    stickerAdapter.clearSelection();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check fails the process exits before any setup.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera when the activity is destroyed.
        if (cameraHelper != null) {
            cameraHelper.releaseCamera();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        CameraMainView.super.onError(throwable);
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        // Any non-null event finishes this screen unless the helper says it should stay.
        if (eventMessage != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    public void onFailed() {
        // Hides the sticker list and the no-sticker button when loading fails.
        mRvSticker.setVisibility(View.GONE);
        mIvNoSticker.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // Stops the preview and releases the camera whenever the screen leaves the foreground;
        // onResume opens it again.
        super.onPause();
        if (cameraHelper != null) {
            cameraHelper.stopPreview();
            cameraHelper.releaseCamera();
        }
    }

    @Override
    public void onResume() {
        // Reopens the camera and restarts the preview on the view's SurfaceTexture only after
        // initCamera has set both fields, and stores 1 under the camera_scene key.
        super.onResume();
        if (previewView != null && cameraHelper != null) {
            PrefsStore.getInstance().putInt("camera_scene", 1);
            cameraHelper.openCamera();
            cameraHelper.startPreview(previewView.getSurfaceTexture());
        }
    }

    /**
     * If the camera permission group is already held, initCamera runs at once. Otherwise it runs
     * from the granted callback, and a denial shows a toast.
     */
    @SuppressLint("WrongConstant")
    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        String[] permissions = Permission.Group.CAMERA;
        if (!AndPermission.hasPermissions(this, permissions)) {
            AndPermission.with(this).runtime()
                    .permission(permissions)
                    .onGranted(permissionRequest -> onPermissionGranted(permissionRequest))
                    .onDenied(permissionRequest -> onPermissionDenied(permissionRequest))
                    .start();
        } else {
            initCamera();
        }
    }

}
