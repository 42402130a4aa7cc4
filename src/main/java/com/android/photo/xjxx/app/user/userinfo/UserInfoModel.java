/*
 * Network layer for the profile screen. Each method obtains the PhotoApi Retrofit service from the
 * repository manager and returns the Observable for one profile-edit endpoint, and all of them
 * take the same request type. The mapping is uploadUserInfo to editAvatar, updateUserInfo to
 * editDescription, uploadUserAvatar to editNickName, modifyUserInfo to editGender and saveUserInfo
 * to editBirthday.
 */
package com.android.photo.xjxx.app.user.userinfo;

import android.app.Application;

import com.android.photo.xjxx.api.model.req.UploadUserInfoReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import app.user.di.UserInfoService;

import com.jess.arms.integration.IRepositoryManager;

/**
 * @ClassName: UserInfoModel
 */
public class UserInfoModel extends BaseModel implements UserInfoService {

    Gson gson;
    Application application;

    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResp> uploadUserInfo(UploadUserInfoReq req) {
        // The returned Observable is cold: the request is made only when something subscribes.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .editAvatar(req);
    }

    @Override
    public Observable<BaseResp> updateUserInfo(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .editDescription(req);
    }

    @Override
    public Observable<BaseResp> uploadUserAvatar(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .editNickName(req);
    }

    @Override
    public Observable<BaseResp> modifyUserInfo(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .editGender(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both references when the model is destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResp> saveUserInfo(UploadUserInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .editBirthday(req);
    }
}
