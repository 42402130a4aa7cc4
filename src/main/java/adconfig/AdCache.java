package adconfig;

import java.util.LinkedList;
import java.util.List;

/**
 * Feed ads loaded ahead of time, per show type, until a screen takes them: each ad is shown once.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    private final LinkedList<Object> videoListAds = new LinkedList<>();
    private final LinkedList<Object> ringtoneListAds = new LinkedList<>();
    private final LinkedList<Object> landscapeAds = new LinkedList<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void addVideoListAds(List<?> ads) {
        videoListAds.addAll(ads);
    }

    public synchronized void addRingtoneListAds(List<?> ads) {
        ringtoneListAds.addAll(ads);
    }

    public synchronized void addLandscapeAds(List<?> ads) {
        landscapeAds.addAll(ads);
    }

    /** Takes the next landscape feed ad, or null when none is left. */
    public synchronized Object getFeedAd() {
        return landscapeAds.poll();
    }

    /** Whether landscape feed ads are cached. */
    public synchronized boolean hasCache() {
        return !landscapeAds.isEmpty();
    }

    /** Whether video-list feed ads are cached. */
    public synchronized boolean isLoaded() {
        return !videoListAds.isEmpty();
    }
}
