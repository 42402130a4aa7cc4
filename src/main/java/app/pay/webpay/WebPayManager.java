/*
 * Runs a phone-number-based paid sign-up flow. Preference switches, UserSession state and server
 * replies decide whether it opens one of the WebPay activities or creates an Alipay or WeChat
 * contract order and hands the returned body to a WebPayBase payer. The public entry points issue
 * Retrofit requests on the io scheduler and handle the replies on the main thread. Outcomes travel
 * back as EnumWebPayStatus codes, or as payer result codes, through the one resultCallback. The
 * compliance flags read at construction choose between showing pages and ordering directly. Shared
 * state lives in the payer, loadingDialog and UserSession singleton fields.
 */
package app.pay.webpay;

import android.app.Activity;
import android.content.Intent;

import app.api.ApiService;
import callback.ActionCallback;
import callback.OaidListener;
import app.common.UserSession;
import network.RetrofitManager;
import analytics.ActionLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import com.android.photo.xjxx.api.model.req.CreateContractOrderRingReq;
import com.android.photo.xjxx.api.model.req.CreateWebPayOrderRingReq;
import com.android.photo.xjxx.api.model.req.QueryEnableWebPayRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserContractRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.api.model.resp.CreateAliOrderRingResp;
import com.android.photo.xjxx.api.model.resp.CreateWxOrderRingResp;
import com.android.photo.xjxx.api.model.resp.QueryUserContractRingResp;
import com.android.photo.xjxx.app.order.ui.WebPayCancelActivity;
import com.android.photo.xjxx.app.order.ui.WebPayMainActivity;
import com.android.photo.xjxx.app.order.ui.WebPayMultiActivity;
import com.android.photo.xjxx.app.order.ui.WebPayRecActivity;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.VipRenewDialog;
import com.bramerel.xjxx.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * One instance is bound to one Activity, one mobile and one callback. All intents and dialogs are
 * started from that activity, so it must still be alive when server replies arrive.
 */
public class WebPayManager {

    /**
     * Used as a prefix in this class's NativeLog.debug messages.
     */
    public static final String TAG = "f";
    /**
     * Sent with the enable, order and contract-status requests. When it is empty,
     * queryEnableWebpay, queryCancelWebpay, gotoRec and gotoCancel skip the server and open a page
     * instead.
     */
    private String mobile;
    /**
     * Sent as the source field of order requests. The constructor also stores it as the
     * UserSession page index, which logPayResult later reads back as order_from.
     */
    private int sourceType;
    private Activity activity;
    /**
     * Only the most recent dialog is referenced; showLoading dismisses any showing one before
     * creating another.
     */
    private LoadingDialog loadingDialog;
    /**
     * May be null, so each notification checks for null before calling onResult.
     */
    private OaidListener<Integer> resultCallback;
    /**
     * Replaced each time an order reply carries a body to pay; only the latest payer is kept.
     */
    private WebPayBase payer;
    /**
     * Read once in the constructor, so later preference changes are not seen by this instance.
     * Either flag being true forces the page-based branches in gotoRec and gotoCancel, and makes
     * the main entry open WebPayMainActivity until UserSession reports ready.
     */
    private boolean complianceMode;
    private boolean halfComplianceMode;

    /**
     * The page index is written to the UserSession singleton, so the most recently constructed
     * manager decides the order_from value that logPayResult records.
     */
    public WebPayManager(String mobile, int sourceType, Activity activity, OaidListener<Integer> resultCallback) {
        this.mobile = mobile;
        this.sourceType = sourceType;
        this.activity = activity;
        this.resultCallback = resultCallback;

        complianceMode = PrefsStore.getInstance().getBoolean("enable_compliance_mode");
        halfComplianceMode = PrefsStore.getInstance().getBoolean("enable_half_compliance_mode");

        UserSession.getInstance().setPageIndex(sourceType);
    }

