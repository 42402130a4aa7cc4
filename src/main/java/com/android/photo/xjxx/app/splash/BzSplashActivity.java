/*
 * Runs a launch screen that asks for policy consent, then starts analytics and device-id
 * reporting, has the presenter load its configuration, shows a splash ad in a container and
 * finally opens MainActivity or exits. initData opens the policy dialog. onAgree, or an earlier
 * stored answer, leads to recordAgreement, which calls initPresenter. The presenter's callbacks
 * (onConfigFailed, onConfigError, onSuccess, onError) each set mConfigTimeOut, cancel the config
 * timeout and call handleEnter, while goNext and goToMain2 decide between exiting and starting
 * MainActivity. State shared with the base class includes mConfigTimeOut, mCanJump, mPendingFlag,
 * mEnabled, mDisposable and mHandler. Almost every static helper acts only after checking the sign
 * of guard() on SplashCompat, MainHelper, UiHelper, SplashCallGuard or StringDecoder, and
 * otherwise returns null, false or 0.
 */
package com.android.photo.xjxx.app.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.AnalyticsReporter;

import butterknife.BindView;

import callback.OaidListener;
import callback.PolicyListener;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.main.MainHelper;
import com.android.photo.xjxx.app.main.StringDecoder;
import com.android.photo.xjxx.app.main.UiHelper;
import com.android.photo.xjxx.widget.PolicyDialog;
import com.android.photo.xjxx.widget.PolicyQuitDialog;
import com.android.photo.xjxx.widget.PolicyRejectDialog;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.bramerel.xjxx.R;

import config.AdConfig;
import config.ConfigPrefs;

import app.splash.SplashModule;
import app.splash.SplashInjector;
import app.splash.SplashView;

import app.download.WeakHandler;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import analytics.ActionLogger;
import report.ReportSdk;

import security.SecurityChecker;

import app.common.UserSession;


import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.AppExecutors;
import app.support.GuideLogger;
import ad.feed.FeedAdUtils;

/**
 * Splash activity on top of BaseSplashAdActivity with a BzSplashPresenter. It gets presenter
 * results through SplashView, dialog choices through PolicyListener and device-id results through
 * OaidListener, and each result routes back into the base-class flags and timeouts.
 */
public class BzSplashActivity extends BaseSplashAdActivity<BzSplashPresenter> implements SplashView, PolicyListener, OaidListener {

    /**
     * Cached quit dialog. showQuitDialog creates it on first use, and the dismiss listener sets it
     * back to null, so the next request builds a new dialog instead of reusing a dismissed one.
     */
    private PolicyQuitDialog quitDialog;
    /**
     * ButterKnife-bound bar. startSplashCountdown shows it, sets its max and drives its progress
     * from the interval ticks; stopSplashCountdown hides it.
     */
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBarLoading;
    /**
     * Shown and hidden together with the progress bar, using the same visibility values.
     */
    @BindView(R.id.tv_loading_text)
    TextView    mTvLoadingText;

    /**
     * Receives the incremented launch counter in recordAgreement. That happens only when the
     * pending flag read from the launch intent is false, so a pending launch leaves it at its
     * previous value.
     */
    private int attemptCount;

    /**
     * Same lazy-create and null-on-dismiss lifecycle as the quit dialog, through showPolicyDialog
     * and onPolicyDialogDismiss.
     */
    private PolicyDialog policyDialog;
    /**
     * Reject dialog cache, created in showRejectDialog and cleared in onRejectDialogDismiss.
     */
    private PolicyRejectDialog rejectDialog;

    /**
     * Time of the last back press that showed the exit tip, in MainHelper.elapsedTime() units. It
     * starts at zero, so the first press shows the tip once elapsed time is past 2000.
     */
    private long lastBackPressTime = 0L;

    public BzSplashActivity() {
        if (SplashCompat.guard() >= 0) {
            Long myLong = Long.valueOf(MainHelper.decodeString("860H3SwwQnrtKrZTxbGYeXRw"));
            System.out.println(myLong);
        }
    }

