/*
 * Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge), which no registry serves:
 * a handler that the page calls by name; see BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
