/*
 * Declares the two request calls that RepairProduceModel serves, since RepairProduceModule returns
 * that model under this type; each returns an RxJava Observable of its response.
 */
package repair.produce.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RepairProduceApi extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

}
