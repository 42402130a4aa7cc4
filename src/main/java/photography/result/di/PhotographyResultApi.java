/*
 * Data-access contract for the photography result screen, implemented by PhotographyResultModel
 * through PhotographyResultModule. It submits an image for an AI ability, queries an AI ability
 * result, and fetches tab categories and a style list. Each call returns an RxJava Observable of
 * its response type.
 */
package photography.result.di;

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

public interface PhotographyResultApi extends IModel {

    Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq submitImgReq);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq);

    Observable<QueryListTabCategoryResp> queryListTabCategories(QueryAllAbilityListReq queryAllAbilityListReq);

    Observable<QueryAbilityListResp> queryStyleList(QueryStyleListReq queryStyleListReq);

}
