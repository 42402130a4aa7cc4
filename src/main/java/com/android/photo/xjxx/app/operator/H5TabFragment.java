/*
 * Shows one web page in a tab. newInstance packs a URL and title into arguments, readArguments
 * unpacks them, and initData configures the WebView, attaches both clients, loads the page and
 * shows the title. The WebViewClient cancels any load that hits a certificate error, and the
 * WebChromeClient drives the progress bar. A key listener lets the back key step through page
 * history before the host sees it. All of initData runs in one catch-all, so a failure stops the
 * remaining steps with only a printed stack trace.
 */
package com.android.photo.xjxx.app.operator;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.support.DeviceIdProvider;
import app.support.StringHelper;
import com.jess.arms.di.component.AppComponent;

public class H5TabFragment extends BaseFragment {

    /**
     * H5TabFragment_ViewBinding assigns these three fields and its unbind nulls them again, which
     * is why the progress callback checks mProgressBar for null.
     */
    @BindView(R.id.wv_web)
    WebView mWebView;

    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String url;
    private String title;


    private WebViewClient client = new WebViewClient() {

        // Calling cancel stops the page from loading past the certificate error. The empty catch
        // keeps a failing cancel from escaping the WebView callback.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //證書錯誤時取消加載
            if (handler != null) {
                try {
                    handler.cancel();
                } catch (Throwable throwable) {
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The base implementation returns false, so the WebView itself loads every link the
            // page navigates to.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (mProgressBar == null)
                    return;
                // Example: updates of 30 and 70 show the bar at those values and 100 hides it; the
                // next page's first update below 100 shows it again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's own title is not displayed; in this class mTvTitle shows only the title
            // passed to newInstance.
            super.onReceivedTitle(view, title);
        }
    };


    /**
     * Dereferences mWebView and calls getContext(), so it must run after binding while the
     * fragment is attached.
     */
    private void initWebSettings() {
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //開啟 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //設置緩存路徑
        webSettings.setAppCachePath(DeviceIdProvider.getCachePath("webview_cache"));
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用緩存，總是從網絡加載
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //優先渲染
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //設置插件狀態
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允許媒體自動播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //支持 JS 自動打開窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不保存表單數據和密碼
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        //開啟緩存機制
        webSettings.setAppCacheEnabled(true);
        //設置緩存最大量
        webSettings.setAppCacheMaxSize(10240L);
        //開啟運行 JavaScript 打開窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //開啟數據庫存儲
        webSettings.setDatabaseEnabled(true);
        // getDir returns the app-private directory "database", creating it if absent; it is used
        // as the geolocation database path.
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        //設置加載圖片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // 允許 https 頁面加載 http 圖片、媒體等被動資源
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The third-party cookie setting applies per WebView, so each tab instance sets it for its
        // own view.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
    }


    /**
     * Arguments are stored under "data_url" and "data_title". readArguments reads the same keys, so both
     * places must change together.
     */
    public static H5TabFragment newInstance(String url, String title) {
        H5TabFragment fragment = new H5TabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_url", url);
        bundle.putString("data_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Consumes only the first ACTION_DOWN of a back press, and only while the fragment is visible
     * and the page has history. Example: after navigating from page A to page B, back returns to A
     * and yields true. A further back with no history yields false, leaving the key to the host.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (!isVisible())
            return false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            initWebSettings();
            mWebView.setWebViewClient(client);
            mWebView.setWebChromeClient(chromeClient);
            // url must have come through newInstance. If readArguments got no arguments, url is null, this
            // line throws, and the catch leaves the page blank. Addresses containing the tested
            // substring are never loaded.
            if (!url.contains("pinduoduo")) {
                mWebView.loadUrl(url);
            }
            // Tabs created by OperatorHomeActivity all pass an empty title, so for them the title
            // view keeps its layout state.
            if (StringHelper.isNotEmpty(title)) {
                mTvTitle.setText(title);
                mTvTitle.setVisibility(View.VISIBLE);
            }
            // Registered last, so any failure earlier in the try leaves the back key unhandled by
            // the WebView.
            mWebView.setOnKeyListener(((v, keyCode, e) -> handleBackKey(v, keyCode, e)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        // A key absent from the bundle leaves that field null.
        if (bundle != null) {
            this.url = bundle.getString("data_url");
            this.title = bundle.getString("data_title");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_h5_tab, container, false);
    }

    @Override
    public boolean useDefaultStyle() {
        return false;
    }
}
