/*
 * Runs a two-step carrier subscription screen. The user enters a phone number, and a first request
 * (openVipFirstStep) identifies the operator and may return a user or a confirm URL. An SMS code
 * is then sent and verified through either the plain request pair or the isTone request pair.
 * Presenter responses return through the show* callbacks, which finish as a subscriber, open an
 * operator confirmation dialog, or fall back to a WebPayManager flow when the "enable_webpay"
 * preference is set. State is shared through the phoneNumber, operatorType, isTone and orderNo
 * fields and through PrefsStore keys such as "temp_mobile", "has_opened_operator_vip_error" and
 * "webpay_order_scene". The finish helpers (finishAsVip, finishWithSuccess, finishWithFailure,
 * handleOrderFailure) post an OrderEvent with the result and orderFrom before calling exitPage.
 */
package com.android.photo.xjxx.app.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.SendBizSmsRingReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenForToneRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenRingReq;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.order.operator.telecom.PaymentDialog;
import com.android.photo.xjxx.enums.EnumLoginType;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.HtmlTagHandler;
import app.support.InputMethodHelper;
import app.support.NativeActivityHelper;
import app.support.NativeInputValidator;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import app.common.UserSession;

import mobileorder.MobileOrderHandler;

import pay.unicom.UnicomOrderDialog;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import util.ClickThrottle;

import app.pay.webpay.WebPayManager;

import user.di.UserLoginHelper;


import event.CloseEvent;
import event.EventMessage;
import event.OrderEvent;

import com.jess.arms.di.component.AppComponent;

import order.di.OrderModule;
import com.jess.arms.integration.EventBusManager;

