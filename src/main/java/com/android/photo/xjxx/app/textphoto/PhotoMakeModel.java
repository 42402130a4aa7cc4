/*
 * Implements the model API by forwarding each request to the PhotoApi Retrofit service obtained
 * from the repository manager. Each method returns the Observable as it is, so no request is sent
 * until the caller subscribes, and threading is left to the presenter.
 */
package com.android.photo.xjxx.app.textphoto;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.textphoto.di.PhotoMakeModelApi;

import com.jess.arms.integration.IRepositoryManager;

public class PhotoMakeModel extends BaseModel implements PhotoMakeModelApi {

    /**
     * BaseModel keeps the repository manager as mRepositoryManager, which every method below uses.
     */
    public PhotoMakeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq request) {
        // The ability list is served by the API's style-list call, not by a method of the same
        // name.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(request);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq request) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(request);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq request) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(request);
    }
}
