/*
 * Declares nine server calls behind the dance-produce screen, each an RxJava Observable of its
 * response: submitting work and querying its result, upload credentials, favourites, saved faces
 * and the style list.
 */
package contract;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/** The dance-produce screen's model: the requests its presenter makes. */
public interface IDanceProduceModel extends IModel {
    Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getUploadAuth(BaseReq req);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);

    Observable<CollectResp> collect(CollectReq req);

    Observable<QueryUserFaceResp> queryUserFace(BaseReq req);

    Observable<QueryAbilityListResp> queryAbilityListById(QueryAbilityListByIdReq req);

    /**
     * The only call here answered with a plain BaseResp, with no payload type.
     */
    Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req);

    /**
     * Takes the same request type as submitImg and gives the same response type, so one built
     * request can go to either call.
     */
    Observable<SubmitImgResp> queryAiAbilityAvailable(SubmitAiAbilityReq req);

    /**
     * Has the same signature as getUploadAuth, taking a BaseReq and returning VodUploadInfoResp,
     * so callers choose between the two by name alone.
     */
    Observable<VodUploadInfoResp> getVodUploadAuth(BaseReq req);
}
