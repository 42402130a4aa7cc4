/*
 * Serves the hair-produce screen's network calls. Each method obtains the PhotoApi Retrofit
 * service from the repository manager and returns its Observable for the given request, leaving
 * threading and subscription to the caller.
 */
package com.android.photo.xjxx.app.hair;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import hair.HairProduceModelApi;

import io.reactivex.Observable;

public class HairProduceModel extends BaseModel implements HairProduceModelApi {

  public HairProduceModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
    // Nothing is sent until the returned Observable is subscribed.
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
  }

  @Override
  public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
  }

  @Override
  public Observable<QueryUserFaceResp> queryUserFace(BaseReq baseReq) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(baseReq);
  }

  @Override
  public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req) {
   return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteUserFace(req);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
