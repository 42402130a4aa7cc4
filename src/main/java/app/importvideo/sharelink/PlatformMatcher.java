/*
 * Maps a share URL to the parser of the first supported platform whose keyword appears in it. It
 * does a plain substring search over SupportedPlatforms in array order; when nothing matches,
 * findParser returns null and isSupported returns false.
 */
package app.importvideo.sharelink;

import com.android.photo.xjxx.app.importvideo.parse.Platform;

/**
 * 平台匹配
 */
public class PlatformMatcher {
    private boolean containsPlatform(String url, Platform platform) {
        // The match is case-sensitive, and url must not be null.
        return url.contains(platform.getKeyword());
    }

    /**
     * 查询支持的平台解析器
     *
     * @return 平台解析器
     */
    public UrlParser findParser(String url) {
        for (Platform platform : SupportedPlatforms.platforms) {
            if (containsPlatform(url, platform)) {
                return platform.getParser();
            }
        }
        return null;
    }


    /**
     * url是否支持分享
     */
    public boolean isSupported(String url) {
        for (Platform platform : SupportedPlatforms.platforms) {
            if (containsPlatform(url, platform)) {
                return true;
            }
        }
        return false;
    }
}
