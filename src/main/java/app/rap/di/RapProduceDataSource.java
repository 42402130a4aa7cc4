/*
 * Declares the rap produce screen's network calls as RxJava Observables: fetching upload info,
 * submitting an AI ability job, querying that job's result and sending a collect request.
 * RapProduceModule binds RapProduceModel as the implementation.
 */
package app.rap.di;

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

public interface RapProduceDataSource extends IModel {

    Observable<VodUploadInfoResp> fetchUploadInfo(BaseReq req);

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);

    Observable<CollectResp> collect(CollectReq req);

}
