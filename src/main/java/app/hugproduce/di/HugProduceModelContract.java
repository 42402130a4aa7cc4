/*
 * Model contract with one RxJava call that submits an AI ability request and emits a submission
 * response.
 */
package app.hugproduce.di;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HugProduceModelContract extends IModel {

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);
}
