/*
 * Gives the replace-clothes presenter its five server requests as Observables drawn from the
 * PhotoApi service. Each request method looks up PhotoApi through the repository manager kept by
 * BaseModel, then hands its request object to one API call. The model holds no state of its own,
 * so calls may come in any order and may repeat.
 */
package com.android.photo.xjxx.app.replace;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.replaceclothes.di.ReplaceClothesModelContract;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Thin data layer over PhotoApi. Each method returns its Observable unsubscribed, so threading and
 * lifecycle are left to the presenter.
 */
public class ReplaceClothesModel extends BaseModel implements ReplaceClothesModelContract {

    public ReplaceClothesModel(IRepositoryManager manager) {
        // BaseModel stores this manager as mRepositoryManager, which every request method below
        // reads.
        super(manager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        // The service is fetched from the manager on each call rather than held in a field here.
        // The presenter's submitImg builds this request from media id, style code, tab id and tab
        // name.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    /**
     * Backed by PhotoApi.createUploadImage.
     */
    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        // The presenter's getUploadImageAuth always sends a new BaseReq here.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq) {
        // The presenter's queryImgResult builds this request from one request id.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(aiAbilityResultReq);
    }

    /**
     * Tab categories come from PhotoApi.queryAiResultCategoryList.
     */
    @Override
    public Observable<QueryListTabCategoryResp> queryListTabCategory(QueryAllAbilityListReq queryAllAbilityListReq) {
        // The presenter's queryCategoryList wraps its int argument in this request.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiResultCategoryList(queryAllAbilityListReq);
    }

    /**
     * Adds nothing beyond BaseModel's onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Styles for one tab come from PhotoApi.queryAiResultCategoryStyleList.
     */
    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryStyleListReq queryStyleListReq) {
        // The presenter's queryStyleList wraps its tab type id in this request.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiResultCategoryStyleList(queryStyleListReq);
    }
}
