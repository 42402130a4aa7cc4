/*
 * Model contract with two RxJava calls: one submits an AI ability request and one fetches upload
 * info from a base request, and each emits its own response type.
 */
package app.magicclear.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MagicClearModelContract extends IModel {

    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);
    public Observable<VodUploadInfoResp>  getVodUploadInfo(BaseReq baseReq);

}
