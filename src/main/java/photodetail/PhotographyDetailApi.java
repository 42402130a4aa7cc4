/*
 * Declares the model-side requests for the photography detail screen, each returning an RxJava
 * Observable of a typed response. They cover submitting an AI ability, fetching upload info,
 * collecting, listing and deleting user faces, and querying the ability list.
 * PhotographyDetailModule serves a PhotographyDetailModel as this interface.
 */
package photodetail;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PhotographyDetailApi extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

    Observable<CollectResp> collect(CollectReq req);

    Observable<QueryUserFaceResp> getUserFaces(BaseReq req);

    Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req);

    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req);

}
