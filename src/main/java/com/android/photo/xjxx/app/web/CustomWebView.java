package com.android.photo.xjxx.app.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.R;

import app.support.DeviceIdProvider;
import app.support.StringHelper;

import app.common.UserSession;

import java.net.URLDecoder;
import java.util.List;

public class CustomWebView extends WebView {

    private Context appContext;
    private Activity activity;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is history to go back to; otherwise it falls
        // through to the base handling.
        if (this.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            this.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        activity = (Activity) context;
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        setVerticalScrollbarOverlay(true);
        setVerticalScrollBarEnabled(true);

        WebSettings setting = getSettings();
        setting.setJavaScriptEnabled(true);
        //自适应HTML页面
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDefaultTextEncodingName("utf-8");
        setting.setDomStorageEnabled(true);
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MB application cache limit.
        setting.setAppCacheMaxSize(10485760);
        setting.setAppCachePath(DeviceIdProvider.getCachePath(appContext)); // 设置缓存的路径
        setting.setAppCacheEnabled(true); //缓存

        setBackgroundColor(appContext.getResources().getColor(R.color.white));
        //代码实现加载由网络传过来的本地网页,而不用跳转到浏览器
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // Every SSL error cancels the load, and any failure of cancel itself is
                    // swallowed.
                    handler.cancel();
                } catch (Throwable e) {
                }
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("android_scheme")) {
                    try {
                        String decodedURL = URLDecoder.decode(url, "utf-8");
                        String openURL = decodedURL.substring(decodedURL.indexOf("android_scheme=") + 15, decodedURL.lastIndexOf("?"));
                        Intent L_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openURL));
                        L_intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        L_intent.setComponent(null);
                        L_intent.setSelector(null);
                        // The intent is started only if some activity resolves it. Either way true
                        // is returned, so the page never loads this link.
                        List resolves = activity.getPackageManager().queryIntentActivities(L_intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resolves.size() > 0) {
                            activity.startActivityIfNeeded(L_intent, -1);
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else if (url.contains("weixin://")) {
                    // Opens a fixed package by its launch intent and ignores the rest of the URL.
                    // Nothing happens if that package is not installed.
                    Intent L_intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (L_intent != null) {
                        activity.startActivity(L_intent);
                    }
                    return true;
                } else if (url.contains("mqqapi://")) {
                    try {
                        // The URI to open comes from the session's "os_qq_config" custom config,
                        // not from the clicked URL. An empty value makes the click a no-op, and
                        // any failure is printed and still reported as handled.
                        String openReq = UserSession.getInstance().getCustomConfig("os_qq_config");
                        if (StringHelper.isNotEmpty(openReq)) {
                            Intent openQQ = new Intent();
                            openQQ.setData(Uri.parse(openReq));
                            activity.startActivity(openQQ);
                        }
                        return true;
                    } catch (Throwable e) {
                        try {
                            e.printStackTrace();
                        } catch (Throwable te) {
                        }
                        return true;
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    @Override
    public void loadUrl(String loadUrl) {
        super.loadUrl(loadUrl);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
