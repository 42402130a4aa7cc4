/*
 * Holds a request id, an int status and a return message, each with an unchecked getter and
 * setter.
 */
package com.android.photo.xjxx.api.model.entity;

public class SubmitImg {
    private String requestId;
    /**
     * Reads as 0 if never set.
     */
    private int status;
    private String return_msg;

    public String getRequestId() {
        return requestId;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public int getStatus() {
        return status;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
