/*
 * Shows a waiting screen while a server-side AI job, identified by the request id, runs, then
 * opens the result screen that fits the ability type. getIntentData fills the fields from intent
 * extras. initData uses the ability type to choose the title and subtitle, shows a cached feed ad
 * and an animation, and starts a CountdownTimer whose ticks ask the presenter to query the job.
 * The presenter answers through onQueryResult, onSubmitResult, showChangeFaceDialog or onFailed,
 * and the status code decides whether the screen keeps polling, shows a dialog or finishes.
 * mIsChecking, set once in initData, is shared by the title logic, the poll timing and the status
 * 3 handling.
 */
package com.android.photo.xjxx.app.wait;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;
import com.android.photo.xjxx.app.background.ReplaceBackgroundActivity;
import com.android.photo.xjxx.app.hair.detail.HairDetailActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.replace.ReplaceClothesActivity;
import com.android.photo.xjxx.app.result.AiResultActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.widget.ChangeFaceDialog;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import ad.feed.FeedAdUtils;

import app.common.UserSession;

import contract.AiWaitingModule;
import contract.AiWaitingRepository;

import com.jess.arms.di.component.AppComponent;

import event.ActivityEvent;
import event.CancelWaitEvent;
import event.EventMessage;


import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import np.SecurityChecker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import push.PushHelper;

import app.support.CountdownTimer;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;

