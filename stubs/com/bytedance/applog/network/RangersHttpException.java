package com.bytedance.applog.network;

/**
 * Stand-in for the app-log SDK's HTTP failure (the SDK isn't served): a response code and message.
 */
public class RangersHttpException extends Exception {
    private final int responseCode;

    public RangersHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
