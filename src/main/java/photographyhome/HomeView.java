package photographyhome;

import com.android.photo.xjxx.api.model.entity.AbilityPortraitInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * What the portrait tab's presenter asks of its screen.
 */
public interface HomeView extends IView {
    /** Ends refreshing and loading more; without more pages loading more stops. */
    void finishLoading(boolean hasMore);

    /** The whole list, whose rows from start on (count of them) are new. */
    void showPortraits(int currPageIndex, List<AbilityPortraitInfo> portraits, int start, int count);

    /** Asks the host to load a feed ad of this type. */
    void loadAd(int adType);
}
