/*
 * Declares the three request calls that CartoonProduceModel serves, since CartoonProduceModule
 * returns that model under this type; each takes a request object and returns an RxJava Observable
 * of its response, which callers subscribe to for the result.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CartoonProduceApi extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

    Observable<CollectResp> collect(CollectReq req);

}
