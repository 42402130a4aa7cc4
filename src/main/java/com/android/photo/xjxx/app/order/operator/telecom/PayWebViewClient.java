package com.android.photo.xjxx.app.order.operator.telecom;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.android.photo.xjxx.api.model.req.NotifyTelecomResultRingReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.support.NativeLog;
import app.support.NativeInputValidator;
import app.support.StringHelper;

import network.RetrofitManager;

import app.common.UserSession;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;

import app.api.ApiService;

public class PayWebViewClient extends BridgeWebViewClient {
    private static final String TAG = "c";
    private PageListener listener;

    public interface PageListener {
        void onSuccessPage();
        void onFailPage();
        void onPageShow();
    }

    public PayWebViewClient(BridgeWebView webView, PageListener listener) {
        super(webView);
        this.listener = listener;
    }

    public InputStream openAsset(String url) throws IOException {
        InputStream inputStream = GlobalApp.getAppContext().getAssets().open(url);
        return inputStream;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NativeLog.log("telecom_order", "onPageFinished -> url: " + url);

        String[] rules = {"payauth/confirm", "pay/success", "pay/fail"};
        String config = UserSession.getInstance().getCustomConfig("telecom_order_page_config");
        if (StringHelper.isNotEmpty(config)) {
            String[] newRules = config.split("\\|");
            if (newRules.length > 2) {
                rules[0] = newRules[0];
                rules[1] = newRules[1];
                rules[2] = newRules[2];
            }
        }
        if (url.contains(rules[0])) {
            if (listener != null) {
                listener.onPageShow();
            }
        } else if(url.contains(rules[1])) {
            if (listener != null) {
                listener.onSuccessPage();
            }
        } else if (url.contains(rules[2])) {
            String gotUrl = StringHelper.normalizeUrl(url);
            String orderNo = StringHelper.getUrlParam(gotUrl, "order_no");
            String errCode = StringHelper.getUrlParam(gotUrl, "errCode");
            String errMsg = StringHelper.getUrlParam(gotUrl, "errMsg");
            notifyTelecomResult(new NotifyTelecomResultRingReq(orderNo, errCode, errMsg));
            if (listener != null) {
                listener.onFailPage();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
        NativeLog.log("telecom_order", "onPageStarted -> url: " + url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        NativeLog.log("telecom_order", "errorCode: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Reject pages whose certificate could not be verified
            handler.cancel();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        NativeLog.log("telecom_order", "shouldInterceptRequest -> url: " + url);

        try {
            // Serve the bundled script instead of loading it from the network
            if (NativeInputValidator.isLocalScriptUrl(url)) {
                InputStream inputStream = openAsset("web/jquery.combine.c.min.js");
                return new WebResourceResponse("text/javascript", "utf-8", inputStream);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
        return super.shouldInterceptRequest(view, url);
    }

    private void notifyTelecomResult(NotifyTelecomResultRingReq req) {
        RetrofitManager.getInstance().create(ApiService.class)
                .notifyTelecomResult(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseRingResp resp) {
                        if (resp != null) {
                            if (resp.isFlag()) {
                                NativeLog.log("telecom_order", TAG + " -> notifyTelecomResult -> success");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