/**
 * Serves as the presenter's view, receiving the show* responses and onError, and as the action
 * listener registered on mViewOrder in initData, which delivers button clicks and input-completion
 * callbacks.
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements order.di.OrderView, OrderView.OnActionListener {

    // region ---- 控件 ----

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.sv_body)
    ScrollView mSvBody;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_vtop_title)
    TextView mTvVTopTitle;
    @BindView(R.id.tv_vtop_info)
    TextView mTvVTopInfo;
    @BindView(R.id.ov_order)
    OrderView mViewOrder;
    @BindView(R.id.tv_tip_title)
    TextView mTvTipTitle;
    /**
     * Container for the three benefit lines; applyOrderInfo hides it when the fourth config
     * segment is empty.
     */
    @BindView(R.id.ll_right_info)
    LinearLayout mLayoutRightInfo;
    @BindView(R.id.tv_order_right)
    TextView mTvOrderRight;
    /**
     * mTvPoOne through mTvPoThree take config segments 3, 4 and 5; applyVipLayout hides all three.
     */
    @BindView(R.id.tv_po_one)
    TextView mTvPoOne;
    @BindView(R.id.tv_po_two)
    TextView mTvPoTwo;
    @BindView(R.id.tv_po_three)
    TextView mTvPoThree;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    // endregion

    // region ---- 变量 ----

    private String phoneNumber;
    /**
     * Replaced on each showLoading call, and hideLoading only dismisses the instance currently
     * held here.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set from the first-step response; it selects the tone request pair or the plain pair in
     * sendSmsForMobile and verifyOpen.
     */
    private boolean isTone;
    /**
     * Seeded in initData from UserSession.getRetryCount() and overwritten by later responses. It
     * chooses the operator branch in the response handlers and the per-operator config key in
     * getOrderInfo.
     */
    private int operatorType;
    /**
     * Page index taken from UserSession at start; it is sent with every request, log entry and
     * OrderEvent.
     */
    private int orderFrom;
    /**
     * Filled only by a successful tone SMS response; verifyOpenCodeForTone sends whatever is here,
     * which is null until that response arrives.
     */
    private String orderNo;

    // endregion

    // region ---- 生命周期 initView 等 ----

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with an OrderModule bound to this view; this is what
        // supplies mPresenter before any request method runs.
        OrderComponent.builder().setAppComponent(appComponent).setRepositoryModule(new OrderModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both values are read from the UserSession singleton, so the screen that starts this
        // activity must set the page index and the retry-count slot beforehand.
        orderFrom = UserSession.getInstance().getPageIndex();
        operatorType = UserSession.getInstance().getRetryCount();
        if (null != mViewOrder) {
            // Without this registration, taps and input completion inside OrderView never reach
            // onBtnClick or inputComplete.
            mViewOrder.setListener(this);
        }

        // Must run after operatorType is assigned, because applyOrderInfo calls getOrderInfo,
        // which picks the config key from operatorType.
        setupPayMode();

        // 日志
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_show").buildProperties("order_from", orderFrom));
    }

    /**
     * Uses the VIP layout only when both flags are true. For example, "enable_webpay_multi" true
     * with "enable_all_webpay" false takes the applyOrderInfo branch.
     */
    public void setupPayMode() {
        boolean enableWebpay = PrefsStore.getInstance().getBoolean("enable_webpay_multi");
        boolean hasOpenedWebpay = PrefsStore.getInstance().getBoolean("enable_all_webpay");

        if (enableWebpay && hasOpenedWebpay) {
            // 专享布局
            applyVipLayout();
        } else {
            // 运营商订购信息
            applyOrderInfo();
        }
    }

    // endregion

    // region ---- OrderContract ----

    /**
     * 发送订购短信结果
     */
    @Override
    public void showSendBizSmsRing(SendBizSmsRingResp sendBizSmsRingResp) {
        // Local copy of the field. handleWebpayFallback falls back to the field and then to
        // UserSession when this copy is empty.
        String phoneNumber = this.phoneNumber;
        boolean enableWebpay;
        boolean isOperatorIntl;

        // Closes the dialog opened by sendSmsForMobile before any branch, so the dialog is gone
        // whichever outcome follows.
        hideLoading();

        if (null != sendBizSmsRingResp) {
            if (sendBizSmsRingResp.isFlag()) {
                if (null != mViewOrder) {
                    // 显示短验码
                    mViewOrder.showSmsCode();
                }

                // Only a positive operator_type replaces the current value. It is also written
                // back to the UserSession slot that initData reads on the next launch.
                if (sendBizSmsRingResp.getOperator_type() > 0) {
                    operatorType = sendBizSmsRingResp.getOperator_type();
                    UserSession.getInstance().setRetryCount(operatorType);
                }

                // 操作提示
                GuideLogger.getInstance().showToast(R.string.send_succeed);
            } else {
                String errorCode = sendBizSmsRingResp.getCode();
                // Code "999999" makes enableWebpay true, which handleWebpayFallback turns into
                // finishWithFailure. Any other code goes to web pay when the "enable_webpay"
                // preference is on.
                enableWebpay = "999999".equals(errorCode);
                handleWebpayFallback(phoneNumber, false, enableWebpay);
            }
        } else {
            // 兜底操作
            enableWebpay = true;
            isOperatorIntl = false;

            handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
        }
    }

    /**
     * 确认订购结果
     */
    @Override
    public void showVerifyOpenRing(VerifyOpenRingResp verifyOpenRingResp) {
        String phoneNumber = this.phoneNumber;
        boolean enableWebpay;

        hideLoading();

        if (null != verifyOpenRingResp) {
            // Logs only the flag, under the "order" tag, to help trace which branch was taken.
            NativeLog.info("order", TAG + " -> onVerifyOpenResult -> flag: " + verifyOpenRingResp.isFlag());

            if (verifyOpenRingResp.isFlag()) {
                // 隐藏键盘
                InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());

                UserLoginHelper helper = new UserLoginHelper(this, null);
                // saveUser returns the operator type, which is stored in the field; the branch
                // below and the 电信 logging block both read that field.
                operatorType = helper.saveUser(verifyOpenRingResp.getUser());

                // 移动 goes to handleMobileOrder. 联通 opens the confirm page when a URL is present
                // and otherwise finishes. 电信 finishes directly. Any other value matches no branch,
                // and the page stays open.
                if (operatorType == EnumOperatorType.移动.getValue()) {
                    handleMobileOrder(verifyOpenRingResp.getUser());
                } else if (operatorType == EnumOperatorType.联通.getValue()) {
                    // 有 confirm_url 时弹出联通确认页
                    if (!TextUtils.isEmpty(verifyOpenRingResp.getConfirm_url())) {
                        // Closing the 联通 page routes to the cancel web-pay scene, and onPageRetry
                        // ends the flow through finishAsVip.
                        UnicomOrderDialog.getInstance().show4(getActivity(), verifyOpenRingResp.getConfirm_url(), orderFrom, new UnicomOrderDialog.OrderPageCallback() {
                            @Override
                            public void onPageClose() {
                                // 运营商订购确认框取消
                                onOperatorCancel();
                            }

                            @Override
                            public void onPageRetry() {
                                // 确认订购成功
                                onPayConfirmed();
                            }
                        });
                    } else {
                        finishAsVip();
                    }
                } else if (operatorType == EnumOperatorType.电信.getValue()) {
                    NativeLog.info("order", TAG + " -> verifyOpenEx..." + verifyOpenRingResp.isFlag());

                    finishAsVip();
                }

            } else if (StringHelper.isNotEmpty(verifyOpenRingResp.getMsg()) && "200001".equals(verifyOpenRingResp.getCode())) {
                // Code "200001" with a non-empty message only shows a toast and leaves the page
                // open, so the user can correct the code and try again.
                GuideLogger.getInstance().showToast(verifyOpenRingResp.getMsg());
                // 不退出界面
            } else {
                // 隐藏键盘
                InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());

                // The second argument to isOperatorFailure is false only for code "100201". The
                // result decides whether handleWebpayFallback records the operator-error flag and
                // which web-pay scene it uses.
                boolean isAndroidSdk = !"100201".equals(verifyOpenRingResp.getCode());
                boolean isOperatorIntl = NativeInputValidator.isOperatorFailure(verifyOpenRingResp.getCode(), isAndroidSdk);
                String errorCode = verifyOpenRingResp.getCode();
                enableWebpay = "999999".equals(errorCode);
                handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
            }

            // 电信支付埋点
            if (operatorType == EnumOperatorType.电信.getValue()) {
                // The reason is empty on success and otherwise "msg[code]". For example, msg "x"
                // with code "123" gives "x[123]".
                String failureReason = verifyOpenRingResp.isFlag() ? "" : verifyOpenRingResp.getMsg() + '[' + verifyOpenRingResp.getCode() + ']';
                OaidHelper oaidHelper = OaidHelper.getInstance();

                // The extra order_scene 1004 property is added only when OAID is unsupported,
                // "start_times" is at least 2 and the session is dirty. Otherwise the same event
                // is saved without it. pay_status is 1 on success and 2 on failure. This block
                // runs for any outcome; on a failure, operatorType still holds the value from
                // earlier steps, because saveUser runs only on success.
                if (!oaidHelper.isSupported() && PrefsStore.getInstance().getInt("start_times") >= 2 && UserSession.getInstance().isDirty()) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("order_scene", 1004)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue())
                            .buildProperties("pay_status", verifyOpenRingResp.isFlag() ? 1 : 2)
                            .buildProperties("failure_reason", failureReason));

                } else {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue())
                            .buildProperties("pay_status", verifyOpenRingResp.isFlag() ? 1 : 2)
                            .buildProperties("failure_reason", failureReason));
                }
            }

        } else {
            // 隐藏键盘
            InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());

            // 兜底操作
            enableWebpay = true;
            // A null response hides the keyboard and then forces finishWithFailure by passing
            // true.
            handleWebpayFallback(phoneNumber, false, enableWebpay);
        }
    }

    /**
     * 订购预处理结果
     */
    @Override
    public void showOpenSetRing(OpenSetRingResp openSetRingResp) {
        // This local operatorType shadows the field; the field changes only where
        // this.operatorType is assigned explicitly.
        String phoneNumber = this.phoneNumber;
        int operatorType;
        boolean enableWebpay;
        boolean needLogin, isOperatorIntl;

        hideLoading();

        // needLogin starts false and becomes true on paths that cannot continue the SMS flow. When
        // true, a user re-query runs at the end of the method.
        needLogin = false;
        if (null != openSetRingResp) {
            if (openSetRingResp.isFlag()) {
                // Decides which request pair the later SMS send and verify use for the rest of
                // this page's life.
                isTone = openSetRingResp.isTone();
                // Leaving the first step makes the next tv_order tap go to verifyOpen instead of
                // repeating openSetRing.
                mViewOrder.setIsFirstStep(false);

                // 返回了用户信息
                if (null != openSetRingResp.getUser()) {
                    UserLoginHelper helper = new UserLoginHelper(this, null);
                    // The chained assignment keeps the local value and the field in step.
                    this.operatorType = operatorType = helper.saveUser(openSetRingResp.getUser());

                    // With a confirm URL, 联通 gets UnicomOrderDialog and every other operator gets
                    // PaymentDialog. For the PaymentDialog path the view is put back to the first
                    // step, so a later tv_order tap repeats openSetRing.
                    if (StringHelper.isNotEmpty(openSetRingResp.getConfirm_url())) {
                        if (operatorType == EnumOperatorType.联通.getValue()) {
                            // 联通订购确认框
                            UnicomOrderDialog.getInstance().show4(getActivity(), openSetRingResp.getConfirm_url(), orderFrom, new UnicomOrderDialog.OrderPageCallback() {
                                @Override
                                public void onPageClose() {
                                    // 运营商订购确认框取消
                                    onOperatorCancel();
                                }

                                @Override
                                public void onPageRetry() {
                                    // 确认订购成功
                                    onPayConfirmed();
                                }
                            });
                        } else {
                            // 其他运营商订购确认框
                            mViewOrder.setIsFirstStep(true);
                            // PaymentDialog results map as follows: cancel goes to the
                            // operator-cancel scene, success to finishAsVip, and failure to the
                            // operator-failure scene.
                            PaymentDialog.getInstance().show2(getActivity(), openSetRingResp.getConfirm_url(), orderFrom, new PaymentDialog.PayCallback() {
                                @Override
                                public void onCancel() {
                                    onOperatorCancel();
                                }

                                @Override
                                public void onSuccess() {
                                    onPayConfirmed();
                                }

                                @Override
                                public void onFailure() {
                                    onTelecomPayFailed();
                                }
                            });
                        }
                    } else {
                        // A returned user without a confirm URL ends the flow through finishAsVip.
                        finishAsVip();
                    }
                } else {
                    // With no user in the response, operator_type comes from the response, and
                    // non-positive values become 0. Only a positive value is stored in the field
                    // and the session.
                    operatorType = openSetRingResp.getOperator_type() > 0 ? openSetRingResp.getOperator_type() : 0;
                    if (operatorType > 0) {
                        this.operatorType = operatorType;
                        UserSession.getInstance().setRetryCount(operatorType);
                    }

                    // "show_mobile_sms" counts as true when the preference was never written.
                    boolean enableMobileSubscription = PrefsStore.getInstance().getBoolean("show_mobile_sms", true); // 默认显示
                    if (operatorType == EnumOperatorType.移动.getValue()) {
                        // When the flag is on, 移动 opens the SMS-code step; when it is off, 移动
                        // falls through to the user re-query.
                        if (enableMobileSubscription) {
                            // 移动显示短验弹框
                            mViewOrder.clickSmsButton();
                        } else {
                            // Marks this path for the re-query that runs after the response has
                            // been handled.
                            needLogin = true;
                        }
                    } else if (operatorType == EnumOperatorType.电信.getValue()) {
                        // An empty show_msg leaves any earlier "telecom_confirm_info_ex" value in
                        // place.
                        if (StringHelper.isNotEmpty(openSetRingResp.getShow_msg())) {
                            // 保存电信确认信息
                            PrefsStore.getInstance().putString("telecom_confirm_info_ex", openSetRingResp.getShow_msg());
                        }

                        // 电信显示短验弹框
                        mViewOrder.clickSmsButton();
                    } else {
                        // Operator 0, 联通, or any unrecognised type without a user goes to the
                        // re-query.
                        needLogin = true;
                    }
                }
            } else {
                String errorCode = openSetRingResp.getCode();
                // On failure the operator type is read the same way as on success, with
                // non-positive values becoming 0.
                operatorType = openSetRingResp.getOperator_type() > 0 ? openSetRingResp.getOperator_type() : 0;
                // 100201 和联通不视为运营商失败
                needLogin = !"100201".equals(errorCode) && operatorType != EnumOperatorType.联通.getValue();

                // needLogin is passed to isOperatorFailure here, so "100201" or 联通 gives false. It
                // is then forced to true two lines below, so the re-query runs whatever that
                // result was.
                isOperatorIntl = NativeInputValidator.isOperatorFailure(openSetRingResp.getCode(), needLogin);
                errorCode = openSetRingResp.getCode();
                enableWebpay = "999999".equals(errorCode);
                handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
                // Set after handleWebpayFallback, so the re-query below is still issued after the
                // fallback has started.
                needLogin = true;
            }
        } else {
            // 请求失败
            isOperatorIntl = false;
            // A null response takes the same path as the "999999" case, followed by the re-query.
            enableWebpay = true;
            handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
            needLogin = true;
        }

        // The query receives no callback; what it does with the result is up to UserLoginHelper.
        if (needLogin) {
            // 重新查询用户
            new UserLoginHelper(getActivity(), null).queryUserRing(phoneNumber, orderFrom, EnumLoginType.订购.getValue());
        }
    }

    /**
     * 发送验证码结果（Tone 流程）
     */
    @Override
    public void showSendBizSmsForToneRing(SendBizSmsForToneRingResp sendBizSmsForToneRingResp) {
        String phoneNumber = this.phoneNumber;
        boolean enableWebpay;
        boolean isOperatorIntl;

        // Dismisses the loading dialog opened by sendSmsForMobile before any branch.
        hideLoading();
        if (null != sendBizSmsForToneRingResp) {
            if (sendBizSmsForToneRingResp.isFlag()) {
                // The order number is needed later by verifyOpenForTone. A success flag without
                // one is treated as a failure and goes to the fallback with both flags false,
                // which means web pay if enabled and failure otherwise.
                if (StringHelper.isNotEmpty(sendBizSmsForToneRingResp.getOrder_no())) {
                    if (null != mViewOrder) {
                        // 显示短验码
                        mViewOrder.showSmsCode();
                    }
                    // 获取订单号
                    orderNo = sendBizSmsForToneRingResp.getOrder_no();
                    // 成功提示
                    GuideLogger.getInstance().showToast(R.string.send_succeed);

                } else {
                    handleWebpayFallback(phoneNumber, false, false);
                }
            } else {
                String errorCode = sendBizSmsForToneRingResp.getCode();
                enableWebpay = "999999".equals(errorCode);
                // Same rule as the plain path: "999999" ends with failure, and any other code
                // tries web pay.
                handleWebpayFallback(phoneNumber, false, enableWebpay);
            }
        } else {
            // A null response skips web pay and posts failure.
            enableWebpay = true;
            isOperatorIntl = false;
            handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
        }
    }

    /**
     * 验证开通结果（Tone 流程）
     */
    @Override
    public void showVerifyOpenForToneRing(VerifyOpenForToneRingResp verifyOpenForToneRingResp) {
        // Mirrors showVerifyOpenRing. On success, however, every operator finishes through
        // finishAsVip with no operator-specific dialog, and there is no pay logging.
        String phoneNumber = this.phoneNumber;
        boolean enableWebpay;

        hideLoading();
        if (null != verifyOpenForToneRingResp) {
            NativeLog.info("order", TAG + " -> onVerifyOpenForToneResult -> flag: " + verifyOpenForToneRingResp.isFlag());
            if (verifyOpenForToneRingResp.isFlag()) {

                // 隐藏键盘
                InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());

                UserLoginHelper helper = new UserLoginHelper(this, null);
                // Stores the returned user and keeps its operator type in the field before
                // finishing.
                operatorType = helper.saveUser(verifyOpenForToneRingResp.getUser());
                finishAsVip();
            } else if (StringHelper.isNotEmpty(verifyOpenForToneRingResp.getMsg()) && "200001".equals(verifyOpenForToneRingResp.getCode())) {
                // The "200001" case with a message only shows a toast, so the user can retry the
                // code.
                GuideLogger.getInstance().showToast(verifyOpenForToneRingResp.getMsg());
                // 不退出界面
            } else {
                // 隐藏键盘
                InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());
                // As in the plain path, only code "100201" passes false to isOperatorFailure.
                boolean isAndroidSdk = !"100201".equals(verifyOpenForToneRingResp.getCode());
                boolean isOperatorIntl = NativeInputValidator.isOperatorFailure(verifyOpenForToneRingResp.getCode(), isAndroidSdk);
                String errorCode = verifyOpenForToneRingResp.getCode();
                enableWebpay = "999999".equals(errorCode);
                handleWebpayFallback(phoneNumber, isOperatorIntl, enableWebpay);
            }
        } else {

            // 隐藏键盘
            InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());
            // 兜底操作
            enableWebpay = true;
            handleWebpayFallback(phoneNumber, false, enableWebpay);
        }
    }

    /**
     * 显示加载框，返回键可取消
     */
    public void showLoading() {
        // Any exception is swallowed so that a dialog problem cannot crash the page. A destroyed
        // activity skips the dialog entirely.
        try {
            if (NativeActivityHelper.isActivityDestroyed(getActivity())) {
                return;
            }

            // Dismisses a dialog that is still showing before it is replaced, so it is not left on
            // screen when the field points to the new one.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.waiting));
            loadingDialog.show();
            // A first back-key press hides the dialog. Returning false lets the dialog's own key
            // handling continue as well.
            loadingDialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                // 按下返回键取消弹出框等待
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    hideLoading();
                }
                return false;
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Both the destroyed-activity check and the try/catch make this safe to call from every
     * response path, even when no dialog was shown.
     */
    public void hideLoading() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(getActivity())) {
                return;
            }

            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region ---- OrderContract - 方法 ----

    public void requestOpenSetRing(String phoneNumber) {
        // The response arrives in showOpenSetRing, which hides this dialog. The request carries an
        // empty second argument and orderFrom.
        showLoading();
        if (null != mPresenter) {
            mPresenter.openVipFirstStep(new OpenSetRingReq(phoneNumber, "", orderFrom));
        }
    }

    /**
     * Loading is shown here for both send paths, because sendSmsCode and sendSmsCodeForTone do not
     * show it themselves.
     */
    public void sendSmsForMobile(String phoneNumber) {
        showLoading();

        if (!isTone) {
            sendSmsCode(phoneNumber);
        } else {
            sendSmsCodeForTone(phoneNumber);
        }
    }

    /**
     * Unlike sendSmsForMobile, this does not show loading; the verify helpers it calls do that.
     */
    public void verifyOpen(String phoneNumber, String sms) {
        if (!isTone) {
            verifyOpenCode(phoneNumber, sms);
        } else {
            verifyOpenCodeForTone(phoneNumber, sms);
        }
    }

    // endregion

    // region ---- 公用方法 ----

    @Override
    public void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The same isChecked flag also makes getOrderInfo read per-operator config keys.
        return UserSession.getInstance().isChecked() ? R.layout.activity_order_ex : R.layout.activity_order;
    }

    /**
     * Because the fallback receives enableWebpay true, any presenter error always ends in
     * finishWithFailure.
     */
    @Override
    public void onError(String message) {
        hideLoading();

        // 隐藏键盘
        InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), getActivity());
        // 请求失败时兜底
        handleWebpayFallback(phoneNumber, false, true);
    }

    @Override
    public void onBtnClick(View view) {
        // All actions depend on the order view; without it, clicks are ignored.
        if (null == mViewOrder) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_order: // 立即订购
                // 防重复点击
                if (!ClickThrottle.canClick(1000)) {
                    return;
                }

                // The set-page log is written before validation, so invalid taps are logged as
                // well.
                logOrderPageSet();

                // The phone number and the SMS code are both read here, before either is
                // validated.
                String phoneNumber = mViewOrder.getPhoneNumber();
                String sms = mViewOrder.getSMSCode();
                if (NativeInputValidator.validatePhone(OrderActivity.this, phoneNumber, mViewOrder.getPhoneNumberView())) {
                    // The number is saved to "temp_mobile" before any request goes out.
                    PrefsStore.getInstance().putString("temp_mobile", phoneNumber); // 临时手机号码

                    // When either flag is set, the operator flow is skipped. hasOpenedWebpay
                    // becomes isOperatorIntl, so a recorded operator error selects the
                    // operator-failure scene. enableWebpay false lets web pay proceed if
                    // "enable_webpay" is on.
                    boolean hasOpenedWebpay = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
                    boolean enableWebpay = PrefsStore.getInstance().getBoolean("enable_all_webpay");
                    // 处理全局Web支付情况
                    if (enableWebpay || hasOpenedWebpay) {
                        handleWebpayFallback(phoneNumber, hasOpenedWebpay, false);
                        return;
                    }

                    // In the first step the code is ignored and openSetRing is requested.
                    if (mViewOrder.isFirstStep()) {
                        // 提交第一步
                        submitOrder(phoneNumber, sms);
                        return;
                    } else {
                        if (mViewOrder.isSmsCodeVisible()) {
                            // When the SMS field is visible, the phone is validated again and the
                            // code is validated before verifying.
                            if (NativeInputValidator.validatePhone(OrderActivity.this, phoneNumber, mViewOrder.getPhoneNumberView()) && NativeInputValidator.validateSmsCode(OrderActivity.this, sms, mViewOrder.getSMSCodeView())) {
                                // 验证订购信息
                                submitOrder(phoneNumber, sms);
                            }
                        } else {
                            // With the SMS field hidden, a stored 移动 user that has both
                            // channel_configed_product and support_sub opens the mobile order.
                            // Other 移动 users go to the fallback, and non-移动 or missing users
                            // submit with an empty code.
                            User user = PrefsStore.getInstance().getObject("user", User.class);
                            if (null != user && user.getOperator_type() == EnumOperatorType.移动.getValue()) {

                                if (user.isChannel_configed_product() && user.isSupport_sub()) {
                                    handleMobileOrder(user);
                                } else {
                                    // 走兜底逻辑
                                    handleWebpayFallback(user.getMobile(), false, false);
                                }

                            } else {
                                submitOrder(phoneNumber, "");
                            }
                        }
                    }
                } else {
                    // An invalid number only shows a toast; the page stays open.
                    GuideLogger.getInstance().showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }
                break;
            case R.id.btn_get_sms_code: // 获取验证码
                // Validates the number and sends the SMS code by whichever request pair isTone
                // selects.
                requestSmsCode();
                break;
            case R.id.tv_cancel: // 不下订单
                // Posts a failure OrderEvent but does not call exitPage here.
                EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
                break;
            case R.id.tv_change: // 更换手机号码
                // Clears the number, the operator-error flag and the stored scene, so the next
                // number starts without inherited web-pay state.
                mViewOrder.resetMobile();
                this.phoneNumber = "";
                PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", false);
                PrefsStore.getInstance().remove("webpay_order_scene");
                break;
            default:
                break;
        }
    }

    @Override
    public void inputComplete(View view) {
        // Input callbacks need the order view in order to read the number.
        if (null == mViewOrder) {
            return;
        }

        String phoneNumber = mViewOrder.getPhoneNumber();
        switch (view.getId()) {
            case R.id.met_mobile:
                NativeLog.info("order", TAG + " -> inputComplete -> met_mobile -> hasInited: " + mViewOrder.isHasInited());
                // Completion events are ignored until the view reports hasInited.
                if (mViewOrder.isHasInited()) {
                    NativeLog.info("order", TAG + " -> inputComplete -> met_mobile -> isFirstStep: " + mViewOrder.isFirstStep());
                    // In the first step, completing a valid number submits the first request right
                    // away; the same global web-pay check as the order button runs first.
                    if (mViewOrder.isFirstStep()) {
                        logOrderPageSet();

                        if (NativeInputValidator.validatePhone(getActivity(), phoneNumber, mViewOrder.getPhoneNumberView())) {
                            this.phoneNumber = phoneNumber;
                            PrefsStore.getInstance().putString("temp_mobile", phoneNumber); // 临时手机号码

                            boolean enableWebpay;
                            boolean hasOpenedWebpay = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error");
                            enableWebpay = PrefsStore.getInstance().getBoolean("enable_all_webpay");

                            // 处理全局Web支付情况
                            if (enableWebpay || hasOpenedWebpay) {
                                handleWebpayFallback(phoneNumber, hasOpenedWebpay, false);
                                return;
                            }

                            requestOpenSetRing(phoneNumber);
                        }
                    } else {
                        // After the first step, a stored user flagged need_verify_code has its
                        // mobile copied into the field, and the SMS step opens.
                        User user = PrefsStore.getInstance().getObject("user", User.class);
                        // 需要短验时显示验证码
                        if (null != user && user.isNeed_verify_code()) {
                            this.phoneNumber = user.getMobile();
                            mViewOrder.clickSmsButton();
                        }
                    }
                }
                break;
            // SMS-code completion is only logged; verification waits for the order button.
            case R.id.met_sms_code:
                NativeLog.info("order", TAG + " -> inputComplete -> met_sms_code");
                break;
            default:
                break;
        }
    }

    /**
     * The back key is consumed and only starts the cancel-scene query. The page closes later, once
     * that query's callback reaches an exit path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出界面
     */
    public void exitPage() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(getActivity())) {
                return;
            }

            // 隐藏键盘
            InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), OrderActivity.this);

            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 关闭页面：查询取消订购场景并记录关闭日志
     */
    public void closePage() {
        // Runs the 取消订购 scene query on the UI thread and then writes the close log. The query
        // result decides whether a failure event is posted.
        cancelWebPayOnUi(EnumWebPayOrderScene.取消订购.getCode());
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_close").buildProperties("order_from", orderFrom));
    }

    /**
     * Unlike the back key, this starts the cancel query and then leaves immediately through
     * exitPage.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            closePage();
            exitPage();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Undoes the state set while the page was alive: ready, which was set true in applyOrderInfo,
     * the MobileOrderHandler state, and the page size, which is set to -1.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        UserSession.getInstance().setReady(false);
        MobileOrderHandler.getInstance().resetState();
        UserSession.getInstance().setPageSize(-1);
    }

    // endregion

    // region ---- 系统回调 ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When SecurityChecker.isSecure reports false, System.exit(0) terminates the whole process
        // instead of only this screen.
        super.onCreate(savedInstanceState);

        // 环境检查不通过时退出应用
        if (!SecurityChecker.isSecure(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 261 reads the mobile from UserSession.getTitle(), then loads and queries
        // the web-pay order. The outcome goes to onWebPayOrderResult.
        if (requestCode == 261) {
            String mobile = UserSession.getInstance().getTitle();
            WebPayManager manager = new WebPayManager(mobile, orderFrom, this, this::onWebPayOrderResult);
            manager.startLoadingThenQuery();
        }
    }

    /**
     * Resets the configuration to defaults on every call, so layouts ignore system settings such
     * as font scale. updateConfiguration changes the shared Resources object in place.
     */
    @Override
    public Resources getResources() {
        // 使用默认配置，避免系统字体缩放影响
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    // endregion

    // region ---- EventBus ----

    @Override
    public void onError(Throwable t) {
        // Delegates to the default implementation in the view interface.
        order.di.OrderView.super.onError(t);
    }

    /**
     * Any non-null message finishes the page unless NativeActivityHelper.shouldStay says
     * otherwise; no OrderEvent is posted.
     */
    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (null == message) {
            return;
        }

        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    /**
     * Closes the page without posting an OrderEvent, and skips this when the page is already
     * finishing.
     */
    @Subscriber
    public void onEventMainThread(CloseEvent event) {
        try {
            if (null == event) {
                return;
            }

            // 退出整个流程
            if (!isFinishing()) {
                exitPage();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region ---- 私有 Private ----

    /**
     * 处理互联网支付
     */
    private void handleWebpayFallback(String phoneNumber, boolean isOperatorIntl, boolean enableWebpay) {
        // enableWebpay true, or the "enable_webpay" preference off, ends with failure. Otherwise a
        // web-pay scene starts, and its result goes to onWebPayStatusResult. Example:
        // isOperatorIntl true and "enable_webpay" on record the operator-error flag and use the
        // 运营商支付失败 scene.
        NativeLog.info("order", OrderActivity.this.TAG + " -> handleWatchAdOrWebpay");

        boolean hasOpenedWebpay;
        hasOpenedWebpay = PrefsStore.getInstance().getBoolean("enable_webpay");
        if (enableWebpay || !hasOpenedWebpay) {
            // 不走 Web 支付，直接退出
            finishWithFailure();
        } else {
            if (isOperatorIntl) {
                // 记录运营商开通错误
                PrefsStore.getInstance().putBoolean("has_opened_operator_vip_error", true);
            }

            // The number is chosen in order: the argument, then the field, then
            // UserSession.getTitle(). For example, an empty argument with a field of "" resolves
            // to the session title.
            String mobile = StringHelper.isEmpty(phoneNumber) ? (StringHelper.isNotEmpty(this.phoneNumber) ? this.phoneNumber : UserSession.getInstance().getTitle()) : phoneNumber;
            WebPayManager webPayManager = new WebPayManager(mobile, orderFrom, getActivity(), this::onWebPayStatusResult);
            webPayManager.handleOrderScene((isOperatorIntl ? EnumWebPayOrderScene.运营商支付失败 : EnumWebPayOrderScene.订购互联网主套餐).getCode());
        }
    }

    /**
     * 应用专享布局
     */
    private void applyVipLayout() {
        // Sets the button label and hides the right tip, the three benefit lines and the tip text.
        // mLayoutRightInfo itself stays visible.
        try {
            if (null != mViewOrder) {
                mViewOrder.setBtnName("\u7acb\u5373\u8bbe\u7f6e");
            }
            if (null != mTvOrderRight) {
                mTvOrderRight.setVisibility(View.GONE);
            }
            if (null != mTvPoOne) {
                mTvPoOne.setVisibility(View.GONE);
            }
            if (null != mTvPoTwo) {
                mTvPoTwo.setVisibility(View.GONE);
            }
            if (null != mTvPoThree) {
                mTvPoThree.setVisibility(View.GONE);
            }
            if (null != mTvTip) {
                mTvTip.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Stores the number in the field and in "temp_mobile". The view's step flag alone picks the
     * request: first step means openSetRing, later steps mean verifyOpen.
     */
    private void submitOrder(String phoneNumber, String smsCode) {
        this.phoneNumber = phoneNumber;
        PrefsStore.getInstance().putString("temp_mobile", phoneNumber); // 临时手机号码

        if (mViewOrder.isFirstStep()) {
            requestOpenSetRing(phoneNumber);
        } else {
            verifyOpen(phoneNumber, smsCode);
        }
    }

    /**
     * Persists the 取消运营商支付 scene and starts the matching web-pay query on the UI thread.
     */
    public void onOperatorCancel() {
        // 运营商订购平台取消或关闭
        notifyPayScene(EnumWebPayOrderScene.取消运营商支付.getCode());
    }

    /**
     * Persists the 运营商支付失败 scene and starts the matching web-pay query on the UI thread.
     */
    public void onTelecomPayFailed() {
        // 运营商支付失败
        notifyPayScene(EnumWebPayOrderScene.运营商支付失败.getCode());
    }

    /**
     * Used by both confirmation dialogs as their success path.
     */
    public void onPayConfirmed() {
        finishAsVip();
    }

    /**
     * 记录场景并在主线程处理
     */
    private void notifyPayScene(int orderScene) {
        // The scene is saved under "webpay_order_scene" before launching; tv_change removes it.
        // runOnUiThread runs the launch immediately on the main thread and otherwise posts it
        // there.
        PrefsStore.getInstance().putInt("webpay_order_scene", orderScene);

        runOnUiThread(() -> {
            launchWebPayFromScene(orderScene);
        });
    }

    /**
     * Writes "is_vip" before posting success, so listeners receiving the event can already read
     * the flag.
     */
    private void finishAsVip() {
        PrefsStore.getInstance().putBoolean("is_vip", true);
        // 发送订购成功事件
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
        exitPage();
    }

    /**
     * With a stored user, the result goes through onWebPayResultAfterLogin to onWebPayStatus.
     * Without one, an empty mobile is used, and the result handler acts only for the 取消订购 scene,
     * so other scenes leave the page open. An invalid scene posts failure at once.
     */
    private void launchWebPayFromScene(int orderScene) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayManager manager = new WebPayManager(user.getMobile(), orderFrom, this, this::onWebPayResultAfterLogin);
            if (manager.isOrderSceneValid(orderScene)) {
                manager.queryEnableWebpay(false, orderScene);
            } else {
                handleOrderFailure("\u53d6\u6d88\u652f\u4ed8\u540e\u7684\u5e7f\u544a\u89e3\u9501");
            }
        } else {
            WebPayManager manager = new WebPayManager("", orderFrom, this, (code) -> onCancelOrderResultAfterLogin(orderScene, code));
            if (manager.isOrderSceneValid(orderScene)) {
                manager.queryEnableWebpay(false, orderScene);
            } else {
                handleOrderFailure("\u53d6\u6d88\u652f\u4ed8\u540e\u7684\u5e7f\u544a\u89e3\u9501");
            }
        }
    }

    private void onWebPayResultAfterLogin(Integer code) {
        onWebPayStatus(code);
    }

    /**
     * The result code is ignored; only the 取消订购 scene ends the page with failure.
     */
    private void onCancelOrderResultAfterLogin(int orderScene, Integer code) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            handleOrderFailure("\u53d6\u6d88\u8ba2\u8d2d");
        }
    }

    /**
     * Success re-queries the user and then calls finishAfterLogin, which posts success without
     * setting "is_vip". 取消 and every other status post failure with different log reasons.
     */
    private void onWebPayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            // 支付成功后重新查询用户
            UserLoginHelper helper = new UserLoginHelper(this, this::finishAfterLogin);
            helper.queryUserRing(phoneNumber, orderFrom, EnumLoginType.订购.getValue());
        } else if (status == EnumWebPayStatus.取消.getCode()) {
            handleOrderFailure("\u53d6\u6d88\u4e92\u8054\u7f51\u8ba2\u8d2d");
        } else {
            handleOrderFailure("\u4e92\u8054\u7f51\u8ba2\u8d2d\u5931\u8d25");
        }
    }

    /**
     * Same rule as onCancelOrderResultAfterLogin: the code is ignored, and only 取消订购 ends with
     * failure.
     */
    private void onCancelOrderResult(int orderScene, Integer code) {
        if (orderScene == EnumWebPayOrderScene.取消订购.getCode()) {
            handleOrderFailure("\u53d6\u6d88\u8ba2\u8d2d");
        }
    }

    private void onWebPayResult(Integer status) {
        onWebPayStatus(status);
    }

    /**
     * Same structure as launchWebPayFromScene, but it calls queryCancelWebpay. closePage reaches
     * it with the 取消订购 scene.
     */
    private void launchWebPayForAd(int orderScene) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            WebPayManager manager = new WebPayManager(user.getMobile(), orderFrom, this, this::onWebPayResult);
            if (manager.isOrderSceneValid(orderScene)) {
                manager.queryCancelWebpay(orderScene);
            } else {
                handleOrderFailure("\u53d6\u6d88\u652f\u4ed8\u540e\u7684\u5e7f\u544a\u89e3\u9501");
            }
        } else {
            WebPayManager manager = new WebPayManager("", orderFrom, this, (code) -> onCancelOrderResult(orderScene, code));
            if (manager.isOrderSceneValid(orderScene)) {
                manager.queryCancelWebpay(orderScene);
            } else {
                handleOrderFailure("\u53d6\u6d88\u652f\u4ed8\u540e\u7684\u5e7f\u544a\u89e3\u9501");
            }
        }
    }

    /**
     * Moves the cancel query onto the main thread before any dialog or page work.
     */
    private void cancelWebPayOnUi(int orderScene) {
        // 在主线程处理
        runOnUiThread(() -> {
            launchWebPayForAd(orderScene);
        });
    }

    /**
     * Unlike finishAfterLogin, this path sets "is_vip" through finishAsVip.
     */
    private void finishAfterLoginVip() {
        finishAsVip();
    }

    private void finishAfterLogin() {
        finishWithSuccess();
    }

    /**
     * The reason is used only in the log; listeners receive a plain failure event.
     */
    public void handleOrderFailure(String reason) {
        NativeLog.info("order", TAG + " ->  handleOrderPayCancelOrFail -> reason: " + reason);
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
        exitPage();
    }

    /**
     * A web-pay success re-queries the user and then finishes through finishAsVip. Every other
     * code ends with finishWithFailure.
     */
    private void onWebPayStatusResult(Integer code) {
        if (code == EnumWebPayStatus.成功.getCode()) {
            // 支付成功后重新查询用户
            UserLoginHelper helper = new UserLoginHelper(this, this::finishAfterLoginVip);
            helper.queryUserRing(phoneNumber, orderFrom, EnumLoginType.订购.getValue());
        } else if (code == EnumWebPayStatus.取消.getCode()) {
            finishWithFailure();
        } else {
            finishWithFailure();
        }
    }

    /**
     * Every status except 取消 and 强制签约 posts success. The page exits in all cases; for example, 取消
     * exits with no event posted.
     */
    private void onWebPayOrderResult(Integer status) {
        // 取消和强制签约之外的结果视为订购成功
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
        }
        exitPage();
    }

    /**
     * 发送订购短信
     */
    private void sendSmsCode(String phoneNumber) {
        // The request carries an empty second argument; the response arrives in
        // showSendBizSmsRing.
        if (null != mPresenter) {
            mPresenter.sendBizSms(new SendBizSmsRingReq(phoneNumber, "", orderFrom));
        }
    }

    /**
     * 发送验证码（Tone 流程）
     */
    private void sendSmsCodeForTone(String phoneNumber) {
        // Also built with SendBizSmsRingReq, but it goes through sendBizSmsForTone, and the
        // response arrives in showSendBizSmsForToneRing.
        if (null != mPresenter) {
            mPresenter.sendBizSmsForTone(new SendBizSmsRingReq(phoneNumber, "", orderFrom));
        }
    }

    /**
     * Shows loading itself because verifyOpen does not; showVerifyOpenRing hides it.
     */
    private void verifyOpenCode(String phoneNumber, String sms) {
        showLoading();
        if (null != mPresenter) {
            mPresenter.verifyOpen(new VerifyOpenRingReq(phoneNumber, sms, "", orderFrom));
        }
    }

    /**
     * 验证短信码并开通（Tone 流程）
     *
     * @param phoneNumber 输入的手机号
     * @param sms         输入的验证码
     */
    private void verifyOpenCodeForTone(String phoneNumber, String sms) {
        // orderNo comes from the tone SMS response and must be set by then for the operator to
        // match the order.
        showLoading();
        if (null != mPresenter) {
            mPresenter.verifyOpenForTone(new VerifyOpenForToneRingReq(phoneNumber, sms, "", orderFrom, orderNo));
        }
    }

    /**
     * Posts success without writing "is_vip", unlike finishAsVip.
     */
    private void finishWithSuccess() {
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
        exitPage();
    }

    /**
     * Used for every path that gives up without web pay.
     */
    private void finishWithFailure() {
        EventBusManager.getInstance().post(new OrderEvent(false, orderFrom));
        exitPage();
    }

    private void requestSmsCode() {
        // 判断手机号是否有效
        String phoneNumber = mViewOrder.getPhoneNumber();
        if (NativeInputValidator.validatePhone(OrderActivity.this, phoneNumber, mViewOrder.getPhoneNumberView())) {
            this.phoneNumber = phoneNumber;

            // The number is stored in the field only after validation, and that value is what the
            // SMS request sends.
            sendSmsForMobile(phoneNumber);
        }
    }

    /**
     * Shared by the order button and by first-step input completion.
     */
    private void logOrderPageSet() {
        // 记录订购页设置日志
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("order_page_set").buildProperties("order_from", orderFrom));
    }

    /**
     * 按 | 分隔的订购信息填充页面
     */
    public void applyOrderInfo() {
        // The regex "[|]" is used because a bare | is an alternation. Segments are: 0 title, 1
        // button, 2 right tip, 3 to 5 benefits, 6 tip, 7 and 8 top texts, 12 privacy, 13 tip
        // title. For example, the default config has 7 segments, so it fills indices 0 to 6 and
        // skips the top texts. String.split drops trailing empty segments, which lowers the count.
        try {
            String info = getOrderInfo();
            String[] orderInfos = info.split("[|]");
            if (orderInfos.length > 5) {
                // 标题
                if (null != mTvTitle) {
                    mTvTitle.setText(Html.fromHtml(orderInfos[0], null, new HtmlTagHandler()));
                }

                // 下单按钮
                if (null != mViewOrder) {
                    mViewOrder.setBtnName(orderInfos[1]);
                }

                // 右边提示
                if (null != mTvOrderRight) {
                    // An empty segment hides the tip. A segment holding only an empty font tag, as
                    // in the default config, counts as non-empty.
                    if (StringHelper.isNotEmpty(orderInfos[2])) {
                        mTvOrderRight.setText(Html.fromHtml(orderInfos[2], null, new HtmlTagHandler()));
                    } else {
                        mTvOrderRight.setVisibility(View.GONE);
                    }
                }

                // 权益信息
                if (StringHelper.isNotEmpty(orderInfos[3])) {
                    if (null != mTvPoOne) {
                        mTvPoOne.setText(Html.fromHtml(orderInfos[3], null, new HtmlTagHandler()));
                    }
                    if (null != mTvPoTwo) {
                        mTvPoTwo.setText(Html.fromHtml(orderInfos[4], null, new HtmlTagHandler()));
                    }
                    if (null != mTvPoThree) {
                        mTvPoThree.setText(Html.fromHtml(orderInfos[5], null, new HtmlTagHandler()));
                    }
                } else {
                    if (null != mLayoutRightInfo) {
                        mLayoutRightInfo.setVisibility(View.GONE);
                    }
                }

                // 提示信息
                if (null != mTvTip) {
                    // The greedy .+ removes everything from the first <p…> tag to the last </p> on
                    // a line. For example, "<p>a</p>x<p>b</p>" becomes "".
                    String s = orderInfos[6].replaceAll("<p.*?>.+</p>", ""); // 去掉 p 标签段落
                    mTvTip.setText(Html.fromHtml(s, null, new HtmlTagHandler()));
                    // Makes links in the tip text respond to taps.
                    mTvTip.setMovementMethod(LinkMovementMethod.getInstance()); // 支持链接点击
                }
            }

            if (orderInfos.length > 8) {
                if (null != mTvVTopTitle) {
                    // The top title uses a HtmlTagHandler built with 0.3f, unlike the other
                    // segments.
                    mTvVTopTitle.setText(Html.fromHtml(orderInfos[7], null, new HtmlTagHandler(0.3f)));
                }
                if (null != mTvVTopInfo) {
                    mTvVTopInfo.setText(Html.fromHtml(orderInfos[8], null, new HtmlTagHandler()));
                }
            }

            // The privacy segment is index 12, so at least 13 segments are needed; segments 9 to
            // 11 are not used here.
            if (orderInfos.length > 12) {
                if (null != mViewOrder) {
                    mViewOrder.setPrivacyPolicyInfo(orderInfos[12]);
                }
            }

            // A 14th segment shows the tip title and removes the tip's padding.
            if (orderInfos.length > 13) {
                if (null != mTvTipTitle) {
                    mTvTipTitle.setVisibility(View.VISIBLE);
                    mTvTipTitle.setText(Html.fromHtml(orderInfos[13], null, new HtmlTagHandler()));
                    mTvTip.setPadding(0, 0, 0, 0);
                }
            }

            // Reached only when no exception occurred above; onDestroy resets the flag to false.
            UserSession.getInstance().setReady(true);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private String getOrderInfo() {
        // Falls back to the built-in string when "order_info" is empty.
        String info = UserSession.getInstance().getCustomConfig("order_info");
        if (StringHelper.isEmpty(info)) {
            info = "<font size=\"5px\" color=\"#333333\"><b>\u76f8\u673a\u79c0\u79c0</b></font>|\u7acb\u5373\u8bbe\u7f6e|<font size=\"4px\" color=\"#80333333\"></font>|<font size=\"4.6px\" color=\"#444444\">AI\u7279\u6548</font>|<font size=\"4.6px\" color=\"#444444\">\u56fe\u7247\u7cbe\u4fee</font>|<font size=\"4.6px\" color=\"#444444\">\u521b\u4f5c\u6a21\u677f</font>|<font size=\"4px\">\u6e29\u99a8\u63d0\u793a\uff1a<br />1.\u4e13\u4eab\u6240\u6709\u529f\u80fd\u4e0d\u9650\u6b21\u6570\u4f7f\u7528\uff01<br />2.\u4e13\u4eab\u65e0\u5e7f\u544a\u7279\u6743\uff0c\u514d\u9664\u5e7f\u544a\u6253\u6270\uff01</font>";
        }

        // 按运营商读取订购信息
        if (UserSession.getInstance().isChecked()) {
            int mobile = EnumOperatorType.移动.getValue();
            String orderKey;

            if (operatorType != mobile) {
                int unicom = EnumOperatorType.联通.getValue();
                if (operatorType == unicom) {
                    orderKey = "order_info_unicom";
                } else {
                    int telecom = EnumOperatorType.电信.getValue();
                    boolean isTelecom = (operatorType == telecom);
                    if (isTelecom) {
                        orderKey = "order_info_telecom";
                    } else {
                        // 其他运营商使用移动配置
                        orderKey = "order_info_mobile";
                    }
                }
            } else {
                orderKey = "order_info_mobile";
            }
            info = UserSession.getInstance().getCustomConfig(orderKey);
        }

        return info;
    }

    /**
     * A web VIP user only has the contract queried, and any returned status ends in finishAsVip.
     * Other users, including null, get the mobile order dialog followed by the "check_confirm"
     * action.
     */
    private void handleMobileOrder(User user) {
        if (null != user && user.isWeb_vip_user()) {
            // 查询专享订购关系
            WebPayManager manager = new WebPayManager(user.getMobile(), orderFrom, this, (status) -> finishAsVip());
            manager.queryUserContract(user.getMobile());
        } else {
            // 显示订购框
            MobileOrderHandler.getInstance().show3(this, user, orderFrom);

            MobileOrderHandler.getInstance().handleFuncAction("check_confirm");
        }
    }

    /**
     * Gives the helpers and dialogs that take an Activity this screen.
     */
    private Activity getActivity() {
        return this;
    }

    // endregion

}
