/*
 * Drives the template screen's AI matting flow. getUploadImageAuth fetches upload credentials and
 * passes them to the view. submitImg sends a media id and a style code, then reports a status, a
 * message and a request id. queryImgResult looks up a request id and reports a status, a message
 * and an image URL. Each call subscribes on the io scheduler and delivers on the main thread, and
 * the two matting calls also end with the view's lifecycle. errorHandler is set from outside the
 * constructor and handed to every subscriber.
 */
package com.android.photo.xjxx.app.create.operation;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.bramerel.xjxx.R;

import contract.TemplateOperationModelInterface;
import contract.TemplateOperationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.common.ErrorHandlingSubscriber;

import app.support.GuideLogger;
import app.support.NativeLog;

public class TemplateOperationPresenter extends BasePresenter<TemplateOperationModelInterface, TemplateOperationView> {

    /**
     * Package-private so it can be assigned after construction; onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    public TemplateOperationPresenter(TemplateOperationModelInterface model, TemplateOperationView view) {
        super(model, view);
    }

    // ------------------------------------------------------------------------------
    // Loading


    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    /**
     * The loading hooks are empty; they declare throws Exception so they fit the RxJava Consumer
     * and Action lambdas used below.
     */
    private static void hideSubmitLoading() throws Exception {
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {

    }

    private static void hideQueryLoading() throws Exception {

    }


    /**
     * 获取AI抠图查询结果
     *
     * @param requestId 任务ID
     */
    public void queryImgResult(String requestId) {

        NativeLog.debug("rowan", TAG + " -> queryImgResult :  requestId : " + requestId);

        // doOnSubscribe sits below subscribeOn, so the show hook runs on the calling thread before
        // the request moves to io. doFinally sits after observeOn, so the hide hook runs once the
        // stream terminates or is disposed. bindToLifecycle disposes the stream when the view's
        // lifecycle ends.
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
                        // The view may already be detached when the response arrives; the callback
                        // is skipped then.
                        if (mRootView == null) {
                            return;
                        }

                        // A false flag or missing data is reported as status 0 with the
                        // request_error string and a null URL, through the same view method.
                        if (resp.isFlag() && resp.getData() != null) {
                            mRootView.onMattingSuccess(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl());
                        } else {
                            mRootView.onMattingSuccess(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                        }
                    }

                    // The empty override means the base subscriber's completion handling is not
                    // run.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler see the error first; the
                        // view then gets the same status-0 result as for a false flag.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onMattingSuccess(0, GlobalApp.getAppContext().getString(R.string.request_error), null);
                        }
                    }
                });
    }

    /**
     * 提交抠图
     *
     * @param mediaId   mediaId
     * @param styleCode styleCode
     */
    public void submitImg(String mediaId, String styleCode) {

        NativeLog.debug("rowan", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleCode);

        // The request's third field is passed as null.
        mModel.submitMatting(new SubmitMattingReq(mediaId, styleCode, null))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }

                        // On success the view gets the status, the server's return message and the
                        // request id, which is the kind of id queryImgResult takes.
                        if (resp.isFlag() && resp.getData() != null) {
                            mRootView.onMattingStatus(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                        } else {
                            // Failure reports status 0, the more_people_pending string and the
                            // request id "0" instead of null.
                            mRootView.onMattingStatus(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // A network or parsing error gives the view the same result as a false
                            // flag.
                            mRootView.onMattingStatus(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any new call hands a null handler to its subscriber.
        this.errorHandler = null;
    }

    /**
     * 获取上传文件凭证
     */
    public void getUploadImageAuth() {
        // The try covers only building and subscribing the chain; errors during the request arrive
        // in onError instead.
        try {
            // This chain has no loading hooks and no lifecycle binding, so it can still deliver
            // after the screen closes; the mRootView checks cover that case.
            mModel.createUploadImage(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }

                            // A false flag counts as an auth failure: the view is told, and then
                            // the response's message is shown as a toast.
                            if (resp == null || !resp.isFlag()) {
                                if (mRootView != null) {
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(resp.getMsg());
                                }
                            } else {
                                // The response data carries the upload credentials the view uses
                                // to upload the media.
                                mRootView.uploadMedia(resp.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network and parsing errors also end in onAuthFailed, but with no
                            // toast from this method.
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
}
