package com.android.photo.xjxx.app.user.userinfo;

import pay.AliPayer;

import com.android.photo.xjxx.api.model.req.UploadUserInfoReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.enums.EnumUserEditType;
import com.jess.arms.mvp.BasePresenter;

import app.common.g_2;

import support.Logger;
import support.StringUtils;
import support.ToastHelper;

import com.jess.arms.utils.RxLifecycleUtils;

import app.user.di.UserInfoService;
import app.user.di.UserInfoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for editing one profile field at a time. Each public update method forwards to
 * uploadUserInfo with only its own field set.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoService, UserInfoView> {
    public UserInfoPresenter(UserInfoService userInfoService, UserInfoView userInfoView) {
        super(userInfoService, userInfoView);
    }

    /**
     * Set by UserInfoPresenterInjector after construction and cleared in onDestroy, so it is null
     * before injection and after destroy.
     */
    RxErrorHandler errorHandler;

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    /**
     * type picks which field is sent; the request carries only that field, with 0 or null for the
     * others. Nothing is sent when mModel is null or type matches no branch.
     */
    private void uploadUserInfo(int type, String name, String info, String url, int sex, String date, AliPayer<String> listener) {
        if (null != mModel) {
            Observable<BaseResp> observable = null;
            if (type == EnumUserEditType.昵称.getCode()) {
                UploadUserInfoReq req = new UploadUserInfoReq(null, 0, null, name, null);
                observable = mModel.uploadUserAvatar(req);
            } else if (type == EnumUserEditType.简介.getCode()) {
                UploadUserInfoReq req = new UploadUserInfoReq(null, 0, info, null, null);
                observable = mModel.updateUserInfo(req);
            } else if (type == EnumUserEditType.头像.getCode()) {
                UploadUserInfoReq req = new UploadUserInfoReq(null, 0, null, null, url);
                observable = mModel.uploadUserInfo(req);
            } else if (type == EnumUserEditType.性别.getCode()) {
                // Only this branch reads sex; the other update methods pass -1, which is never
                // sent.
                UploadUserInfoReq req = new UploadUserInfoReq(null, sex, null, null, null);
                observable = mModel.modifyUserInfo(req);
            } else if (type == EnumUserEditType.出生日期.getCode()) {
                UploadUserInfoReq req = new UploadUserInfoReq(date, 0, null, null, null);
                observable = mModel.saveUserInfo(req);
            }

            // The request runs on the io scheduler and results arrive on the main thread, so the
            // listener and toasts run on the UI thread.
            if (null != observable) {
                observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> hideLoading())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new g_2<BaseResp>(errorHandler) {
                            @Override
                            public void onNext(BaseResp resultData) {
                                super.onNext(resultData);
                                // The listener gets onSuccess("") only when the flag is true. A
                                // false flag only shows a toast, and only if the message is
                                // non-empty. The listener is never called on failure or error.
                                if (null != resultData) {
                                    Logger.log("UserInfoActivity", "上传用户信息结果：" + resultData.isFlag());
                                    if (resultData.isFlag()) {
                                        if (null != listener) {
                                            listener.onSuccess("");
                                        }
                                    } else {
                                        if (StringUtils.isNotEmpty(resultData.getMsg())) {
                                            ToastHelper.getInstance().showMessage(resultData.getMsg());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
            }
        }
    }

    /**
     * 头像
     *
     * @param avatarUrl
     */
    public void updateAvatar(String avatarUrl, AliPayer<String> listener) {
        uploadUserInfo(EnumUserEditType.头像.getCode(), null, null,
                avatarUrl, -1, null, listener);
    }

    /**
     * 出生日期
     *
     * @param birthday
     */
    public void updateBirthday(String birthday, AliPayer<String> listener) {
        uploadUserInfo(EnumUserEditType.出生日期.getCode(), null, null,
                null, -1, birthday, listener);
    }

    /**
     * 简介
     *
     * @param introduction
     */
    public void updateIntro(String introduction, AliPayer<String> listener) {
        uploadUserInfo(EnumUserEditType.简介.getCode(), null, introduction,
                null, -1, null, listener);
    }

    /**
     * 性别
     *
     * @param sex
     */
    public void updateGender(int sex, AliPayer<String> listener) {
        uploadUserInfo(EnumUserEditType.性别.getCode(), null, null,
                null, sex, null, listener);
    }


    /**
     * 昵称
     */
    public void updateNickname(String nickname, AliPayer<String> listener) {
        uploadUserInfo(EnumUserEditType.昵称.getCode(), nickname, null,
                null, -1, null, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the handler when the presenter is destroyed.
        this.errorHandler = null;
    }
}
