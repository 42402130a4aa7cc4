/*
 * Drives the save-success screen's two server calls, submitting an image-matting job and querying
 * its result, plus a request for upload info. Each method builds a request from its arguments and
 * asks the TemplateProduceModel for an Observable. It runs that Observable on the IO scheduler,
 * delivers on the Android main thread and maps success, server refusal and failure onto view
 * callbacks. The errorHandler field must be injected before any call, since each subscriber is
 * built with it, and onDestroy clears it.
 */
package com.android.photo.xjxx.app.create.success;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import templateproduce.TemplateProduceModel;
import templatesavesuccess.TemplateSaveSuccessView;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TemplateSaveSuccessPresenter extends BasePresenter<TemplateProduceModel, TemplateSaveSuccessView> {
    /**
     * Package-private so that PresenterMembersInjector in this package can set it. It is null
     * after onDestroy.
     */
    RxErrorHandler errorHandler;

    public TemplateSaveSuccessPresenter(TemplateProduceModel model, TemplateSaveSuccessView view) {
        super(model, view);
    }

    // No-op hooks for subscription start and end.
    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {

    }

    private static void showQueryLoading(Disposable disposable) throws Exception {

    }

    private static void hideQueryLoading() throws Exception {

    }

    /**
     * Every outcome reaches mRootView.showImageResults once, if mRootView is non-null. A set flag with data passes
     * the server's status, msg and urlList; anything else passes status 0, request_error and no
     * URLs.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("robin", TAG + " -> queryImgResult :  requestId : " + requestId);
        // Subscribes on IO and then switches to the main thread, so the view callbacks below run
        // on the UI thread. The lifecycle binding disposes the stream when the view's lifecycle
        // ends, and that disposal also runs doFinally.
        mModel.queryMattingResult(new AiImgResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showQueryLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideQueryLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryMattingResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryMattingResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Both the flag and a non-null data object are needed for real
                            // results. For example, flag true with null data still yields status 0
                            // and the request_error text.
                            if (resp.isFlag() && null != resp.getData()) {
                                mRootView.showImageResults(resp.getData().getStatus(), resp.getData().getMsg(),
                                        resp.getData().getUrlList());
                            } else {
                                mRootView.showImageResults(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                            }
                        }
                    }

                    // Empty override, so completion reaches neither the view nor the superclass's
                    // onComplete.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The superclass reports the throwable through the error handler before
                        // the view is told that the query failed.
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.showImageResults(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                        }
                    }
                });
    }

    /**
     * Uses the same threading and lifecycle binding as queryImgResult. The view gets the server's
     * status, return_msg and requestId only when the flag is set and data is non-null. Otherwise,
     * and on any error, it gets status 0, the more_people_pending text and requestId "0".
     */
    public void submitImg(String mediaId, String styleCode, List<String> list) {
        NativeLog.debug("robin", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleCode);
        mModel.submitMatting(new SubmitMattingReq(mediaId, styleCode, list))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && null != resp.getData()) {  //请求成功
                                mRootView.showErrorMessage(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so a subscriber created after this point would be given
        // a null handler.
        this.errorHandler = null;
    }


    /**
     * Unlike the other two calls, this chain has no loading hooks and no lifecycle binding, so it
     * runs to its end even after the view goes away. The mRootView checks below keep late results
     * from reaching a detached view.
     */
    public void getUploadImageAuth(int mediaType) {
        // The catch only sees exceptions thrown while the chain is built and subscribed. Errors
        // emitted by the request go to onError instead.
        try {
            mModel.createUploadImageList(new UploadInfoReq(mediaType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<UploadInfoListResp>(errorHandler) {
                        @Override
                        public void onNext(UploadInfoListResp r) {
                            super.onNext(r);
                            if (mRootView != null) {
                                // A set flag passes the data list to the view. Otherwise loading
                                // is hidden and the server's msg is shown as a toast.
                                if (r != null && r.isFlag()) {
                                    mRootView.showUploadInfoList(r.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showToast(r.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the error handler reports the throwable and the view's
                            // loading indicator is hidden; no toast is shown on this path.
                            super.onError(throwable);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
}
