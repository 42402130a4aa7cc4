package com.android.photo.xjxx.app.dance;

import app.api.PhotoApi;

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

import io.reactivex.Observable;

import contract.IDanceProduceModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Each method only builds the matching PhotoApi call through a.a and returns the Observable as it
 * is. The presenter picks the schedulers and handles errors.
 */
public class DanceProduceModel extends BaseModel implements IDanceProduceModel {
  public DanceProduceModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * submitImg and queryAiAbilityAvailable take the same request type but go to different
   * endpoints. One submits the job, the other only asks whether it can run.
   */
  @Override
  public Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq submitImgReq) {
      return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitImgReq);
  }

  /**
   * 上传图片鉴权
   */
  @Override
  public Observable<VodUploadInfoResp> getUploadAuth(BaseReq baseReq) {
    // Both upload-auth methods return VodUploadInfoResp. This one calls createUploadImage, while
    // getVodUploadAuth calls createVodUpload.
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
  }

  /**
   * 查询编辑结果
   */
  @Override
  public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(aiAbilityResultReq);
  }

  @Override
  public Observable<CollectResp> collect(CollectReq collectReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).addAbilityStyleFavorite(collectReq);
  }

  /**
   * 查询用户人脸素材库
   */
  @Override
  public Observable<QueryUserFaceResp> queryUserFace(BaseReq baseReq){
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(baseReq);
  }

  /**
   * 查询ability列表
   */
  @Override
  public Observable<QueryAbilityListResp> queryAbilityListById(QueryAbilityListByIdReq queryAbilityListByIdReq){
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryStyleList(queryAbilityListByIdReq);
  }

  @Override
  public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq deleteUserFaceReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteUserFace(deleteUserFaceReq);
  }

  @Override
  public Observable<SubmitImgResp> queryAiAbilityAvailable(SubmitAiAbilityReq submitImgReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityAvailable(submitImgReq);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Observable<VodUploadInfoResp> getVodUploadAuth(BaseReq baseReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createVodUpload(baseReq);
  }

}
