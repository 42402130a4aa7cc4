package com.android.photo.xjxx.app.importvideo.parse;

import app.importvideo.sharelink.UrlParser;
import app.importvideo.sharelink.VideoUrlParser;

/**
 * The video platforms a share link may come from: the word that names each in a link, and the
 * parser that finds the video in its page.
 */
public enum Platform {
    DOUYIN("douyin"),
    KUAISHOU("kuaishou"),
    XIGUA("ixigua");

    private final String keyword;
    private final UrlParser parser;

    Platform(String keyword) {
        this.keyword = keyword;
        this.parser = new UrlParser() {
            @Override
            public boolean parse(String url, parseerror.ParseListener listener) {
                return VideoUrlParser.parseVideoUrl(this, url, listener, null);
            }
        };
    }

    public String getKeyword() {
        return keyword;
    }

    public UrlParser getParser() {
        return parser;
    }
}