    /**
     * Reports EnumWebPayStatus.不支持; it does nothing when no callback was given.
     */
    private void notifyNotSupported() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.不支持.getCode());
        }
    }

    /**
     * Reports EnumWebPayStatus.其它失败, the code used for null replies, false flags, request errors
     * and caught exceptions across this class.
     */
    private void notifyOtherFailure() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
        }
    }

    /**
     * Reports EnumWebPayStatus.成功, used when an order reply succeeds but carries no body to pay.
     */
    private void notifySuccess() {
        if (resultCallback != null) {
            resultCallback.onResult(EnumWebPayStatus.成功.getCode());
        }
    }

    /**
     * Any Throwable from the dialog is printed and swallowed, so the Rx callbacks that call this
     * cannot fail here.
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether handleOrderScene takes the non-main path. Once has_opened_operator_vip_error
     * is set, only enable_cancel_pay_meal matters. Otherwise all four conditions must hold.
     * Example: isCancelled false, resetRecDateIfChanged true, enable_rec_meal false,
     * enable_order_cancel_meal true, has_shown_webpay_rec false and has_shown_webpay_cancel true
     * give true.
     */
    private boolean isRecEligible() {
        boolean hasDone = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
        if (hasDone) {
            boolean enableWebpayMealCancel =
                    PrefsStore.getInstance().getBoolean("enable_cancel_pay_meal");
            return enableWebpayMealCancel;
        }

        // The UserSession isCancelled value is used as-is as the first condition; a true value
        // alone makes the result false.
        boolean isRecPaying = UserSession.getInstance().isCancelled();
        // This is called before the switches are read, so it runs on every call that passes the
        // first branch, whatever the other values are.
        boolean isFirstDayRec = WebPayUtils.resetRecDateIfChanged();

        boolean enableWebpayRec = PrefsStore.getInstance().getBoolean("enable_rec_meal");
        boolean enableOrderCancel = PrefsStore.getInstance().getBoolean("enable_order_cancel_meal");

        boolean hasShownRec = PrefsStore.getInstance().getBoolean("has_shown_webpay_rec");
        boolean hasShownCancel = PrefsStore.getInstance().getBoolean("has_shown_webpay_cancel");

        NativeLog.debug("webpay", " -> isRecPaying: " + isRecPaying
                + ", isFirstDayRec: " + isFirstDayRec
                + ", enableWebpayRec: " + enableWebpayRec
                + ", hasShownRec: " + hasShownRec
                + ", hasShownCancel: " + hasShownCancel);

        // Needs at least one of the two meal switches and at least one of the two has-shown
        // markers; a missing preference reads as false here.
        return !isRecPaying
                && isFirstDayRec
                && (enableWebpayRec || enableOrderCancel)
                && (hasShownRec || hasShownCancel);
    }

    /**
     * 查询用户签约状态
     */
    private void queryContractStatus() {
        // Called only from the timer in startLoadingThenQuery. The reply maps as follows. A null
        // reply gives 其它失败. A flag of false gives 成功. A flag of true gives either a VipRenewDialog
        // or 取消, depending on custom config. logPayResult runs only when the reply and the
        // callback are both non-null.
        RetrofitManager.getInstance().create(ApiService.class)
                .queryUserContract(new QueryUserContractRingReq(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUserContractRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUserContractRingResp resp) {
                        try {
                            if (resp != null) {
                                if (resultCallback != null) {
                                    if (resp.isFlag()) {
                                        // Only the exact string "1" shows the dialog; any other
                                        // value, including null, reports 取消.
                                        String forceContract = UserSession.getInstance().getCustomConfig("enable_force_contract_dialog");
                                        if ("1".equals(forceContract)) {
                                            // Confirming retries the contract order with the
                                            // product id from this same reply. Cancelling reports
                                            // 强制签约 instead of 取消.
                                            new VipRenewDialog(activity, new ActionCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    if (resp != null) {
                                                        createContractOrder(mobile, resp.getCharge_product_id());
                                                    }
                                                }

                                                @Override
                                                public void cancel() {
                                                    if (resultCallback != null) {
                                                        resultCallback.onResult(EnumWebPayStatus.强制签约.getCode());
                                                    }
                                                }
                                            }).show();
                                        } else {
                                            resultCallback.onResult(EnumWebPayStatus.取消.getCode());
                                        }
                                    } else {
                                        resultCallback.onResult(EnumWebPayStatus.成功.getCode());
                                    }

                                    // Runs after the callback has fired, with the reply flag as
                                    // isCharged, so a flag of true is logged as pay_status 2 and
                                    // false as 1.
                                    logPayResult(resp.isFlag());
                                }
                            } else {
                                if (resultCallback != null) {
                                    resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                                }
                            }
                        } catch (Throwable e) {
                            if (resultCallback != null) {
                                resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (resultCallback != null) {
                            resultCallback.onResult(EnumWebPayStatus.其它失败.getCode());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the dialog shown by startLoadingThenQuery once this request
                        // completes normally.
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds one "pay" action record. It holds order_from from the stored page index, order_scene
     * derived by WebPayUtils.getOrderScene from the UserSession page size, order_type 2,
     * pay_status 2 or 1, the 支付宝 pay type and an empty failure_reason.
     */
    private void logPayResult(boolean isCharged) {
        int pageFrom = UserSession.getInstance().getPageIndex();
        int orderScene = WebPayUtils.getOrderScene(UserSession.getInstance().getPageSize());
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay").buildProperties("order_from", pageFrom).buildProperties("order_scene", orderScene).buildProperties("order_type", 2).buildProperties("pay_status", isCharged ? 2 : 1).buildProperties("pay_type", EnumPayType.支付宝.getValue()).buildProperties("failure_reason", ""));

        // A second record with the fixed order_scene 1004 is added only when OaidHelper reports
        // unsupported, start_times is at least 2, and UserSession.isDirty is true. With
        // start_times of 1, only the first record is saved.
        if (!OaidHelper.getInstance().isSupported() && PrefsStore.getInstance().getInt("start_times") >= 2) {
            boolean isOverwriteInstall = UserSession.getInstance().isDirty();
            if (isOverwriteInstall) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay").buildProperties("order_from", pageFrom).buildProperties("order_scene", 1004).buildProperties("order_type", 2).buildProperties("pay_status", isCharged ? 2 : 1).buildProperties("pay_type", EnumPayType.支付宝.getValue()).buildProperties("failure_reason", ""));
            }
        }
    }

    /**
     * Returns without showing anything when the activity is already destroyed, so no dialog is
     * attached to a dead window. Any Throwable is printed and swallowed.
     */
    private void showLoading() {
        try {
            boolean isFinishing = NativeActivityHelper.isActivityDestroyed(activity);
            if (isFinishing) {
                return;
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A new dialog is created on each call instead of reusing the old one; the field then
            // points at the one now showing.
            loadingDialog = new LoadingDialog(activity, "正在处理中，请稍候");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The mobile parameter shadows the field, and the request is built from the parameter. The
     * reply is an Alipay-type order. When its flag is true, the charge product id is stored and
     * the Alipay body is handed to a payer built with the boolean constructor form. Nothing here
     * shows or dismisses the loading dialog.
     */
    private void createContractOrder(String mobile, int productId) {
        NativeLog.debug(TAG + " -> createContractOrder");
        RetrofitManager.getInstance().create(ApiService.class)
                .createContractOrder(new CreateContractOrderRingReq(mobile, productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateAliOrderRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreateAliOrderRingResp resp) {
                        try {
                            // A null reply and a false flag are treated alike as 其它失败.
                            if (resp == null || !resp.isFlag()) {
                                notifyOtherFailure();
                            } else {
                                int chargeProductId = resp.getCharge_product_id();
                                // Zero or negative ids leave the stored UserSession value
                                // unchanged.
                                if (chargeProductId > 0) {
                                    UserSession.getInstance().setTotalPages(chargeProductId);
                                }

                                NativeLog.debug("kai", " -> mActivity : " + activity.getClass().getSimpleName());

                                payer = new AlipayWebPay(activity, false);
                                // The payer reports asynchronously; its integer result is passed
                                // straight through handleResult to the manager's callback.
                                payer.pay(resp.getAli_body(), integer -> handleResult(integer));
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyOtherFailure();
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Forwards the payer's result code unchanged, so callers receive whatever
                    // codes the payer defines rather than only EnumWebPayStatus values.
                    private void handleResult(Integer result) {
                        if (resultCallback != null) {
                            resultCallback.onResult(result);
                        } else {
                            notifyOtherFailure();
                        }
                    }
                });
    }

    /**
     * WebPayMainActivity is matched on top by simple class name, and a repeated call is skipped,
     * so the main page is not stacked twice. Start failures are printed and swallowed.
     */
    private void openMainPage() {
        try {
            boolean alreadyOnTop = NativeActivityHelper.isActivityOnTop(activity, WebPayMainActivity.class.getSimpleName());
            if (alreadyOnTop) {
                return;
            }

            Intent intent = new Intent(activity, WebPayMainActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts WebPayMultiActivity without an on-top check, unlike openMainPage; start failures are
     * printed and swallowed.
     */
    private void openMultiPageActivity() {
        try {
            Intent intent = new Intent(activity, WebPayMultiActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否符合提包免密支付的前置条件
     *
     * @param isMain 是否为主入口
     */
    public void queryEnableWebpay(boolean isMain, int orderScene) {
        // Asks the server whether this mobile may use web pay. When the flag is true and isMain is
        // set, it either shows the compliance main page or creates an order for the 订购互联网主套餐
        // scene. When the flag is true and isMain is not set, it opens the multi page for 多选套餐 and
        // calls gotoRec for any other scene. A false flag gives 不支持.
        NativeLog.debug("webpay", "queryEnableWebpay -> isMain: "
                + isMain + ", orderScene: " + orderScene);
        // With no mobile, the server is not asked, and gotoRec is called with the scene as given;
        // gotoRec then always opens a page because its mobile check is also true.
        if (StringHelper.isEmpty(mobile)) {
            gotoRec(orderScene);
            return;
        }

        RetrofitManager.getInstance().create(ApiService.class)
                .queryEnableWebPay(new QueryEnableWebPayRingReq(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRingResp resp) {
                        try {
                            if (resp != null) {
                                NativeLog.debug("webpay", "queryEnableWebpay -> mobile: " + mobile + ", flag: " + resp.isFlag());
                                NativeLog.debug(TAG + " -> queryEnableWebpay -> mobile: " + mobile + ", flag: " + resp.isFlag());
                                if (resp.isFlag()) {
                                    if (isMain) {
                                        // In either compliance mode, the user must first pass
                                        // WebPayMainActivity until UserSession reports ready;
                                        // returning here means no order is created and no callback
                                        // fires.
                                        if (complianceMode || halfComplianceMode) {
                                            boolean isReady = UserSession.getInstance().isReady();
                                            if (!isReady) {
                                                // 弹提包主套餐合规页
                                                openMainPage();
                                                return;
                                            }
                                        }
                                        // 判断是否需要跳转微信支付弹窗
                                        if (WebPayUtils.shouldShowWechatPayPop(orderScene)) {
                                            // orderScene only decides between WeChat and Alipay
                                            // here; both branches order the fixed 订购互联网主套餐 scene,
                                            // not the scene passed in.
                                            createWechatOrder(EnumWebPayOrderScene.订购互联网主套餐.getCode());
                                        } else {
                                            createAliOrder(EnumWebPayOrderScene.订购互联网主套餐.getCode());
                                        }
                                    } else {
                                        // Example: handleOrderScene with enable_webpay_multi on
                                        // passes 多选套餐 with isMain false, so a true flag opens the
                                        // multi page.
                                        if (orderScene == EnumWebPayOrderScene.多选套餐.getCode()) {
                                            openMultiPageActivity();
                                        } else {
                                            gotoRec(orderScene);
                                        }
                                    }
                                } else {
                                    // A false flag means the server declined this mobile, reported
                                    // as 不支持 rather than as a failure.
                                    notifyNotSupported();
                                }
                            } else {
                                notifyOtherFailure();
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        notifyOtherFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询是否符合提包免密支付的前置条件
     */
    public void queryCancelWebpay(int orderScene) {
        // Acts only for the 取消订购 scene; any other scene returns at once without calling the
        // callback.
        if (orderScene != EnumWebPayOrderScene.取消订购.getCode()) {
            return;
        }

        // With no mobile, gotoCancel is reached without a server request and, because its mobile
        // check then fails, always opens WebPayCancelActivity.
        if (StringHelper.isEmpty(mobile)) {
            gotoCancel(orderScene);
            return;
        }

        // Uses the same enable request as queryEnableWebpay, but a true flag always leads to
        // gotoCancel.
        RetrofitManager.getInstance().create(ApiService.class)
                .queryEnableWebPay(new QueryEnableWebPayRingReq(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRingResp resp) {
                        try {
                            if (resp != null) {
                                NativeLog.debug("webpay", "queryEnableWebpay -> mobile: " + mobile + ", flag: " + resp.isFlag());
                                NativeLog.debug(TAG + " -> queryEnableWebpay -> mobile: " + mobile + ", flag: " + resp.isFlag());
                                if (resp.isFlag()) {
                                    gotoCancel(orderScene);
                                } else {
                                    notifyNotSupported();
                                }
                            } else {
                                notifyOtherFailure();
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        notifyOtherFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires both enable_webpay and enable_renew and otherwise reports 不支持 without a request.
     * The status request is built from the field mobile. A reply with a true flag and a positive
     * charge product id leads to a contract order placed with this method's parameter.
     */
    public void queryUserContract(String mobile) {
        // 查询开关
        boolean enabledWebpay = PrefsStore.getInstance().getBoolean("enable_webpay");
        boolean enabledRenew = PrefsStore.getInstance().getBoolean("enable_renew");
        NativeLog.debug(TAG + " -> queryUserContract -> enabledWebpay: " + enabledWebpay + ", enabledRenew: " + enabledRenew);
        if (enabledWebpay && enabledRenew) {
            RetrofitManager.getInstance().create(ApiService.class)
                    .queryUserContract(new QueryUserContractRingReq(this.mobile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<QueryUserContractRingResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(QueryUserContractRingResp resp) {
                            try {
                                // All three conditions must hold; a true flag with a zero product
                                // id still clears the paused flag and reports failure.
                                if (resp != null && resp.isFlag() && resp.getCharge_product_id() > 0) {
                                    NativeLog.debug(TAG + " -> queryUserContract -> enabledWebpay 1");
                                    // This UserSession flag is what startLoadingThenQuery reads
                                    // later to decide whether to poll the contract status.
                                    UserSession.getInstance().setPaused(resp.isEnable_force_contract_after_open());
                                    createContractOrder(mobile, resp.getCharge_product_id());
                                } else {
                                    NativeLog.debug(TAG + " -> queryUserContract -> enabledWebpay 2 " + resultCallback);
                                    UserSession.getInstance().setPaused(false);
                                    notifyOtherFailure();
                                }
                            } catch (Throwable e) {
                                notifyOtherFailure();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            notifyNotSupported();
        }
    }

    /**
     * 延迟一段时间后查询是否签约成功
     */
    public void startLoadingThenQuery() {
        // Needs the paused flag set by an earlier queryUserContract reply. When it is set, a
        // loading dialog is shown, then queryContractStatus runs after a 3-second delay. When it
        // is not set, 成功 is reported at once with no request.
        if (UserSession.getInstance().isPaused()) {
            showLoading();
            // Observable.timer emits a single value after the delay and then completes; the value
            // itself is ignored.
            Observable.timer(3, TimeUnit.SECONDS)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            queryContractStatus();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(EnumWebPayStatus.成功.getCode());
            }
        }
    }

    /**
     * 判断当前场景是否开启提包免密支付
     */
    public boolean isOrderSceneValid(int orderScene) {
        // Delegates to WebPayUtils.isSceneEnabled; no request or UI is involved.
        return WebPayUtils.isSceneEnabled(orderScene);
    }

    /**
     * 支付宝签约下单
     */
    public void createAliOrder(int orderScene) {
        // WebPayUtils.isDuplicateRequest can make this return silently, with no request and no
        // callback. The request carries mobile, sourceType and the scene. A reply with a true flag
        // either starts an Alipay payment or, when the body is empty, reports 成功.
        NativeLog.debug(TAG + " -> createAliOrder");
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        RetrofitManager.getInstance().create(ApiService.class)
                .createAliOrder(new CreateWebPayOrderRingReq(mobile, this.sourceType, orderScene))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateAliOrderRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateAliOrderRingResp resp) {
                        try {
                            if (resp == null || !resp.isFlag()) {
                                notifyOtherFailure();
                            } else {
                                NativeLog.debug("webpay", "createAliOrder -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag() + ", ali_body: " + resp.getAli_body());
                                NativeLog.debug(TAG + " -> createAliOrder -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag() + ", ali_body: " + resp.getAli_body());
                                // An empty body with a true flag is treated as nothing left to
                                // pay, so 成功 is reported and no payer is created.
                                if (StringHelper.isNotEmpty(resp.getAli_body())) {
                                    int chargeProductId = resp.getCharge_product_id();
                                    if (chargeProductId > 0) {
                                        UserSession.getInstance().setTotalPages(chargeProductId);
                                    }

                                    // The payer gets the same scene that the order was created
                                    // for.
                                    payer = new AlipayWebPay(activity, orderScene);
                                    payer.pay(resp.getAli_body(), integer -> handleResult(integer));
                                } else {
                                    notifySuccess();
                                }
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        notifyOtherFailure();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(Integer result) {
                        if (resultCallback != null) {
                            resultCallback.onResult(result);
                        } else {
                            notifyOtherFailure();
                        }
                    }
                });
    }

    /**
     * 支付宝签约下单
     */
    public void createAliRecOrder(int orderScene) {
        // Same flow as createAliOrder but against the createAliRecOrder endpoint. gotoRec reaches
        // it for the 取消订购 and 取消互联网主套餐支付 scenes, and gotoCancel reaches it for direct ordering.
        NativeLog.debug(TAG + " -> createAliRecOrder");
        NativeLog.debug("webpay", TAG + " -> createAliRecOrder orderScene : " + orderScene);
        // Passes through the same duplicate guard, so a repeated scene returns silently without
        // calling the callback.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        RetrofitManager.getInstance().create(ApiService.class)
                .createAliRecOrder(new CreateWebPayOrderRingReq(mobile, sourceType, orderScene))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateAliOrderRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateAliOrderRingResp resp) {
                        try {
                            if (resp == null || !resp.isFlag()) {
                                notifyOtherFailure();
                            } else {
                                NativeLog.debug("webpay", "createAliRecOrder -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag() + ", ali_body: " + resp.getAli_body());
                                // As in createAliOrder, an empty body with a true flag reports 成功
                                // without starting a payer.
                                if (StringHelper.isNotEmpty(resp.getAli_body())) {
                                    int chargeProductId = resp.getCharge_product_id();
                                    if (chargeProductId > 0) {
                                        UserSession.getInstance().setTotalPages(chargeProductId);
                                    }

                                    payer = new AlipayWebPay(activity, orderScene);
                                    payer.pay(resp.getAli_body(), integer -> handleResult(integer));
                                } else {
                                    notifySuccess();
                                }
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyOtherFailure();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(Integer result) {
                        if (resultCallback != null) {
                            resultCallback.onResult(result);
                        } else {
                            notifyOtherFailure();
                        }
                    }
                });
    }

    /**
     * 微信签约下单
     */
    public void createWechatOrder(int orderScene) {
        // Same duplicate guard and reply handling as createAliOrder, but the payment body comes
        // from the WeChat field and is handed to a WechatWebPay payer.
        if (WebPayUtils.isDuplicateRequest(orderScene)) {
            return;
        }

        RetrofitManager.getInstance().create(ApiService.class)
                .createWxOrder(new CreateWebPayOrderRingReq(mobile, this.sourceType, orderScene))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateWxOrderRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateWxOrderRingResp resp) {
                        try {
                            if (resp == null || !resp.isFlag()) {
                                notifyOtherFailure();
                            } else {
                                NativeLog.debug("webpay", "createWechatOrder -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag() + ", ali_body: " + resp.getWx_body());
                                NativeLog.debug(TAG + " -> createWechatOrder -> mobile: " + mobile
                                        + ", flag: " + resp.isFlag() + ", ali_body: " + resp.getWx_body());
                                // An empty WeChat body with a true flag reports 成功 and creates no
                                // payer.
                                if (StringHelper.isNotEmpty(resp.getWx_body())) {
                                    int chargeProductId = resp.getCharge_product_id();
                                    if (chargeProductId > 0) {
                                        UserSession.getInstance().setTotalPages(chargeProductId);
                                    }

                                    payer = new WechatWebPay(activity, orderScene);
                                    payer.pay(resp.getWx_body(), integer -> handleResult(integer));
                                } else {
                                    notifySuccess();
                                }
                            }
                        } catch (Throwable e) {
                            notifyOtherFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleResult(Integer result) {
                        if (resultCallback != null) {
                            resultCallback.onResult(result);
                        } else {
                            notifyOtherFailure();
                        }
                    }
                });
    }

    /**
     * The page branch opens WebPayCancelActivity for 取消订购 and WebPayRecActivity for any other
     * scene. It is taken when either compliance flag is set, when neither has-shown marker is set,
     * or when mobile is empty. Otherwise an order is created directly. The scene for that order is
     * read from preferences, not taken from the argument.
     */
    public void gotoRec(int orderSceneNew) {
        try {
            NativeLog.debug(TAG + " -> gotoRec -> orderScene : " + orderSceneNew);
            NativeLog.debug("webpay", TAG + " -> gotoRec -> orderScene : " + orderSceneNew);
            boolean hasShownWebpayRec = PrefsStore.getInstance().getBoolean("has_shown_webpay_rec");
            boolean hasShownWebpayCancel = PrefsStore.getInstance().getBoolean("has_shown_webpay_cancel");

            if (complianceMode || halfComplianceMode
                    || (!hasShownWebpayRec && !hasShownWebpayCancel)
                    || !StringHelper.isNotEmpty(mobile)) {
                Intent intent;
                // The activity receives the new scene under the webpay_order_scene extra.
                if (orderSceneNew == EnumWebPayOrderScene.取消订购.getCode()) {
                    intent = new Intent(activity, WebPayCancelActivity.class);
                } else {
                    intent = new Intent(activity, WebPayRecActivity.class);
                }
                intent.putExtra("webpay_order_scene", orderSceneNew);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                // In this branch at least one has-shown marker must be true, so a missing stored
                // scene, read as -1, is always replaced below. Example: has_shown_webpay_rec true
                // with no stored scene gives 取消互联网主套餐支付.
                int orderSceneOld = PrefsStore.getInstance().getInt("webpay_order_scene", -1);
                NativeLog.debug("webpay", TAG + " -> gotoRec -> orderSceneOld : " + orderSceneOld);
                if (orderSceneOld < 0) {
                    if (hasShownWebpayRec) {
                        orderSceneOld = EnumWebPayOrderScene.取消互联网主套餐支付.getCode();
                    } else if (hasShownWebpayCancel) {
                        orderSceneOld = EnumWebPayOrderScene.取消订购.getCode();
                    }
                }
                // 判断是否需要跳转微信支付弹窗
                if (WebPayUtils.shouldShowWechatPayPop(orderSceneOld)) {
                    createWechatOrder(orderSceneOld);
                } else {
                    // Both cancel-type scenes go to the rec endpoint; any other stored scene goes
                    // to the regular Alipay order.
                    if (orderSceneOld == EnumWebPayOrderScene.取消订购.getCode()
                            || orderSceneOld == EnumWebPayOrderScene.取消互联网主套餐支付.getCode()) {
                        createAliRecOrder(orderSceneOld);
                    } else {
                        createAliOrder(orderSceneOld);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders directly through createAliRecOrder with the given scene only when neither compliance
     * flag is set, has_shown_webpay_cancel is true and mobile is non-empty. In every other case it
     * opens WebPayCancelActivity with the scene extra. Unlike gotoRec, it ignores
     * has_shown_webpay_rec and the stored scene.
     */
    public void gotoCancel(int orderScene) {
        try {
            NativeLog.debug(TAG + " -> gotoRec -> orderScene: " + orderScene);
            NativeLog.debug("webpay", TAG + " -> gotoRec -> orderScene : " + orderScene);
            boolean hasShownWebpayCancel = PrefsStore.getInstance().getBoolean("has_shown_webpay_cancel");

            if (!complianceMode && !halfComplianceMode
                    && hasShownWebpayCancel
                    && StringHelper.isNotEmpty(mobile)) {
                createAliRecOrder(orderScene);
            } else {
                Intent intent = new Intent(activity, WebPayCancelActivity.class);
                intent.putExtra("webpay_order_scene", orderScene);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Main dispatcher. When enable_webpay is off it reports 不支持. With enable_webpay_multi on, the
     * multi scene is queried and orderScene is ignored. Otherwise isRecEligible picks the non-main
     * path, which leads to gotoRec on a true flag, or the main path, which orders the main
     * package. Example: webpay on, multi off and isRecEligible false call queryEnableWebpay(true,
     * orderScene).
     */
    public void handleOrderScene(int orderScene) {
        NativeLog.debug("webpay", TAG + " -> handle orderScene : " + orderScene);
        NativeLog.debug(TAG + " -> handle");
        boolean enableWebpayMulti =
                PrefsStore.getInstance().getBoolean("enable_webpay_multi");
        boolean webpayEnabled = PrefsStore.getInstance().getBoolean("enable_webpay");
        if (webpayEnabled) {
            if (enableWebpayMulti) {
                queryEnableWebpay(false, EnumWebPayOrderScene.多选套餐.getCode());
            } else {
                // 判断是显示推荐还是订购弹窗
                if (isRecEligible()) {
                    queryEnableWebpay(false, orderScene);
                } else {
                    queryEnableWebpay(true, orderScene);
                }
            }
        } else {
            notifyNotSupported();
        }
    }
}
