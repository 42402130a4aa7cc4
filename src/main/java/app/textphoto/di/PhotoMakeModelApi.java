/*
 * Defines the model side of the photo-making screen as three calls, each taking a request object
 * and returning an RxJava Observable of its response: listing abilities, submitting an AI ability,
 * and querying an AI ability result. PhotoMakeModule exposes PhotoMakeModel as this type.
 */
package app.textphoto.di;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PhotoMakeModelApi extends IModel {
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq);

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);

    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq);
}
