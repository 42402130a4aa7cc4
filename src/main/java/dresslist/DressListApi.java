/*
 * Model contract for the dress list: its callers query a page of AI ability styles by id, submit
 * an AI ability job and fetch VOD upload credentials.
 */
package dresslist;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data operations for the dress list screen. Each result is delivered through an Observable.
 */
public interface DressListApi extends IModel {

    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq req);

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     * Takes only the base request, with no fields specific to this screen.
     */
    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

}
