/*
 * Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge): the answer to a call
 * from the other side; see BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
