/*
 * Scrapes a page for its video address and reports the outcome to a ParseListener, which may be
 * null. It loads the HTML, takes the src of a video element, lets an optional UrlMapper rewrite
 * it, prefixes a fixed host when the result is relative, and resolves redirects. Each failed step
 * reports its own ParseError and returns false. Only a non-empty redirect result gives onResult
 * and true.
 */
package app.importvideo.sharelink;

import android.text.TextUtils;

import com.android.photo.xjxx.app.importvideo.parse.error.ParseError;

import html.HtmlLoader;
import app.support.NativeLog;
import app.support.StringTransform;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import parseerror.ParseListener;
import parseerror.UrlMapper;

public final class VideoUrlParser {
    public static boolean parseVideoUrl(UrlParser parser, final String url, ParseListener listener, UrlMapper urlMapper) {
        try {
            final Element doc = HtmlLoader.load(url);
            if (doc == null) {
                if (listener != null) {
                    listener.onParseError(ParseError.HTML_CONTENT_NULL);
                }
                return false;
            }
            final Elements videos = doc.select("video");
            NativeLog.debug(VideoImporter.TAG, "video标签: " + videos);
            if (videos == null) {
                if (listener != null) {
                    listener.onParseError(ParseError.VIDEO_TAG_NULL);
                }
                return false;
            }
            String src;
            // attr returns the src of the first matched element that has one, or an empty string
            // when none does, so a page without a usable video element ends in URL_NULL.
            String videoUrl = videos.attr("src");
            NativeLog.debug(VideoImporter.TAG, "videoUrl: " + videoUrl);
            if (TextUtils.isEmpty(videoUrl)) {
                if (listener != null) {
                    listener.onParseError(ParseError.URL_NULL);
                }
                return false;
            }

            // urlMapper可以自己管理videoUrl
            src = urlMapper != null ? urlMapper.map(videoUrl) : videoUrl;

            // Only a src not starting with http gets the fixed host; for example, /play/x becomes
            // that host followed by /play/x.
            String finalUrl = src.startsWith("http") ? src : "https://aweme.snssdk.com" + src;
            String redirectUrl = StringTransform.getRedirectUrl(finalUrl);
            NativeLog.debug(VideoImporter.TAG, "获取重定向的URL: " + redirectUrl);
            // An empty redirect result fails with its own error and gives no result.
            if (TextUtils.isEmpty(redirectUrl)) {
                if (listener != null) {
                    listener.onParseError(ParseError.REDIRECT_URL_NULL);
                }
                return false;
            }
            if (listener != null) {
                listener.onResult(redirectUrl);
            }
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (listener != null) {
                listener.onParseError(ParseError.URL_GET_EXCEPTION);
            }
        }
        return false;
    }
}
