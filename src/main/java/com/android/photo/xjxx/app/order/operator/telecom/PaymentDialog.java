/*
 * Singleton that shows a carrier payment page in a full-screen AlertDialog holding a
 * BridgeWebView, with a separate LoadingDialog while the page loads. show2 stores the activity,
 * order source and callback, tears down the previous dialog and WebView, builds new ones through
 * initWebView and initDialog, then shows the loading dialog and loads the URL. PayWebViewClient's
 * page events then show the dialog, or report success or failure to the PayCallback, dismiss it
 * and log a user action. The back key or a JS cancel reports a cancel instead. Because the one
 * instance keeps the last activity and callback, each show2 replaces the state of any earlier
 * payment.
 */
package com.android.photo.xjxx.app.order.operator.telecom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.support.PrefsStore;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bramerel.xjxx.R;

import app.support.InputMethodHelper;
import app.support.StringHelper;
import app.support.AppExecutors;
import com.android.photo.xjxx.util.OaidHelper;

import app.common.UserSession;

import com.github.lzyzsd.jsbridge.DefaultHandler;

import analytics.ActionLogger;
import app.support.NativeActivityHelper;

public class PaymentDialog implements DialogInterface.OnKeyListener {
    /**
     * Assigned in initDialog; holds the dialog's content layout and size.
     */
    private Window window;
    /**
     * Found in the dialog layout; chromeClient drives it from page progress.
     */
    private ProgressBar progressBar;

    /**
     * Recreated on every show2, after the previous one is destroyed.
     */
    private BridgeWebView webView;
    private AlertDialog dialog;

    /**
     * At most one is kept; showLoading dismisses the old one before creating another.
     */
    private LoadingDialog loadingDialog;
    /**
     * The loading text, read from resources in initWebView and passed to each LoadingDialog.
     */
    private String title;
    /**
     * Set by show2; every dialog is built on it, and showLoading and dismissLoading do nothing
     * once it is destroyed.
     */
    private Activity activity;

    private PayCallback callback;
    private String tag = PaymentDialog.class.getSimpleName();

    /**
     * Sent as order_from in every user action logged here.
     */
    private Integer orderFrom; // 订单来源

    /**
     * onSuccess and onFailure come from payment page events; onCancel comes from the back key or
     * the page's JS cancel.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailure();

        void onCancel();
    }

    /**
     * Exposed to page script as "interaction". JavascriptInterface methods run off the UI thread,
     * so reportClose is posted to the WebView's UI thread.
     */
    public class CancelBridge {
        @JavascriptInterface
        public void cancel() {
            webView.post(PaymentDialog.this::reportClose);
        }
    }

    private static class DialogHolder {

        //静态初始化器，由JVM来保证线程安全
        private static PaymentDialog instance = new PaymentDialog();

        static PaymentDialog getInstance() {
            return instance;
        }
    }

    /**
     * Only DialogHolder constructs it; callers go through getInstance.
     */
    private PaymentDialog() {
    }

