/*
 * Activity that hosts a CustomWebView under a title bar with a back button. It shows the bundle's
 * title or, when that is empty, the title the page reports. The web view stays hidden until a page
 * finishes loading. The page closes itself when the verification check fails, and on event-bus
 * messages unless NativeActivityHelper.shouldStay says otherwise.
 */
package com.android.photo.xjxx.app.web;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.NativeLog;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import event.EventMessage;
import com.jess.arms.di.component.AppComponent;

/**
 * Full-screen page that shows a URL and title taken from the bundle read in getIntentData.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    CustomWebView mWebView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String title;
    private String url;


    /**
     * Left empty, so this activity receives no injected presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //开始加载后  再设置 title
            if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                mTvTitle.setText(title);
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // title and url are null until getIntentData has read them from the bundle.
        try {

            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }

            NativeLog.debug("alex", "URL...." + url);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(chromeClient);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    view.setVisibility(View.VISIBLE);
                }
            });
            // Hidden before loading; onPageFinished makes it visible again, so a page that never
            // finishes leaves the area blank.
            mWebView.setVisibility(View.GONE);
            mWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle outState) {
        // The keys data_title and data_url must match what the launching code puts in the bundle.
        // A missing key yields null.
        title = outState.getString("data_title");
        url = outState.getString("data_url");
    }


    @Override
    protected boolean useDefaultStyle() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate. On failure, System.exit ends the process before any setup
        // happens.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            // getColor(int) needs API 23, hence the guard. The layout-fullscreen flag lets content
            // draw under the transparent status bar.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(getColor(R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {

        // Any non-null EventMessage, whatever its content, finishes the page unless
        // NativeActivityHelper.shouldStay returns true.
        if (message != null && (NativeActivityHelper.shouldStay(this) == false)) {
            finish();
        }
    }

}
