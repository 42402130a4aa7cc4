/*
 * Model contract for the produce screen. It submits an AI ability request and fetches VOD upload
 * info, and each result is an RxJava Observable, so the caller controls subscription and
 * threading.
 */
package app.produce;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ProduceModel extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);
    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);
}
