package app.orderflow2;

import android.app.Activity;

import app.pay.webpay.WebPayManager;
import app.support.NativeLog;
import app.support.PrefsStore;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;

import event.OrderEvent;

import user.di.UserLoginHelper;

import com.jess.arms.integration.EventBusManager;

/**
 * Turns a cancelled operator payment into a web-pay attempt and reports the outcome as an
 * OrderEvent carrying orderFrom.
 */
public class OperatorPayCancelHandler {
    public static final String TAG = "d";

    private Activity activity;
    private int orderFrom;
    private String mobile;

    public OperatorPayCancelHandler(Activity activity, String mobile, int orderFrom) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderFrom = orderFrom;
    }

    public void onOperatorPayCancel() {
        handleCancelScene(EnumWebPayOrderScene.取消运营商支付.getCode());
    }

    private void onOrderSuccess() {
        postSuccess();
    }

    private void handleCancelScene(int orderScene) {
        // The scene is stored before the scene check, so it stays saved even when the scene is
        // rejected and a failure is posted.
        PrefsStore.getInstance().putInt("webpay_order_scene", orderScene);
        // With no stored user, the manager gets an empty mobile and a callback that reacts only to
        // the 取消订购 scene; other scenes post no event from that callback.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            // user not null
            WebPayManager webPayManager = new WebPayManager(user.getMobile(), orderFrom, activity,
                    this::onWebPayStatus);
            if (webPayManager.isOrderSceneValid(orderScene)) {
                webPayManager.queryEnableWebpay(false, orderScene);
            } else {
                handlePayFailure("取消支付后的广告解锁");
            }

        } else {
            // user null
            WebPayManager webPayManager = new WebPayManager("", orderFrom, activity,
                    integer -> onWebPayCancelOrder(orderScene, integer));
            if (webPayManager.isOrderSceneValid(orderScene)) {
                webPayManager.queryEnableWebpay(false, orderScene);
            } else {
                handlePayFailure("取消支付后的广告解锁");
            }
        }
    }

    private void onWebPayStatus(Integer integer) {
        handleWebPayStatus(integer);
    }

    /**
     * Only used when no user was stored; the status value is ignored and only the scene decides.
     */
    private void onWebPayCancelOrder(int orderScene, Integer integer) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            handlePayFailure("取消订购");
        }
    }

    /**
     * Success waits on queryUserRing with the constructor's mobile, not the stored user's, before
     * posting success; cancel and every other status post a failure.
     */
    private void handleWebPayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            new UserLoginHelper(activity, () -> {
                onOrderSuccess();
            }).queryUserRing(mobile, orderFrom, EnumLoginType.订购.getValue());
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            // 取消
            handlePayFailure("取消互联网订购");
        } else {
            handlePayFailure("互联网订购失败");
        }
    }

    private void postSuccess() {
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
    }

    /**
     * The reason only reaches the log; every failure posts the same OrderEvent(false, orderFrom).
     */
    private void handlePayFailure(String action) {
        NativeLog.log("xjxx", TAG + " -> handleOrderPayCancelOrFail -> reason: " + action);
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
    }
}
