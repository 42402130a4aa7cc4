/*
 * Shows a payment web page in a full-screen dialog, as one process-wide instance whose fields
 * carry state from call to call. show4 records the activity, order source and callback, builds the
 * dialog hidden via showWebPage, puts up a spinner and loads the URL. The page client then reveals
 * the dialog on page show and reports payment success, while the close buttons, the back key and
 * the page's cancel script all end in closeOrder. Showing, closing and payment success each log a
 * user action tagged with order_from.
 */
package pay.unicom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumPayType;
import com.android.photo.xjxx.enums.EnumUnicomOrderPageType;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.bramerel.xjxx.R;

import analytics.ActionLogger;


import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.InputMethodHelper;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import app.common.UserSession;
import app.support.NativeActivityHelper;

/**
 * Acts as its own key listener, click listener and JS bridge handler, so user and page exits route
 * through methods of this class.
 */
public class UnicomOrderDialog implements DialogInterface.OnKeyListener, View.OnClickListener, BridgeHandler {

    /**
     * Registered on the web view under the name "interaction" in showWebPage; a page script
     * calling cancel closes the order the same way the close button does, though WebView runs such
     * methods on its own background thread rather than the main thread.
     */
    public class PayJsInterface {
        @JavascriptInterface
        public void cancel() {
            closeOrder();
        }
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, on the first
     * getInstance call, and JVM class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static UnicomOrderDialog _instance = new UnicomOrderDialog();

        static UnicomOrderDialog get() {
            return _instance;
        }
    }

    public static UnicomOrderDialog getInstance() {
        return UnicomOrderDialog.SingletonHolder.get();
    }

    /**
     * Replaced on each show4 call; used to build the dialogs and to check whether the screen is
     * destroyed.
     */
    private Activity activity;
    /**
     * The full-screen AlertDialog hosting the web page; the spinner is held separately in loading.
     */
    private AlertDialog loadingDialog;
    private BridgeWebView webView;
    private Window window;
    private ImageView dialogCloseButton;
    private ImageView closeButton;
    /**
     * Defaults to true and is read only when showWebPage builds the page, so setNeedCloseButton
     * must be called before show4 to take effect.
     */
    private boolean closeable = true;
    private OrderPageCallback listener;
    private String tag = UnicomOrderDialog.class.getSimpleName();
    /**
     * Attached to every action log as order_from.
     */
    private Integer orderFrom;
    /**
     * Set when the page client reports the page shown and cleared by closeOrder; onKey uses it to
     * decide what the back key does.
     */
    private boolean pageShown;


