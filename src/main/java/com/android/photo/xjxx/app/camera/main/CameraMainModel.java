/*
 * Supplies the camera main screen's data. queryCameraList obtains the PhotoApi Retrofit service
 * from the repository manager and returns its ability list call as an Observable, leaving
 * threading and subscription to the caller.
 */
package com.android.photo.xjxx.app.camera.main;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryCameraListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;
import camera.main.di.CameraMainApi;
import com.jess.arms.integration.IRepositoryManager;

public class CameraMainModel extends BaseModel implements CameraMainApi {

    public CameraMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryCameraListResp> queryCameraList(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiCameraAbilityList(req);
    }
}
