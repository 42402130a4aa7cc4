/*
 * Callbacks through which the text-to-video presenter reports results and failures to its screen.
 */
package mvp;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/** The text-to-video screen, as its presenter reports to it. */
public interface TextMakeVideoViewContract extends IView {
    void onProduceFailed(int status, String msg);

    void onDescriptionQueried(int code, String msg, String data);

    void onTemplateListQueried(List<AiAbilityStyleInfo> list);

    /**
     * Each of these passes a status or code and a message along with its result.
     */
    void onAiHelpResult(int status, String msg, List<String> result);

    void onAiPromptResult(int status, String msg, String result);
}
