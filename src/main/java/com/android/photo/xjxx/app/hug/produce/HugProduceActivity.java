/*
 * Shows one AI hug style, with its title, tip text, a looping preview video and a start button,
 * and gates entry to the making screen behind availability, notices, ordering, login and reward-ad
 * steps. A click records in clickAction which button was pressed and asks the presenter whether
 * the ability is available. The view callbacks hideLoading and showError with code 1 then continue
 * into the AI notice and the order flow. The order result, like an OrderEvent posted after web
 * payment, either navigates, shows the VIP notice or prepares a reward ad. navigateToMake then
 * opens HugMakeActivity directly or goes through the photo picker first, and the picker result
 * chooses JoinPictureActivity for several images or HugMakeActivity for one.
 */
package com.android.photo.xjxx.app.hug.produce;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.ActionLogger;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.hug.join.JoinPictureActivity;
import com.android.photo.xjxx.app.hug.make.HugMakeActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.UserSession;


import com.jess.arms.di.component.AppComponent;

import event.CancelWaitEvent;
import event.EventMessage;
import event.OrderEvent;
import event.ShowMyTabEvent;

import app.hugproduce.di.HugProduceModule;
import app.hugproduce.di.HugProduceViewContract;


import user.di.UserLoginHelper;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.util.ArrayList;
import org.simple.eventbus.EventBus;

