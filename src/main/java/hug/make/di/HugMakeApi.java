/*
 * Declares the three request calls that HugMakeModel serves, since HugMakeModule returns that
 * model under this type; each takes a request object and returns an RxJava Observable of its
 * response, and queryAiAbilityResult takes an AiAbilityResultReq.
 */
package hug.make.di;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HugMakeApi extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);

}
