/*
 * Singleton that obtains a mobile number once per start call and reports it to an OaidListener as
 * a string, or as an empty string on failure. init stores the activity, the app credentials and a
 * cached number. start either answers from the cache or asks the token client for a token. The
 * JSON result arrives in a(int, JSONObject), is exchanged over the network in requestMobile and
 * lands in onMobileResult. A 5000 ms timeout guarded by startCount answers a run only if nothing
 * else has, and then blocks later answers. A loading dialog shows while the run waits.
 */
package app.mobile.fetch;

import android.app.Activity;

import analytics.ActionLogger;

import app.api.ApiService;

import callback.OaidListener;

import com.android.photo.xjxx.api.model.req.FindMobileRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.resp.FindMobileRingResp;
import com.android.photo.xjxx.widget.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.RetrofitManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.UserSession;

import app.support.AppExecutors;
import app.support.NativeContextHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import v7.a_2;

/**
 * 获取移动号码
 */
public class MobileNumberFetcher implements v7.b_2 {

    private static final String TAG = "e";
    private a_2 tokenClient;
    private Activity activity;
    private String appId;
    private String appKey;
    private String token;
    /**
     * Cached number: loaded from UserSession in init, set by onMobileResult and cleared by reset.
     * A non-empty value lets start answer without a token request.
     */
    private String mobile;
    /**
     * Set once the listener has been answered in the current run; start clears it and onTimeout
     * checks it.
     */
    private boolean resultReceived;
    /**
     * Once set, notifyResult stops calling the listener until the next start clears the flag.
     */
    private boolean timedOut;
    /**
     * Incremented by every start; a pending timeout fires only if no newer start has happened
     * since it was scheduled.
     */
    private int startCount;
    private Activity rootActivity;
    private OaidListener<String> callback;
    private LoadingDialog loadingDialog;

    private MobileNumberFetcher() {

    }

    /**
     * The holder class delays creating the single instance until getInstance is first called; all
     * runs share its fields.
     */
    private static class SingletonHolder {
        private static final MobileNumberFetcher INSTANCE = new MobileNumberFetcher();

        static MobileNumberFetcher get() {
            return INSTANCE;
        }
    }

    /**
     * The type code is only logged. The listener gets the cached mobile or an empty string either
     * way, and nothing if there is no listener or the run has timed out. The dialog is dismissed
     * in every case.
     */
    private void notifyResult(final int type) {
        NativeLog.debug("xjxx", TAG + " -> callback -> type: " + type);
        if (callback != null && !timedOut) {
            resultReceived = true;
            if (StringHelper.isNotEmpty(mobile)) {
                callback.onResult(mobile);
            } else {
                callback.onResult("");
            }
        }
        dismissLoading();
    }

    /**
     * The token client is built once, on rootActivity from init, and then reused; appId and appKey
     * also come from init.
     */
    private void requestToken() {
        try {
            showLoadingSafely();
            if (tokenClient == null) {
                tokenClient = a_2.l(rootActivity);
                d8.b_2 config = new d8.b_2.b_3().L0(true).e0();
                tokenClient.r(config);
            }
            NativeLog.debug("xjxx", TAG + " -> fetchMobile -> app_id: " + appId + ", app_key: ***");
            tokenClient.n(appId, appKey, this);
        } catch (Throwable ex) {
            notifyResult(31);
            ex.printStackTrace();
        }
        // Example: start #1 schedules a task with startId 1; a second start within 5000 ms makes
        // startCount 2, so the first task sees 1 != 2 and skips its timeout.
        final int startId = startCount;
        AppExecutors.runDelayed(() -> {
            if (startId == startCount) {
                onTimeout();
            }
        }, 5000L);
    }

    /**
     * The request runs on an io thread and both outcomes return on the main thread; an error is
     * handled like an empty response.
     */
    private void requestMobile(FindMobileRingReq req) {
        RetrofitManager.getInstance().create(ApiService.class)
                .findMobileRing(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindMobileRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FindMobileRingResp mobileBean) {
                        onMobileResult(mobileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onMobileResult(null);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static MobileNumberFetcher getInstance() {
        return SingletonHolder.get();
    }

    private void onTimeout() {
        // Acts only while no token has arrived, no answer was given and UserSession is not
        // visible. notifyResult runs before timedOut is set, so the timeout still reaches the
        // listener once and drops later answers in the same run.
        if (StringHelper.isEmpty(token) && !resultReceived && !UserSession.getInstance().isVisible()) {
            notifyResult(33);
            timedOut = true;
            NativeLog.debug("xjxx", TAG + " -> fetchMobile -> get token time out 10 seconds ");
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, "");
        }
        loadingDialog.show();
    }

    private void logGainResult(Integer gainStatus, String failureReason) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("gain_number")
                .buildProperties("gain_status", gainStatus)
                .buildProperties("failure_reason", failureReason));
    }

