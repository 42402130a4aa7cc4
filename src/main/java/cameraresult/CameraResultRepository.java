/*
 * Declares the data operations behind the camera result screen, each returning an RxJava
 * Observable of a response type. The operations list results, submit an AI ability request, fetch
 * Vod upload info and query an AI ability result. CameraResultModel implements it, since
 * CameraResultModule returns that model as this interface.
 */
package cameraresult;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryCameraResultListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CameraResultRepository extends IModel {

    Observable<QueryCameraResultListResp> queryCameraResultList(BaseReq req);

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);

    Observable<VodUploadInfoResp> queryVodUploadInfo(BaseReq baseReq);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq checkStatusReq);
}