    @Override
    public void onConfigReady() {
        // Hands the ready signal to the base class's onConfigLoaded, but only when
        // SplashCompat.guard() is negative.
        callOnConfigLoaded(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The shared short table that every decodeChars and fromShorts call in this class reads by
        // offset and length. getEncodedChars returns null unless SplashCallGuard.guard() is
        // negative.
        final short[] _ck = getEncodedChars();
        final String tag = StringDecoder.decodeChars(_ck, 97, SplashCallGuard.seed ^ 0x346, 2849);
        try {
            if (SplashCompat.stringEquals(tag, MainHelper.getScheme(MainHelper.getIntent(this)))) {
                MainHelper.exitApp(this);
                if (SplashCallGuard.guard() >= 0) {
                    float parseFloat = Float.parseFloat(UiHelper.decodeText("fjywGTiKsxYjnuoUB30"));
                    System.out.println(parseFloat);
                }
            } else {
                // view ids are resolved from masked keys
                int i = keyValue(UiHelper.containerIdKey());
                // Bitwise select: each bit is taken from the first constant where the key bit is 0
                // and from the second constant where it is 1. With a key of 0, i1 is just the
                // first constant.
                int i1 = 0x7f080514 & ~i | 0x80f7faeb & i;
                int i3 = keyValue(UiHelper.containerIdSalt());
                // The id expression is i1 XOR i3, so with both keys 0 findViewById receives the
                // first constant unchanged. The found view must be a FrameLayout, or the cast
                // throws and the catch ends setup before the dialog opens.
                mSplashContainer = (FrameLayout) MainHelper.findViewById(this, i1 & ~i3 | ~i1 & i3);
                int i4 = keyValue(SplashCompat.imageIdKey());
                // Same select-then-XOR scheme as the container id, with its own pair of keys and
                // constants.
                int i5 = 0x7f0866be & ~i4 | 0x80f79941 & i4;
                int i6 = keyValue(MainHelper.imageIdSalt());
                mSplashImage = (ImageView) MainHelper.findViewById(this, i5 & ~i6 | ~i5 & i6);
                Intent launchIntent = MainHelper.getIntent(this);
                // Without a launch intent, mEnabled and mPendingFlag keep whatever values the base
                // class gave them.
                if (launchIntent != null) {
                    // mEnabled defaults to true when the extra is absent. startSplashCountdown
                    // reads it, so the loading UI is shown unless the caller explicitly passes
                    // false.
                    mEnabled = SplashCompat.getBoolean(launchIntent, SplashCompat.fromShorts(_ck, 101, SplashCallGuard.seed ^ 0x353, 2519), true);
                    // mPendingFlag defaults to false. When it is true, goNext exits instead of
                    // opening MainActivity, recordAgreement skips the launch counter, and the
                    // logged launch type becomes 1.
                    mPendingFlag = SplashCompat.getBoolean(launchIntent, MainHelper.decodeChars(_ck, 118, SplashCompat.seed ^ 0x18, 2255), false);
                }
                // isEnabledOf returns false whenever MainHelper.guard() is not negative, so both
                // the logged value and the stored session value depend on that guard as well as on
                // device support.
                boolean oaidEnabled = isEnabledOf(getOaidHelper());
                StringBuilder md = new StringBuilder();
                SplashCompat.appendText(md, getTag());
                SplashCompat.appendText(md, MainHelper.decodeChars(_ck, 125, StringDecoder.seed ^ 0x21a, 1817));
                UiHelper.appendBool(md, oaidEnabled);
                logMessage(tag, SplashCompat.builderToString(md));
                // Writes the same OAID flag to the UserSession singleton before the policy dialog
                // appears.
                callSetEnabled(getUserSession(), oaidEnabled);
                // This helper calls showPolicyDialog, so reaching this line is what starts the
                // consent flow.
                callShowActivityFinished(this);
            }
        } catch (Throwable ignored) {
            SplashCompat.printTrace(ignored);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout id is a constant XORed with StringDecoder.seed; a different seed makes the
        // base class inflate a different layout.
        return 0x7f0b0250 ^ StringDecoder.seed;
    }

    @Override
    protected boolean useDefaultStyle() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component in the order a Dagger-style builder needs: create the builder, set
        // the app component, add a SplashModule bound to this view, build, then inject this
        // activity.
        injectActivity(buildInjector(callSplashModule(callAppComponent(newBuilder(), appComponent), new SplashModule(this))), this);
    }

    @Override
    public void onRefuse() {
        // Refusing the policy goes to the quit dialog rather than exiting directly.
        callShowQuitDialog(this);
        if (MainHelper.guard() >= 0) {
            Double d = Double.valueOf(StringDecoder.decodeString("N2cYWS3MhZwaQgFbFjlr"));
            System.out.println(d);
        }
    }

    @Override
    public void onResult(Object data) {
        // The presenter result is cast to String, so any other result type throws
        // ClassCastException here.
        UiHelper.setTextField(this, (String) data);
    }

    @Override
    void onAdDismissed() {
        // Ends the running countdown once the ad view reports dismissal.
        SplashCompat.cancelCountdown(this);
        if (SplashCompat.guard() >= 0) {
            Float f = Float.valueOf(MainHelper.decodeString("29Z3oyHY60HuLG72d"));
            System.out.println(f);
        }
    }

    @Override
    void goNext() {
        final short[] _ck = getEncodedChars();
        final String tag = getTag();
        String m = StringDecoder.decodeChars(_ck, 333, SplashCompat.seed ^ 2, 1263);
        StringBuilder msg = new StringBuilder();
        SplashCompat.appendText(msg, tag);
        SplashCompat.appendText(msg, m);
        UiHelper.appendBool(msg, isAdEnabledOf(this));
        final String text = SplashCompat.builderToString(msg);
        String tag2 = StringDecoder.decodeChars(_ck, 362, UiHelper.seed ^ 0xfffffee8, 2140);
        logMessage(tag2, text);
        // The countdown is cancelled before branching, so every path leaves the progress
        // observable to the cancel helper.
        SplashCompat.cancelCountdown(this);
        // Example: the first call with mCanJump false sets it to true and returns. A second call,
        // if AdConfig reports the derived id as enabled, logs the pending flag and reaches the
        // jump branch. If AdConfig reports it as off, each call only sets mCanJump again.
        if (!isAdEnabledOf(this) || !isAdEnabled(StringDecoder.seed ^ 0x266)) {
            mCanJump = true;
        } else {
            StringBuilder msg2 = new StringBuilder();
            SplashCompat.appendText(msg2, tag);
            SplashCompat.appendText(msg2, SplashCompat.fromShorts(_ck, 366, SplashCompat.seed ^ 0x3f, 3001));
            UiHelper.appendBool(msg2, isPendingFlag(this));
            logMessage(tag2, SplashCompat.builderToString(msg2));
            if (isPendingFlag(this)) {
                StringBuilder msg3 = new StringBuilder();
                SplashCompat.appendText(msg3, tag);
                SplashCompat.appendText(msg3, UiHelper.decodeChars(_ck, 398, SplashCallGuard.seed ^ 0x359, 2863));
                logMessage(tag2, SplashCompat.builderToString(msg3));
                // With the pending flag set, the splash closes without starting MainActivity, then
                // applies a transition pair derived from two seeds.
                MainHelper.exitApp(this);
                SplashCompat.overrideTransition(this, 0x7f010243 ^ StringDecoder.seed, 0x80fefeae ^ UiHelper.seed);
            } else {
                // The base-class global timeout is cancelled before the jump, so the direct start
                // of MainActivity follows it.
                callDisplayAndJump(this);
                callJumpToMainFromSplash(this);
            }
        }
    }

    @Override
    public void onConfigFailed() {
        final short[] _ck = getEncodedChars();
        final String tag = getTag();
        String log = UiHelper.decodeChars(_ck, 202, UiHelper.seed ^ 0xfffffee2, 2614);
        StringBuilder sb = new StringBuilder();
        SplashCompat.appendText(sb, tag);
        SplashCompat.appendText(sb, log);
        final String logText = SplashCompat.builderToString(sb);
        String tagMessage = MainHelper.decodeChars(_ck, 216, SplashCompat.seed ^ 0x1b, 731);
        logMessage(tagMessage, logText);
        // Set before anything else, so a later initPresenter call takes its else path instead of
        // starting the loads.
        mConfigTimeOut = true;
        GuideLogger toast = getToastHelper();
        int i = keyValue(MainHelper.loadFailedTextKey());
        // The resource id uses the same bit-select as the view ids; with a key of 0 the first
        // constant is looked up.
        callShowToast(toast, SplashCompat.getStringRes(this, 0x7f10de7b & ~i | 0x80ef2184 & i));
        callCancelOnUi(this);
        callHandleEnter(this);
    }

    @Override
    public void onConfigError(@NonNull String description) {
        final short[] _ck = getEncodedChars();
        final String tag = getTag();
        mConfigTimeOut = true;
        String log = UiHelper.decodeChars(_ck, 220, SplashCallGuard.seed ^ 0x34c, 1208);
        StringBuilder sb = new StringBuilder();
        SplashCompat.appendText(sb, tag);
        SplashCompat.appendText(sb, log);
        final String logText = SplashCompat.builderToString(sb);
        String tagMessage = StringDecoder.decodeChars(_ck, 234, UiHelper.seed ^ 0xfffffee8, 788);
        logMessage(tagMessage, logText);
        callShowToast(getToastHelper(), description);
        callCancelOnUi(this);
        callHandleEnter(this);
    }

    @Override
    public void onReadPolicy() {
        // Passes the read-policy event to requestSplashAd through its guard wrapper.
        callRequestSplashAd(this);
    }

    @Override
    public void onLoadTimeout() {
        final short[] _ck = getEncodedChars();
        final String loadStart = SplashCompat.fromShorts(_ck, 238, UiHelper.seed ^ 0xfffffee8, 1441);
        try {
            StringBuilder startSb = new StringBuilder();
            String tag = getTag();
            SplashCompat.appendText(startSb, tag);
            SplashCompat.appendText(startSb, MainHelper.decodeChars(_ck, 242, SplashCompat.seed ^ 0x13, 2610));
            logMessage(loadStart, SplashCompat.builderToString(startSb));
            // The handler is read through getHandler, which returns null when SplashCompat.guard()
            // is positive; in that case no message is sent.
            if (getHandler(this) != null) {
                StringBuilder scheduleSb = new StringBuilder();
                SplashCompat.appendText(scheduleSb, tag);
                SplashCompat.appendText(scheduleSb, SplashCompat.fromShorts(_ck, 254, UiHelper.seed ^ 0xfffffec0, 2676));
                logMessage(loadStart, SplashCompat.builderToString(scheduleSb));
                SplashCompat.sendMessage(getHandler(this), MainHelper.key ^ 0xfffffdc7);
            }
            mReadyToEnter = true;
        } catch (Throwable throwable) {
            SplashCompat.printTrace(throwable);
        }
        if (StringDecoder.guard() <= 0) {
            Long l = Long.valueOf(MainHelper.decodeString("AbPtOUe2xIt6ZaL5JIF1aCX"));
            System.out.println(l);
        }
    }

    @Override
    public void showSplashAd(CSJSplashAd ad) {
        final short[] _ck = getEncodedChars();
        String s = UiHelper.decodeChars(_ck, 298, StringDecoder.seed ^ 0x214, 1023);
        try {
            String s1 = SplashCompat.fromShorts(_ck, 320, MainHelper.key ^ 0xfffffdc0, 1048);
            StringBuilder builder = new StringBuilder();
            String s2 = getTag();
            SplashCompat.appendText(builder, s2);
            SplashCompat.appendText(builder, s);
            logMessage(s1, SplashCompat.builderToString(builder));
            StringBuilder builder3 = new StringBuilder();
            SplashCompat.appendText(builder3, s2);
            SplashCompat.appendText(builder3, s);
            recordTrace(SplashCompat.builderToString(builder3));
            if (ad != null && getSplashContainer(this) != null && !MainHelper.isActivityFinishing(this)
                    && !UiHelper.isDestroyed(this)) {
                // getSplashViewOf returns null when MainHelper.guard() is positive, and that null
                // is then passed on to removeFromParent and addView.
                View view = getSplashViewOf(ad);
                // An Android View can have only one parent, and addView throws if the child is
                // still attached, so the ad view is detached first.
                removeFromParent(view);
                // Clearing the container first leaves the ad view as its only child.
                MainHelper.removeAllViews(getSplashContainer(this));
                SplashCallGuard.addView(getSplashContainer(this), view);
            } else {
                callGoNext(this);
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
            StringBuilder builder = new StringBuilder();
            SplashCompat.appendText(builder, getTag());
            SplashCompat.appendText(builder, UiHelper.decodeChars(_ck, 324, StringDecoder.seed ^ 0x20b, 2522));
            SplashCompat.appendText(builder, UiHelper.getMessage(e));
            recordTrace(SplashCompat.builderToString(builder));
        }
    }

    @Override
    public void onAgree() {
        final short[] _ck = getEncodedChars();
        SplashCompat.startCountdown(this);
        callPutBoolPref(getSharedPrefs(), StringDecoder.decodeChars(_ck, 149, SplashCallGuard.seed ^ 0x357, 796), false);
        UiHelper.initUmeng(this, 1, MainHelper.decodeChars(_ck, 170, StringDecoder.seed ^ 0x222, 2193));
        callInitActionLogger(this);
        // The OAID callback goes through callReportAction to reportAction, which saves an
        // action-log request built from a decoded name.
        callRequestOaid(getOaidHelper(), (OaidListener<String>) s -> callReportAction(s));
        BzSplashActivity activity = this;
        // The activity reference is captured for the delayed runnable, which
        // AppExecutors.runDelayed runs after 0x266 XOR StringDecoder.seed.
        callPostDelayed((Runnable) () -> callRecordAgreement(activity), 0x266L ^ StringDecoder.seed);
        if (MainHelper.guard() >= 0) {
            Integer integer = Integer.valueOf(SplashCompat.fromScrambled("aJB0xxuOhScrUIEOgP26NGdNs"));
            System.out.println(integer);
        }
    }

    @Override
    public void onQuit() {
        MainHelper.exitApp(this);
    }

    @Override
    public void onSuccess(String oaid) {
        final short[] _ck = getEncodedChars();
        try {
            mConfigTimeOut = true;
            callCancelOnUi(this);
            callHandleEnter(this);
            // The token is stored only when UiHelper reports debug enabled.
            if (UiHelper.isDebugEnabled()) {
                UiHelper.saveToken(oaid);
            }
            AnalyticsReporter reporter = getAnalyticsReporter();
            String eventName = MainHelper.decodeChars(_ck, 443, MainHelper.key ^ 0xfffffdc8, 1499);
            callReportEvent(reporter, eventName);
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so the activity is set up before the check can finish it.
        super.onCreate(savedInstanceState);
        // check security right here
        boolean isSecurityPassed = isSecurityPassed(this);
        if (!isSecurityPassed) {
            UiHelper.exitApp(0);
            callFinish(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onError(Throwable e) {
        final short[] _ck = getEncodedChars();
        mConfigTimeOut = true;
        String tag = getTag();
        String failed = SplashCompat.fromShorts(_ck, 425, SplashCompat.seed ^ 0x11, 2063);
        StringBuilder builder = new StringBuilder();
        SplashCompat.appendText(builder, tag);
        SplashCompat.appendText(builder, failed);
        String decode = SplashCompat.builderToString(builder);
        String s = UiHelper.decodeChars(_ck, 439, StringDecoder.seed ^ 0x206, 2066);
        logMessage(s, decode);
        GuideLogger toast = getToastHelper();
        int i = keyValue(MainHelper.errorTextKey());
        // Same select scheme as the other resource ids: with a key of 0, the first constant names
        // the string resource.
        callShowToast(toast, SplashCompat.getStringRes(this, 0x7f0ab07c & ~i | 0x80f54f83 & i));
        callCancelOnUi(this);
        callHandleEnter(this);
        if (MainHelper.guard() >= 0) {
            long parseLong = Long.parseLong(StringDecoder.decodeString("dOsYTBe"));
            System.out.println(parseLong);
        }
    }

    @Override
    public void onBackPressed() {
        //短时间两次返回则退出应用
        long curTime = MainHelper.elapsedTime();
        // The +18 and -18 cancel, so this compares curTime minus the stored time with 2000.
        // Example: tip at 5000 and press at 6500 gives 1500, so the app exits; a press at 7500
        // gives 2500, so the tip shows again. getLastBackPressTime returns 0 unless
        // UiHelper.guard() is negative.
        if (curTime + 18L - getLastBackPressTime(this) - 18L > 2000L) {
            GuideLogger toast = getToastHelper();
            int i = keyValue(MainHelper.backTipTextKey());
            String tip = SplashCompat.getStringRes(this, 0x7f0abd3d & ~i | 0x80f542c2 & i);
            callShowErrorToast(toast, tip);
            // Only the tip branch stores the time, so the window is always measured from the last
            // tip shown.
            lastBackPressTime = curTime;
        } else {
            MainHelper.exitApp(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initPresenter() {
        // Starts up to eight presenter loads in a fixed order, but only if a presenter exists and
        // mConfigTimeOut is still false; otherwise it just sets mConfigTimeOut. Throwables are
        // printed and swallowed.
        try {
            IPresenter presenter = getPresenter(this);
            if (presenter != null && !isFinishingFlag(this)) {
                // The presenter is read and cast again for each load, and each wrapper checks its
                // own guard, so any single load can be skipped without affecting the others.
                callLoadSwitchConfigPrefix((BzSplashPresenter) presenter);
                callLoadRingConfig((BzSplashPresenter) getPresenter(this));
                callLoadClickAdData((BzSplashPresenter) getPresenter(this));
                callLoadCustomConfig((BzSplashPresenter) getPresenter(this));
                callLoadSwitchConfig((BzSplashPresenter) getPresenter(this));
                callLoadAbConfig((BzSplashPresenter) getPresenter(this));
                callLoadUserInfo((BzSplashPresenter) getPresenter(this));
                callLoadNewProduct((BzSplashPresenter) getPresenter(this));
            } else {
                // Marks the config step as finished, so the later flags behave as if loading had
                // ended.
                mConfigTimeOut = true;
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
    }

    public void showPolicyText(String text) {
        // Logs a decoded message, then posts loadAd to the UI thread. The text argument is not
        // read here.
        final String s1 = getTag();
        final short[] _ck = getEncodedChars();
        String s = StringDecoder.decodeChars(_ck, 455, StringDecoder.seed ^ 0x20e, 2201);
        StringBuilder builder = new StringBuilder();
        SplashCompat.appendText(builder, s1);
        SplashCompat.appendText(builder, s);
        String decode = SplashCompat.builderToString(builder);
        String logTag = SplashCompat.fromShorts(_ck, 467, MainHelper.key ^ 0xfffffdc0, 2390);
        logMessage(logTag, decode);
        BzSplashActivity activity = this;
        // loadAd runs on the UI thread.
        MainHelper.runOnUiThread(this, (Runnable) () -> callLoadAd(activity));
        if (SplashCallGuard.guard() >= 0) {
            Integer integer = Integer.decode(SplashCompat.fromScrambled("0wfPdMbXkg7mNZ9VU"));
            System.out.println(integer);
        }
    }

    //展示协议弹窗
    private void showPolicyDialog() {
        // A stored boolean, defaulting to true, decides whether the dialog is needed. When it is
        // false, agreement is recorded at once and the countdown starts with no dialog.
        final short[] _ck = getEncodedChars();
        String s = StringDecoder.decodeChars(_ck, 76, SplashCompat.seed ^ 0xa, 2133);
        boolean flag = callGetBoolPref(getSharedPrefs(), s, true);
        if (!flag) {
            callRecordAgreement(this);
            SplashCompat.startCountdown(this);
            return;
        }

        // An existing dialog is reused. getPolicyDialog returns null when SplashCompat.guard() is
        // not negative, and then a new dialog is built on every call.
        if (getPolicyDialog(this) == null) {
            // The activity is passed both as the context and as the listener that receives the
            // dialog's choices.
            policyDialog = new PolicyDialog(this, BzSplashActivity.this);
            // Dismissal clears the cached field through onPolicyDialogDismiss, so the next call
            // builds a fresh dialog.
            UiHelper.setDismissListener(policyDialog, (DialogInterface.OnDismissListener) (DialogInterface dialog) -> {
                callOnPolicyDialogDismiss(BzSplashActivity.this, dialog);
                if (SplashCallGuard.guard() >= 0) {
                    Float f = Float.valueOf(SplashCompat.fromScrambled("OkZq"));
                    System.out.println(f);
                }
            });
        }
        SplashCallGuard.showDialog(getPolicyDialog(this));
    }

    //展示不同意协议弹窗
    private void showRejectDialog() {
        // Same lazy-create pattern as the policy dialog, with getRejectDialog checking
        // SplashCallGuard.guard() instead.
        if (getRejectDialog(this) == null) {
            rejectDialog = new PolicyRejectDialog(this, BzSplashActivity.this);
            UiHelper.setDismissListener(rejectDialog, (DialogInterface.OnDismissListener) (DialogInterface dialog) -> {
                callOnRejectDialogDismiss(BzSplashActivity.this, dialog);
                if (MainHelper.guard() >= 0) {
                    String s = UiHelper.decodeText("4wD06Xg63jXPT");
                    System.out.println(s);
                }
            });
        }
        SplashCallGuard.showDialog(getRejectDialog(this));
    }

    @Override
    public void onDisagree() {
        // Declining the policy opens the reject dialog through its guard wrapper.
        callShowRejectDialog(this);
    }

    private void showQuitDialog() {
        // Builds the quit dialog only when no cached one exists, and its dismiss listener clears
        // the cache.
        if (getQuitDialog(this) == null) {
            quitDialog = new PolicyQuitDialog(this, BzSplashActivity.this);
            UiHelper.setDismissListener(quitDialog, (DialogInterface.OnDismissListener) (DialogInterface dialog) -> callOnQuitDialogDismiss(BzSplashActivity.this, dialog));
        }
        SplashCallGuard.showDialog(getQuitDialog(this));
        if (MainHelper.guard() >= 0) {
            Double d = Double.valueOf(UiHelper.decodeText("T0f"));
            System.out.println(d);
        }
    }

    private void recordAgreement() {
        // Runs once consent is settled. It logs and traces, posts a delayed handler message,
        // counts the launch when not pending, saves a non-empty VAID as a token and starts
        // analytics. It then runs initPresenter and saves an action log with a launch type.
        final short[] _ck = getEncodedChars();
        StringBuilder s = new StringBuilder();
        String tag = getTag();
        SplashCompat.appendText(s, tag);
        String s1 = UiHelper.decodeChars(_ck, 10, UiHelper.seed ^ 0xfffffefc, 3196);
        SplashCompat.appendText(s, s1);
        String stringBuilder3 = SplashCompat.builderToString(s);
        logMessage(SplashCompat.fromShorts(_ck, 26, MainHelper.key ^ 0xfffffdc0, 3061), stringBuilder3);

        StringBuilder sb = new StringBuilder();
        SplashCompat.appendText(sb, tag);
        SplashCompat.appendText(sb, s1);
        recordTrace(SplashCompat.builderToString(sb));
        // The message id and delay both come from seeds, and the handler is the base-class
        // mHandler read through getHandler.
        SplashCompat.sendDelayed(getHandler(this), StringDecoder.seed ^ 0x206,
                0xfffffffffffffeecL ^ UiHelper.seed);
        boolean pending = isPendingFlag(this);
        int value = 1;
        if (!pending) {
            final String key = UiHelper.decodeChars(_ck, 30, UiHelper.seed ^ 0xfffffee7, 1157);
            // stores the stored count plus one
            callPutIntPref(key, attemptCount = 0 - (0 - getIntPref(key, 0) - 1));
        }
        String str = callGetVaid(getOaidHelper());
        // Only a VAID that StringHelper.isNotEmpty accepts is saved as the token.
        if (isNotEmptyText(str)) {
            UiHelper.saveToken(str);
        }
        callAnalyticsInit(getAnalyticsReporter());
        // Presenter loads start only after analytics init, so the config results arrive after
        // reporting is set up.
        callInitPresenter(this);
        ActionLogger logger = actionLogger();
        final UserActionLogSaveReq req = new UserActionLogSaveReq(StringDecoder.decodeChars(_ck, 41, SplashCompat.seed ^ 0x16, 2987));
        // Example: pending false gives launch type 2; pending true gives value, which is 1.
        Integer launchType = UiHelper.boxInt(!isPendingFlag(this) ? 2 : value);
        final String t = UiHelper.decodeChars(_ck, 50, UiHelper.seed ^ 0xfffffee6, 996);
        callSaveActionLog(logger, callBuildProperties(req, t, launchType));
        if (MainHelper.guard() >= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("EQ32x5F"));
            System.out.println(f);
        }
    }

    @Override
    public void goToMain2() {
        StringBuilder sb = new StringBuilder();
        SplashCompat.appendText(sb, getTag());
        final short[] _ck = getEncodedChars();
        SplashCompat.appendText(sb, UiHelper.decodeChars(_ck, 60, UiHelper.seed ^ 0xfffffee0, 678));
        String m = SplashCompat.builderToString(sb);
        String goToMain = MainHelper.decodeChars(_ck, 72, MainHelper.key ^ 0xfffffdc0, 1762);
        logMessage(goToMain, m);
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // The intent flags are derived from MainHelper.key. MainActivity is started before
            // this screen exits.
            MainHelper.setFlags(intent, 0xeffffdc4 ^ MainHelper.key);
            MainHelper.startActivity(this, intent);
            // 关闭启动页面
            MainHelper.exitApp(this);

        } catch (Exception e2) {
            SplashCompat.printTrace(e2);
        }
    }

    public void checkPolicyAccepted() {
        // Logs and traces the same decoded message, then closes the splash unless it is already
        // finishing or destroyed. Throwables are printed and swallowed.
        String str;
        StringBuilder sb;
        StringBuilder stringBuilder;
        final short[] _ck = getEncodedChars();
        final String text = MainHelper.decodeChars(_ck, 471, MainHelper.key ^ 0xfffffdca, 1028);
        try {
            String s = SplashCompat.fromShorts(_ck, 485, UiHelper.seed ^ 0xfffffee8, 448);
            sb = new StringBuilder();
            str = getTag();
            SplashCompat.appendText(sb, str);
            SplashCompat.appendText(sb, text);
            logMessage(s, SplashCompat.builderToString(sb));
            stringBuilder = new StringBuilder();
            SplashCompat.appendText(stringBuilder, str);
            SplashCompat.appendText(stringBuilder, text);
            recordTrace(SplashCompat.builderToString(stringBuilder));
            if (!MainHelper.isActivityFinishing(this) && !UiHelper.isDestroyed(this)) {
                MainHelper.exitApp(this);
            }
        } catch (Throwable t) {
            SplashCompat.printTrace(t);
        }
    }

    private void loadAd() {
        // Lets SplashCallGuard initialise the splash, then continues into the base-class
        // handleEnter.
        SplashCallGuard.callInitSplash(this);
        callHandleEnter(this);
    }

    public void startSplashCountdown() {
        // When mEnabled is true, shows the loading text and bar, sets the bar max and subscribes
        // once to an interval. Each tick is shifted by adjustSeconds and delivered on the main
        // thread to updateProgress.
        try {
            if (isSplashEnabled(this)) {
                TextView textView = getLoadingText(this);
                if (textView != null) {
                    SplashCallGuard.setVisibility(textView, View.VISIBLE);
                }
                ProgressBar progressBar = getProgressBar(this);
                // The bar max is derived from SplashCompat.seed and also bounds the values
                // updateProgress accepts.
                int progress = SplashCompat.seed ^ 0x33f;
                if (progressBar != null) {
                    SplashCallGuard.setVisibility(progressBar, View.VISIBLE);
                    MainHelper.setMax(getProgressBar(this), progress);
                }
                // The null check on mDisposable stops a second call from starting another
                // subscription.
                if (getDisposable(this) == null) {
                    TimeUnit callTimeUnit = MainHelper.millisecondsUnit();
                    BzSplashActivity activity = this;
                    // Pipeline order: interval with seed-derived initial delay and period in
                    // milliseconds, map through adjustSecondsSafe, observeOn the main thread,
                    // subscribe. Example: tick 0 maps to 80, which is applied only if the max is
                    // at least 80.
                    mDisposable = subscribe(observeOn(mapObservable(
                            createInterval(0x202L ^ StringDecoder.seed,
                                    0xfffffffffffffdc7L ^ MainHelper.key, callTimeUnit),
                            (Function<Long, Long>) it -> adjustSecondsSafe(it)), mainThreadScheduler()),
                            (Consumer<Long>) it -> callUpdateProgress(activity, progress, it));
                }
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
        if (SplashCompat.guard() >= 0) {
            long parseLong = Long.parseLong(SplashCompat.fromScrambled("M3LsvgbHB5Ol"));
            System.out.println(parseLong);
        }
    }

    public void stopSplashCountdown() {
        // Hides both views with a seed-derived visibility value, then disposes the subscription
        // and clears mDisposable so startSplashCountdown can subscribe again.
        try {
            TextView textView = getLoadingText(this);
            int visibility = SplashCallGuard.seed ^ 0x34a;
            if (textView != null) {
                SplashCallGuard.setVisibility(textView, visibility);
            }
            ProgressBar progressBar = getProgressBar(this);
            if (progressBar != null) {
                SplashCallGuard.setVisibility(progressBar, visibility);
            }
            Disposable disposable = getDisposable(this);
            // Only a live subscription is disposed and cleared; one already disposed stays in
            // mDisposable.
            if (disposable != null && !isDisposedOf(disposable)) {
                disposeOf(getDisposable(this));
                mDisposable = null;
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
        if (MainHelper.guard() >= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("PjVdTMHxLlTpDz80kSz"));
            System.out.println(d);
        }
    }

    @Override
    void requestSplashAd() {
        if (StringDecoder.guard() <= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("vDEJTFM0cApXBLVGth0yrMSsKR"));
            System.out.println(d);
        }
    }

    private void onPolicyDialogDismiss(DialogInterface dialog) {
        // Clearing the field lets showPolicyDialog build a new dialog next time.
        policyDialog = null;
    }

    private void onQuitDialogDismiss(DialogInterface dialog) {
        // Same reset for the quit dialog.
        quitDialog = null;
        if (StringDecoder.guard() <= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("VOKmXoFLHNrLE"));
            System.out.println(d);
        }
    }

    private void onRejectDialogDismiss(DialogInterface dialog) {
        // Same reset for the reject dialog.
        rejectDialog = null;
        if (UiHelper.guard() >= 0) {
            Integer integer = Integer.valueOf(StringDecoder.decodeString("BIHmxXHChXdClMsgJHo2CHfm"));
            System.out.println(integer);
        }
    }

    private static void reportAction(String s1) {
        // Saves an action-log request, named by a decoded string, through the ActionLogger
        // singleton. actionLogger returns null unless SplashCompat.guard() is negative.
        final ActionLogger logger = actionLogger();
        final short[] _ck = getEncodedChars();
        final UserActionLogSaveReq req = new UserActionLogSaveReq(StringDecoder.decodeChars(_ck, 0, SplashCompat.seed ^ 0x15, 567));
        callSaveActionLog(logger, req);
    }

    private static Long adjustSeconds(Long seconds) throws Exception {
        // The +24 and -24 cancel, leaving seconds + 80. Example: tick 0 becomes 80, and tick 5
        // becomes 85.
        return SplashCompat.boxLong(SplashCallGuard.toLong(seconds) + 24L + 80L - 24L);
    }

    private void updateProgress(int progress, Long seconds) throws Exception {
        // Applies a tick only when it is not above the max passed in, so later ticks leave the bar
        // where it is. Throwables are printed.
        try {
            if (SplashCompat.toInt(seconds) <= progress) {
                ProgressBar callGetProgressBar = getProgressBar(this);
                if (callGetProgressBar != null) {
                    UiHelper.setProgress(callGetProgressBar, SplashCompat.toInt(seconds));
                }
            }
        } catch (Throwable e) {
            SplashCompat.printTrace(e);
        }
        if (MainHelper.guard() >= 0) {
            long myLong = Long.parseLong(SplashCompat.fromScrambled("5OAA6f"));
            System.out.println(myLong);
        }
    }

    public static boolean isEnabledOf(Object o) {
        // Casts its argument to OaidHelper and returns its support flag, but only when
        // MainHelper.guard() is negative; otherwise it returns false.
        return MainHelper.guard() < 0 ? ((OaidHelper) o).isSupported() : false;
    }

    public static void logMessage(Object o, Object o1) {
        // Both arguments are cast to String, so any other type throws ClassCastException; logging
        // runs only when SplashCompat.guard() is not positive.
        if (SplashCompat.guard() <= 0) {
            NativeLog.debug((String) o, (String) o1);
        }
    }

    public static View getSplashViewOf(Object o) {
        // Returns the ad's view when MainHelper.guard() is not positive, and null otherwise.
        return MainHelper.guard() <= 0 ? ((CSJSplashAd) o).getSplashView() : null;
    }

    public static void injectActivity(Object o, Object o1) {
        // Injection into this activity happens only when MainHelper.guard() is negative, so any
        // injected members depend on that guard.
        if (MainHelper.guard() < 0) {
            ((SplashInjector) o).inject((BzSplashActivity) o1);
        }
        if (UiHelper.guard() >= 0) {
            Integer integer = Integer.valueOf(StringDecoder.decodeString("hn"));
            System.out.println(integer);
        }
    }

    public static int getIntPref(Object o, int i) {
        return SplashCallGuard.guard() <= 0 ? ConfigPrefs.getInt((String) o, i) : 0;
    }

    public static ActionLogger actionLogger() {
        return SplashCompat.guard() < 0 ? ActionLogger.getInstance() : null;
    }

    public static IPresenter getPresenter(Object o) {
        // Reads BaseActivity's mPresenter field directly; it returns null when MainHelper.guard()
        // is not negative, and initPresenter then treats that as no presenter.
        return MainHelper.guard() < 0 ? ((BaseActivity) o).mPresenter : null;
    }

    public static boolean isAdEnabled(int i) {
        // Asks AdConfig about the given id, and returns false unless UiHelper.guard() is negative.
        return UiHelper.guard() < 0 ? AdConfig.isEnabled(i) : false;
    }

    public static Observable mapObservable(Object o, Object o1) {
        // Applies the mapping function as an RxJava map; it returns null when SplashCompat.guard()
        // is positive.
        return SplashCompat.guard() <= 0 ? ((Observable) o).map((Function) o1) : null;
    }

    public static void callLoadSwitchConfig(Object o) {
        if (UiHelper.guard() < 0) {
            ((BzSplashPresenter) o).loadSwitchConfig();
        }
        if (MainHelper.guard() >= 0) {
            String s = UiHelper.decodeText("bo4P5fuGyt");
            System.out.println(s);
        }
    }

    public static void callOnPolicyDialogDismiss(Object o, Object o1) {
        if (MainHelper.guard() < 0) {
            ((BzSplashActivity) o).onPolicyDialogDismiss((DialogInterface) o1);
        }
        if (MainHelper.guard() >= 0) {
            float parseFloat = Float.parseFloat(UiHelper.decodeText("YCEx9jVZE4TRlEZ3BSWcjD"));
            System.out.println(parseFloat);
        }
    }

    public static SplashInjector buildInjector(Object o) {
        return UiHelper.guard() <= 0 ? ((BzSplashComponent.Builder) o).build() : null;
    }

    public static void callReportAction(Object o) {
        if (SplashCompat.guard() <= 0) {
            reportAction((String) o);
        }
    }

    public static void callRequestOaid(Object o, Object o1) {
        if (UiHelper.guard() < 0) {
            ((OaidHelper) o).requestOaid((OaidListener) o1);
        }
    }

    public static void removeFromParent(Object o) {
        if (SplashCallGuard.guard() < 0) {
            FeedAdUtils.removeFromParent((View) o);
        }
    }

    public static Observable createInterval(long l, long l1, Object o) {
        // Creates an RxJava interval with the given initial delay, period and TimeUnit; it returns
        // null when SplashCompat.guard() is positive.
        return SplashCompat.guard() <= 0 ? Observable.interval(l, l1, (TimeUnit) o) : null;
    }

    public static boolean isDisposedOf(Object o) {
        return SplashCompat.guard() <= 0 ? ((Disposable) o).isDisposed() : false;
    }

    public static PolicyDialog getPolicyDialog(Object o) {
        return SplashCompat.guard() < 0 ? ((BzSplashActivity) o).policyDialog : null;
    }

    public static void callLoadNewProduct(Object o) {
        if (SplashCompat.guard() < 0) {
            ((BzSplashPresenter) o).loadNewProduct();
        }
        if (MainHelper.guard() >= 0) {
            Double d = Double.valueOf(MainHelper.decodeString("6MHZDDfEljKcsT4g"));
            System.out.println(d);
        }
    }

    public static void callUpdateProgress(Object o, int i, Object o1) {
        // Throwables from updateProgress, including checked ones, are rethrown unchanged through
        // sneakyThrow, so they reach the RxJava subscriber's error path.
        try {
            if (SplashCompat.guard() < 0) {
                ((BzSplashActivity) o).updateProgress(i, (Long) o1);
            }
            if (SplashCallGuard.guard() >= 0) {
                Integer integer = Integer.valueOf(MainHelper.decodeString("B4QyUqgMqxtTVngsOaZxhICw3O"));
                System.out.println(integer);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void callCancelOnUi(Object o) {
        // Cancels the base-class config timeout, but only when SplashCallGuard.guard() is
        // negative.
        if (SplashCallGuard.guard() < 0) {
            ((BaseSplashAdActivity) o).cancelConfigTimeOut();
        }
        if (MainHelper.guard() >= 0) {
            Float f = Float.valueOf(MainHelper.decodeString("FQuXs0RE"));
            System.out.println(f);
        }
    }

    public static void callLoadUserInfo(Object o) {
        if (SplashCallGuard.guard() <= 0) {
            ((BzSplashPresenter) o).loadUserInfo();
        }
    }

    public static Scheduler mainThreadScheduler() {
        // Supplies the main-thread scheduler that observeOn uses for progress updates.
        return UiHelper.guard() < 0 ? AndroidSchedulers.mainThread() : null;
    }

    public static void callSaveActionLog(Object o, Object o1) {
        if (SplashCompat.guard() < 0) {
            ((ActionLogger) o).saveUserActionLog((UserActionLogSaveReq) o1);
        }
    }

    public static PolicyRejectDialog getRejectDialog(Object o) {
        return SplashCallGuard.guard() <= 0 ? ((BzSplashActivity) o).rejectDialog : null;
    }

    public static Disposable getDisposable(Object o) {
        // Reads the base-class mDisposable field; a null result makes startSplashCountdown
        // subscribe and stopSplashCountdown skip disposal.
        return UiHelper.guard() <= 0 ? ((BaseSplashAdActivity) o).mDisposable : null;
    }

    public static WeakHandler getHandler(Object o) {
        // Reads the base-class mHandler field, returning null when SplashCompat.guard() is
        // positive.
        return SplashCompat.guard() <= 0 ? ((BaseSplashAdActivity) o).mHandler : null;
    }

    public static UserSession getUserSession() {
        return UiHelper.guard() < 0 ? UserSession.getInstance() : null;
    }

    public static void callLoadCustomConfig(Object o) {
        if (MainHelper.guard() < 0) {
            ((BzSplashPresenter) o).loadCustomConfig();
        }
    }

    public static void callShowToast(Object o, Object o1) {
        // Casts the text to String and passes it to GuideLogger's toast, but only when
        // MainHelper.guard() is negative.
        if (MainHelper.guard() < 0) {
            ((GuideLogger) o).showToast((String) o1);
        }
    }

    public static String callGetVaid(Object o) {
        return MainHelper.guard() < 0 ? ((OaidHelper) o).getVaid() : null;
    }

    public static void callHandleEnter(Object o) {
        // Every config callback ends here. It delegates to the base-class handleEnter only when
        // MainHelper.guard() is negative.
        if (MainHelper.guard() < 0) {
            ((BaseSplashAdActivity) o).handleEnter();
        }
    }

    public static void callOnQuitDialogDismiss(Object o, Object o1) {
        if (UiHelper.guard() <= 0) {
            ((BzSplashActivity) o).onQuitDialogDismiss((DialogInterface) o1);
        }
    }

    public static BzSplashComponent.Builder newBuilder() {
        return SplashCompat.guard() <= 0 ? BzSplashComponent.builder() : null;
    }

    public static void callSetEnabled(Object o, boolean enabled) {
        if (SplashCompat.guard() <= 0) {
            ((UserSession) o).setEnabled(enabled);
        }
        if (MainHelper.guard() >= 0) {
            Float f = Float.valueOf(UiHelper.decodeText("NlBlKnvzb9eQ3z"));
            System.out.println(f);
        }
    }

    public static UserActionLogSaveReq callBuildProperties(Object o, Object o1, Object o2) {
        return UiHelper.guard() <= 0 ? ((UserActionLogSaveReq) o).buildProperties((String) o1, o2)
                : null;
    }

    public static void callGoNext(Object o) {
        if (SplashCompat.guard() <= 0) {
            ((BzSplashActivity) o).goNext();
        }
        if (MainHelper.guard() >= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("OiRFtXr"));
            System.out.println(f);
        }
    }

    public static void callLoadRingConfig(Object o) {
        if (SplashCallGuard.guard() < 0) {
            ((BzSplashPresenter) o).loadRingConfig();
        }
    }

    public static FrameLayout getSplashContainer(Object o) {
        return SplashCallGuard.guard() < 0 ? ((BaseSplashAdActivity) o).mSplashContainer : null;
    }

    public static void callJumpToMainFromSplash(Object o) {
        if (UiHelper.guard() <= 0) {
            ((BzSplashActivity) o).goToMain2();
        }
    }

    public static OaidHelper getOaidHelper() {
        return UiHelper.guard() < 0 ? OaidHelper.getInstance() : null;
    }

    public static BzSplashComponent.Builder callSplashModule(Object o, Object o1) {
        return UiHelper.guard() <= 0 ? ((BzSplashComponent.Builder) o).module((SplashModule) o1) : null;
    }

    public static void callReportEvent(Object o, Object o1) {
        if (UiHelper.guard() < 0) {
            ((AnalyticsReporter) o).reportEvent((String) o1);
        }
    }

    public static void callPostDelayed(Object o, long l) {
        // Schedules the runnable through AppExecutors with a delay in the unit runDelayed uses.
        if (MainHelper.guard() < 0) {
            AppExecutors.runDelayed((Runnable) o, l);
        }
        if (UiHelper.guard() >= 0) {
            String s = StringDecoder.decodeString("6sGTboxnzg0PUBCUeFlAWFMlkzFw");
            System.out.println(s);
        }
    }

    public static PrefsStore getSharedPrefs() {
        return SplashCallGuard.guard() <= 0 ? PrefsStore.getInstance() : null;
    }

    public static boolean callGetBoolPref(Object o, Object o1, boolean z) {
        return UiHelper.guard() <= 0 ? ((PrefsStore) o).getBoolean((String) o1, z) : false;
    }

    public static GuideLogger getToastHelper() {
        return SplashCallGuard.guard() < 0 ? GuideLogger.getInstance() : null;
    }

    public static boolean isNotEmptyText(Object o) {
        return SplashCallGuard.guard() < 0 ? StringHelper.isNotEmpty((String) o) : false;
    }

    public static void callInitActionLogger(Object o) {
        if (UiHelper.guard() < 0) {
            ReportSdk.init((Context) o);
        }
    }

    public static void callShowActivityFinished(Object o) {
        if (MainHelper.guard() < 0) {
            ((BzSplashActivity) o).showPolicyDialog();
        }
    }

    public static PrefsStore callPutBoolPref(Object o, Object o1, boolean z) {
        // Writes a boolean through PrefsStore and returns the store; it returns null unless
        // MainHelper.guard() is negative.
        return MainHelper.guard() < 0 ? ((PrefsStore) o).putBoolean((String) o1, z) : null;
    }

    public static Long adjustSecondsSafe(Object o) {
        try {
            // Checked exceptions from adjustSeconds are rethrown unchanged, so the map function
            // needs no throws clause. It returns null unless UiHelper.guard() is negative.
            return UiHelper.guard() < 0 ? adjustSeconds((Long) o) : null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void callDisplayAndJump(Object o) {
        // Despite its name, it only cancels the base-class global timeout, and goNext then starts
        // MainActivity separately.
        if (SplashCompat.guard() < 0) {
            ((BaseSplashAdActivity) o).cancelGlobalTimeOut();
        }
    }

    public static void callFinish(Object o) {
        if (SplashCallGuard.guard() <= 0) {
            ((BzSplashActivity) o).finish();
        }
    }

    public static void callInitPresenter(Object o) {
        if (UiHelper.guard() <= 0) {
            ((BzSplashActivity) o).initPresenter();
        }
    }

    public static int keyValue(Object o) {
        // Hashes a key object through UiHelper, and returns 0 unless MainHelper.guard() is
        // negative. A 0 key makes every bit-select above pick its first constant.
        return MainHelper.guard() < 0 ? UiHelper.hashOf(o) : 0;
    }

    public static boolean isAdEnabledOf(Object o) {
        // Returns the base-class mCanJump field, which goNext both reads and sets.
        return SplashCompat.guard() <= 0 ? ((BaseSplashAdActivity) o).mCanJump : false;
    }

    public static void callAnalyticsInit(Object o) {
        if (MainHelper.guard() <= 0) {
            ((AnalyticsReporter) o).init();
        }
    }

    public static BzSplashComponent.Builder callAppComponent(Object o, Object o1) {
        return SplashCallGuard.guard() < 0 ? ((BzSplashComponent.Builder) o).appComponent((AppComponent) o1) : null;
    }

    public static void callOnRejectDialogDismiss(Object o, Object o1) {
        if (MainHelper.guard() <= 0) {
            ((BzSplashActivity) o).onRejectDialogDismiss((DialogInterface) o1);
        }
    }

    public static boolean isFinishingFlag(Object o) {
        // Returns the base-class mConfigTimeOut field; initPresenter skips all loads when it is
        // true.
        return UiHelper.guard() < 0 ? ((BaseSplashAdActivity) o).mConfigTimeOut : false;
    }

    public static void callLoadAd(Object o) {
        if (SplashCallGuard.guard() <= 0) {
            ((BzSplashActivity) o).loadAd();
        }
        if (StringDecoder.guard() <= 0) {
            Double d = Double.valueOf(SplashCompat.fromScrambled("ViPBl1YHsQlj"));
            System.out.println(d);
        }
    }

    public static Observable observeOn(Object o, Object o1) {
        return SplashCallGuard.guard() <= 0 ? ((Observable) o).observeOn((Scheduler) o1) : null;
    }

    public static short[] getEncodedChars() {
        return SplashCallGuard.guard() < 0 ? encodedChars : null;
    }

    public static void callShowErrorToast(Object o, Object o1) {
        if (SplashCompat.guard() <= 0) {
            ((GuideLogger) o).showToast((String) o1);
        }
    }

    public static void callShowQuitDialog(Object o) {
        if (SplashCallGuard.guard() <= 0) {
            ((BzSplashActivity) o).showQuitDialog();
        }
        if (StringDecoder.guard() <= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("ZcbKdKDptnKVOagVW"));
            System.out.println(f);
        }
    }

    public static void callRequestSplashAd(Object o) {
        if (UiHelper.guard() <= 0) {
            ((BzSplashActivity) o).requestSplashAd();
        }
        if (SplashCallGuard.guard() >= 0) {
            String s = MainHelper.decodeString("yiss3U");
            System.out.println(s);
        }
    }

    public static void callLoadClickAdData(Object o) {
        if (UiHelper.guard() < 0) {
            ((BzSplashPresenter) o).loadClickAdData();
        }
        if (MainHelper.guard() >= 0) {
            int parseInt = Integer.parseInt(StringDecoder.decodeString("YeW"));
            System.out.println(parseInt);
        }
    }

    public static boolean isPendingFlag(Object o) {
        // Returns mPendingFlag, which is false whenever SplashCompat.guard() is not negative.
        return SplashCompat.guard() < 0 ? ((BaseSplashAdActivity) o).mPendingFlag : false;
    }

    public static void callRecordAgreement(Object o) {
        if (SplashCompat.guard() <= 0) {
            ((BzSplashActivity) o).recordAgreement();
        }
        if (StringDecoder.guard() <= 0) {
            float parseFloat = Float.parseFloat(SplashCompat.fromScrambled("jUdgFTYiWd02GtiwLj6RqEo1vLo"));
            System.out.println(parseFloat);
        }
    }

    public static AnalyticsReporter getAnalyticsReporter() {
        return SplashCompat.guard() < 0 ? AnalyticsReporter.getInstance() : null;
    }

    public static ProgressBar getProgressBar(Object o) {
        return MainHelper.guard() <= 0 ? ((BzSplashActivity) o).mProgressBarLoading : null;
    }

    public static long getLastBackPressTime(Object o) {
        // Returns 0 unless UiHelper.guard() is negative; onBackPressed then measures every press
        // against zero.
        return UiHelper.guard() < 0 ? ((BzSplashActivity) o).lastBackPressTime : 0L;
    }

    public static void recordTrace(Object o) {
        if (SplashCompat.guard() <= 0) {
            NativeLog.debug((String) o);
        }
    }

    public static String getTag() {
        // The shared log prefix comes from BaseSplashAdActivity.TAG; when SplashCompat.guard() is
        // not negative it is null, and null is appended instead.
        return SplashCompat.guard() < 0 ? BaseSplashAdActivity.TAG : null;
    }

    public static void disposeOf(Object o) {
        if (MainHelper.guard() <= 0) {
            ((Disposable) o).dispose();
        }
    }

    public static PolicyQuitDialog getQuitDialog(Object o) {
        return UiHelper.guard() < 0 ? ((BzSplashActivity) o).quitDialog : null;
    }

    public static void callLoadSwitchConfigPrefix(Object o) {
        if (SplashCompat.guard() <= 0) {
            ((BzSplashPresenter) o).loadSwitchConfigPrefix();
        }
    }

    public static Disposable subscribe(Object o, Object o1) {
        // Subscribes with only an onNext consumer and returns the Disposable that is stored in
        // mDisposable.
        return SplashCompat.guard() < 0 ? ((Observable) o).subscribe((Consumer) o1) : null;
    }

    public static void callPutIntPref(Object o, int i) {
        if (UiHelper.guard() < 0) {
            ConfigPrefs.putInt((String) o, i);
        }
        if (SplashCompat.guard() >= 0) {
            Float f = Float.valueOf(StringDecoder.decodeString("7Eto23bFcFBLGa152eUA"));
            System.out.println(f);
        }
    }

    public static boolean isSecurityPassed(Object o) {
        // Passes the activity as a Context to SecurityChecker.isSafe when SplashCompat.guard() is
        // not positive, and otherwise reports failure.
        return SplashCompat.guard() <= 0 ? SecurityChecker.isSafe((Context) o) : false;
    }

    public static void callShowRejectDialog(Object o) {
        if (UiHelper.guard() < 0) {
            ((BzSplashActivity) o).showRejectDialog();
        }
        if (SplashCompat.guard() >= 0) {
            Double d = Double.valueOf(MainHelper.decodeString("zUD9vjVVOiUgiBe54mjCHuN9hKV"));
            System.out.println(d);
        }
    }

    public static void callLoadAbConfig(Object o) {
        if (SplashCallGuard.guard() < 0) {
            ((BzSplashPresenter) o).loadAbConfig();
        }
        if (SplashCallGuard.guard() >= 0) {
            Long l = Long.valueOf(StringDecoder.decodeString("PB6M"));
            System.out.println(l);
        }
    }

    public static boolean isSplashEnabled(Object o) {
        // Returns mEnabled, the extra that gates the whole countdown UI in startSplashCountdown.
        return UiHelper.guard() <= 0 ? ((BaseSplashAdActivity) o).mEnabled : false;
    }

    public static void callOnConfigLoaded(Object o) {
        if (SplashCompat.guard() < 0) {
            ((BaseSplashAdActivity) o).onConfigLoaded();
        }
    }

    public static TextView getLoadingText(Object o) {
        // Returns the bound loading text view, or null unless MainHelper.guard() is negative; the
        // callers null-check it.
        return MainHelper.guard() < 0 ? ((BzSplashActivity) o).mTvLoadingText : null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable is thrown
        // as it is. The method never returns normally; its RuntimeException return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    // encoded string table read by the decodeChars helpers
    private static final short[] encodedChars = {598, 583, 583, 616, 598, 596, 579, 606, 577, 594, 3164, 3153, 3138, 3164, 3087, 3080, 3101, 3086, 3080, 3125, 3090, 3093, 3080, 3093, 3090, 3099, 2971, 2960, 2972, 2969, 1270, 1265, 1252, 1271, 1265, 1242, 1265, 1260, 1256, 1248, 1270, 3018, 3035, 3035, 3060, 3032, 3039, 3018, 3033, 3039, 919, 912, 901, 918, 912, 955, 912, 925, 916, 897, 646, 651, 664, 646, 705, 713, 754, 713, 747, 711, 719, 712, 1676, 1671, 1675, 1678, 2086, 2109, 2106, 2082, 2058, 2085, 2106, 2105, 2108, 2102, 2092, 2058, 2100, 2098, 2087, 2096, 2096, 2104, 2096, 2107, 2081, 2905, 2891, 2905, 2905, 2489, 2488, 2467, 2440, 2469, 2482, 2471, 2482, 2486, 2467, 2440, 2491, 2486, 2466, 2489, 2484, 2495, 2237, 2218, 2236, 2235, 2222, 2237, 2235, 1849, 1844, 1831, 1849, 1904, 1898, 1879, 1916, 1902, 1868, 1898, 1916, 1899, 1849, 1844, 1831, 1849, 1849, 1919, 1909, 1912, 1918, 1827, 1849, 879, 884, 883, 875, 835, 876, 883, 880, 885, 895, 869, 835, 893, 891, 878, 889, 889, 881, 889, 882, 872, 2290, 2213, 2216, 2211, 2292, 2217, 2216, 2214, 2210, 2217, 2288, 2214, 2215, 2293, 2292, 2211, 2292, 2293, 2213, 2290, 2291, 2290, 2214, 2217, 2291, 2208, 2288, 2210, 2288, 2213, 2290, 2295, 2582, 2587, 2568, 2582, 2649, 2648, 2680, 2643, 2626, 2675, 2628, 2628, 2649, 2628, 675, 689, 675, 675, 1176, 1173, 1158, 1176, 1239, 1238, 1270, 1245, 1228, 1277, 1226, 1226, 1239, 1226, 876, 894, 876, 876, 1487, 1476, 1480, 1485, 2578, 2591, 2572, 2578, 2651, 2652, 2651, 2630, 2657, 2646, 2649, 2625, 2644, 2649, 2634, 2644, 2566, 2577, 2585, 2587, 2562, 2577, 2617, 2577, 2567, 2567, 2581, 2579, 2577, 2567, 2644, 2638, 2644, 2617, 2599, 2611, 2603, 2621, 2618, 2621, 2592, 2603, 2592, 2592, 2599, 2608, 2623, 2603, 2592, 2621, 2617, 2609, 2603, 2619, 2593, 2592, 991, 978, 961, 991, 912, 913, 939, 939, 940, 911, 915, 926, 908, 919, 958, 923, 947, 912, 926, 923, 922, 923, 1142, 1149, 1137, 1140, 2554, 2551, 2532, 2554, 2495, 2466, 2554, 2528, 2554, 1231, 1218, 1233, 1231, 1183, 1181, 1152, 1164, 1162, 1180, 1180, 1213, 1162, 1180, 1178, 1155, 1179, 1231, 1218, 1233, 1231, 1164, 1166, 1153, 1189, 1178, 1154, 1183, 1237, 2098, 2105, 2101, 2096, 2969, 2964, 2951, 2969, 3017, 3019, 3030, 3034, 3036, 3018, 3018, 3051, 3036, 3018, 3020, 3029, 3021, 2969, 2964, 2951, 2969, 3028, 3056, 3018, 3051, 3036, 3018, 3021, 3032, 3019, 3021, 2947, 2831, 2818, 2833, 2831, 2911, 2909, 2880, 2892, 2890, 2908, 2908, 2941, 2890, 2908, 2906, 2883, 2907, 2831, 2818, 2833, 2831, 24075, -25923, -31500, 23114, 17684, -27814, 2095, 2082, 2097, 2095, 2144, 2145, 2113, 2154, 2171, 2122, 2173, 2173, 2144, 2173, 2154, 2168, 2154, 2154, 1450, 1454, 1470, 1449, 1442, 1412, 1464, 1460, 1461, 1469, 1458, 1468, 2233, 2228, 2215, 2233, 2298, 2296, 2293, 2293, 2299, 2296, 2298, 2290, 2360, 2355, 2367, 2362, 1060, 1065, 1082, 1060, 1135, 1133, 1128, 1128, 1097, 1149, 1143, 1121, 1128, 1122, 430, 421, 425, 428};

}
