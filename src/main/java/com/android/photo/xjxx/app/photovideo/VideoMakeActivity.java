/*
 * Runs the screen that turns one picked photo plus a text description into an AI video request.
 * The user picks a photo, then types a description or fills it from a template; a produce tap goes
 * through an AI-use notice, an order check and, when needed, login, a VIP notice or a reward ad.
 * The upload chain runs in a fixed order: getUploadImageAuth, then onUploadInfo uploads the file,
 * then submitImg, then onSubmitResult starts a timer that polls queryImgResult until
 * onAiAbilityResult stops it. photoPath, styleId, abilityId, loadingDialog and orderPopup are
 * shared across these callbacks.
 */
package com.android.photo.xjxx.app.photovideo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.UserSession;
import app.orderflow.OrderNavigator;
import app.support.CountdownTimer;
import app.support.GuideLogger;
import app.support.InputMethodHelper;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import callback.ActionCallback;
import callback.UploadListener;

import util.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.VideoMakeAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ImageToVideoTemplate;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;


import guideview.DensityUtil;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import user.di.UserLoginHelper;

import reward.RewardAdHelper;

import torbetia.VipFunctionConfig;

import com.jess.arms.di.component.AppComponent;

import video.VideoMakeModule;
import video.VideoMakeView;

import event.EventMessage;
import event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

public class VideoMakeActivity extends BaseActivity<VideoMakePresenter> implements VideoMakeView {
    public static final String logTag = "VideoMakeActivity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_add_photo)
    TextView mAddPhoto;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @BindView(R.id.rv_template)
    RecyclerView mRvTemplate;

    @BindView(R.id.tv_produce)
    TextView mTvProduce;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;