public class HugProduceActivity extends BaseActivity<HugProducePresenter> implements HugProduceViewContract {
    public static final String TAG = "HugProduceActivity";
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip_word)
    TextView mTvTipWord;
    @BindView(R.id.tv_produce)
    TextView mTvProduce;
    /**
     * Read from the launching intent in getIntentData, and passed as the "data" extra to the
     * making and joining screens this activity opens.
     */
    private AiAbilityStyleInfo styleInfo;
    protected TXVodPlayer player;
    private String selectedImagePath;
    /**
     * Created only when an order result or OrderEvent ends in the reward-ad branch; showRewardAd
     * and its dialog check it for null because it may still be unset.
     */
    private RewardAdHelper pendingDialog;
    // ==================== 生命周期 ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If SecurityChecker.verify fails, System.exit ends the process before any further setup.
        if (!SecurityChecker.verify(this)) { System.exit(0); finish(); return; }
    }

    /**
     * Called from onDestroy. Nulling both fields makes later pausePlayer and resumePlayer calls
     * skip them, and the catch also takes OutOfMemoryError so teardown cannot throw out of the
     * activity.
     */
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    /**
     * Needs styleInfo and the bound video view, so it is only called from initData after the null
     * check; with an empty m3u8 URL the player is configured but nothing plays.
     */
    private void startPlayer() {
        // TXVodPlayer
        this.player = new TXVodPlayer(this);
        player.setRenderRotation(0);             // 旋转
        player.setRenderMode(1); // 平铺 /黑边
        player.setLoop(true); // 循环播放
        player.setAutoPlay(true);       // 自动播放
        player.setMute(false);         // 静音开关
        player.setPlayerView(mTXCloudVideoView);
        if (StringHelper.isNotEmpty(styleInfo.getM3u8Url())) {
            player.startPlay(styleInfo.getM3u8Url());
        }
    }

    /**
     * Every status except cancel and forced signing counts as success and posts a successful
     * OrderEvent for this feature, which onEventMainThread below handles.
     */
    private static void handlePayResult(Integer code) {
        if (code != EnumWebPayStatus.取消.getCode() && code != EnumWebPayStatus.强制签约.getCode()) {
            EventBus.getDefault().post(new OrderEvent(true, EnumOrderFrom.AI拥抱.getValue()));
        }
    }

    /**
     * Reward-ad callback used after an OrderEvent: ShowAdTip opens the ad prompt and HandleClick
     * proceeds to navigateToMake.
     */
    private void onPayCallback(Integer value) {
        if (value == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (value == EnumSetCallBackType.HandleClick.getValue()) {
            navigateToMake();
        }
    }

    /**
     * Called by UserLoginHelper; proceedIfLoggedIn re-checks the stored user before navigating.
     */
    private void onLoginSuccess() {
        proceedIfLoggedIn();
    }

    private void onDialogCallback(Integer value) {
        if (value == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (value == EnumSetCallBackType.HandleClick.getValue()) {
            navigateToMake();
        }
    }

    /**
     * Maps the OrderNavigator outcome. Direct setting needs a stored user, asking for login first
     * if there is none, and a successful order goes straight on. Otherwise a VIP-enabled function
     * shows the VIP notice, and a logged-in user gets a reward-ad helper whose preUnlock starts
     * the ad path. If none of these conditions hold, nothing happens.
     */
    private void handleOrderResult(Integer returnResult) {
        if (returnResult == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                navigateToMake();
            }
        } else if (returnResult == EnumOrderResult.订购成功.getValue()) {
            navigateToMake();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI拥抱.getValue())) {
            showVipNotice();
        } else if (isLoggedIn()) {
            pendingDialog = new RewardAdHelper(this,
                    value -> onDialogCallback(value));
            pendingDialog.preUnlock();
        }
    }

    private void proceedIfLoggedIn() {
        if (isLoggedIn()) {
            navigateToMake();
        }
    }

    /**
     * Skipped when ClickThrottle.canClick(1000) is false; otherwise the order result comes back
     * through handleOrderResult.
     */
    private void launchOrderFlow() {
        if (!ClickThrottle.canClick(1000)) return;
        new OrderNavigator(this,
                EnumOrderFrom.AI拥抱.getValue(),
                returnResult -> handleOrderResult(returnResult)).start();
    }

    // ==================== 核心业务 ====================

    private void selectPhoto() {
        // The null styleInfo check keeps the picker from opening without a style. The limit of 2
        // images and request code 258 must match the branch in onActivityResult.
        if (isFinishing() || styleInfo == null) return;
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("data_from", EnumAIAbilityType.AI拥抱.getValue());
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 2);
        startActivityForResult(intent, 258);
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            // The explanatory RewardAdDialog is shown only while the preference flag is false; its
            // confirm, or the flag already being true, leads to pendingDialog.showRewardAd.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String storeName = EnumAIAbilityType.AI拥抱.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, storeName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (pendingDialog != null) {
                            pendingDialog.showRewardAd();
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
                if (pendingDialog != null) {
                    pendingDialog.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showAiNoticeOrStart() {
        // The notice appears only if it has not been accepted before and the verified flag is set.
        // Accepting stores the flag so later calls go straight to launchOrderFlow; cancelling
        // stops the flow.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified")) {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    launchOrderFlow();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            launchOrderFlow();
        }
    }

    /**
     * Confirming the VIP notice starts the order flow again, so its result returns through
     * handleOrderResult.
     */
    private void showVipNotice() {
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    launchOrderFlow();
                }

                @Override
                public void cancel() {

                }
            }, styleInfo.getAbilityId(), styleInfo.getId()).show();
        }
    }

    /**
     * Set by onClick before the availability query, 2 for the tip text and 1 for the start button;
     * navigateToMake reads it once the gate passes.
     */
    private int clickAction;

    // ==================== 导航 ====================

    private void navigateToMake() {
        // The tip text (2) skips photo picking and opens the making screen with only the style.
        // The start button goes through the picker, whose result then opens HugMakeActivity or
        // JoinPictureActivity.
        if (clickAction == 2) {
            Intent intent = new Intent(this, HugMakeActivity.class);
            intent.putExtra("data", styleInfo);
            startActivity(intent);
        } else {
            selectPhoto();
        }
    }

    // ==================== 初始化 ====================

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter for this activity, with HugProduceModule built around this activity
        // as its view.
        HugProduceDaggerComponent.builder()
                .appComponent(appComponent)
                .module(new HugProduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (styleInfo != null) {
            mTvTitle.setText(styleInfo.getStyleName());
            mTvTipWord.setText(styleInfo.getStyleKey());
            startPlayer();
            // The button label is rebuilt only when the service config has an image_to_video_limit
            // value. For example, with a 4-character label and a value of 30s, characters 0 to 4
            // get 16 dp and the appended " (30s)" covers 4 to 10 at 14 dp.
            String vip_long_duration = UserSession.getInstance().getServiceConfig("image_to_video_limit");
            if (StringHelper.isNotEmpty(vip_long_duration)) {
                //构造SpannableString
                String originalText = getString(R.string.create_same);
                String secondText = " (" + vip_long_duration + ")";

                SpannableStringBuilder ssb = new SpannableStringBuilder();

                //添加 originalText 到目标对象中,并设置样式
                ssb.append(originalText);
                // 设置特定文字尺寸
                ssb.setSpan(new AbsoluteSizeSpan(16, true), 0,
                        originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //添加 secondText 到目标对象中
                int start = ssb.length();
                ssb.append(secondText);
                // 设置特定文字尺寸
                ssb.setSpan(new AbsoluteSizeSpan(14, true), start, start + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvProduce.setText(ssb);
            }
        }

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // If the extra is missing, the toString call throws and the catch leaves styleInfo
            // null, so initData skips all view setup.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("devlog", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        showAiNoticeOrStart();
    }

    @Override
    public void showError(int code, String msg, String messageCode) {
        if (code == 1) {
            showAiNoticeOrStart();
        } else if (code == 3) {
            if (!isFinishing()) {
                CommonImageDialog dialog = new CommonImageDialog(this, getString(R.string.common_dialog_notice), msg, getString(R.string.i_know), getString(R.string.go_look_up), new CommonImageDialog.ActionListener<String>() {
                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new CancelWaitEvent());
                        EventBus.getDefault().post(new ShowMyTabEvent(3));
                        HugProduceActivity.this.finish();
                    }


                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();

            }
        } else if (code == 4) {
            if (!isFinishing()) {
                CommonImageDialog dialog = new CommonImageDialog(this, getString(R.string.common_dialog_notice), msg, "", getString(R.string.get_it), null);
                dialog.show();

            }
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hug_produce;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258) {// 选取图片
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picker allows at most 2 images. More than one goes to
                    // JoinPictureActivity with the full list; a single image goes to
                    // HugMakeActivity with its path as data_image.
                    ArrayList<String> selectPhotoList = data.getStringArrayListExtra("widget_select_photo_list");
                    if (selectPhotoList != null && selectPhotoList.size() > 0) {
                        NativeLog.debug("devlog", TAG + " -> select photo : " + selectPhotoList.get(0));
                        if (selectPhotoList.size() > 1) {
                            Intent intent = new Intent(this, JoinPictureActivity.class);
                            intent.putExtra("data", styleInfo);
                            intent.putStringArrayListExtra("widget_photo_list", selectPhotoList);
                            startActivity(intent);
                        } else {
                            selectedImagePath = selectPhotoList.get(0);
                            Intent intent = new Intent(this, HugMakeActivity.class);
                            intent.putExtra("data", styleInfo);
                            intent.putExtra("data_image", selectedImagePath);
                            startActivity(intent);
                        }

                    }
                }
            }
        } else if (requestCode == 261) {
            // On request code 261, WebPayManager is started for the AI拥抱 order source with the
            // session title as the mobile argument, and its status code goes to handlePayResult.
            String mobile = UserSession.getInstance().getTitle();
            new WebPayManager(mobile, EnumOrderFrom.AI拥抱.getValue(), this,
                    code -> handlePayResult(code)
            ).startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_tip_word})
    public void onClick(View view) {
        int id = view.getId();
        // Both action buttons set clickAction before querying availability, because navigateToMake
        // reads it later; the start button also logs a page_click action with the ability and
        // style ids.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_tip_word) {
            clickAction = 2;
            if (mPresenter != null) {
                mPresenter.queryAiAbilityAvailable(null, styleInfo.getId(), styleInfo.getAbilityId());
            }
        } else if (id == R.id.tv_produce) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", styleInfo.getAbilityId())
                    .buildProperties("ability_style_id", styleInfo.getId()));
            clickAction = 1;
            if (mPresenter != null) {
                mPresenter.queryAiAbilityAvailable(null, styleInfo.getId(), styleInfo.getAbilityId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onError(Throwable err) {
        HugProduceViewContract.super.onError(err);
    }

    @Subscriber
    public void onEventMainThread(OrderEvent mOrderEvent) {
        if (mOrderEvent != null) {
            try {
                // Only events for this feature are handled, and only while the current activity is
                // a HugProduceActivity. Success navigates after 50 ms; otherwise it falls back to
                // the VIP notice or a reward-ad helper, as handleOrderResult does.
                if (mOrderEvent.getOrderFrom() == EnumOrderFrom.AI拥抱.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof HugProduceActivity) {
                    if (mOrderEvent.isSuccess()) {
                        AppExecutors.runDelayed(this::navigateToMake, 50);
                    } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI拥抱.getValue())) {
                        showVipNotice();
                    } else if (isLoggedIn()) {
                        pendingDialog = new RewardAdHelper(this,
                                value -> onPayCallback(value));
                        pendingDialog.preUnlock();
                    }
                }
            } catch (Throwable throwable) {
                // Any failure in this handler is printed and goes no further.
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    /**
     * Pausing and resuming follow the activity lifecycle, and both helpers tolerate the nulls left
     * by releasePlayer.
     */
    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumePlayer() {
        if (mTXCloudVideoView != null) mTXCloudVideoView.onResume();
        if (player != null) player.resume();
    }

    @Subscriber
    public void onEventMainThread(EventMessage mEventMessage) {
        if (mEventMessage != null) {
            // Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay
            // says to keep it.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }
}
