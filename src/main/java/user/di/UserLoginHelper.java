/*
 * Runs a one-tap login: show() asks MobileNumberFetcher for the device's number, and a non-empty
 * number is looked up through ApiService, whose User is saved to PrefsStore and UserSession before
 * PhotoApi fetches and stores the UserInfo. An empty number opens UserLoginActivity instead,
 * handing it the QuitCallback. Both requests run on the io scheduler and deliver on the main
 * thread. The QuitCallback tells the caller the flow has ended, including after throttling, errors
 * or a missing user. logout() undoes the stored state and posts the same events a completed load
 * posts.
 */
package user.di;

import android.app.Activity;
import android.content.Intent;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryUserInfoRingResp;
import com.android.photo.xjxx.app.user.login.UserLoginActivity;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.bramerel.xjxx.R;

import app.api.ApiService;
import app.api.PhotoApi;
import callback.QuitCallback;
import event.CancelWaitEvent;
import event.RefreshEvent;
import app.mobile.fetch.MobileNumberFetcher;
import net.PhotoRetrofitManager;
import network.RetrofitManager;
import app.common.UserSession;
import account.UserInfoStore;
import util.ClickThrottle;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.jess.arms.integration.EventBusManager;

public class UserLoginHelper {
    /**
     * Prefix for this class's debug log lines.
     */
    public static final String TAG = "d";

    private Activity activity;
    /**
     * Notified when the flow ends in this class; may be null, and each place that invokes it
     * checks for that first.
     */
    private QuitCallback callback;

    public UserLoginHelper(Activity activity, QuitCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Clears the stored user, user_info and related keys and resets the session: is_vip is written
     * as false rather than removed, the mobile becomes null and the operator type -1. The two
     * posted events match those posted after loadUserInfo stores new data.
     */
    public static void logout(){
        UserInfoStore.getInstance().clear();
        PrefsStore.getInstance().remove("user");
        PrefsStore.getInstance().remove("user_info");
        PrefsStore.getInstance().remove("temp_mobile");
        PrefsStore.getInstance().remove("has_shown_webpay_rec");
        PrefsStore.getInstance().remove("has_shown_webpay_cancel");
        PrefsStore.getInstance().remove("webpay_order_scene");
        PrefsStore.getInstance().putBoolean("is_vip", false);
        UserSession.getInstance().setMobile(null);
        UserSession.getInstance().setOperatorType(-1);
        MobileNumberFetcher.getInstance().reset();
        EventBusManager.getInstance().post(new CancelWaitEvent());
        EventBusManager.getInstance().post(new RefreshEvent());
    }

    public void show() {
        NativeLog.debug("xjxx", TAG + " -> show");
        // A throttled call, or one with no activity to start screens from, stops at once but still
        // reports through the callback so the caller is not left waiting.
        if (!ClickThrottle.canClick(300) || activity == null) {
            if (null != callback){
                callback.callback();
            }
            return;
        }
        UserSession.getInstance().setLoginInProgress(true);
        // The fetcher later calls routeAfterVerify with the number it found.
        MobileNumberFetcher.getInstance().start(activity, this::routeAfterVerify);
    }

    private void routeAfterVerify(String phone) {
        routeByPhone(phone);
    }

    // With a usable number the user is queried directly, otherwise the login screen is opened
    private void routeByPhone(String phone) {
        // Throwable is caught so a failure while starting the query or the activity still reaches
        // the callback; network failures arrive later in each request's own onError.
        try {
            if (StringHelper.isNotEmpty(phone)) {
                queryUserRing(phone, EnumOrderFrom.未知.getValue(), EnumLoginType.登录.getValue()
                );
            } else {
                // Stored statically before the activity starts so UserLoginActivity can report to
                // the same caller; this helper does not invoke the callback on this path.
                UserLoginActivity.setLoginCallback(callback);
                Intent intent = new Intent(activity, UserLoginActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (null != callback){
                callback.callback();
            }
        }
    }

    /**
     * Looks up the user for a mobile number. A returned User is stored and passed to loadUserInfo,
     * which ends the flow; a null response or user ends it here through the callback.
     */
    public void queryUserRing(String mobile, int orderFrom, int loginType) {
        RetrofitManager.getInstance().create(ApiService.class)
                .queryUserInfoRing(new QueryUserInfoRingReq(mobile, orderFrom, loginType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserInfoRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryUserInfoRingResp resp) {
                        if (resp != null && resp.getUser() != null) {
                            NativeLog.debug("order", TAG + " -> user : " + resp.getUser().toString());
                            PrefsStore.getInstance().putObject("user", resp.getUser());
                            PrefsStore.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                            PrefsStore.getInstance().putBoolean("is_web_vip", resp.getUser().isWeb_vip_user());
                            UserSession.getInstance().setMobile(resp.getUser().getMobile());
                            // Only a positive operator type replaces the session value, so a 0
                            // keeps whatever was set before, for example -1 after logout.
                            if (resp.getUser().getOperator_type() > 0) {
                                UserSession.getInstance().setOperatorType(resp.getUser().getOperator_type());
                            }
                            loadUserInfo(resp.getUser());
                        } else {
                            if (null != callback){
                                callback.callback();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callback){
                            callback.callback();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    private void loadUserInfo(User user) {
        PhotoRetrofitManager.getInstance().create(PhotoApi.class)
                .queryUserInfo(new QueryUserInfoReq(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<UserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp<UserInfo> resp) {
                        // UserInfo is stored and the events posted only when data is present, but
                        // the callback below runs either way, so a response without data still
                        // ends the flow.
                        if (resp != null && resp.getData() != null) {
                            PrefsStore.getInstance().putObject("user_info", resp.getData());
                            EventBusManager.getInstance().post(new CancelWaitEvent());
                            EventBusManager.getInstance().post(new RefreshEvent());
                        }
                        if (null != callback){
                            callback.callback();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callback){
                            callback.callback();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Stores a User obtained elsewhere as queryUserRing does, without the is_vip and is_web_vip
     * flags, then starts loadUserInfo, which calls the callback. Returns the operator type when
     * positive, else 0: operator_type 3 sets the session and returns 3, while -1 returns 0 and
     * leaves the session unchanged. A null user stores and loads nothing and returns 0.
     */
    public int saveUser(User user) {
        int phoneUserOperatorType = 0;
        if (user != null) {
            PrefsStore.getInstance().putObject("user", user);
            UserSession.getInstance().setMobile(user.getMobile());
            if (user.getOperator_type() > 0) {
                phoneUserOperatorType = user.getOperator_type();
                UserSession.getInstance().setOperatorType(phoneUserOperatorType);
            }

            loadUserInfo(user);
        }
        return phoneUserOperatorType;
    }

}
