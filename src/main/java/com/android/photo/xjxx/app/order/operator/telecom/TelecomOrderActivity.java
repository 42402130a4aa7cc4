/*
 * Full-screen activity that loads an order page URL from its intent into a BridgeWebView and
 * reports the outcome as an OrderEvent on the event bus. The page sends its result through the
 * bridge handler "callAndroid": a JSON payload whose flag is 1 stores is_vip, posts a successful
 * OrderEvent and finishes. A JS cancel through the "interaction" interface, the back key and the
 * back view all post an unsuccessful OrderEvent and finish. PayWebViewClient is attached without a
 * listener, so here its page events only log and, for a failure page, notify the server.
 */
package com.android.photo.xjxx.app.order.operator.telecom;

import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import np.SecurityChecker;

import com.jess.arms.di.component.AppComponent;


import event.OrderEvent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.jess.arms.integration.EventBusManager;

public class TelecomOrderActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "TelecomOrderActivity";

    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.iv_error_hint)
    ImageView mIvErrorHint;

    @BindView(R.id.wv_order)
    BridgeWebView mViewOrder;

    @BindView(R.id.tv_back)
    ImageView mTvBack;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the intent in getIntentData; the error hint reloads url.
     */
    private String url;
    private String title;
    /**
     * Order source from the intent, 0 when absent, carried in every OrderEvent posted here.
     */
    private int from;

    /**
     * Forwards non-empty page console messages to the debug log and keeps the progress bar in step
     * with loading.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            if (message != null && StringHelper.isNotEmpty(message.message())) {
                NativeLog.debug(TAG, TAG + " -> onConsoleMessage -> messsage: " + message.message());
            }
            return super.onConsoleMessage(message);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_telecom_order;
    }

    /**
     * Any exception is printed and leaves the fields null or 0, so the page load then gets a null
     * url.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            url = getIntent().getStringExtra("data_url");
            title = getIntent().getStringExtra("data_title");
            from = getIntent().getIntExtra("data_from", 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Settings and both clients are applied before loadUrl so the first load already uses them.
     * Any Throwable is printed and leaves the page partly set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            mIvErrorHint.setVisibility(View.GONE);
            mTvTitle.setText(title);

            WebSettings webSettings = mViewOrder.getSettings();
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，只从网络获取数据
            webSettings.setAllowFileAccess(false); // 不允许使用WebView访问文件
            webSettings.setDomStorageEnabled(true); // 开启本地DOM存储
            webSettings.setJavaScriptEnabled(true);//JS需要开启
            webSettings.setBlockNetworkImage(false);
            // Always allows mixed content, unlike PaymentDialog's compatibility mode.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // 开启硬件加速模式，提升渲染速度
            mViewOrder.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            mViewOrder.addJavascriptInterface(new CancelBridge(), "interaction");

            mViewOrder.setWebViewClient(new PayWebViewClient(mViewOrder, null));
            mViewOrder.setWebChromeClient(chromeClient);

            mViewOrder.loadUrl(url);

            // The CallBackFunction is never invoked, so the page gets no reply to its call.
            mViewOrder.registerHandler("callAndroid", (data, function) -> onJsCallback(data, function));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Exposed as "interaction"; a cancel from page script ends the activity the same way the back
     * key does.
     */
    public class CancelBridge {

        @JavascriptInterface
        public void cancel() {
            sendCancelAndFinish();
        }
    }

    private void onJsCallback(String data, CallBackFunction function) {
        handleJsResult(data);
    }

    /**
     * A missing flag reads as 0 through fastjson's getIntValue, so only flag 1 acts, and any other
     * value leaves the activity open. Malformed JSON throws, and the Throwable is caught and
     * printed.
     */
    private void handleJsResult(String data) {
        try {
            NativeLog.debug(TAG, "callAndroid -> data: " + data);
            if (StringHelper.isNotEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                if (1 == jsonObject.getIntValue("flag")) {
                    PrefsStore.getInstance().putBoolean("is_vip", true);
                    EventBusManager.getInstance().post(new OrderEvent(true, from));
                    finish();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The event is posted before finish, so subscribers learn the outcome while the activity is
     * closing.
     */
    private void sendCancelAndFinish() {
        EventBusManager.getInstance().post(new OrderEvent(false, from));
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving by back always posts a cancel event.
        sendCancelAndFinish();
    }

    @Override
    @OnClick({R.id.iv_error_hint, R.id.tv_back})
    public void onClick(View v) {
        // The error hint reloads the same url; the back view cancels and finishes.
        int i = v.getId();
        if (i == R.id.iv_error_hint) {
            if (mViewOrder != null) {
                mViewOrder.loadUrl(url);
            }
        } else if (i == R.id.tv_back) {
            sendCancelAndFinish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If SecurityChecker.verify rejects this activity, the process ends through
        // System.exit(0).
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
