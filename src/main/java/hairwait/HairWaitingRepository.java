package hairwait;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Request of the hair waiting screen: the job's status.
 */
public interface HairWaitingRepository extends IModel {

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);
}