    @BindView(R.id.iv_close_photo)
    ImageView mIvClosePhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout mRlPhoto;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.iv_hide_keyboard)
    ImageView mIvHideKeyboard;
    @BindView(R.id.layout_produce)
    ConstraintLayout mLayoutProduce;
    protected LoadingDialog loadingDialog;
    /**
     * Position 0 holds the local blind-box entry, added in setupTemplateList and added again first
     * in onTemplatesLoaded; server templates follow it.
     */
    private List<ImageToVideoTemplate> templates = new ArrayList<>();
    /**
     * Stays null until a photo is picked and is reset to null by the close button; it gates both
     * produce-button state and the upload.
     */
    private String photoPath;
    private String title;
    private int abilityId; //能力ID
    private int styleId;//照相风格
    /**
     * A local template with style 1867 and a drawable resource instead of server data;
     * onTemplateClick treats a click on it at index 0 as a produce request.
     */
    private ImageToVideoTemplate blindBoxTemplate;
    private VideoMakeAdapter templateAdapter;
    /**
     * Set only on the order-failure path when the VIP function is off and a user is stored;
     * showRewardAdTip plays the ad through it.
     */
    private RewardAdHelper orderPopup;

    private AiAbilityStyleInfo styleInfo;
    /**
     * -1 means not yet measured; the first layout pass stores the gap between root height and
     * visible-frame bottom, so later keyboard heights exclude that constant gap.
     */
    private int keyboardBaseGap = -1;

    /**
     * tick is not used; every timer tick repeats the same query with the same result string.
     */
    private void requestImageCheck(String aIResultStr, long tick) {
        if (null != mPresenter) {
            mPresenter.queryImgResult(aIResultStr);//图片结果查询
        }
    }

    /**
     * Reached from a blind-box template click; unlike the tv_produce branch it needs a photo but
     * no description, and it logs style 1867 rather than the current styleId.
     */
    private void onProduceClicked() {
        if (photoPath != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", abilityId).buildProperties("ability_style_id", 1867));
            checkAiNoticeThenOrder();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.select_photo_notice));
        }
    }

    /**
     * Checks the stored user again after the login helper reports success, so submission only
     * happens once a User is actually saved.
     */
    private void submitIfLoggedIn() {
        if (isUserLoggedIn()) {
            submitAiImage();
        }
    }

    /**
     * Ignores repeated taps through ClickThrottle with 1000 ms; the navigator's outcome goes to
     * handleOrderResult.
     */
    private void orderAbility() {
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.AI拥抱.getValue(), this::handleOrderResult).start();
    }

    /**
     * Request code 258 is matched in onActivityResult; the picker is limited to a single image.
     */
    private void openPhotoPicker() {
        if (!isFinishing()) {
            Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
            intent.putExtra("data_from", EnumAIAbilityType.图生视频.getValue());
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, 258);
        }
    }

    /**
     * Only changes colours and background; the click itself is still validated in onClick, so a
     * grey button can still be tapped.
     */
    private void setProduceButtonEnabled(boolean enabled) {
        if (enabled) {
            mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
            mTvProduce.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTvProduce.setBackgroundResource(R.drawable.shape_ececef_radius_22);
            mTvProduce.setTextColor(getResources().getColor(R.color.color_bfbfbf));
        }
    }

    /**
     * On first use the confirm button of RewardAdDialog plays the ad; once the preference flag is
     * true the ad plays directly. This method never writes that flag itself. Any Throwable is
     * caught and printed.
     */
    private void showRewardAdTip() {
        try {
            NativeLog.debug("neil", logTag + " -> showAdTip");
            NativeLog.debug("neil", logTag + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(this, EnumAIAbilityType.图生视频.getLabel(), new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (orderPopup != null) {
                            orderPopup.showRewardAd();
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
                if (orderPopup != null) {
                    orderPopup.showRewardAd();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Goes straight to ordering when the notice was already accepted, when the "verified" flag is
     * false, or when the activity is finishing. Cancelling leaves the flag unset, so the notice
     * appears again on the next tap.
     */
    private void checkAiNoticeThenOrder() {
        if (PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) || !PrefsStore.getInstance().getBoolean("verified") || isFinishing()) {
            orderAbility();
            return;
        }
        new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                orderAbility();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Confirming retries the whole order flow through orderAbility, including its click throttle.
     */
    private void showVipNotice() {
        if (!isFinishing()) {
            final OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    orderAbility();
                }

                @Override
                public void cancel() {

                }
            }, abilityId, styleId);

            dialog.show();
        }
    }

    /**
     * The loading dialog is shown even for a null result string, but in that case no timer starts.
     * Otherwise CountdownTimer gets 2000 ms and 1000 ms and each tick calls requestImageCheck.
     */
    private void startPhotoCheck(String aIResultStr) {
        showLoading(getString(R.string.photo_checking));
        if (aIResultStr != null) {
            CountdownTimer.start(2000L, 1000L, tick -> requestImageCheck(aIResultStr, tick));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a VideoMakeModule bound to this view and injects into
        // this activity, which supplies mPresenter.
        DaggerVideoMakeComponent.builder().appComponent(appComponent).activityModule(new VideoMakeModule(this)).build().inject(this);
    }

    /**
     * Title, text watcher, template list, template query, limit text and description prefill run
     * in that order; the prefill comes last so the watcher already sees it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabling needs both a non-empty description and a photo; emptying the text also
                // clears the template selection in the adapter.
                if (s.length() > 0) {
                    setProduceButtonEnabled(photoPath != null);
                } else {
                    setProduceButtonEnabled(false);
                    if (templateAdapter != null) {
                        templateAdapter.clearSelection();
                    }
                }
            }
        });
        // Creates the adapter and the blind-box entry before the query starts, because
        // onTemplatesLoaded relies on both.
        setupTemplateList();
        if (null != mPresenter) {
            showLoading(getString(R.string.loading));
            mPresenter.queryImageToVideoTemplateList();
        }
        setupLimitAndKeyboard();
        // setText fires afterTextChanged above, so the produce button state is updated from this
        // prefill as well.
        if (styleInfo != null && StringHelper.isNotEmpty(styleInfo.getStyleKey())) {
            etDescription.setText(styleInfo.getStyleKey());
        }
    }

    /**
     * A non-empty "image_to_video_limit" service config value is shown as the limit text; an empty
     * one hides the view.
     */
    private void setupLimitAndKeyboard() {
        String limitText = UserSession.getInstance().getServiceConfig("image_to_video_limit");
        if (mTvLimit != null) {
            if (StringHelper.isNotEmpty(limitText)) {
                mTvLimit.setVisibility(View.VISIBLE);
                mTvLimit.setText(limitText);
            } else {
                mTvLimit.setVisibility(View.GONE);
            }
        }
        // The root view's global layout listener runs on every layout pass, including the ones
        // caused by the soft keyboard opening or closing.
        mLayoutProduce.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this::onKeyboardLayoutChanged);
    }

    /**
     * The list scrolls horizontally; the blind-box entry is added first so it always occupies
     * index 0.
     */
    private void setupTemplateList() {
        blindBoxTemplate = new ImageToVideoTemplate();
        blindBoxTemplate.setResourceId(R.drawable.img_blind_box);
        blindBoxTemplate.setStyleId(1867);
        templates.add(blindBoxTemplate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTemplate.setLayoutManager(layoutManager);
        mRvTemplate.setHasFixedSize(true);
        mRvTemplate.setNestedScrollingEnabled(false);
        templateAdapter = new VideoMakeAdapter(this, templates);
        templateAdapter.setListener(this::onTemplateClick);
        mRvTemplate.setAdapter(templateAdapter);
    }

    /**
     * A null or empty response keeps the current list, which then holds only the blind box.
     * Otherwise the list is rebuilt as blind box plus fetched items, so three fetched templates
     * give four entries.
     */
    @Override
    public void onTemplatesLoaded(@Nullable List<ImageToVideoTemplate> aImageToVideoTemplates) {
        hideLoading();
        if (aImageToVideoTemplates == null || aImageToVideoTemplates.isEmpty()) {
            return;
        }
        NativeLog.debug("sherif", logTag + "onImageToVideoTemplateListQueried list size: " + aImageToVideoTemplates.size());
        templates.clear();
        templates.add(blindBoxTemplate);
        templates.addAll(aImageToVideoTemplates);
        templateAdapter.setTemplates(templates);
    }

    /**
     * An existing dialog is reused with its old message; msg is only applied when a new dialog is
     * built. Because dismissLoading nulls the field, the next call after a dismiss shows the new
     * text.
     */
    public void showLoading(String msg) {
        try {
            if (!isFinishing()) {
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(this, msg);
                }
                loadingDialog.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Missing extras fall back to ability 104 and style 1699. An exception, such as a failed cast
     * of "data", is caught, and fields read before it keep their values.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            abilityId = getIntent().getIntExtra("data_id", 104);
            styleId = getIntent().getIntExtra("data_style_id", 1699);//传递过来的类型
            title = getIntent().getStringExtra("data_title");
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("neil", logTag + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1 starts result polling with the returned string; any other code only shows msg as a
     * toast.
     */
    @Override
    public void onSubmitResult(int code, String msg, String aIResultStr) {
        if (code == 1) {
            startPhotoCheck(aIResultStr);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void onUploadFailed() {
        NativeLog.debug("neil", logTag + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoading();
    }

    /**
     * An empty photoPath means nothing to upload, so loading is hidden and the chain stops here.
     * Otherwise the uploader is initialised with the returned credentials before uploading the
     * file.
     */
    @Override
    public void onUploadInfo(UploadInfo uploadInfo) {
        // the upload credentials are not written to the log
        NativeLog.debug("neil", logTag + " -> getImageAuthSuccess");
        if (!StringHelper.isNotEmpty(photoPath)) {
            hideLoading();
            return;
        }
        OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
        OssUploader.getInstance().upload(photoPath, new UploadListener() {

            @Override
            public void onSuccess() {
                try {
                    NativeLog.debug("neil", logTag + " -> onSuccess : ");
                    hideLoading();
                    if (null != mPresenter && etDescription != null) {
                        mPresenter.submitImg(uploadInfo.getMediaId(), styleId, abilityId, etDescription.getText().toString().trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                GuideLogger.getInstance().showToast(getString(R.string.request_error));
                hideLoading();
            }

            // Values outside 1 to 100 are dropped. The update is posted to the UI thread because
            // it changes the dialog text.
            @Override
            public void onProgress(int progress) {
                //进度回调
                if (progress > 0 && progress <= 100) {
                    try {
                        VideoMakeActivity.this.runOnUiThread(() -> updateProgress(progress));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Does nothing once the dialog has been dismissed, since dismissLoading sets the field
            // to null.
            private void updateProgress(int progress) {
                if (null != loadingDialog) {
                    loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                }
            }
        });
    }

    /**
     * Code 5 returns early, leaving the timer and loading running so polling continues. Code 3
     * stops polling and shows the making tip; any other code stops polling and shows msg.
     */
    @Override
    public void onAiAbilityResult(int code, String msg, String callbackUrl, String callbackParam, String customFreeCount) {
        if (code == 5) {
            return;
        }

        if (code == 3) {
            hideLoading();
            CountdownTimer.cancel();
            GuideLogger.getInstance().showMakingTip(this, getString(R.string.begin_wait_three_min), abilityId, styleId);
        } else {
            hideLoading();
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_make;
    }

    /**
     * Only the first returned path is used. The bitmap is decoded from the full file, and the
     * produce button is enabled only if the trimmed description is non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("widget_select_photo_list");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    NativeLog.debug("neil", logTag + " -> select photo : " + resultPhotos.get(0));
                    photoPath = resultPhotos.get(0);
                    mIvPhoto.setImageBitmap(BitmapFactory.decodeFile(photoPath));
                    mIvClosePhoto.setVisibility(View.VISIBLE);
                    setProduceButtonEnabled(StringHelper.isNotEmpty(etDescription.getText().toString().trim()));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({2131231094, 2131232339, 2131231103, 2131232453, 2131231133})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_photo:
                openPhotoPicker();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_clear:
                etDescription.setText("");
                break;
            case R.id.iv_hide_keyboard:
                InputMethodHelper.hideSoftInput(view);
                break;
            case R.id.iv_close_photo:
                // Clearing the photo greys out the button whatever the description holds, matching
                // the rule that both inputs are required.
                photoPath = null;
                mIvPhoto.setImageBitmap(null);
                mIvClosePhoto.setVisibility(View.GONE);
                setProduceButtonEnabled(false);
                break;
            case R.id.tv_produce:
                // Needs both a trimmed description and a photo; when both are missing, the photo
                // message is the one shown.
                if (etDescription != null && StringHelper.isNotEmpty(etDescription.getText().toString().trim()) && photoPath != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", abilityId)
                            .buildProperties("ability_style_id", styleId));
                    checkAiNoticeThenOrder();
                } else if (photoPath == null) {
                    GuideLogger.getInstance().showToast(getString(R.string.select_photo_notice));
                } else {
                    GuideLogger.getInstance().showToast(getString(R.string.input_text_notice));
                }
                break;
        }
    }
    
    /**
     * Example: root height 2400 and visible bottom 2280 on the first pass give a base gap of 120.
     * With the keyboard up the bottom becomes 1400, so 2400 − 1400 − 120 = 880; the panel moves up
     * 880 and the description gets 880 minus 160 dp of bottom padding.
     */
    private void onKeyboardLayoutChanged() {
        Rect rect = new Rect();
        mLayoutProduce.getRootView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = mLayoutProduce.getRootView().getHeight();
        if (keyboardBaseGap < 0) {
            keyboardBaseGap = screenHeight - rect.bottom;
        }
        int keyboardHeight = screenHeight - rect.bottom - keyboardBaseGap;
        if (keyboardHeight > 0) {
            mLayoutProduce.animate().translationY(-keyboardHeight).setDuration(150).start();
            mLayoutProduce.setBackgroundResource(R.color.white);
            mIvHideKeyboard.setVisibility(View.VISIBLE);
            etDescription.setPadding(0, 0, 0, keyboardHeight - DensityUtil.dp2px(this, 160.0F));
        } else {
            mIvHideKeyboard.setVisibility(View.GONE);
            mLayoutProduce.animate().translationY(0).setDuration(150).start();
            mLayoutProduce.setBackgroundResource(R.color.transparent);
            etDescription.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * styleId is updated before the branch, so later submissions use the clicked template's style.
     * The blind box at index 0 with style 1867 starts production; any other template only logs and
     * copies its style text into the description.
     */
    private void onTemplateClick(ImageToVideoTemplate imageToVideoTemplate, int index) {
        if (imageToVideoTemplate == null) {
            return;
        }
        int clickedStyle = imageToVideoTemplate.getStyleId();
        styleId = clickedStyle;
        if (index == 0 && clickedStyle == 1867) {
            onProduceClicked();
            return;
        }
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability")
                .buildProperties("ability_id", imageToVideoTemplate.getAbilityId())
                .buildProperties("ability_style_id", styleId));
        if (etDescription != null && StringHelper.isNotEmpty(imageToVideoTemplate.getStyle())) {
            etDescription.setText(imageToVideoTemplate.getStyle());
        }
    }

    /**
     * If SecurityChecker returns false, the process is ended right after creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityChecker._̍(this)) {
            System.exit(0);
            finish();
        }
    }

    /**
     * Cancels the shared countdown so result polling stops once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountdownTimer.cancel();
    }


    @Override
    public void onError(Throwable th) {
        VideoMakeView.super.onError(th);
    }

    /**
     * Acts only on orders from AI拥抱 while this activity is the current one. Success submits;
     * otherwise the VIP notice or reward-ad path follows, with the same branching as
     * handleOrderResult minus its direct-set case.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent == null) {
            return;
        }
        try {
            if (orderEvent.getOrderFrom() == EnumOrderFrom.AI拥抱.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof VideoMakeActivity) {
                if (orderEvent.isSuccess()) {
                    submitAiImage();
                } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI拥抱.getValue())) {
                    showVipNotice();
                } else if (isUserLoggedIn()) {
                    orderPopup = new RewardAdHelper(this, this::handleOrderEvent);
                    orderPopup.preUnlock();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * ShowAdTip shows the ad tip and HandleClick submits the image; any other action value is
     * ignored.
     */
    private void handleOrderEvent(Integer action) {
        if (action == EnumSetCallBackType.ShowAdTip.getValue()) { //显示广告提示
            showRewardAdTip();
        } else if (action == EnumSetCallBackType.HandleClick.getValue()) {
            submitAiImage();
        }
    }

    /**
     * Posts the dismissal to the UI thread so upload callbacks running elsewhere can call it.
     */
    public void hideLoading() {
        try {
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Nulling the field makes the next showLoading build a fresh dialog with its own message.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Any non-null event closes this screen unless NativeActivityHelper.shouldStay says otherwise.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    /**
     * Counts as logged in when a User object can be read from the "user" preference.
     */
    private boolean isUserLoggedIn() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    /**
     * Starts the upload chain; the presenter replies through onUploadInfo or onUploadFailed.
     */
    private void submitAiImage() {
        NativeLog.debug("neil", " -> submitAiImg");
        if (null != mPresenter) {
            mPresenter.getUploadImageAuth();
            showLoading(getString(R.string.upload));
        }
    }

    /**
     * Direct-set submits when a user is stored and otherwise opens login, which continues in
     * onLoginSuccess. Order success submits. Any other status shows the VIP notice if that
     * function is enabled, else starts the reward-ad unlock for a logged-in user, and otherwise
     * does nothing.
     */
    private void handleOrderResult(final Integer orderStatus) {
        if (orderStatus == EnumOrderResult.直接设置.getValue()) {
            if (!isUserLoggedIn()) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                submitAiImage();
            }
        } else if (orderStatus == EnumOrderResult.订购成功.getValue()) {
            submitAiImage();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI拥抱.getValue())) {
            showVipNotice();
        } else if (isUserLoggedIn()) {
            orderPopup = new RewardAdHelper(this, this::handlePopupCallback);
            orderPopup.preUnlock();
        }
    }

    private void onLoginSuccess() {
        submitIfLoggedIn();
    }

    /**
     * Uses the same action mapping as handleOrderEvent; it serves the RewardAdHelper created by
     * handleOrderResult.
     */
    private void handlePopupCallback(Integer action) {
        if (action == EnumSetCallBackType.ShowAdTip.getValue()) { //显示广告提示
            showRewardAdTip();
        } else if (action == EnumSetCallBackType.HandleClick.getValue()) {
            submitAiImage();
        }
    }
}
