package com.android.photo.xjxx.app.splash;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoByIdRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryABConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryAppConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryClickAdDataResp;
import com.android.photo.xjxx.api.model.resp.QueryConfigInfoRingResp;
import com.android.photo.xjxx.api.model.resp.QueryCustomConfigRingResp;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryUserInfoRingResp;
import com.jess.arms.mvp.BaseModel;

import app.api.ApiService;
import app.api.PhotoApi;

import app.splash.SplashApi;

import network.RetrofitManager;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 闪屏页model，通过契约类的接口给presenter返回数据
 */
public class BzSplashModel extends BaseModel implements SplashApi {


    /**
     * The repository manager is passed straight to BaseModel.
     */
    public BzSplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryConfigInfoRingResp> queryConfigInfo(BaseRingReq baseRingReq) {
        // Ring requests (BaseRingReq and its subtypes) go through ApiService from RetrofitManager.
        // BaseReq requests go through PhotoApi obtained from a.a.
        return RetrofitManager.getInstance().create(ApiService.class).queryConfigInfo(baseRingReq);
    }

    @Override
    public Observable<QuerySwitchConfigResp> querySwitchConfig(BaseReq baseReq) {
        // The PhotoApi endpoint names differ from this interface: switch config maps to
        // queryClientSwitchStatus, and click ads map to queryClickData.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryClientSwitchStatus(baseReq);
    }

    @Override
    public Observable<QueryClickAdDataResp> queryClickAd(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryClickData(baseReq);
    }

    @Override
    public Observable<BaseResp<AiAbilityStyleInfo>> queryAiAbilityStyle(BaseReq req) {
        // The AI ability style is served by queryImageDanceGuideStyle.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryImageDanceGuideStyle(req);
    }

    @Override
    public Observable<QueryABConfigResp> queryABConfig(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAbConfig(baseReq);
    }

    @Override
    public Observable<QueryAppConfigResp> queryAppConfig(BaseReq baseReq) {
        // App config uses PhotoApi.queryConfigInfo, not the ring queryConfigInfo above.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryConfigInfo(baseReq);
    }

    @Override
    public Observable<QueryCustomConfigRingResp> queryCustomConfig(BaseRingReq baseRingReq) {
        return RetrofitManager.getInstance().create(ApiService.class).queryCustomConfig(baseRingReq);
    }

    @Override
    public Observable<QueryUserInfoRingResp> queryUserInfoById(QueryUserInfoByIdRingReq queryHomeLiveDataRingReq) {
        return RetrofitManager.getInstance().create(ApiService.class).queryUserInfoById(queryHomeLiveDataRingReq);
    }

    @Override
    public void onDestroy() {
        // Only delegates, since this model holds no fields of its own.
        super.onDestroy();
    }
}
