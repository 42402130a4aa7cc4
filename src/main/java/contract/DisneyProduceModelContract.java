package contract;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the Disney style screen: upload credentials and the AI submit.
 */
public interface DisneyProduceModelContract extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> createUploadImage(BaseReq req);
}
