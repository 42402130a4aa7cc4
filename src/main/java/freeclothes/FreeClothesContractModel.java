package freeclothes;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the free clothes screen: upload credentials and the AI job.
 */
public interface FreeClothesContractModel extends IModel {

    Observable<SubmitImgResp> submitAbility(SubmitAiAbilityReq req);

    Observable<UploadInfoListResp> uploadInfo(UploadInfoReq req);
}
