/*
 * Lists the callbacks the dance list screen implements: toggling progress, showing ability results
 * with their counts, and refreshing an ad slot.
 */
package dance.inject;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DanceListView extends IView {

    void showProgress(boolean isVisible);

    void showAbilityList(int totalCount, List<AiAbilityStyleInfo> abilityList, int count, int total);

    //刷新广告
    void loadAd(int adPosition);
}