    /**
     * Hides the keyboard from the web view, then dismisses the page dialog if one exists; any
     * Throwable is caught and printed, so callers never see a failure.
     */
    public void dismissDialog() {
        try {
            InputMethodHelper.hideSoftInput(webView);
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Private so that only the holder creates the single instance.
     */
    private UnicomOrderDialog() {
    }

    /**
     * On the first back event (repeat count 0) it dismisses the spinner; it returns false in every
     * case, so the spinner's own key handling still runs.
     */
    private boolean handleKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                dismissLoading();

            }
        }
        return false;
    }


    /**
     * Does nothing once the activity is destroyed, and dismisses the spinner only while it is
     * showing.
     */
    public void dismissLoading() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(activity)) {
                return;
            }
            if (this.loading != null && this.loading.isShowing()) {
                this.loading.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Spinner dialog, replaced by each showLoading call.
     */
    private LoadingDialog loading;
    /**
     * Read from resources in showWebPage, so showLoading must run after it, as show4 does.
     */
    private String loadingText;



    /**
     * Clears pageShown first so a later back press takes the closing path, then dismisses,
     * notifies onPageClose and logs pay_page_close with the order source and pay type.
     */
    private void closeOrder() {
        pageShown = false;
        dismissDialog();
        if (listener != null) {
            listener.onPageClose();
        }
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_close")
                .buildProperties("order_from", orderFrom)
                .buildProperties("pay_type", EnumPayType.运营商.getValue()));
    }

    /**
     * Found in showWebPage; the chrome client dereferences it, so progress callbacks rely on
     * showWebPage having set it.
     */
    private ProgressBar bar;
    /**
     * One client instance is shared by every page this dialog loads.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output is forwarded to the debug log only when the message is
            // non-empty.
            if (consoleMessage != null && StringHelper.isNotEmpty(consoleMessage.message())) {
                NativeLog.debug("unicom_order", tag + " -> message: " + consoleMessage.message());


            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Example: progress 40 shows the bar at 40; progress 100 hides the bar and schedules
            // the spinner's dismissal.
            if (newProgress == 100) {
                bar.setVisibility(View.GONE);//加载完网页进度条消失
                // The spinner stays up for 1000 ms after the load reaches 100 before it is
                // dismissed.
                AppExecutors.runDelayed(() -> {

                    onDelayedDismiss();
                }, 1000);
            } else {
                bar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                bar.setProgress(newProgress);//设置进度值
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        private void onDelayedDismiss() {
            dismissLoading();
        }
    };


    /**
     * Handles page calls to "callAndroid": empty data or a null parse result is ignored; otherwise
     * the page dialog is closed and, unless flag equals "1", msg is shown as a toast. Example:
     * {"flag":"0","msg":"x"} closes the dialog and toasts "x"; {"flag":"1"} only closes it; a
     * missing flag counts as not "1".
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        NativeLog.debug("unicom_order", "callAndroid data: " + data);
        if (StringHelper.isEmpty(data)) {
            return;
        }
        JSONObject object = JSON.parseObject(data);
        if (object == null) {
            return;
        }
        dismissDialog();
        String flag = object.getString("flag");
        String msg = object.getString("msg");
        if (!"1".equals(flag)) {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * Builds the page dialog without loading anything; the url is used here only to pick the page
     * type. The dialog is shown before its window content is replaced, then hidden at the end, and
     * becomes visible again only through showDialog.
     */
    public void showWebPage(String url) {
        try {
            //文本部分
            loadingText = activity.getString(R.string.txt_loading);

            loadingDialog = new AlertDialog.Builder(activity, R.style.AlertDialog).create();
            // Not cancelable, so back presses and outside touches do not close it on their own;
            // the back key reaches onKey instead.
            loadingDialog.setCancelable(false);
            loadingDialog.show();


            // Routes key events on the page dialog to onKey.
            loadingDialog.setOnKeyListener(this);
            //此处相当于布局文件
            window = loadingDialog.getWindow();
            window.setContentView(R.layout.pop_unicom_order);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Match-parent width and height make the dialog window fill the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);

            // Clearing these flags lets inputs in the web view take focus and bring up the soft
            // keyboard inside the dialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            webView = loadingDialog.findViewById(R.id.wv_sdk);
            bar = loadingDialog.findViewById(R.id.pb_loading);

            closeButton = window.findViewById(R.id.iv_close);
            dialogCloseButton = window.findViewById(R.id.iv_dialog_close);

            // Defaults to the full-screen page type; a URL marker switches it to the new-style
            // type.
            int pageType = EnumUnicomOrderPageType.全屏.getValue();

            //新页面
            String new_sign = UserSession.getInstance().getCustomConfig("unicom_pay_page_new_ui_sign");
                // The marker comes from custom config; when that is empty, "_pagetype=tencent" is
                // used instead. Example: empty config and a URL containing "_pagetype=tencent"
                // select the new style.
                if (url.contains(!StringHelper.isNotEmpty(new_sign) ? "_pagetype=tencent" : new_sign)) {
                    pageType = EnumUnicomOrderPageType.新样式.getValue();
                }

            boolean ecustom = PrefsStore.getInstance().getBoolean("unicom_ecustom");
                // The close button appears only when both closeable and the unicom_ecustom
                // preference are true; the web view is then pushed down 35 dp to leave room for
                // it.
                if (closeable && ecustom) {
                    ConstraintLayout.LayoutParams wvLayoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                    wvLayoutParams.setMargins(0, ScreenMetrics.dpToPx(35.0F), 0, 0);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(this);

                } else {
                    closeButton.setVisibility(View.GONE);
                }
            // The dialog close button is always hidden here, though onClick still handles it.
            dialogCloseButton.setVisibility(View.GONE);
            // DefaultHandler receives bridge messages that name no registered handler.
            webView.setDefaultHandler(new DefaultHandler());
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            WebSettings webSettings = webView.getSettings();
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            // Caching is off so every load fetches fresh content, file access is off, and DOM
            // storage and JavaScript are on, which the bridge and the interaction interface need.
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.addJavascriptInterface(new PayJsInterface(), "interaction");
        // The page client receives closeable and the chosen page type; its two callbacks drive the
        // dialog's visibility and the pay logs.
        webView.setWebViewClient(new UnicomWebViewClient(webView,closeable,pageType, new UnicomWebViewClient.PageCallback() {
            @Override
            public void onPaySuccess() {
                dismissDialog();
                if (listener != null) {
                    listener.onPageRetry();
                }
                if (!OaidHelper.getInstance().isSupported() && PrefsStore.getInstance().getInt("start_times") >= 2 && UserSession.getInstance().isDirty()) {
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
            public void onPageShow() {
                showDialog();
                pageShown = true;
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("pay_page_show")
                        .buildProperties("order_from", orderFrom)
                        .buildProperties("pay_type", EnumPayType.运营商.getValue()));
            }
        }));
            webView.setWebChromeClient(chromeClient);
            // Makes this object's handler method receive page calls named "callAndroid".
            webView.registerHandler("callAndroid",this);
            loadingDialog.hide();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Entry point: an empty html returns with no state change; otherwise html is treated as a URL.
     * The order matters: context is stored, the old dialog is dismissed, the new one is built
     * hidden, the spinner is shown, then the page loads.
     */
    public void show4(Activity activity, String html, Integer orderFrom, OrderPageCallback callback) {
        if (StringHelper.isEmpty(html)) {
            return;
        }
        this.activity = activity;
        this.orderFrom = orderFrom;
        listener = callback;
        dismissDialog();
        showWebPage(html);
        showLoading();
        // Guards the case where showWebPage failed before any web view was ever found.
        if (webView != null) {
            webView.loadUrl(html);
        }
    }


    /**
     * Both close icons end the order the same way.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.iv_dialog_close) {
            closeOrder();
        }
    }

    /**
     * onPageClose comes from closeOrder; onPageRetry is called after a reported payment success.
     */
    public interface OrderPageCallback {
        void onPageClose();

        void onPageRetry();
    }

    /**
     * For a back event with repeat count 0: once the page is shown it returns false and leaves the
     * key to the dialog; before that it closes the order. Every other key event, repeats included,
     * returns true and is consumed.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (pageShown) {
                    return false;
                }
                closeOrder();
            }
        }
        return true;
    }

    /**
     * Takes effect on the next showWebPage, not on a dialog already built.
     */
    public void setNeedCloseButton(boolean closeable) {
        this.closeable = closeable;
    }

    /**
     * The only path that makes the hidden page dialog visible again after showWebPage; failures
     * are caught and printed.
     */
    public void showDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips when the activity is destroyed; otherwise any showing spinner is dismissed and
     * replaced by a new one using loadingText.
     */
    public void showLoading() {
        try {
            if (NativeActivityHelper.isActivityDestroyed(activity)) {
                return;
            }
            if (this.loading != null && this.loading.isShowing()) {
                this.loading.dismiss();
            }
            this.loading = new LoadingDialog(activity, loadingText, true);
            this.loading.show();
            // Back presses on the spinner go to handleKeyBack, which dismisses it without
            // consuming the key.
            loading.setOnKeyListener((dialog, keyCode, event) -> {
                return handleKeyBack(dialog, keyCode, event);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
