/*
 * Declares the network requests of the hair check screen. Each request returns an RxJava
 * Observable, so the response or the error reaches whoever subscribes, not the caller.
 * HairCheckModule hands the concrete HairCheckModel to the presenter through this interface.
 */
package haircheck;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.HairDetectStyleResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the hair check screen: hair style detection, saved faces, upload credentials and the AI submit.
 */
public interface IHairCheckModel extends IModel {

    /**
     * Takes only a BaseReq, so whatever the detection needs travels in that base request.
     */
    Observable<HairDetectStyleResp> detectHairStyle(BaseReq baseReq);

    /**
     * Uses the same request and response types as HairDetailRepository.submitAiAbility.
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq);

    Observable<QueryUserFaceResp> queryUserFaces(BaseReq req);

    /**
     * Replies with a bare BaseResp, so its outcome can only be read from the common response
     * fields.
     */
    Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req);
}
