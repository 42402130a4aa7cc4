/*
 * Drives the two network steps of the magic-clear screen and reports their results to the view
 * contract. uploadImageAuth fetches upload information and hands its data to the view, or else
 * hides loading and shows a toast. submitImg submits a media id, mask media id, style and ability,
 * and passes the returned status, message and request id to the view's showError. When that step
 * fails, it falls back to status 0, a pending text and request id "0". Both run the request on the
 * IO scheduler, deliver results on the main thread, and give their subscribers the errorHandler
 * field, which is set from outside and cleared in onDestroy.
 */
package com.android.photo.xjxx.app.clear;

import app.common.ErrorHandlingSubscriber;
import app.magicclear.di.MagicClearModelContract;
import app.magicclear.di.MagicClearViewContract;
import app.support.GuideLogger;
import app.support.NativeLog;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.bramerel.xjxx.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MagicClearPresenter extends BasePresenter<MagicClearModelContract, MagicClearViewContract> {
    /**
     * Package-visible so MagicClearPresenterInjector can assign it; it is read each time a
     * subscriber is created.
     */
    RxErrorHandler errorHandler;

    public MagicClearPresenter(MagicClearModelContract model, MagicClearViewContract rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void uploadImageAuth() {
        // The try block catches only exceptions thrown while the chain is built and subscribed;
        // errors from the request itself arrive in onError instead.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            // The view is checked for null before every use, since the response
                            // can arrive after the view has gone.
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    mRootView.showUploadInfo(resp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showToast(resp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) mRootView.hideLoading();
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    public void submitImg(String mediaId,String maskMediaId, int styleId, int abilityId) {
        NativeLog.debug("sam", TAG + " -> submitImg -> mediaId: " + mediaId + ", maskMediaId: " + maskMediaId + ", styleId: " + styleId + ", abilityId: " + abilityId);
        // The request constructor takes the mask media id last, unlike this method's parameters,
        // so the arguments are reordered here.
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId,maskMediaId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            // Example: a successful response whose data has status 2 reaches the
                            // view as showError(2, return_msg, requestId); a response with flag
                            // false or with no data shows the pending text with status 0 and
                            // request id "0".
                            if (response.isFlag() && response.getData() != null) {
                                mRootView.showError(response.getData().getStatus(),
                                        response.getData().getReturn_msg(),
                                        response.getData().getRequestId());
                            } else {
                                mRootView.showError(0,
                                        GlobalApp.getAppContext().getString(R.string.more_people_pending),
                                        "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // A failed request is shown to the view the same way as a response
                            // without data.
                            mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion needs no handling; results arrive in onNext.
                    }
                });
    }
}
