package com.android.photo.xjxx.app.importvideo.parse.error;

/**
 * Why a share link gave no video: codes 1-5 in the order the parser checks (page, video tag,
 * address, redirect, download).
 */
public enum ParseError {
    HTML_CONTENT_NULL(1, "网页内容为空"),
    VIDEO_TAG_NULL(2, "未找到视频标签"),
    URL_NULL(3, "视频地址为空"),
    REDIRECT_URL_NULL(4, "视频跳转地址为空"),
    URL_GET_EXCEPTION(5, "获取视频地址出错");

    private final int code;
    private final String message;

    ParseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
