/*
 * Data calls behind the ability list screen, each handing back an RxJava Observable of its
 * response: submitting an AI ability job, fetching upload info for an image, and querying the
 * style list.
 */
package ability;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface AbilityListModelContract extends IModel {
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);
    Observable<VodUploadInfoResp> getUploadImageAuth(BaseReq req);
    /**
     * Both list queries yield the same response type, so a caller can treat their results the same
     * way.
     */
    Observable<QueryAbilityListResp> queryAbilityListById(QueryAbilityListByIdReq req);
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req);
}
