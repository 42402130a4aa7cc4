/*
 * Supplies the presenter's two network calls by fetching the Retrofit PhotoApi service from the
 * repository manager on every call: one asks for upload credentials, the other submits an uploaded
 * image for processing.
 */
package com.android.photo.xjxx.app.disney;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import contract.DisneyProduceModelContract;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class DisneyProduceModel extends BaseModel implements DisneyProduceModelContract {
  public DisneyProduceModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq mReq) {
    // Returns the Observable without subscribing; the request starts when the presenter
    // subscribes.
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(mReq);
  }

  @Override
  public Observable<VodUploadInfoResp> createUploadImage(BaseReq req) {
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
