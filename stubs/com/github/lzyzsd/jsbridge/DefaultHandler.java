/*
 * Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge): the handler for calls
 * that name no registered handler; it answers with an empty reply.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
