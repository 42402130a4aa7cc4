/*
 * Supplies the ability-list network calls. Each method fetches the PhotoApi service from the
 * repository manager and returns that service's Observable unchanged, leaving threading and error
 * handling to the presenter.
 */
package com.android.photo.xjxx.app.abilitylist.list;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import ability.AbilityListModelContract;

public class AbilityListModel extends BaseModel implements AbilityListModelContract {

    public AbilityListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    /**
     * Backed by the service's createUploadImage call; the presenter passes a bare BaseReq.
     */
    @Override
    public Observable<VodUploadInfoResp> getUploadImageAuth(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    /**
     * The by-id query goes to the category style-list endpoint, while queryAbilityList below uses
     * the plain style-list endpoint.
     */
    @Override
    public Observable<QueryAbilityListResp> queryAbilityListById(QueryAbilityListByIdReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryStyleList(req);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
