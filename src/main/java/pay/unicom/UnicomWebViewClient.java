package pay.unicom;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import app.support.NativeLog;

/**
 * Page client of the China Unicom order page: a loaded success page reports the payment, any
 * other loaded page reports that the order page is showing.
 */
public class UnicomWebViewClient extends BridgeWebViewClient {

    public interface PageCallback {
        void onPaySuccess();

        void onPageShow();
    }

    private final PageCallback callback;

    /**
     * closeable and pageType are the layout the dialog chose for the page; the client itself
     * treats every layout alike.
     */
    public UnicomWebViewClient(BridgeWebView webView, boolean closeable, int pageType, PageCallback callback) {
        super(webView);
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        NativeLog.debug("unicom_order", "onPageFinished -> url: " + url);
        if (callback == null || url == null) {
            return;
        }
        if (url.contains("success")) {
            callback.onPaySuccess();
        } else {
            callback.onPageShow();
        }
    }
}
