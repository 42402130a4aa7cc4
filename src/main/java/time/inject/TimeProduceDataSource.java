/*
 * Defines data access for the time produce flow: submitting an AI ability request and fetching
 * upload info, each returned as an Observable response.
 */
package time.inject;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TimeProduceDataSource extends IModel {
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);

    Observable<VodUploadInfoResp> getUploadInfo(BaseReq baseReq);

}
