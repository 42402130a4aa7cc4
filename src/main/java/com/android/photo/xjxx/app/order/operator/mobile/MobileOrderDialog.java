/*
 * Hosts a full-screen, transparent BridgeWebView that loads an order page. The URL is built from a
 * stored base URL, an encrypted JSON of device and user identifiers, and a version parameter
 * chosen by the stored oc type. JavaScript calls to the "callAndroid" handler go to the callback
 * given at construction. The dialog is not cancelable, and back is ignored while
 * MobileOrderHandler reports its page visible. reloadUrl reuses the URL built in initViews; after
 * releaseWebView destroys the view, both reloadUrl and releaseWebView do nothing.
 */
package com.android.photo.xjxx.app.order.operator.mobile;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.photo.xjxx.api.model.entity.MobileSdkParam;
import com.android.photo.xjxx.enums.EnumMobileOCType;
import com.android.photo.xjxx.widget.ActivityDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bramerel.xjxx.R;

import com.android.photo.xjxx.util.OaidHelper;
import app.support.NativeInputValidator;
import app.support.NativeCrypto;
import app.support.PrefsStore;

import app.common.UserSession;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import mobileorder.OrderWebViewClient;
import mobileorder.MobileOrderHandler;

public class MobileOrderDialog extends ActivityDialog {

    /**
     * Assigned by the view binding. Both releaseWebView and unbind set it to null, which is why
     * the methods below check it.
     */
    @BindView(R.id.wv_sdk)
    BridgeWebView mBridgeWebView;

    private BridgeHandler callback;

    /**
     * Set once in initViews and read again by reloadUrl.
     */
    private String url;

    public MobileOrderDialog(@NonNull Activity activity, BridgeHandler callback) {
        super(activity, R.style.Dialog_Transparent);

        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_mobile_order;
    }

    @Override
    protected void initViews() {
        try {
            // For setStatusBarColor to take effect, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
            // and FLAG_TRANSLUCENT_STATUS cleared, so the transparent status bar shows the page
            // beneath it.
            getWindow().setGravity(Gravity.CENTER);
            getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getContext().getResources().getColor(android.R.color.transparent));
            // Makes the window fill the screen in both directions.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Color 0 is fully transparent, so the transparent window shows through wherever the
            // page draws nothing.
            mBridgeWebView.setBackgroundColor(0);

            // The DefaultHandler receives bridge messages that name no registered handler.
            mBridgeWebView.setDefaultHandler(new DefaultHandler());
            mBridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            WebSettings webSettings = mBridgeWebView.getSettings();
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Caching is off so each load fetches the page fresh. File access is off, while DOM
            // storage and JavaScript are on for the page's scripts and the bridge.
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);

            // The identifiers go into a MobileSdkParam, fastjson turns it into JSON, and
            // NativeCrypto encrypts it. The result is appended directly to the base URL, so the
            // stored URL must end where this value belongs.
            String imsi = NativeInputValidator.getImsi();
            String imei = NativeInputValidator.getImei();
            String uid = UserSession.getInstance().getTitle();
            String mOaid = OaidHelper.getInstance().getOaid();
            String mVaid = OaidHelper.getInstance().getVaid();
            String mobileSdkParamJson = JSON.toJSONString(new MobileSdkParam(imsi, imei, uid, mOaid, mVaid));
            mobileSdkParamJson = NativeCrypto.encrypt(mobileSdkParamJson);

            String mobileOrderUrl = PrefsStore.getInstance().getString("mobile_order_url");
            int ocType = PrefsStore.getInstance().getInt("oc_type");
            // Each known oc type maps to its own v value; an unknown or unset type gets the same
            // value as SW_TONE.
            if (ocType == EnumMobileOCType.HZ_CRBT.getValue()) {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=340";
            } else if (ocType == EnumMobileOCType.SW_CRBT.getValue()) {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=341";
            } else if (ocType == EnumMobileOCType.SW_TONE.getValue()) {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=342";
            } else if (ocType == EnumMobileOCType.HZ_TONE.getValue()) {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=343";
            } else if (ocType == EnumMobileOCType.HZ_VRBT.getValue()) {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=344";
            } else {
                url = mobileOrderUrl + mobileSdkParamJson + "&v=342";
            }

            // The client, the handler and the load happen in this order, so the first load already
            // runs through OrderWebViewClient and the page can reach "callAndroid".
            mBridgeWebView.setWebViewClient(new OrderWebViewClient(mBridgeWebView, MobileOrderHandler.TAG));

            mBridgeWebView.registerHandler("callAndroid", callback);
            mBridgeWebView.loadUrl(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Reports to ActivityDialog that this dialog is not cancelable.
     */
    @Override
    protected boolean isCancelable() {
        return false;
    }

    /**
     * clearCache(false) clears the in-memory cache but keeps disk files. Nulling the field after
     * destroy turns later calls to this method and to reloadUrl into no-ops.
     */
    public void releaseWebView() {
        try {
            if (mBridgeWebView != null) {
                mBridgeWebView.clearCache(false);
                mBridgeWebView.destroy();
                mBridgeWebView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null once releaseWebView or unbind has run.
     */
    public com.github.lzyzsd.jsbridge.BridgeWebView getBridgeWebView() {
        return mBridgeWebView;
    }

    public void reloadUrl() {
        try {
            if (mBridgeWebView != null) {
                // The time parameter makes every reload URL unique. If initViews failed before
                // building url, this loads "null&time=…".
                mBridgeWebView.loadUrl(url + "&time=" + System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // While the order page is visible, the back press is consumed and the dialog stays open.
        if (MobileOrderHandler.getInstance().isPageVisible()) {
            return;
        }

        super.onBackPressed();
    }
}
