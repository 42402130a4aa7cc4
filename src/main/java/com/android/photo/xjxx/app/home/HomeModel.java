/*
 * Data layer for the home screen: each HomeDataSource method obtains the PhotoApi Retrofit service
 * from the inherited repository manager and returns its Observable unchanged. No scheduling,
 * caching or response checking happens here. The presenter picks the threads and inspects each
 * response's flag and data.
 */
package com.android.photo.xjxx.app.home;

import app.api.PhotoApi;

import app.home.di.HomeDataSource;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.FunctionIntroduceResp;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.android.photo.xjxx.api.model.resp.HomeBannerResp;
import com.android.photo.xjxx.api.model.resp.HomeFunctionResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class HomeModel extends BaseModel implements HomeDataSource {

  public HomeModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * The banner list comes from queryBannerList; the presenter treats an empty or flagged-false
   * result as an error.
   */
  @Override
  public Observable<HomeBannerResp> fetchBanners(BaseReq data) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryBannerList(data);
  }

  @Override
  public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq data) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(data);
  }

  @Override
  public Observable<VodUploadInfoResp> fetchUploadInfo(BaseReq data) {
    // This maps to createUploadImage, and fetchFunctions and fetchFunctionIntroduce below also
    // call differently named endpoints, so check PhotoApi rather than matching names.
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(data);
  }

  @Override
  public Observable<HomeFunctionResp> fetchFunctions(BaseReq data) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryHomeEnterList(data);
  }

  @Override
  public Observable<HomeAbilityResp> fetchAbilities(BaseReq data) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityList(data);
  }

  @Override
  public Observable<FunctionIntroduceResp> fetchFunctionIntroduce(BaseReq data) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAbilityPop(data);
  }

  /**
   * Adds nothing beyond BaseModel's own teardown.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
