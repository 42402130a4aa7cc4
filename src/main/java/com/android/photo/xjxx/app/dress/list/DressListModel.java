/*
 * Carries out the three network calls that DressListPresenter makes through DressListApi:
 * submitting an image for an AI ability, fetching upload credentials and querying a category's
 * style list. Each method hands its request object unchanged to the matching PhotoApi call.
 */
package com.android.photo.xjxx.app.dress.list;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;

import dresslist.DressListApi;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Each call fetches the PhotoApi service from the repository manager and returns its Observable.
 * Nothing is cached here.
 */
public class DressListModel extends BaseModel implements DressListApi {

    public DressListModel(IRepositoryManager repoManager) {
        // The request methods below read this manager back as the inherited mRepositoryManager.
        super(repoManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        // Threading is left to the caller: DressListPresenter subscribes on the io scheduler and
        // observes on the main thread.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    /**
     * The upload credentials come from the createUploadImage endpoint.
     */
    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq req) {
        // Style lists come from queryAiAbilityCategoryStyleList.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryStyleList(req);
    }
}
