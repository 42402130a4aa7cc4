package com.android.photo.xjxx.app.common;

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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.produce.ProduceModel;
import app.produce.ProduceView;

import app.support.GuideLogger;
import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * Drives the upload-credential request and the submit request. mErrorHandler is injected through
 * PresenterErrorHandlerBinder and cleared on destroy.
 */
public class CommonProducePresenter extends BasePresenter<ProduceModel, ProduceView> {
    RxErrorHandler mErrorHandler;

    public CommonProducePresenter(ProduceModel model, ProduceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void requestUploadAuth() {
        try {
            BaseReq req = new BaseReq();
            // Sends an empty BaseReq. A true flag passes the credentials to showUploadInfo;
            // otherwise loading closes and the server message is shown. This chain has no
            // lifecycle binding, so each callback checks mRootView.
            mModel.getVodUploadInfo(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(mErrorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp rsp) {
                            super.onNext(rsp);
                            if (null != mRootView) {
                                if (rsp != null && rsp.isFlag()) {
                                    mRootView.showUploadInfo(rsp.getData());
                                } else {
                                    if (null != mRootView) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showErrorToast(rsp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (null != mRootView) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches only exceptions raised while building or subscribing; stream errors go to
            // onError.
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * 图片上传成功后，提交图片
     */
    public void submitAiImage(String mediaId, int styleId, int abilityId) {
        NativeLog.debug("neil", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        // Bound to the view lifecycle. A false flag, null data or an error all map to status 0
        // with the "more_people_pending" text and request id "0", which the activity only shows as
        // a toast.
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> handleSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> handleFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp rsp) {
                        super.onNext(rsp);
                        if (null != mRootView) {
                            if (rsp.isFlag() && rsp.getData() != null) {
                                mRootView.showError(rsp.getData().getStatus(), rsp.getData().getReturn_msg(), rsp.getData().getRequestId());
                            } else {
                                mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void handleSubscribe(Disposable disposable) throws Exception {}
    private static void handleFinally() throws Exception {}
}
