/*
 * Runs the detail screen's two network actions, deletion and feedback submission, on the IO
 * scheduler and delivers the results on the main thread to the view. Each subscription uses an
 * ErrorHandlingSubscriber built from errorHandler, which ErrorHandlerInjector assigns. A deletion
 * reports onSuccess only for a non-null response with a true flag and routes anything else into
 * onError. Feedback hands the response flag to setLoading. onDestroy clears the handler reference.
 */
package com.android.photo.xjxx.app.production.detail;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.SubmitProductionFeedbackReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import app.common.ErrorHandlingSubscriber;

import productiondetail.inject.ProductionDetailService;
import productiondetail.inject.ProductionDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.NativeLog;

public class ProductionDetailPresenter extends BasePresenter<ProductionDetailService, ProductionDetailView> {

    /**
     * Package-private so that ErrorHandlerInjector in this package can assign it.
     */
    RxErrorHandler errorHandler;

    public ProductionDetailPresenter(ProductionDetailService model, ProductionDetailView rootView) {
        super(model, rootView);
    }

    public void deleteProduction(String mediaId) {
        try {
            mModel.deleteProduction(new DeleteProductionReq(mediaId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp baseResp) {
                            super.onNext(baseResp);
                            if (mRootView != null) {
                                // A null or false-flag response is sent through onError with a
                                // plain Throwable, so the superclass handling and the view's
                                // onError both run, and the view's loading dialog is dismissed.
                                if (baseResp != null && baseResp.isFlag()) {
                                    mRootView.onSuccess();
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onError(t);
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    public void submitFeedback(
        int abilityId, int abilityStyleId, String cover
        , String videoUrl, String feedback
        , int score, String originalUrl
    ) {
        try {
            mModel.submitFeedback(new SubmitProductionFeedbackReq(abilityId, abilityStyleId, cover, videoUrl, feedback, score, originalUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        // A null response produces no view callback, so no toast is shown and the
                        // feedback dialog stays open.
                        if (mRootView != null && baseResp != null) {
                            mRootView.setLoading(baseResp.isFlag());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // The view's onError only hides the loading dialog; feedback failures
                            // reported here show no failure toast.
                            mRootView.onError(t);
                        }
                    }
                });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler reference after super.onDestroy keeps the presenter from holding it
        // beyond the screen's lifetime.
        this.errorHandler = null;
    }
}
