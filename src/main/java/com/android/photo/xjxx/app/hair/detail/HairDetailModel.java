/*
 * Supplies the network calls the hair-detail presenter relies on. Each method obtains the PhotoApi
 * Retrofit service from the repository manager and returns its Observable unchanged, so the
 * request runs only when subscribed, and the caller chooses threading and error handling. The
 * repository method names differ from the API's: queryStyleList maps to
 * queryAiResultCategoryStyleList, and queryAllAbilityList maps to queryAiResultCategoryList.
 */
package com.android.photo.xjxx.app.hair.detail;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;
import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import hairdetail.HairDetailRepository;

public class HairDetailModel extends BaseModel implements HairDetailRepository {

    public HairDetailModel(IRepositoryManager mRepositoryManager) {
        super(mRepositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        // Polled repeatedly while a generation runs; each call builds a new request from req.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public Observable<QueryAbilityListResp> queryStyleList(QueryStyleListReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiResultCategoryStyleList(req);
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryAllAbilityList(QueryAllAbilityListReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiResultCategoryList(req);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        // Starts a new generation for a media id and style; the response is used by the presenter
        // to begin polling.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }
}
