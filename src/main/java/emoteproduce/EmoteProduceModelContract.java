/*
 * Model contract for the emote produce screen. Each of its three requests returns an RxJava
 * Observable of the matching response type.
 */
package emoteproduce;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the emote produce screen: submit the AI job, upload credentials, favourite.
 */
public interface EmoteProduceModelContract extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     * Upload credentials come back as a VodUploadInfoResp, and the request is only a bare BaseReq.
     */
    Observable<VodUploadInfoResp> getUploadInfo(BaseReq req);

    Observable<CollectResp> collect(CollectReq req);
}
