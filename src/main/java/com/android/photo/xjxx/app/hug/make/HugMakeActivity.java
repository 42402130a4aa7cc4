/*
 * Lets the user pick a photo, type a description, upload the photo and submit a generation job,
 * then poll until the job reports a final status. The flow runs from the tv_produce click to
 * submitAiImage, which asks the presenter for upload credentials. showUploadInfo uploads imagePath
 * with those credentials and, on success, submits the job. showResult then starts polling through
 * CountdownTimer, and showGenerateResult stops it. imagePath, abilityStyleInfo and loadingDialog
 * are shared by these steps. A global layout listener also lifts the produce panel above the soft
 * keyboard.
 */
package com.android.photo.xjxx.app.hug.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.CountdownTimer;
import app.support.InputMethodHelper;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import support.OssUploader;
import app.support.StringHelper;
import app.support.GuideLogger;

import app.common.UserSession;

import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.hug.join.JoinPictureActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import hug.make.di.HugMakeModule;
import hug.make.di.HugMakeView;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

import java.util.ArrayList;

public class HugMakeActivity extends BaseActivity<HugMakePresenter> implements HugMakeView {
    /**
     * Used as the prefix of every debug log line written here.
     */
    public static final String TAG = "HugMakeActivity";
    @BindView(R.id.tv_add_photo)
    TextView mAddPhoto;//添加图片
    @BindView(R.id.iv_close_photo)
    ImageView mIvClosePhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout mRlPhoto;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_produce)
    TextView mTvProduce;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.layout_produce)
    ConstraintLayout mLayoutProduce;
    @BindView(R.id.iv_hide_keyboard)
    ImageView mIvHideKeyboard;

    /**
     * Path of the single chosen photo. Null or empty means no photo; the produce click and
     * showUploadInfo both check it before going on.
     */
    private String imagePath;
    /**
     * Read from the "data" extra. It supplies the prefilled style key, the ids for click logging
     * and submission, and the ids for the making tip. It stays null when the extra is absent.
     */
    private AiAbilityStyleInfo abilityStyleInfo;

    /**
     * A value of -1 means the screen has not been measured yet. The first layout pass stores the
     * gap below the visible frame, for example a navigation bar, so that later keyboard heights
     * are measured relative to that gap.
     */
    private int keyboardBaseOffset = -1;
    /**
     * Created lazily by showLoadingDialog and set back to null after dismissal, so the next show
     * builds a fresh dialog that carries its own message.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HugMakeDaggerComponent.builder()
                .appComponent(appComponent)
                .requestModule(new HugMakeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on imagePath and abilityStyleInfo having been filled by getIntentData before this
        // runs.
        setupLimitTextAndKeyboardListener();
        if (StringHelper.isNotEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);
            mIvPhoto.setImageBitmap(bitmap);
            mIvClosePhoto.setVisibility(View.VISIBLE);
        }
        if (abilityStyleInfo != null) {
            // A non-empty style key is prefilled with the cursor placed at its end, and the
            // produce button gets its active look straight away.
            if (!TextUtils.isEmpty(abilityStyleInfo.getStyleKey())) {
                //填入styleKey
                etDescription.setText(abilityStyleInfo.getStyleKey());
                etDescription.setSelection(abilityStyleInfo.getStyleKey().length());

                mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
                mTvProduce.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
            }
            // Focus, the soft keyboard and the text watcher below are only set up when style info
            // exists. Without it the button look never follows the text.
            etDescription.requestFocus();
            InputMethodHelper.showSoftInput(etDescription);

            //文字变化监听
            etDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only switches the button between its active and greyed look. The click
                    // handler still checks the text itself, so a greyed button can still be
                    // tapped.
                    int textLength = s.length();
                    if (textLength > 0) {
                        mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
                        mTvProduce.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                    } else {
                        mTvProduce.setBackgroundResource(R.drawable.shape_ececef_radius_22);
                        mTvProduce.setTextColor(getResources().getColor(R.color.color_b8bdc6));
                    }
                }


            });
        }
    }

    private void setupLimitTextAndKeyboardListener() {
        // An empty or missing config value hides the limit label. Otherwise the label shows the
        // value as it is.
        String limitText = UserSession.getInstance().getServiceConfig("image_to_video_limit");
        if (mTvLimit != null) {
            if (StringHelper.isNotEmpty(limitText)) {
                mTvLimit.setVisibility(View.VISIBLE);
                mTvLimit.setText(limitText);
            } else {
                mTvLimit.setVisibility(View.GONE);
            }
        }
        // Runs on every global layout change of the root view, including keyboard show and hide,
        // to move the produce panel.
        mLayoutProduce.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this::adjustLayoutForKeyboard);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // If "data" is missing, the toString call two lines below throws and the exception is
            // caught. imagePath has already been assigned by then, so it is kept.
            abilityStyleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            imagePath = getIntent().getStringExtra("data_image");
            NativeLog.debug("alex", TAG +" -> mAiAbilityStyleInfo : "+abilityStyleInfo.toString());
            NativeLog.debug("alex", TAG +" -> mImageUrl : "+imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hug_make;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The check runs after super.onCreate. A failing check ends the whole process, not only
        // this screen.
        super.onCreate(savedInstanceState);
        //校验未通过则退出应用
        boolean isValid = SecurityChecker._̍(this);
        if (!isValid) {
            System.exit(0);
            finish();
        }
    }


    /**
     * 打开选择图片页面
     */
    private void openPhotoSelector() {
        // The selector is not opened without style info, because the result handler passes that
        // info on to the next screen.
        if (isFinishing() || abilityStyleInfo == null) {
            return;
        }
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("data_from", EnumAIAbilityType.AI拥抱.getValue());
        // Allows up to two photos. Request code 258 is matched in onActivityResult.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 2);
        startActivityForResult(intent, 258);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns no data, so this returns before the request code is
        // even checked.
        if (data == null) {
            return;
        }
        if (requestCode == 258 && resultCode == RESULT_OK) {
            //拿到获取到的手机图库路径
            ArrayList<String> images = data.getStringArrayListExtra("widget_select_photo_list");
            if (images == null || images.size() <= 0) {
                return;
            }
            NativeLog.debug("alex", TAG + " -> select photo : " + images.get(0));
            // Two photos hand off to JoinPictureActivity along with the style info, and this
            // screen closes. A single photo becomes imagePath and is shown in place.
            if (images.size() > 1) {
                Intent intent = new Intent(this, JoinPictureActivity.class);
                intent.putExtra("data", abilityStyleInfo);
                intent.putStringArrayListExtra("widget_photo_list", images);
                startActivity(intent);
                finish();
            } else {
                imagePath = images.get(0);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                mIvPhoto.setImageBitmap(bitmap);
                mIvClosePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showResult(int errorCode, String msg, String queryId) {
        // Error code 1 carries a query id and starts polling. Any other code only shows msg as a
        // toast.
        if (errorCode == 1) {
            startPhotoCheck(queryId);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    private void queryPhotoCheckResult(String queryId, long countResult) {
        // 调用检测接口获取结果
        if (this.mPresenter != null) {
            // Each timer tick asks the presenter for the current status of the same queryId.
            this.mPresenter.queryImgResult(queryId);
        }
    }

    private void startPhotoCheck(String queryId) {
        // 显示加载动画，并调用检测接口轮询检测
        showLoadingDialog(getString(R.string.photo_checking));
        // With a null queryId the checking dialog is shown but no polling starts.
        if (queryId != null) {
            // First tick after 2000 ms, then every 1000 ms until a final status cancels it.
            CountdownTimer.start(2_000L, 1000L, countResult -> queryPhotoCheckResult(queryId, countResult));
        }
    }

    @Override
    public void hideLoading() {
        // Despite its name, this reports a failed request: it shows the error toast and then
        // closes the dialog.
        NativeLog.debug("alex", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUiThread();
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("alex", TAG + " -> getImageAuthSuccess");
        if (StringHelper.isNotEmpty(imagePath)) {
            // The uploader is set up with the endpoint, credentials, bucket and object name from
            // the response before the upload starts.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("alex", TAG + " -> onSuccess : ");
                        // Closes the upload dialog before submitting. The checking dialog comes
                        // back later through showResult and startPhotoCheck.
                        dismissLoadingOnUiThread();
                        if (mPresenter != null && getAbilityStyleInfo(HugMakeActivity.this) != null && etDescription != null) {
                            // Submits the media id from the upload response, the style id, the
                            // ability id and the trimmed description.
                            mPresenter.submitImg(uploadInfo.getMediaId(), getAbilityStyleInfo(HugMakeActivity.this).getId(), getAbilityStyleInfo(HugMakeActivity.this).getAbilityId(), etDescription.getText().toString().trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUiThread();
                }

                @Override
                public void onProgress(int progressValue) {
                    // Only values from 1 to 100 update the dialog. Zero and out-of-range values
                    // are ignored.
                    if (progressValue > 0 && progressValue <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progressValue));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        // For example, progress 45 shows the uploading text followed by "45%".
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }


    /**
     * 隐藏loading
     */
    public void dismissLoadingOnUiThread() {
        try {
            // Can be called from upload callbacks, so the dismissal is run on the UI thread.
            runOnUiThread(HugMakeActivity.this::hideLoadingDialog);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void hideLoadingDialog() {
        // Nulling the field after dismissal means the next showLoadingDialog builds a new dialog
        // with the new message.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so that no status queries continue after the screen is destroyed.
        CountdownTimer.cancel();
    }

    /**
     * 处理生成状态回调，状态为5时不做处理
     */
    @Override
    public void showGenerateResult(int status, String statusDesc, String videoOssUrl, String coverOssUrl, String resultId) {
        // Status 3 closes the dialog, stops polling and shows the making tip, with zero ids when
        // style info is absent. Status 5 keeps polling. Any other status stops polling and shows
        // statusDesc.
        if (status == 3) {
            dismissLoadingOnUiThread();
            //关闭倒计时
            CountdownTimer.cancel();
            if (abilityStyleInfo != null) {
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.begin_wait_three_min), abilityStyleInfo.getAbilityId(), abilityStyleInfo.getId());
            } else {
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.begin_wait_three_min), 0, 0);
            }
        } else if (status != 5) {
            dismissLoadingOnUiThread();
            GuideLogger.getInstance().showToast(statusDesc);
            CountdownTimer.cancel();
        }
    }

    /**
     * 显示加载提示框
     */
    public void showLoadingDialog(String msg) {
        try {
            if (isFinishing()) {
                return;
            }
            // msg is used only when the dialog is created. If a dialog still exists, it is shown
            // again with its old message.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, msg);
            }
            loadingDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_close_photo, R.id.rl_photo, R.id.tv_produce, R.id.iv_hide_keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_close_photo:
                // Clearing imagePath lets a tap on rl_photo open the selector again.
                imagePath = null;
                mIvPhoto.setImageBitmap(null);
                mIvClosePhoto.setVisibility(View.GONE);
                break;
            case R.id.rl_photo:
                if (imagePath == null) {
                    openPhotoSelector();
                }
                break;
            case R.id.tv_produce:
                // A photo and non-blank text are both required. The missing photo is reported
                // first, so empty text with no photo shows select_photo_notice.
                if (etDescription != null && StringHelper.isNotEmpty(etDescription.getText().toString().trim()) && imagePath != null) {
                    // 记录点击事件
                    if (abilityStyleInfo != null) {
                        // The click is logged with the ability and style ids before submitting.
                        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", abilityStyleInfo.getAbilityId()).buildProperties("ability_style_id", abilityStyleInfo.getId()));
                    }
                    submitAiImage();
                } else if (imagePath == null) {
                    GuideLogger.getInstance().showToast(getString(R.string.select_photo_notice));
                } else {
                    GuideLogger.getInstance().showToast(getString(R.string.input_text_notice));
                }
                break;
            case R.id.iv_hide_keyboard:
                InputMethodHelper.hideSoftInput(view);
                break;
            default:
                break;
        }
    }

    private void submitAiImage() {
        NativeLog.debug("alex", " -> submitAiImg");
        // 请求图片上传授权
        if (this.mPresenter != null) {
            // The upload info this request yields is consumed by showUploadInfo. The dialog opens
            // only when a presenter exists.
            this.mPresenter.getUploadImageAuth();
            showLoadingDialog(getString(R.string.upload));
        }
    }

    /**
     * Static accessor that the anonymous upload listener uses to reach abilityStyleInfo.
     */
    private static AiAbilityStyleInfo getAbilityStyleInfo(HugMakeActivity activity) {
        return activity.abilityStyleInfo;
    }

    @Override
    public void onError(Throwable e) {
        HugMakeView.super.onError(e);
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Any non-null event closes this screen unless NativeActivityHelper.shouldStay returns
        // true.
        boolean isLoginNative = NativeActivityHelper.shouldStay(this);
        if (!isLoginNative) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void adjustLayoutForKeyboard() {
        Rect visibleFrame = new Rect();
        mLayoutProduce.getRootView().getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = mLayoutProduce.getRootView().getHeight();
        // 初始化基线偏移高度（只在键盘未弹出时进行一次）
        if (keyboardBaseOffset < 0) {
            // For example, a root height of 2400 and a first visible bottom of 2280 give a base
            // offset of 120.
            keyboardBaseOffset = screenHeight - visibleFrame.bottom;
        }
        // 相对抬起高度
        int shiftHeight = screenHeight - visibleFrame.bottom - keyboardBaseOffset;

        // 键盘弹起，执行上移动画
        if (shiftHeight > 0) {
            mLayoutProduce.animate()
                    .translationY(-shiftHeight)
                    .setDuration(150)
                    .start();
            mLayoutProduce.setBackgroundResource(com.kwad.sdk.R.color.white);
            mIvHideKeyboard.setVisibility(View.VISIBLE);
            etDescription.setPadding(0, 0, 0, shiftHeight);
        } else {
            // With no keyboard above the base offset, the panel, its background and the editor
            // padding return to their resting state.
            mIvHideKeyboard.setVisibility(View.GONE);
            mLayoutProduce.animate()
                    .translationY(0)
                    .setDuration(150)
                    .start();
            mLayoutProduce.setBackgroundResource(R.color.transparent);
            etDescription.setPadding(0, 0, 0, 0);
        }
    }
}