public class AiWaitingActivity extends BaseActivity<AiWaitingPresenter> implements AiWaitingRepository {
    public static final String TAG = "AiWaitingActivity";
    @BindView(R.id.iv_waiting)
    ImageView mIvWaiting;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_leave)
    TextView mTvLeave;
    @BindView(R.id.fl_content)
    FrameLayout mFeedContainer;
    /**
     * Filled from intent extras in getIntentData. Missing ints default to 0, except the ability type, which
     * defaults to 1. Missing strings stay null.
     */
    private int mStyleId;
    private int mDataId;
    private int mCategoryId;
    private int mAbilityType;
    private int mModelType;
    private String mTitle;
    private String mRequestId;
    private String mMediaId;
    private String mTitleText;
    /**
     * Kept only so onDestroy can destroy the ad; it stays null when no TTFeedAd was shown.
     */
    private TTFeedAd mFeedAd;
    /**
     * True for the seven ability types tested in initData. It changes three things: the back area
     * is hidden, the timer runs with 5000/5000 instead of 2000/1000, and status 3 switches to the
     * production-ready text instead of showing progress.
     */
    private boolean mIsChecking;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that gets this activity as its view, then injects
        // into this activity.
        AiWaitingComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new AiWaitingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check fails, the process is ended before the screen does any work.
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_wait;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        NativeLog.debug("lena", TAG + " -> initData");
        // True when the type equals any one of the seven listed values.
        mIsChecking = mAbilityType == EnumAIAbilityType.照片跳舞.getValue()
                || mAbilityType == EnumAIAbilityType.手势舞.getValue()
                || mAbilityType == EnumAIAbilityType.照片说唱.getValue()
                || mAbilityType == EnumAIAbilityType.AI拥抱.getValue()
                || mAbilityType == EnumAIAbilityType.AI动态表情包.getValue()
                || mAbilityType == EnumAIAbilityType.动态写真.getValue()
                || mAbilityType == EnumAIAbilityType.图生视频.getValue();
        // The six specific types are tested before mIsChecking, so they keep their own text. The
        // checking branch runs only when none of them match, and it also hides the subtitle and
        // leave text until showProductionReady shows them again.
        if (mAbilityType == EnumAIAbilityType.智能美颜.getValue()) {
            mTitleText = getString(R.string.beautying);
        } else if (mAbilityType == EnumAIAbilityType.照片修复.getValue()) {
            mTitleText = getString(R.string.repairing);
        } else if (mAbilityType == EnumAIAbilityType.人像抠图.getValue()) {
            mTitleText = getString(R.string.matting);
        } else if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()) {
            mTitleText = getString(R.string.magic_clearing);
        } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue()) {
            mTitleText = getString(R.string.magic_changing_clothes);
        } else if (mAbilityType == EnumAIAbilityType.文生图.getValue()) {
            mTitleText = getString(R.string.ai_making);
        } else if (mIsChecking) {
            mTitleText = getString(R.string.wait_photo_checking);
            mTvSubTitle.setVisibility(View.GONE);
            mTvLeave.setVisibility(View.GONE);
        } else {
            mTitleText = getString(R.string.fast_making);
        }
        // Hidden while checking. showProductionReady makes it visible again.
        if (mIsChecking) {
            mRlBack.setVisibility(View.GONE);
        } else {
            mRlBack.setVisibility(View.VISIBLE);
        }
        // mTitleText is kept in a field because status 3 in onQueryResult appends the progress
        // string to it directly, with no separator.
        mTvTitle.setText(mTitleText);
        // Four types get wait_ten_sec, two get wait_five_sec, one gets wait_twenty_sec, and all
        // the rest, including the checking types, get wait_fifteen_sec.
        if (mAbilityType == EnumAIAbilityType.智能美颜.getValue()
                || mAbilityType == EnumAIAbilityType.照片修复.getValue()
                || mAbilityType == EnumAIAbilityType.时光相机.getValue()
                || mAbilityType == EnumAIAbilityType.发型编辑.getValue()) {
            mTvSubTitle.setText(getString(R.string.wait_ten_sec));
        } else if (mAbilityType == EnumAIAbilityType.魔法消除.getValue()
                || mAbilityType == EnumAIAbilityType.文生图.getValue()) {
            mTvSubTitle.setText(getString(R.string.wait_five_sec));
        } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue()) {
            mTvSubTitle.setText(getString(R.string.wait_twenty_sec));
        } else {
            mTvSubTitle.setText(getString(R.string.wait_fifteen_sec));
        }
        showFeedAd();
        showWaitingAnimation();
        startPolling();
    }

    /**
     * Only when the config gives a nonzero count for this ad type is the cached ad used. Any
     * exception is printed and swallowed, so initData still goes on to the animation and polling.
     */
    private void showFeedAd() {
        try {
            if (AdConfigManager
                    .getInstance()
                    .getAdCount(EnumAdShowType.横屏视频图片信息流.getValue()) != 0) {
                Object ad = AdCache.getInstance().getFeedAd();
                // Only a TTFeedAd is rendered. Any other cached object, or null, hides the
                // container.
                if (ad instanceof TTFeedAd) {
                    TTFeedAd ttNativeAd = (TTFeedAd) ad;
                    mFeedAd = ttNativeAd;
                    View feedView = FeedAdUtils.createFeedView(mFeedAd, this, null);
                    // If createFeedView returns null, the container stays visible but holds
                    // nothing.
                    if (feedView != null) {
                        // Android throws if addView gets a view that already has a parent, so the
                        // view is detached from any old parent first.
                        FeedAdUtils.removeFromParent(feedView);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(feedView);
                    }
                } else {
                    mFeedContainer.setVisibility(View.GONE);
                }
                // Posted whenever the count is nonzero, even when no ad was rendered.
                EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue(), this));
            } else {
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startPolling() {
        // Without a request id nothing is polled, and the screen waits until a click or event
        // closes it.
        if (mRequestId != null) {
            // Checking types pass 5000 and 5000 to the timer, all others pass 2000 and 1000. Each
            // tick runs pollResult.
            CountdownTimer.start(mIsChecking ? 5000 : 2000, mIsChecking ? 5000 : 1000, remainingMs -> pollResult(remainingMs));
        }
    }

    /**
     * remainingMs is ignored. Each tick sends one query with the stored request id and ability
     * type, and it is skipped when no presenter has been injected.
     */
    private void pollResult(long remainingMs) {
        if (mPresenter != null) {
            mPresenter.queryResult(mRequestId, mAbilityType);
        }
    }

    private void showWaitingAnimation() {
        // Loads the animation from the app's assets and sets it on the ImageView only if the
        // binding is still present.
        AssetStreamLoader dataSource = new AssetStreamLoader(this, "apng/ai_draw.png");
        FrameAnimationDrawable<APNGDecoder> apngDrawable = new APNGDrawable(dataSource);
        apngDrawable.setLoopLimit(0);
        if (mIvWaiting != null) {
            mIvWaiting.setImageDrawable(apngDrawable);
        }
    }

    /**
     * Moves from checking to a waiting-for-production state. It restores the back area, subtitle
     * and leave text, and picks the title from the type. For the two dance types, a model type of
     * 1 gives production_ten_min and anything else gives production_three_min. It does not cancel
     * the timer.
     */
    private void showProductionReady() {
        mRlBack.setVisibility(View.VISIBLE);
        mTvSubTitle.setVisibility(View.VISIBLE);
        mTvLeave.setVisibility(View.VISIBLE);
        if (mAbilityType == EnumAIAbilityType.动态写真.getValue()) {
            mTvTitle.setText(getString(R.string.production_thirty_sec));
        } else if (mAbilityType == EnumAIAbilityType.照片跳舞.getValue()
                || mAbilityType == EnumAIAbilityType.手势舞.getValue()) {
            mTvTitle.setText(mModelType == 1 ? getString(R.string.production_ten_min) : getString(R.string.production_three_min));
        } else {
            mTvTitle.setText(getString(R.string.production_three_min));
        }
        mTvSubTitle.setText(getString(R.string.lookup_production));
        EventBus.getDefault().post(new CancelWaitEvent());
    }

    @OnClick({R.id.rl_back, R.id.tv_leave})
    public void onClick(View view) {
        int id = view.getId();
        // The back area stops polling, posts CancelWaitEvent and closes.
        if (id == R.id.rl_back) {
            CountdownTimer.cancel();
            EventBus.getDefault().post(new CancelWaitEvent());
            finish();
        } else if (id == R.id.tv_leave) {
            if (!PushHelper.isNotificationEnabled2(this)) {
                PushHelper.openNotificationSettings2(this);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mFeedAd != null) {
                mFeedAd.destroy();
            }
            CountdownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            mDataId = getIntent().getIntExtra("data_id", 0);
            mStyleId = getIntent().getIntExtra("data_style_id", 0);
            mCategoryId = getIntent().getIntExtra("data_category_id", 0);
            mAbilityType = getIntent().getIntExtra("data_type", 1);
            mTitle = getIntent().getStringExtra("data_title");
            mRequestId = getIntent().getStringExtra("data_request");
            mMediaId = getIntent().getStringExtra("data_media_id");
            mModelType = getIntent().getIntExtra("data_model_type", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // 阻止返回键
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay says
        // it must stay.
        if (event != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    public void onSubmitResult(int status, String returnMsg) {
        if (status == 1) {
            startPolling();
            showProductionReady();
        } else {
            GuideLogger.getInstance().showToast(returnMsg);
            AiWaitingActivity.this.setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onQueryResult(int status, String msg, String originUrl, String coverUrl, String videoUrl, String progress, boolean isShowWaterMask) {
        try {
            if (status == 1) {
                CountdownTimer.cancel();
                // Both hair types open HairDetailActivity. The result image is coverUrl, and the
                // original comes from UserSession, not from originUrl.
                if (mAbilityType == EnumAIAbilityType.发型编辑.getValue() || mAbilityType == EnumAIAbilityType.发型检测.getValue()) {
                    NativeLog.debug("tomas", "onSuccess -> originUrl: " + originUrl + ", coverUrl: " + coverUrl + ", videoUrl: " + videoUrl + ", isShowWaterMask: " + isShowWaterMask);
                    AiAbilityStyleInfo data = new AiAbilityStyleInfo();
                    data.setId(mStyleId);
                    data.setAbilityId(mDataId);
                    data.setType(mAbilityType);
                    Intent intent = new Intent(this, HairDetailActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("data_origin_url", UserSession.getInstance().getQuery());
                    intent.putExtra("data_url", coverUrl);
                    intent.putExtra("data_media_id", mMediaId);
                    intent.putExtra("is_show_water_mask", isShowWaterMask);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.魔法换装.getValue() || mAbilityType == EnumAIAbilityType.AI穿搭.getValue()) {
                    NativeLog.debug("lena", "onSuccess -> originUrl: " + originUrl + ", coverUrl: " + coverUrl + ", videoUrl: " + videoUrl);
                    AiAbilityStyleInfo data = new AiAbilityStyleInfo();
                    data.setId(mStyleId);
                    data.setAbilityId(mDataId);
                    data.setCategoryId(mCategoryId);
                    data.setType(mAbilityType);
                    Intent intent = new Intent(this, ReplaceClothesActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("data_origin_url", UserSession.getInstance().getQuery());
                    intent.putExtra("data_url", originUrl);
                    intent.putExtra("data_media_id", mMediaId);
                    intent.putExtra("is_show_water_mask", isShowWaterMask);
                    startActivity(intent);
                } else if (mAbilityType == EnumAIAbilityType.人像抠图.getValue()) {
                    NativeLog.debug("tomas", "onSuccess -> originUrl: " + originUrl + ", coverUrl: " + coverUrl + ", videoUrl: " + videoUrl);
                    Intent intent = new Intent(this, ReplaceBackgroundActivity.class);
                    intent.putExtra("data_cover_image", coverUrl);
                    intent.putExtra("data_title", mTitle);
                    intent.putExtra("data_id", mDataId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AiResultActivity.class);
                    intent.putExtra("data_image", originUrl);
                    intent.putExtra("data_cover_image", coverUrl);
                    intent.putExtra("data_url", videoUrl);
                    intent.putExtra("data_type", mAbilityType);
                    intent.putExtra("data_title", mTitle);
                    intent.putExtra("data_id", mDataId);
                    intent.putExtra("data_style_id", mStyleId);
                    intent.putExtra("is_show_water_mask", isShowWaterMask);
                    startActivity(intent);
                }
                // Runs for every success route, so the waiting screen leaves the back stack once
                // its result screen is open.
                finish();
            } else if (status == 0 || status == 2 || status == 4) {
                GuideLogger.getInstance().showToast(msg);
                CountdownTimer.cancel();
                AiWaitingActivity.this.setResult(RESULT_OK);
                finish();
            } else if (status == 3) {
                // While checking, each status 3 reply calls showProductionReady again. Otherwise
                // the title becomes mTitleText plus progress.
                if (mIsChecking) {
                    showProductionReady();
                } else {
                    mTvTitle.setText(mTitleText + progress);
                }
            } else if (status == 6) {
                // Polling stops before the dialog appears, and either dialog button closes the
                // screen.
                CountdownTimer.cancel();
                showCheckFailed(msg);
            } else if (status == 7) {
                // msg is not sent with the template query. It is carried through and shown in the
                // template dialog.
                CountdownTimer.cancel();
                if (mPresenter != null) {
                    mPresenter.queryChangeFaceTemplate(msg);
                }
            }
        } catch (Exception e) {
            // Any exception while routing stops polling and closes the screen without a result
            // code.
            CountdownTimer.cancel();
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Both buttons set RESULT_OK and close, so the screen ends whatever the user taps.
     */
    private void showCheckFailed(String msg) {
        new CommonImageDialog(this, getString(R.string.check_failed), msg, "", getString(R.string.get_it),
                new CommonImageDialog.ActionListener<String>() {
                    @Override
                    public void onConfirm() {
                        AiWaitingActivity.this.setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        AiWaitingActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    @Override
    public void showChangeFaceDialog(DanceFaceTemplateInfo data, String returnMsg) {
        // The presenter passes null data when the template query fails, and that falls back to the
        // check-failed dialog with the same message.
        if (data != null) {
            new ChangeFaceDialog(AiWaitingActivity.this, returnMsg, data, new ChangeFaceDialog.SelectCallback<String>() {
                @Override
                public void onSelect(int selectedFuncId) {
                    if (mPresenter != null) {
                        mPresenter.submitChangeFace(mRequestId, selectedFuncId);
                    }
                }

                @Override
                public void onCancel() {
                    AiWaitingActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }).show();
        } else {
            showCheckFailed(returnMsg);
        }
    }

    @Override
    public void onFailed() {
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // Defers to the default method of the view interface.
        AiWaitingRepository.super.onError(throwable);
    }
}
