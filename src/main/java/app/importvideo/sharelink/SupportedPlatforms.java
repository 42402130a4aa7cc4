/*
 * Lists the platforms PlatformMatcher checks, in order; the earlier entry wins when a URL contains
 * several keywords.
 */
package app.importvideo.sharelink;

import com.android.photo.xjxx.app.importvideo.parse.Platform;

/**
 * 支持的平台
 */
class SupportedPlatforms {
    public static final Platform[] platforms = new Platform[]{
            Platform.DOUYIN,
            Platform.KUAISHOU,
            Platform.XIGUA
    };
}