    // SDK result as text for logging, with the token left out
    private static String withoutToken(JSONObject json) {
        if (json == null) {
            return "null";
        }
        try {
            // The copy is parsed from text, so removing its token leaves the caller's object
            // unchanged.
            JSONObject copy = new JSONObject(json.toString());
            copy.remove("token");
            return copy.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * Callback of the v7.b_2 interface. q() is called on the token client on both the normal path
     * and the error path before any answer. A null result is answered as a failure and logged with
     * gain status 2.
     */
    @Override
    public void a(int i, JSONObject json) {
        try {
            NativeLog.debug("xjxx", TAG + " -> fetchMobile -> 获取token结果: " + i + ", jsonObject : " + withoutToken(json));
            tokenClient.q();
            if (json == null) {
                notifyResult(31);
                logGainResult(2, "获取token出错，无结果");
                return;
            }
            NativeLog.debug("xjxx", TAG + " -> onGetTokenComplete -> " + withoutToken(json));
            if (json.has("token")) {
                // The token is stored before the request so the pending timeout sees it and stays
                // quiet while the network call runs.
                token = json.optString("token");
                requestMobile(new FindMobileRingReq(appId, token));
            } else {
                String resultCode = json.optString("resultCode");
                String resultDesc = json.optString("resultDesc");
                String desc = json.optString("desc");
                NativeLog.debug("xjxx", TAG + " -> onGetTokenComplete -> resultCode: " + resultCode + ", resultDesc: " + resultDesc);
                // Result code "200020" or this desc value selects type 35, and anything else
                // selects 31. Both are logged as failures, e.g. resultDesc "fail" with resultCode
                // "500" logs "fail[500]".
                if ("200020".equals(resultCode) || "登录页面关闭".equals(desc)) {
                    notifyResult(35);
                } else {
                    notifyResult(31);
                }
                logGainResult(2, resultDesc + "[" + resultCode + "]");
            }
        } catch (Throwable e) {
            if (tokenClient != null) {
                tokenClient.q();
            }
            notifyResult(31);
            e.printStackTrace();
        }
    }

    /**
     * Clears only the cached number, so the next start without temp_mobile goes to a token
     * request; the UserSession title is kept.
     */
    public void reset() {
        mobile = "";
    }

    /**
     * Clears the per-run flags and the token and increments startCount before choosing a path. A
     * non-empty temp_mobile preference answers at once, but with the cached mobile field or an
     * empty string rather than the preference value. Otherwise a cached number answers, or else a
     * token is requested. Exceptions are printed and swallowed.
     */
    public void start(Activity activity, OaidListener<String> callback) {
        try {
            this.activity = activity;
            this.resultReceived = false;
            this.timedOut = false;
            this.token = null;
            this.startCount++;
            this.callback = callback;
            String dialogMobile = PrefsStore.getInstance().getString("temp_mobile");
            if (StringHelper.isNotEmpty(dialogMobile)) {
                notifyResult(33);
            } else if (StringHelper.isNotEmpty(mobile)) {
                notifyResult(32);
            } else {
                requestToken();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the number is cached before notifyResult so the listener receives it. It is also
     * stored as the UserSession title that init reloads, and temp_mobile is removed. Gain status 1
     * is logged on success and 2 on failure.
     */
    public void onMobileResult(FindMobileRingResp mobileBean) {
        if (mobileBean == null || !StringHelper.isNotEmpty(mobileBean.getMobile())) {
            notifyResult(33);
            logGainResult(2, "token换取mobile出错");
        } else {
            this.mobile = mobileBean.getMobile();
            notifyResult(32);
            logGainResult(1, "");
            UserSession.getInstance().setTitle(mobile);
            PrefsStore.getInstance().remove("temp_mobile");
            NativeLog.debug("xjxx", TAG + " -> getMobile -> " + mobile);
        }
    }

    /**
     * The dialog is dropped after dismissal so the next show builds a new one on the current
     * activity; a dialog that is not showing is kept.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Provides the rootActivity, appId and appKey that requestToken uses, and seeds the cached
     * number from the UserSession title.
     */
    public void init(Activity activity) {
        this.activity = activity;
        this.rootActivity = activity;
        this.appId = NativeContextHelper.getAppId(activity);
        this.appKey = NativeContextHelper.getAppKey(rootActivity);
        this.mobile = UserSession.getInstance().getTitle();
    }

    /**
     * Does nothing when there is no activity or it is finishing; otherwise the dialog is shown on
     * the UI thread.
     */
    public void showLoadingSafely() {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(this::showLoadingDialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
