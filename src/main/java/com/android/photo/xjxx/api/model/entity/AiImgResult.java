/*
 * Holds the result of an AI image or video request: a message, a status and progress text, result,
 * video and cover URLs, a watermark flag and a list of prompts. All accessors store and return
 * values unchanged.
 */
package com.android.photo.xjxx.api.model.entity;

import java.util.List;

public class AiImgResult {
    private String msg;
    /**
     * A boxed Integer, so it is null until set, and callers that unbox it to int must handle that
     * case.
     */
    private Integer status;
    private String progress;

    private String url;
    private String videoUrl;
    private String coverUrl;
    /**
     * Starts true, so a result counts as watermarked unless setWatermark(false) is called.
     */
    private boolean watermark = true;

    /**
     * Stored and returned as the same list, and null until setPromptList is called.
     */
    private List<String> promptList;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getProgress() {
        return progress;
    }

    public List<String> getPromptList() {
        return promptList;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isWatermark() {
        return watermark;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setPromptList(List<String> promptList) {
        this.promptList = promptList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }
}
