package com.android.photo.xjxx.app.hug.produce;

import app.hugproduce.di.HugProduceModelContract;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Model for the produce screen. Its only work is submitting the AI-ability request through the
 * PhotoApi service.
 */
public class HugProduceModel extends BaseModel implements HugProduceModelContract {

  public HugProduceModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
    // Asks whether the hug can be made now (the presenter's availability check); the presenter
    // chooses the threads.
    return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityAvailable(req);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
