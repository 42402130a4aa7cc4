package com.android.photo.xjxx.app.photography.result;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;

import photography.result.di.PhotographyResultApi;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 结果页
 */
public class PhotographyResultModel extends BaseModel implements PhotographyResultApi {

    /**
     * Repository access for the result page. Each method builds the PhotoApi service through the
     * repository manager and forwards the request unchanged.
     */
    public PhotographyResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq submitAiAbilityReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq queryAiAbilityResultReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(queryAiAbilityResultReq);
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryListTabCategories(QueryAllAbilityListReq queryAllAbilityListReq) {
        // The result page uses its own category endpoint, queryAiResultCategoryList, not a general
        // ability category list.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiResultCategoryList(queryAllAbilityListReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryAbilityListResp> queryStyleList(QueryStyleListReq queryStyleListReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAbilityStyleList(queryStyleListReq);
    }
}
