package com.android.photo.xjxx.app.disney;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import contract.DisneyProduceModelContract;
import contract.DisneyProduceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.GuideLogger;
import support.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * 迪士尼特效
 */
public class DisneyProducePresenter extends BasePresenter<DisneyProduceModelContract, DisneyProduceView> {
    /**
     * Filled in by the members injector after construction and nulled in onDestroy.
     */
    RxErrorHandler errorHandler;

    public DisneyProducePresenter(DisneyProduceModelContract model, DisneyProduceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * Asks for upload credentials. Success passes them to the view. Any failure hides loading so
     * the dialog does not stay up.
     */
    public void requestUploadAuth() {
        try {
            mModel.createUploadImage(new BaseReq())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                // A response whose flag is false is treated like an error: loading
                                // is hidden and the server message is logged.
                                if (resp != null && resp.isFlag()) {
                                    mRootView.showUploadInfo(resp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().logError(resp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // This only catches exceptions thrown while building and subscribing the chain.
            Logger.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * 提交图片
     *
     * @param mediaId   媒体id
     * @param styleId   样式ID
     * @param abilityId 能力ID
     */
    public void submitImage(String mediaId, int styleId, int abilityId) {
        // Every outcome ends in showErrorMessage. Only the returned status decides navigation.
        // Failures pass status 0 with the busy message and request id "0".
        Logger.debug("robin", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onStreamFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showErrorMessage(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    private static void onStreamFinally() throws Exception {

    }
}
