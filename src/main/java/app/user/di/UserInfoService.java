/*
 * Declares the user-info model's requests: submit, update, avatar upload, modify and save. Each
 * takes an UploadUserInfoReq and returns an Observable of BaseResp.
 */
package app.user.di;

import com.android.photo.xjxx.api.model.req.UploadUserInfoReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * UserInfoModule hands the model to the presenter under this type.
 */
public interface UserInfoService extends IModel {
    /**
     *  提交用户资料接口
     */
    Observable<BaseResp> uploadUserInfo(UploadUserInfoReq req);

    /**
     *  更新用户信息接口
     */
    Observable<BaseResp> updateUserInfo(UploadUserInfoReq req);

    /**
     *  更新用户头像接口
     */
    Observable<BaseResp> uploadUserAvatar(UploadUserInfoReq req);

    /**
     *  修改用户信息
     */
    Observable<BaseResp> modifyUserInfo(UploadUserInfoReq req);

    /**
     * 保存用户信息接口
     */
    Observable<BaseResp> saveUserInfo(UploadUserInfoReq req);

}
