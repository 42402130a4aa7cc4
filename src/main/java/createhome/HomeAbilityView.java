/*
 * View contract that receives a list of AiAbilityInfo to show, or a call to onFailed.
 */
package createhome;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeAbilityView extends IView {
    void showAbilities(List<AiAbilityInfo> aiAbilityInfos);

    void onFailed();
}
