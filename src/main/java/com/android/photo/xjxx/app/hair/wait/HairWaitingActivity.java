/*
 * Waiting screen shown while a submitted request is processed on the server. It reads ids and a
 * request id from the launching intent, shows the stored query photo and an optional feed ad,
 * plays a loading animation, and starts a repeating timer that asks the presenter for the status.
 * showResult handles each status: success opens HairDetailActivity with the style ids and the
 * cover URL, a final failure shows a toast and closes the screen, and an in-progress status
 * updates the progress text. The back button, destruction and every final status all cancel the
 * timer.
 */
package com.android.photo.xjxx.app.hair.wait;

import android.app.Activity;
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.hair.detail.HairDetailActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.bramerel.xjxx.R;

import ad.feed.FeedAdUtils;

import app.common.UserSession;

import app.support.CountdownTimer;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import np._u30e;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import hairwait.HairWaitingModule;
import hairwait.HairWaitingView;

import event.ActivityEvent;
import event.CancelWaitEvent;
import event.EventMessage;

/**
 * 发型等待
 *
 */
public class HairWaitingActivity extends BaseActivity<HairWaitingPresenter> implements HairWaitingView {

    public static final String TAG = HairWaitingActivity.class.getSimpleName();
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    //信息流
    @BindView(R.id.fl_content)
    FrameLayout mFeedContainer;
    /**
     * Filled only by getIntentData and copied unchanged into the AiAbilityStyleInfo passed on to
     * HairDetailActivity.
     */
    private int abilityId;
    private int styleId;
    private int categoryId;
    private int type;
    /**
     * Request id used for polling; when it is null, no polling is scheduled, and the screen waits
     * for rl_back or an event.
     */
    private String request;
    private String mediaId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hair_wait;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HairWaitingComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new HairWaitingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // Missing extras fall back to 0 for the ids and 1 for type, while request and mediaId
            // stay null.
            abilityId = getIntent().getIntExtra("data_id", 0);
            styleId = getIntent().getIntExtra("data_style_id", 0);
            categoryId = getIntent().getIntExtra("data_category_id", 0);
            type = getIntent().getIntExtra("data_type", 1);
            request = getIntent().getStringExtra("data_request");
            mediaId = getIntent().getStringExtra("data_media_id");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        NativeLog.debug("alex", TAG + " -> initData");
        // The photo comes from the session query, not the intent; with no stored query the image
        // view keeps its layout default.
        String query = UserSession.getInstance().getQuery();
        if (query != null)
            GlideLoader.load(mIvPhoto, query);

        //檢查廣告配置
        showFeedAd();

        //動畫
        startLoadingAnimation();

        //查詢結果
        scheduleQueryResult();
    }

    /**
     * nextTime is ignored; each tick triggers one status query with the stored request id and
     * type.
     */
    private void pollImgResult(long nextTime) {
        if (mPresenter != null)
            mPresenter.queryImgResult(request, type);
    }

    private void startLoadingAnimation() {
        if (mLoadingLottie != null)
            mLoadingLottie.playAnimation();
    }

    private void scheduleQueryResult() {
        // The timer methods are static, so the cancel calls in onClick, onDestroy and showResult
        // stop it without holding a handle.
        if (request != null)
            CountdownTimer.start(500L, 1000L, nextTime -> pollImgResult(nextTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check returns false, the whole process is exited instead of closing only this
        // screen.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    private TTFeedAd feedAd;

    private void showFeedAd() {
        try {
            // The ad is shown only when the config gives a nonzero count for this ad type and the
            // cache holds a TTFeedAd; otherwise the container is made INVISIBLE, which keeps its
            // space in the layout.
            if (AdConfigManager.getInstance().getAdCount(EnumAdShowType.横屏视频图片信息流.getValue()) != 0) {
                Object cachedAd = AdCache.getInstance().getFeedAd();
                if (cachedAd instanceof TTFeedAd) {
                    feedAd = (TTFeedAd) cachedAd;
                    View view = FeedAdUtils.createFeedView(feedAd, this,  null);
                    if (view != null) {
                        // The view is detached from any earlier parent first, because Android
                        // refuses to add a view that already has a parent.
                        FeedAdUtils.removeFromParent(view);
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(view);
                    }
                } else {
                    //隐藏广告
                    mFeedContainer.setVisibility(View.INVISIBLE);
                }
                // Posted whenever the ad count is nonzero, even when no cached ad was found.
                EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(),
                        EnumAdShowType.横屏视频图片信息流.getValue(), this));
            } else {
                //隐藏广告
                mFeedContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty override, so the system back action does nothing; rl_back, an event or a final status
     * are the only ways out.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            // The timer is cancelled and CancelWaitEvent is posted before finishing, so no poll
            // fires after the user leaves.
            CountdownTimer.cancel();
            EventBusManager.getInstance().post(new CancelWaitEvent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mLoadingLottie != null) {
                mLoadingLottie.cancelAnimation();
            }

            // feedAd is set only when a cached ad was shown, so it is destroyed only in that case.
            if (feedAd != null)
                feedAd.destroy();

            //停止查询
            CountdownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(int status, String msg, String originUrl, String coverUrl, String videoUrl, String progress, boolean isShowMask) {
        try {
            // Status 1 opens the result, 0, 2 and 4 end the wait with the message, and 3 updates
            // the progress; any other value, such as 5, changes nothing and polling continues.
            if (status == 1) {
                CountdownTimer.cancel();
                NativeLog.debug("alex", "onSuccess -> originUrl: " + originUrl + ", coverUrl: " + coverUrl
                        + ", videoUrl: " + videoUrl);
                AiAbilityStyleInfo styleInfo = new AiAbilityStyleInfo();
                styleInfo.setId(styleId);
                styleInfo.setAbilityId(abilityId);
                styleInfo.setType(type);
                styleInfo.setCategoryId(categoryId);
                Intent intent = new Intent(this, HairDetailActivity.class);
                intent.putExtra("data", styleInfo);
                // The origin URL comes from the session's query image and the cover is sent as
                // data_url; originUrl and videoUrl are only logged.
                intent.putExtra("data_origin_url", UserSession.getInstance().getQuery());
                intent.putExtra("data_url", coverUrl);
                intent.putExtra("data_media_id", mediaId);
                intent.putExtra("is_show_water_mask", isShowMask);
                startActivity(intent);
                finish();
            } else if (status == 0 || status == 2 || status == 4) {
                GuideLogger.getInstance().showToast(msg);
                CountdownTimer.cancel();
                // RESULT_OK is set for these failure statuses, while the success path sets no
                // result before finishing.
                setResult(Activity.RESULT_OK);
                finish();
            } else if (status == 3) {
                //更新进度
                mTvProgress.setText(progress);
            }
        } catch (Exception e) {
            // Any exception while handling a result stops polling and closes the screen, so it
            // cannot keep waiting.
            CountdownTimer.cancel();
            finish();
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // On any non-null event, the activity asks NativeActivityHelper whether it should stay and
        // finishes if the answer is no.
        if (event != null) {
            boolean alive = NativeActivityHelper.shouldStay(this);
            if (alive == false)
                finish();
        }
    }

}
