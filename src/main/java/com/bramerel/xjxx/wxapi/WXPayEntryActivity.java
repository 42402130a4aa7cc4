package com.bramerel.xjxx.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UpdateOrderStatusRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.app.order.ui.WebPayRecActivity;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import log.ActionLogger;

import app.support.OaidHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import prefs.SpUtils;

import network.RetrofitManager;

import app.api.ApiService;

import app.common.UserSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import np.SecurityChecker;

import app.pay.webpay.WebPayUtils;

import com.jess.arms.di.component.AppComponent;


import event.CrbtItemRefreshEvent;
import event.OrderEvent;

import user.di.UserLoginHelper;
import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    private IWXAPI api;
    /**
     * 订单来源
     */
    private int orderFrom;

    /**
     * Posts the unpaid event unless the session is refreshing; in that case nothing is posted at
     * all.
     */
    private void notifyUnpaidVip() {
        if (UserSession.getInstance().isRefreshing()) {
            return;
        }
        EventBus.getDefault().post(new OrderEvent(false, orderFrom));
    }

    /**
     * The event is always posted; the can_not_open_vip flag is stored only when the session is
     * cancelled.
     */
    private void notifyCannotOpenVip() {
        if (UserSession.getInstance().isCancelled()) {
            PrefsStore.getInstance().putBoolean("can_not_open_vip", true);
        }
        EventBus.getDefault().post(new OrderEvent(false, orderFrom));
    }

    private void notifyVipPaid() {
        // is_vip is stored before the event is posted, so subscribers that read it from prefs see
        // true.
        PrefsStore.getInstance().putBoolean("is_vip", true);
        EventBus.getDefault().post(new OrderEvent(true, orderFrom));
    }

    private void onPaySuccess() {
        notifyVipPaid();
    }

    /**
     * Callers pass payStatus 1 for success and 2 for error; failure_reason is empty on success.
     */
    private void logPayResult(int payStatus, String failure_reason) {
        int pageIndex = UserSession.getInstance().getPageIndex();
        ActionLogger.getInstance().report(new UserActionLogSaveReq("pay")
                .buildProperties("order_from", pageIndex)
                .buildProperties("pay_type", EnumPayType.微信.getValue())
                .buildProperties("order_scene", EnumWebPayOrderScene.订购互联网主套餐.getCode())
                .buildProperties("pay_status", payStatus)
                .buildProperties("failure_reason", failure_reason));

        // When all three conditions hold, the same result is reported twice, the second time with
        // order_scene 1004 instead of the main package scene.
        if (!OaidHelper.getInstance().isSupported() && SpUtils.getInt("start_times") >= 2
                && UserSession.getInstance().isDirty()) {
            ActionLogger.getInstance().report(new UserActionLogSaveReq("pay")
                    .buildProperties("order_from", pageIndex)
                    .buildProperties("pay_type", EnumPayType.微信.getValue())
                    .buildProperties("order_scene", 1004)
                    .buildProperties("pay_status", payStatus)
                    .buildProperties("failure_reason", failure_reason));
        }
    }

    private void logPageClose(String pageClose) {
        int pageIndex = UserSession.getInstance().getPageIndex();
        ActionLogger.getInstance().report(new UserActionLogSaveReq(pageClose)
                .buildProperties("order_from", pageIndex)
                .buildProperties("pay_type", EnumPayType.微信.getValue())
                .buildProperties("order_scene", EnumWebPayOrderScene.订购互联网主套餐.getCode()));
    }

    /**
     * 上报订单状态
     *
     * @param updateOrderStatusRingReq
     */
    private void updateOrderStatus(UpdateOrderStatusRingReq updateOrderStatusRingReq) {
        // Subscribes on the io scheduler and observes on the main thread; the Disposable is not
        // kept, so the request runs on after finish().
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .updateOrderStatus(updateOrderStatusRingReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRingResp resp) {
                        if (resp != null) {
                            NativeLog.log("webpay", TAG + " -> updateOrderStatus -> resp -> flag: " + resp.isFlag());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the status is not sent again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Any failure here is only printed and leaves api null; onNewIntent then throws inside its
        // own catch and does nothing.
        try {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.handleIntent(getIntent(), this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first match wins; resetRecDateIfChanged is called only when the
     * three earlier checks pass, and isAlipayInstalled only when it returns true.
     */
    protected boolean shouldShowRecommend() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null && user.isHas_welfared()) {
            return false;
        }
        // Any stored scene of 0 or more suppresses the recommendation.
        if (PrefsStore.getInstance().getInt("webpay_order_scene") > -1) {
            return false;
        }
        if (UserSession.getInstance().isCancelled() || UserSession.getInstance().isRefreshing()) {
            return false;
        }
        if (WebPayUtils.resetRecDateIfChanged() && !WebPayUtils.isAlipayInstalled()
                && PrefsStore.getInstance().getBoolean("enable_rec_meal")) {
            return true;
        }
        return false;
    }

    protected void openRecommendPage() {
        try {
            Intent intent = new Intent(this, WebPayRecActivity.class);
            // Both the error and the cancel branch open this page with the cancel scene.
            intent.putExtra("webpay_order_scene", EnumWebPayOrderScene.取消互联网主套餐支付.getCode());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cancelled flag so it cannot affect the next payment result.
        UserSession.getInstance().setCancelled(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // setIntent runs before handleIntent so that getIntent() returns the newest intent.
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged, never acted on.
        NativeLog.log("webpay", TAG + " -> onReq -> req: " + (req != null ? req.toString() : ""));
    }

    @Override
    public void onResp(BaseResp resp) {
        NativeLog.log("webpay", TAG + " -> onResp -> resp: " + (resp != null ? JSON.toJSONString(resp) : ""));
        // A null or non-payment response skips all handling but still reaches finish().
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 支付结果回调
            boolean notify = true;
            // Read before branching so every notify method posts the same page index.
            orderFrom = UserSession.getInstance().getPageIndex();
            // 0 is success and -1 is an error; any other code, such as -2 for a user cancel, goes
            // to the cancel branch.
            if (resp.errCode == 0) { // 成功
                logPayResult(1, "");
               // Falls back to the stored temp_mobile when the session value is empty.
               String mobile = UserSession.getInstance().getTitle();
                if (StringHelper.isEmpty(mobile)) {
                    mobile = PrefsStore.getInstance().getString("temp_mobile");
                }
                // is_vip is set only through this callback, once queryUserRing calls it back.
                new UserLoginHelper(this, this::onPaySuccess).queryUserRing(mobile, orderFrom,
                        EnumLoginType.订购.getValue());
            } else if (resp.errCode == -1) { // 错误
                logPayResult(2, resp.errStr + "[" + resp.errCode + "]");
                if (shouldShowRecommend()) {
                    openRecommendPage();
                } else {
                    notifyCannotOpenVip();
                }
                // The error status is sent with getMaxCount as the order scene and errCode as
                // text, e.g. "-1".
                int orderScene = UserSession.getInstance().getMaxCount();
                updateOrderStatus(new UpdateOrderStatusRingReq(orderScene, String.valueOf(resp.errCode), resp.errStr));
            } else { // 取消
                logPageClose("pay_page_close");
                if (shouldShowRecommend()) {
                    openRecommendPage();
                } else {
                    notifyUnpaidVip();
                }
                // Only the cancel branch can suppress the refresh event, and only while the
                // session is refreshing.
                if (UserSession.getInstance().isRefreshing()) {
                    notify = false;
                }
            }
            if (notify) {
                EventBus.getDefault().post(new CrbtItemRefreshEvent());
            }
        }
        // Runs for every response, including null, so the activity never stays open after a
        // callback.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 完整性校验失败则退出
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

}
