/*
 * Presents the photo-select screen by running two network calls through the model and passing
 * results to the view. Both chains fetch on an io thread, deliver on the main thread and are bound
 * to the view's lifecycle, so results stop arriving once that lifecycle ends. getUploadImageAuth
 * hands upload info to the view, or hides loading and toasts the server message. submitImg answers
 * through showErrorMessage on success and on failure alike. Every override calls its super method
 * before touching the view and checks mRootView first.
 */
package com.android.photo.xjxx.app.select.select;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import photoselect.LocalPhotoSelectApi;
import photoselect.LocalPhotoSelectView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.GuideLogger;
import app.support.NativeLog;

public class LocalPhotoSelectPresenter extends BasePresenter<LocalPhotoSelectApi, LocalPhotoSelectView> {

    /**
     * Package-private so LocalPhotoSelectPresenterInjector can set it; each subscriber is built
     * with it, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    public LocalPhotoSelectPresenter(LocalPhotoSelectApi model, LocalPhotoSelectView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    public void getUploadImageAuth() {
        // The catch only sees exceptions thrown while building or subscribing the chain; errors
        // from the request itself arrive in onError below.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp vodAuthInfoRes) {
                            super.onNext(vodAuthInfoRes);
                            if (mRootView != null) {
                                // When flag is false, the view hides its loading state and shows
                                // the response's msg as a toast instead of receiving upload info.
                                if (vodAuthInfoRes != null && vodAuthInfoRes.isFlag()) {
                                    mRootView.showUploadInfo(vodAuthInfoRes.getData());
                                } else if (mRootView != null) {
                                    mRootView.hideLoading();
                                    GuideLogger.getInstance().showToast(vodAuthInfoRes.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Hides loading on any failure so the view does not stay in its
                            // loading state after a failed request.
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    public void submitImg(String pril, int styleId, int sceneId) {
        NativeLog.debug("sam", TAG + " -> submitImg :  mediaId : " + pril + " styleId : " + styleId);
        // doOnSubscribe sits after subscribeOn, so its hook runs on the subscribing thread rather
        // than on io; doFinally sits after observeOn, so its hook runs on the main thread after
        // completion, error or disposal.
        mModel.submitAiAbility(new SubmitAiAbilityReq(pril, styleId, sceneId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // A failed request is reported as status 0 with the pending text and
                            // request id "0", the same values used for a rejected response.
                            mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onNext(SubmitImgResp enhancerListResp) {
                        super.onNext(enhancerListResp);
                        if (mRootView != null) {
                            // Only a response with flag true and non-null data forwards the
                            // server's status, return_msg and requestId; for example, flag true
                            // with null data still falls back to status 0.
                            if (enhancerListResp.isFlag() && enhancerListResp.getData() != null) {
                                mRootView.showErrorMessage(enhancerListResp.getData().getStatus(), enhancerListResp.getData().getReturn_msg(), enhancerListResp.getData().getRequestId());
                            } else {
                                mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    private static void onFinally() throws Exception {
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }
}
