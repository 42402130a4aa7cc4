/*
 * Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge), which no registry serves.
 * A real WebView: the page's script calls window.WebViewJavascriptBridge.callHandler(name, data,
 * callback), which reaches the handler registered under that name (else the default handler) on the
 * main thread, and the handler's answer goes back to the callback; callHandler(name, data, callback)
 * calls a handler that the page registered with WebViewJavascriptBridge.registerHandler(name, fn).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String INTERFACE = "AndroidJsBridge";
    /**
     * This script defines only callHandler and registerHandler and fires no
     * WebViewJavascriptBridgeReady event; the JsBridge library's script also defines init and send
     * and fires that event on the document.
     */
    private static final String SCRIPT = "if(!window.WebViewJavascriptBridge){(function(){var n=0,cbs={},hs={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + INTERFACE + ".send(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "_reply:function(id,data){var cb=cbs[id];delete cbs[id];if(cb)cb(data);},"
            + "_call:function(name,data,id){var h=hs[name];if(h)h(data,function(r){" + INTERFACE + ".reply(id,r==null?'':String(r));});}};"
            + "})();}";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int nextId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_" + (++nextId);
            callbacks.put(id, callBack);
        }
        run("WebViewJavascriptBridge._call(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data)
                + "," + JSONObject.quote(id) + ")");
    }

    void injectBridge() {
        run(SCRIPT);
    }

    private void run(String script) {
        evaluateJavascript(script, null);
    }

    /** What the page's script reaches; calls arrive off the main thread and are handed on there. */
    public class JsInterface {

        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                // Here a name with no registered handler goes to the default handler; in the
                // JsBridge library only a call without a handler name does, and an unknown name
                // gets no handler.
                BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                if (handler != null) {
                    handler.handler(data, reply -> {
                        if (callbackId != null && !callbackId.isEmpty()) {
                            run("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(reply) + ")");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
