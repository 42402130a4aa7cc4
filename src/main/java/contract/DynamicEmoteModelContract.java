/*
 * Declares four requests, each returned as an RxJava Observable of its response type, so the
 * caller chooses threads and error handling when subscribing.
 */
package contract;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the dynamic emote screen.
 */
public interface DynamicEmoteModelContract extends IModel {

    Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq req);

    /**
     * Takes only the base request fields, unlike the other three calls, which each have their own
     * request type.
     */
    Observable<VodUploadInfoResp> getUploadImageAuth(BaseReq req);

    Observable<QueryAiAbilityResultResp> queryImgResult(AiAbilityResultReq req);

    Observable<CollectResp> collectEmote(CollectReq req);
}
