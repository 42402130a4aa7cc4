package produce;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the smart beauty screen: upload credentials and the AI submit.
 */
public interface BeautyProduceModelApi extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq body);

    Observable<VodUploadInfoResp> getUploadAuth(BaseReq body);
}
