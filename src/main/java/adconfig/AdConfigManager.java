package adconfig;

import com.android.photo.xjxx.api.model.entity.AdvertisConfig;
import com.android.photo.xjxx.api.model.entity.AdvertisConfigInfo;
import com.android.photo.xjxx.enums.EnumAdShowType;

import java.util.List;

/**
 * The server's ad configuration: whether ads show at all, and the ad slots configured per show
 * type (EnumAdShowType). Until one is set, no ad shows.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdvertisConfig config;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(AdvertisConfig config) {
        this.config = config;
    }

    public boolean isAdEnabled() {
        return config != null && config.isShow_advertis();
    }

    public List<AdvertisConfigInfo> getAdvertisConfigs() {
        return config == null ? null : config.getAdvertis_configs();
    }

    /** The number of slots configured for a show type, 0 while ads are off. */
    public int getAdCount(int showType) {
        int count = 0;
        if (isAdEnabled() && getAdvertisConfigs() != null) {
            for (AdvertisConfigInfo info : getAdvertisConfigs()) {
                if (info.getShow_type() == showType) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean canLoadSplashAd() {
        return getAdCount(EnumAdShowType.开屏.getValue()) > 0;
    }

    public boolean canLoadFeedAd() {
        return getAdCount(EnumAdShowType.视频图片列表信息流.getValue()) > 0;
    }
}
