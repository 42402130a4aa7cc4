/*
 * Requests the text-to-video presenter sends, each returned as an RxJava Observable of its
 * response.
 */
package mvp;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/** The text-to-video screen's model: the requests its presenter makes. */
public interface TextMakeVideoModelContract extends IModel {
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req);

    /**
     * Answers with SubmitImgResp, the same response type that the photo select screen's
     * submitAiAbility uses.
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     * Results are fetched by a request separate from submission, taking an AiAbilityResultReq.
     */
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);
}
