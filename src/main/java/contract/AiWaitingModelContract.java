package contract;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.AiAbilityResumeReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryDanceFaceTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Requests of the AI waiting screen: the job's status, its resumption with a chosen face template,
 * and the face templates.
 */
public interface AiWaitingModelContract extends IModel {

    Observable<SubmitImgResp> resumeAiAbility(AiAbilityResumeReq req);

    Observable<QueryAiAbilityResultResp> queryResult(AiAbilityResultReq req);

    Observable<QueryDanceFaceTemplateResp> queryFaceTemplates(BaseReq req);
}
