/*
 * Model operations for local photo selection, each returning an RxJava Observable. One submits an
 * AI ability request, and one fetches upload info from a plain BaseReq.
 */
package photoselect;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LocalPhotoSelectApi extends IModel {
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);
}
