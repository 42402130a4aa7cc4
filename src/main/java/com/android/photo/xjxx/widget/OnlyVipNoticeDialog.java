/*
 * Shows a notice for a paid-only feature, logs what the user does with it, and can fill its
 * content area with a cached feed ad. The caller's ActionCallback gets cancel() from the close
 * icon or onConfirm() from the set button, and either button then dismisses the dialog. Every
 * action log carries guide_location 21 plus the ability id and style id given to the constructor,
 * so the enter, exit and click events share the same keys. The ad lookup starts from initData.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.feed.FeedAdUtils;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bramerel.xjxx.R;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import app.common.UserSession;

import event.ActivityEvent;

import org.simple.eventbus.EventBus;

/**
 * 仅付费功能的提示弹窗
 */
public class OnlyVipNoticeDialog extends BaseDialog {

    @BindView(R.id.fl_content)
    FrameLayout mFeedContainer;

    /**
     * Cached ad currently rendered in mFeedContainer. It stays null when ads are off for this
     * display type or the cache holds no TTFeedAd.
     */
    private TTFeedAd feedAd;//展示的广告
    /**
     * May be null; every call made through it is guarded.
     */
    private ActionCallback callback;
    private int abilityId;
    private int abilityStyleId;
    /**
     * Passed to FeedAdUtils when building the ad view and carried in the posted ActivityEvent.
     */
    private Activity activity;

    public OnlyVipNoticeDialog(@NonNull Activity context, ActionCallback callback, int abilityId, int abilityStyleId) {
        super(context);
        this.callback = callback;
        this.abilityId = abilityId;
        this.abilityStyleId = abilityStyleId;
        this.activity = context;
    }

    @Override
    protected int getLayoutId(int i) {
        return R.layout.dialog_only_vip;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        loadFeedAd();
    }

    @OnClick({R.id.iv_go_close, R.id.tv_set})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_go_close) {
            // Close icon: log guide_exit, then tell the caller the user backed out.
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_exit")
                    .buildProperties("guide_location", 21)
                    .buildProperties("ability_id", abilityId)
                    .buildProperties("ability_style_id", abilityStyleId));

            if (callback != null) {
                callback.cancel();
            }
        } else if (id == R.id.tv_set) {
            // Set button: log guide_click before handing control to the caller.
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_click")
                    .buildProperties("guide_location", 21)
                    .buildProperties("ability_id", abilityId)
                    .buildProperties("ability_style_id", abilityStyleId));
            // The scene code is stored before onConfirm() runs, and only when there is a callback.
            if (callback != null) {
                UserSession.getInstance().setPageSize(EnumWebPayOrderScene.仅付费功能弹窗.getCode());
                callback.onConfirm();
            }
        }
        // Runs on both branches after the callback, so the callback runs while this dialog is
        // still showing.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show(), so guide_enter is recorded only if the base show call returns
        // normally.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_enter")
                .buildProperties("guide_location", 21)
                .buildProperties("ability_id", abilityId)
                .buildProperties("ability_style_id", abilityStyleId));

    }

    @Override
    public void onBackPressed() {
        // Back press goes straight to the base behaviour, without the guide_exit log or the
        // callback.cancel() that the close icon sends.
        super.onBackPressed();

    }

    /**
     * 加载信息流广告
     */
    private void loadFeedAd() {
        // Any exception is printed and swallowed, so an ad failure does not propagate out of
        // initData.
        try {
            // A zero count for this display type means no ads are configured, so the container is
            // hidden instead.
            if (AdConfigManager.getInstance().getAdCount(EnumAdShowType.横屏视频图片信息流.getValue()) != 0) {
                Object ad = AdCache.getInstance().getFeedAd();
                // Only a TTFeedAd is rendered here; any other cached object, or null, hides the
                // container.
                if (ad instanceof TTFeedAd) {
                    feedAd = (TTFeedAd) ad;
                    View feedView = FeedAdUtils.createFeedViewForMode(feedAd, activity, null, true);
                    if (feedView != null) {
                        // Detach first, because a view that still has a parent cannot be added to
                        // another ViewGroup.
                        FeedAdUtils.removeFromParent(feedView);
                        // Clears any earlier ad, so the container holds just this one view.
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(feedView);
                    }
                } else {
                    mFeedContainer.setVisibility(View.GONE);
                }
                // Posted whenever ads are configured, whether or not a TTFeedAd was shown, naming
                // MainActivity and the display type.
                EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue(), this.activity));
            } else {
                mFeedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