    /**
     * initDialog must run first so the layout exists before findViewById. The dialog is hidden
     * again at the end, so until the confirm page appears only the loading dialog is visible. A
     * Throwable at any step is printed and can leave webView unset, which show2 checks before
     * loadUrl.
     */
    public void initWebView() {
        try {
            title = activity.getString(R.string.txt_loading);
            initDialog();

            webView = (BridgeWebView) dialog.findViewById(R.id.wv_sdk);
            progressBar = (ProgressBar) dialog.findViewById(R.id.pb_loading);

            webView.setDefaultHandler(new DefaultHandler());
            // 开启硬件加速模式，提升渲染速度
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Uses the same interface name as TelecomOrderActivity, so one page script can call
            // cancel in either host.
            webView.addJavascriptInterface(new CancelBridge(), "interaction");
            WebSettings webSettings = webView.getSettings();

            // Compatibility mode; TelecomOrderActivity uses MIXED_CONTENT_ALWAYS_ALLOW instead.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setBlockNetworkImage(false);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，只从网络获取数据
            webSettings.setAllowFileAccess(false); // 不允许使用WebView访问文件
            webSettings.setDomStorageEnabled(true); // 开启本地DOM存储
            webSettings.setJavaScriptEnabled(true);
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            // Each of the three page events maps to a callback, a dismissal and a logged user
            // action.
            webView.setWebViewClient(new PayWebViewClient(webView, new PayWebViewClient.PageListener() {
                @Override
                public void onPageShow() {
                    // Makes visible the dialog that initWebView hid.
                    showDialog();
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_show")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue()));
                }

                @Override
                public void onSuccessPage() {
                    if (PaymentDialog.this.callback != null) {
                        PaymentDialog.this.callback.onSuccess();
                    }

                    // The callback runs before dismissAll, so it is invoked while the dialog is
                    // still showing.
                    dismissAll();

                    // The two branches log the same event; the first adds order_scene 1004 only
                    // when OAID is unsupported, the start_times pref is at least 2 and the session
                    // reports isDirty.
                    if (!OaidHelper.getInstance().isSupported() && PrefsStore.getInstance().getInt("start_times") >= 2
                            && UserSession.getInstance().isDirty()) {
                        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                                .buildProperties("order_from", orderFrom)
                                .buildProperties("order_scene", 1004)
                                .buildProperties("pay_type", EnumPayType.运营商.getValue())
                                .buildProperties("pay_status", 1));
                    } else {
                        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                                .buildProperties("order_from", orderFrom)
                                .buildProperties("pay_type", EnumPayType.运营商.getValue())
                                .buildProperties("pay_status", 1));
                    }
                }

                @Override
                public void onFailPage() {
                    if (PaymentDialog.this.callback != null) {
                        PaymentDialog.this.callback.onFailure();
                    }

                    dismissAll();

                    // pay_status is 2 for failure, against 1 for success above.
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay")
                            .buildProperties("order_from", orderFrom)
                            .buildProperties("pay_type", EnumPayType.运营商.getValue())
                            .buildProperties("pay_status", 2));
                }
            }));

            webView.setWebChromeClient(chromeClient);

            // Hidden until PayWebViewClient reports the confirm page through onPageShow.
            dialog.hide();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Created once with the instance and shared by every WebView that initWebView builds.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Each time a load reaches 100 the bar is hidden and a dismissal of the loading
                // dialog is scheduled 1000 ms later. Repeated loads schedule repeated dismissals,
                // which dismissLoading tolerates because it checks isShowing.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    AppExecutors.runDelayed(() -> dismissLoading(), 1000L);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Not cancelable, so back presses reach onKey instead of closing the dialog silently. The
     * window fills the screen, and clearing the two focus flags lets the soft keyboard open for
     * inputs in the page.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(activity, R.style.AlertDialog).create();
        dialog.setCancelable(false);
        showDialog();
        dialog.setOnKeyListener(this);

        window = dialog.getWindow();
        window.setContentView(R.layout.pop_telecom_order);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static PaymentDialog getInstance() {
        return DialogHolder.getInstance();
    }

    /**
     * Shared by the JS cancel and the back key: it dismisses the dialog, reports onCancel and logs
     * pay_page_close.
     */
    private void reportClose() {
        dismissAll();
        if (callback != null) {
            callback.onCancel();
        }
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getValue()));
    }
    

    /**
     * reportClose runs only for back events with repeat count 0. Every back event returns true, so
     * the dialog never handles back by itself.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            reportClose();
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Key listener for the loading dialog: back closes only that dialog. Returning false leaves
     * LoadingDialog's own key handling in place.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            dismissLoading();
        }
        return false;
    }

    /**
     * Hides the keyboard before dismissing. The WebView and the loading dialog are left as they
     * are, and any Throwable is printed.
     */
    public void dismissAll() {
        try {
            InputMethodHelper.hideSoftInput(webView);

            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Skipped once the activity is destroyed, since its windows can no longer be dismissed.
     */
    public void dismissLoading() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * An empty uri returns at once and keeps the previous payment's state. Otherwise the old
     * dialog is dismissed and the old WebView destroyed before initWebView replaces both.
     */
    public void show2(Activity activity, String uri, Integer from, PayCallback callback) {
        if (StringHelper.isEmpty(uri)) {
            return;
        }

        this.activity = activity;
        this.orderFrom = from;
        this.callback = callback;

        dismissAll();
        if (webView != null) {
            webView.destroy();
        }
        initWebView();

        // Shown before loadUrl so the loading dialog covers the hidden payment dialog from the
        // first progress event.
        showLoading();
        if (webView != null) {
            webView.loadUrl(uri);
        }
    }

    /**
     * dialog is null until the first initDialog, so early calls do nothing.
     */
    public void showDialog() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Replaces any showing loading dialog with a new one titled with the loading text, whose back
     * key goes to handleKeyEvent.
     */
    public void showLoading() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(activity)) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(activity, title, true);
            loadingDialog.show();
            loadingDialog.setOnKeyListener((di, keyCode, event) -> handleKeyEvent(di, keyCode, event));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
