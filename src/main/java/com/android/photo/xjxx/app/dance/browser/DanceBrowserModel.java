/*
 * Implements the dance browser repository by forwarding each request object to one PhotoApi
 * Retrofit service method, with the service obtained from the repository manager on every call.
 * Each method returns that call's Observable unchanged, with no threading, retry or error
 * handling; the presenter adds schedulers and subscribes.
 */
package com.android.photo.xjxx.app.dance.browser;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import dancebrowser.DanceBrowserRepository;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class DanceBrowserModel extends BaseModel implements DanceBrowserRepository {

  public DanceBrowserModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * submitImg and queryAiAbilityAvailable both take SubmitAiAbilityReq and return SubmitImgResp,
   * but they call different PhotoApi methods. Swapping the two would silently hit the wrong
   * endpoint with a request that still compiles.
   */
  @Override
  public Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .submitAiAbility(req);
  }

  @Override
  public Observable<VodUploadInfoResp> getUploadImageAuth(BaseReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .createUploadImage(req);
  }

  @Override
  public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .queryAiAbilityResult(req);
  }

  @Override
  public Observable<CollectResp> collect(CollectReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .addAbilityStyleFavorite(req);
  }

  @Override
  public Observable<QueryUserFaceResp> queryUserFace(BaseReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .queryUserFaceRepository(req);
  }

  @Override
  public Observable<QueryAbilityListResp> queryAbilityListById(QueryAbilityListByIdReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .queryAiAbilityCategoryStyleList(req);
  }

  @Override
  public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .deleteUserFace(req);
  }

  @Override
  public Observable<SubmitImgResp> queryAiAbilityAvailable(SubmitAiAbilityReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .queryAiAbilityAvailable(req);
  }

  @Override
  public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .createUploadVideo(req);
  }
}
