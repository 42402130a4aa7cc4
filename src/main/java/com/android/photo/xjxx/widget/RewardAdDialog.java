/*
 * A dialog whose confirm text counts down five seconds and then clicks itself, which calls the
 * callback's onConfirm just as a tap would. initViews fills in the title, starts the countdown and
 * stores a preference flag saying the dialog has been shown. The close icon calls cancel and the
 * confirm text calls onConfirm, and both then dismiss the dialog. dismiss disposes the timer, so
 * no tick or automatic click runs after the dialog closes. Views and clicks are bound through
 * RewardAdDialog_ViewBinding.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import callback.ActionCallback;
import app.support.NativeLog;
import app.support.PrefsStore;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RewardAdDialog extends BaseDialog {
    @BindView(R.id.fl_go_ad)
    RelativeLayout flGoAd;
    @BindView(R.id.iv_go_ad_close)
    ImageView ivClose;
    @BindView(R.id.tv_go_ad_title)
    TextView goAdTitle;
    @BindView(R.id.tv_ad_content)
    TextView adContent;
    @BindView(R.id.tv_ad_set)
    TextView adSet;


    private Disposable timerDisposable;
    private ActionCallback callback;
    /**
     * Set right after the super constructor returns, then replaced in the constructor body when
     * the title argument is not empty.
     */
    String title = getContext().getString(R.string.create_template);

    public RewardAdDialog(@NonNull Activity activity, String title, ActionCallback callback) {
        super(activity);

        this.callback = callback;

        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }


    @Override
    protected int getLayoutId(int layoutStyle) { return R.layout.dialog_ad_unlock; }

    @Override
    protected void initData() { }

    @Override
    protected void initListeners() {}

    @Override
    protected void initViews() {
        try {
            // The string resource is a format whose placeholder takes the title, and the result is
            // parsed as HTML. If this throws, the error is logged and both the countdown and the
            // preference write are skipped.
            goAdTitle.setText(Html.fromHtml(String.format(GlobalApp.getAppContext().getString(R.string.watch_video_set_title), title)));
            startCountdown();

            // The flag is written each time initViews succeeds.
            PrefsStore.getInstance().putBoolean("sp_has_shown_reward_dialog", true);
        } catch (Throwable e) {
            NativeLog.error("xjxx", RewardAdDialog.class.getSimpleName() + " -> initView", e);
        }
    }

    @Override
    public void dismiss() {
        // Disposal comes before the base dismiss, so the timer cannot update the text or click
        // after the dialog has closed.
        releaseDisposable();
        super.dismiss();
    }

    public void startCountdown() {
        try {
            NativeLog.debug("xjxx", "debug -> handleTimeoutSet");
            // The original text is captured once so each tick appends the seconds to it, not to
            // the previous tick's text.
            String baseContent = adSet.getText().toString();
            int timeWait = 5;
            String textStr = baseContent + "<font color='#FDF25F'>（" + timeWait + "s）</font>";
            adSet.setText(Html.fromHtml(textStr));

            // intervalRange(0, 6, 0, 1s) emits 0 through 5, the first at once and then one each
            // second. observeOn moves the updates to the main thread, and completion follows the
            // value 5 at about five seconds.
            timerDisposable = Flowable.intervalRange(0, timeWait + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> updateCountdown(baseContent, value))
                    .doOnComplete(this::onCountdownFinished)
                    .subscribe();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 更新倒计时
    private void updateCountdown(String content, Long remaining) throws Exception {
        try {
            if (adSet != null) {
                // The value counts elapsed ticks, so this shows 5, 4, ... 0; tick 2 shows 3s. Tick
                // 0 repeats the 5s already set before subscribing.
                long secondsLeft = 5L - remaining; // 初始时间为5秒
                String newText = content + "<font color='#FDF25F'>（" + secondsLeft + "s）</font>";
                adSet.setText(Html.fromHtml(newText));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 倒计时结束回调
    private void onCountdownFinished() throws Exception {
        try {
            if (adSet != null) {
                // The click goes through the bound listener to onViewClicked, so the callback's
                // onConfirm runs and the dialog is dismissed.
                adSet.performClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 释放订阅资源
    private void releaseDisposable() {
        try {
            NativeLog.debug("xjxx", "debug -> releaseDisposable");
            // The check makes repeated dismiss calls harmless.
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                NativeLog.debug("xjxx", "debug -> releaseDisposable -> dispose");
                timerDisposable.dispose();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() { super.onBackPressed(); }

    @OnClick({R.id.iv_go_ad_close, R.id.tv_ad_set})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_go_ad_close) {
            // 关闭
            if (null != callback) callback.cancel();
        } else if (id == R.id.tv_ad_set) {
            if (null != callback) callback.onConfirm();
        }
        // Every click, matched or not, ends by dismissing, and that also stops the countdown.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

}
