package mobileorder;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.support.NativeLog;

/**
 * Page client of the China Mobile order page: the bridge's client, with page loads logged under
 * the caller's tag.
 */
public class OrderWebViewClient extends BridgeWebViewClient {
    private final String tag;

    public OrderWebViewClient(BridgeWebView webView, String tag) {
        super(webView);
        this.tag = tag;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NativeLog.debug("mobile_order", tag + " -> onPageFinished -> url: " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        NativeLog.debug("mobile_order", tag + " -> errorCode: " + errorCode + ", description: " + description);
    }
}
