/*
 * States the model contract of the detail screen. HairDetailModuleProvideRepositoryFactory
 * supplies it, and HairDetailPresenterFactory passes it to the presenter as the first constructor
 * argument. It submits an AI ability job, queries that job's result, and loads the ability
 * categories and the style list.
 */
package hairdetail;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * All methods return Observables, so results and errors arrive through subscription.
 */
public interface HairDetailRepository extends IModel {

    /**
     * Uses the same request and response types as IHairCheckModel.submitAiAbility.
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submit);

    /**
     * Uses the same AiAbilityResultReq that HairWaitingRepository sends for the job status.
     */
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);

    /**
     * queryAllAbilityList yields a QueryListTabCategoryResp, while queryStyleList yields a
     * QueryAbilityListResp.
     */
    Observable<QueryListTabCategoryResp> queryAllAbilityList(QueryAllAbilityListReq req);

    Observable<QueryAbilityListResp> queryStyleList(QueryStyleListReq req);
}
