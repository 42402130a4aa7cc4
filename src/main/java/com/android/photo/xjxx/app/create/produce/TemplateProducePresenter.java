/*
 * Presenter that sends favourite, upload-credential, matting-submit and matting-query requests to
 * TemplateProduceApi and turns each reply into one TemplateProduceView call. Each request runs on
 * the io scheduler and delivers on the main thread, and each is wrapped in an
 * ErrorHandlingSubscriber built from errorHandler. That field must therefore be set through
 * ErrorHandlerInjector before the first request. Every callback checks mRootView for null first,
 * because a reply can arrive after the view has gone. Failure replies are turned into the same
 * view call as success replies, with a fixed error value, so the view needs only one entry point
 * per request.
 */
package com.android.photo.xjxx.app.create.produce;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.NativeLog;
import app.support.GuideLogger;

import templateproduce.TemplateProduceApi;
import templateproduce.TemplateProduceView;

public class TemplateProducePresenter extends BasePresenter<TemplateProduceApi, TemplateProduceView> {
    /**
     * Set from outside by ErrorHandlerInjector and cleared in onDestroy; a request started after
     * onDestroy hands a null handler to its subscriber.
     */
    RxErrorHandler errorHandler;


    public TemplateProducePresenter(TemplateProduceApi model, TemplateProduceView rootView) {
        super(model, rootView);
    }

    /**
     * Marks item id of targetType as a favourite; the view gets the new favorite id through
     * showProgress, or 0 when the request fails.
     */
    public void collect(int targetType, int id) {
        NativeLog.debug("devlog", TAG + " -> collect");
        // bindToLifecycle ties the subscription to mRootView's lifecycle, so a reply that arrives
        // after the view is destroyed is dropped.
        mModel.collect(new CollectReq(targetType, id))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCollectSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCollectFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(CollectResp data) {
                        // The super call lets ErrorHandlingSubscriber handle the value first; the
                        // presenter's own handling follows it.
                        super.onNext(data);
                        if (mRootView == null) {
                            return;
                        }

                        // A reply with a false flag or no data is treated as a failure: routing it
                        // through onError gives the error handler a Throwable and shows progress
                        // 0, just like a network error.
                        if (!data.isFlag() || data.getData() == null) {
                            onError(new Throwable());
                            return;
                        }

                        mRootView.showProgress(data.getData().getFavoriteId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }

                        // 0 is the failure value for showProgress; a successful collect passes the
                        // server's favorite id instead.
                        mRootView.showProgress(0);
                    }

                });
    }

    private static void onCollectSubscribe(Disposable disposable) throws Exception {

    }

    private static void onCollectFinally() throws Exception {
    }

    /**
     * Requests upload credentials for num files. The view gets the list on success and
     * hideLoading otherwise. An exception thrown while building the chain is only logged.
     */
    public void fetchUploadAuth(int num) {
        try {
            mModel.uploadInfo(new UploadInfoReq(num))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<UploadInfoListResp>(errorHandler) {

                        @Override
                        public void onNext(UploadInfoListResp data) {
                            // Unlike the other requests, this chain has no lifecycle binding, so
                            // only the mRootView null checks keep a late reply away from a
                            // destroyed view.
                            super.onNext(data);
                            if (mRootView != null) {
                                if (data != null && data.isFlag()) {
                                    // On success the whole credential list goes to the view, which
                                    // is expected to upload one file per entry.
                                    mRootView.showUploadInfoList(data.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showToast(data.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Asks once for the state of the matting job requestId; the view turns this into polling by
     * calling it on a timer.
     */
    public void queryMattingResult(String requestId) {
        NativeLog.debug("devlog", TAG + " -> queryImgResult :  requestId : " + requestId);
        mModel.queryMattingResult(new AiImgResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQuerySubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryMattingResultResp>(errorHandler) {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(QueryMattingResultResp data) {
                        super.onNext(data);
                        if (mRootView == null) {
                            return;
                        }

                        if (!data.isFlag() || data.getData() == null) {
                            // A reply with a false flag or no data is reported as status 0 with
                            // the generic request-error text and no URLs, the same as a thrown
                            // error.
                            mRootView.showImageResults(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                            return;
                        }

                        // The server's status, message and result URL list are passed through
                        // unchanged.
                        mRootView.showImageResults(data.getData().getStatus(), data.getData().getMsg(), data.getData().getUrlList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }

                        mRootView.showImageResults(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                    }

                });
    }

    private static void onQuerySubscribe(Disposable disposable) throws Exception {

    }

    private static void onQueryFinally() throws Exception {
    }

    /**
     * Submits matting of the uploaded media in mediaList for effectPkgId and styleCode; the view
     * gets the job status, message and request id through showErrorMessage.
     */
    public void submitMatting(String effectPkgId, String styleCode, List<String> mediaList) {
        NativeLog.debug("devlog", TAG + " -> submitImg :  mediaId : " + effectPkgId + " styleCode : " + styleCode);
        mModel.submitMatting(new SubmitMattingReq(effectPkgId, styleCode, mediaList))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(SubmitImgResp data) {
                        super.onNext(data);
                        if (mRootView == null) {
                            return;
                        }

                        if (!data.isFlag() || data.getData() == null) {
                            // On a false flag or missing data the view gets status 0, the "more
                            // people pending" text and request id "0", so no polling is started
                            // for a real job.
                            mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            return;
                        }

                        // On success the server's status, return message and request id go to the
                        // view, and the view polls with that request id.
                        mRootView.showErrorMessage(data.getData().getStatus(), data.getData().getReturn_msg(), data.getData().getRequestId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView == null) {
                            return;
                        }

                        // A thrown error is reported exactly like a rejected reply.
                        mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                    }

                });
    }

    private static void onSubmitSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSubmitFinally() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorHandler is cleared after super.onDestroy, so subscribers built later get no
        // handler.
        this.errorHandler = null;
    }

}
