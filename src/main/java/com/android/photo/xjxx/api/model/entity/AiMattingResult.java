package com.android.photo.xjxx.api.model.entity;

import java.util.List;

/**
 * State of a matting job: its status and message, the cut-out image, or one per submitted photo.
 */
public class AiMattingResult {
    private int status;
    private String msg;
    private String url;
    private List<String> urlList;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
