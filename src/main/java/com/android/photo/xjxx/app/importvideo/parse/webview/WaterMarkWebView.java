/*
 * WebView that loads a page and watches for its video. Each resource request whose URL starts with
 * "http" and contains "douyinvod" is reported to the listener. If no video has been seen by the
 * time the main page finishes loading, a script is injected. The script polls the page each
 * second, mutes any video elements it finds, and posts the page HTML back through the "java_obj"
 * bridge to getSource. The hasVideo flag is cleared when a page starts, and is set either by
 * request interception or by the bridge. Links that are not http or https can be handed to other
 * apps when jumping is enabled.
 */
package com.android.photo.xjxx.app.importvideo.parse.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.support.NativeLog;
import app.support.StringHelper;

/**
 * @Description 去水印解析webview
 */

@SuppressLint("SetJavaScriptEnabled")
public class WaterMarkWebView extends WebView {

    /**
     * Shared by the request hook, the page-finished hook and the JS bridge. While it is true,
     * onPageFinished does not inject the polling script again.
     */
    private boolean hasVideo;
    /**
     * Receives both outputs: video URLs from shouldInterceptRequest and page HTML from getSource.
     * It must be set before loading, or early results are dropped.
     */
    private VideoSourceListener callback;
    //是否允许用外部应用打开非http链接
    private boolean enableJump = true;

    public WaterMarkWebView(Context context) {
        super(context);
        initWebView();
    }

    public WaterMarkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public WaterMarkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * All three constructors call this, so every instance gets the same settings, bridge and
     * client. The bridge name "java_obj" must match the window.java_obj used in getHtml's script.
     */
    private void initWebView() {
        WebSettings webSettings = getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //如果Https网页中含了http的请求,需要进行以下配置才能保证Https网页中的http请求也能正常的访问
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        addJavascriptInterface(new JsBridge(this), "java_obj");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                NativeLog.debug("WaterMarkWebView", "onPageFinished -> url: " + url);
                // A finished-load event for a URL other than the view's current URL (for example a
                // redirect hop) is ignored. Only the final page triggers the script, and only
                // while no video has been found.
                if (!hasVideo && TextUtils.equals(url, view.getUrl())) {
                    getHtml();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new navigation starts with no video, so the next finished page will inject
                // the script again.
                hasVideo = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the page with the certificate error stop loading, so no video
                // is found from it.
                if (handler != null) {
                    try {
                        handler.cancel();
                    } catch (Throwable ignored) {

                    }
                }
            }


            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // This hook runs off the UI thread, so handleVideoUrl is called there too. The
                // listener must switch threads before touching views. The request itself is never
                // changed; the default response is returned below.
                if (request != null && request.getUrl() != null) {
                    String url = request.getUrl().toString();
                    if (url.startsWith("http") && url.contains("douyinvod")) {
                        NativeLog.debug("WaterMarkWebView", "shouldInterceptRequest -> url: " + request.getUrl());
                        hasVideo = true;
                        if (callback != null) {
                            callback.handleVideoUrl(url);
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL such as "tel:123" takes this branch. With jumping disabled it is swallowed
                // by returning true, and nothing opens.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    //拦截tel、邮箱等非http地址
                    if (enableJump) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With no component or selector set, the system resolves the intent
                            // only by its URI and the BROWSABLE category.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            getContext().startActivity(intent);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            // If no app can open the link, returning false lets the WebView handle
                            // it itself.
                            return false;
                        }
                    }
                    return true;
                }
                // Both http and https pages are kept inside this view, not opened in a browser.
                view.loadUrl(url);
                return true;
            }

        });
    }


    public void setCallback(VideoSourceListener callback) {
        this.callback = callback;
    }

    //注入js函数监听,通过JS回调HTML,从而解析出视频链接
    private synchronized void getHtml() {
        try {
            // The window.videoTimerId check lets only one interval run per page. On every tick the
            // HTML is sent back to Java. On the tick that first finds a video element, the
            // interval is cleared, all videos are muted, and the HTML is still sent once more.
            loadUrl("javascript:(function(){ " +
                    "if(!window.videoTimerId){" +
                    " window.videoTimerId=window.setInterval(function(){ " +
                    "var videos=document.getElementsByTagName('video');" +
                    "if(videos && videos.length>0){" +
                    " if(window.videoTimerId){" +
                    " window.clearInterval(window.videoTimerId); }" +
                    " for(var i=0;i<videos.length;i++){" +
                    " videos[i].muted = true;" +
                    " } }" +
                    " window.java_obj.getSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');"
                    + " }, 1000); } })()");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    class JsBridge {

        public WaterMarkWebView webView;

        public JsBridge(WaterMarkWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void getSource(String html) {
            // The check is a plain substring test. For example, "<head><video src=x></head>" sets
            // hasVideo true, while null or "" sets it false. This method is called on a WebView
            // background thread.
            hasVideo = StringHelper.isNotEmpty(html) && html.contains("video");
            if (callback != null) {
                callback.handleSource(html);
            }
        }

    }

    public interface VideoSourceListener {

        void handleVideoUrl(String videoUrl);

        /**
         * The returned boolean is ignored by getSource.
         */
        boolean handleSource(String html);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 是否允许默认跳转,默认是允许
     */
    public void setIsEnableJump(boolean isCallback) {
        this.enableJump = isCallback;
    }


}
