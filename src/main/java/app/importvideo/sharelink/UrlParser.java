package app.importvideo.sharelink;

import parseerror.ParseListener;

public interface UrlParser {
    /**
     * 解析网页内容中的视频url
     *
     * @param url      待解析的内容
     * @param listener 监听
     * @return 解析是否成功
     */
    boolean parse(final String url, ParseListener listener);
}
