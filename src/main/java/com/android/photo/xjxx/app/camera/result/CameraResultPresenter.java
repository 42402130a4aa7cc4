/*
 * Drives the camera result screen's four server exchanges: fetching upload credentials, listing
 * result abilities, submitting an image for AI processing and querying a submission's outcome.
 * Each method runs the model's call on an IO thread, returns to the main thread and checks
 * mRootView for null before any view callback. Three requests are also tied to the view's
 * lifecycle and wrapped in loading hooks with empty bodies. Failures become view callbacks
 * carrying fallback values, such as status 0 and a string resource message, instead of
 * propagating.
 */
package com.android.photo.xjxx.app.camera.result;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryCameraResultListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import cameraresult.CameraResultRepository;
import cameraresult.CameraResultView;
import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;
import app.support.GuideLogger;
import app.support.NativeLog;

public class CameraResultPresenter extends BasePresenter<CameraResultRepository, CameraResultView> {

    /**
     * Set through CameraResultErrorHandlerInjector and handed to every subscriber built here. It
     * is cleared in onDestroy, so requests started afterwards pass null.
     */
    RxErrorHandler errorHandler;

    public CameraResultPresenter(CameraResultRepository repository, CameraResultView rootView) {
        super(repository, rootView);
    }

    // No loading indicator is shown while these requests run
    private static void showImgLoading(Disposable d) throws Exception {
    }

    private static void hideImgLoading() throws Exception {
    }

    private static void showAbilityLoading(Disposable d) throws Exception {
    }

    private static void hideAbilityLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable d) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    /**
     * Unlike the other three, this request has no lifecycle binding or loading hooks. The try
     * block only catches exceptions thrown while assembling and subscribing, because errors from
     * the request itself arrive in onError.
     */
    public void getUploadImageAuth(){
        try{
            mModel.queryVodUploadInfo(new BaseReq()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) //再切回主线程
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp uploadInfoResp) {
                            super.onNext(uploadInfoResp);
                            if(mRootView != null){
                                // Success needs only a non-null response with flag true, so the
                                // data passed to showUploadInfo may itself be null.
                                if(uploadInfoResp != null && uploadInfoResp.isFlag()){
                                    mRootView.showUploadInfo(uploadInfoResp.getData());
                                }else if(mRootView != null){
                                    // The failure path and onError both end in onGetAuthFailed on the
                                    // view. Only the failure path also logs the server message.
                                    mRootView.onGetAuthFailed();
                                    GuideLogger.getInstance().showToast(uploadInfoResp.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                // A network or parsing error leads to the same view callback as a
                                // refused request, but without a toast.
                                mRootView.onGetAuthFailed();
                            }
                        }
                    });
        }catch (Exception e){
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Looks up the outcome of an earlier submission by its request id.
     */
    public void queryImgResult(String requestId){
        NativeLog.debug("dev", TAG + " -> queryImgResult : " + " requestId : " + requestId);
        // The show hook runs when subscription starts, and the hide hook runs after success, error
        // or disposal by the lifecycle binding.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showImgLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread()) //再切回主线程
                .doFinally(()-> hideImgLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler){
                    @Override
                    public void onNext(QueryAiAbilityResultResp queryAiAbilityResultResp) {
                        super.onNext(queryAiAbilityResultResp);
                        if(mRootView != null){
                            // Success requires flag true and non-null data. Status, message, URL,
                            // cover URL and video URL are then read from that data in that order.
                            if(queryAiAbilityResultResp.isFlag() && queryAiAbilityResultResp.getData() != null){
                                mRootView.showResult(queryAiAbilityResultResp.getData().getStatus(), queryAiAbilityResultResp.getData().getMsg(), queryAiAbilityResultResp.getData().getUrl(), queryAiAbilityResultResp.getData().getCoverUrl(), queryAiAbilityResultResp.getData().getVideoUrl());
                            }else if(mRootView != null){
                                // The fallback result is status 0, the request_error string and
                                // null for all three URLs. onError sends the same values, so the
                                // view cannot tell a refused response from a network failure.
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void queryCameraResultAbility(){
        NativeLog.debug("dev", TAG + " -> queryCameraResultAbility");
        mModel.queryCameraResultList(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showAbilityLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread()) //再切回主线程
                .doFinally(()-> hideAbilityLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryCameraResultListResp>(errorHandler){
                    @Override
                    public void onNext(QueryCameraResultListResp queryCameraResultListResp) {
                        super.onNext(queryCameraResultListResp);
                        if(mRootView != null){
                            // A false flag or null data goes through this subscriber's own onError
                            // with an empty Throwable. It therefore passes the error handler and
                            // reaches the view's onError, the same path as a network failure.
                            if(queryCameraResultListResp.isFlag() && queryCameraResultListResp.getData() != null){
                                mRootView.showAbilities(queryCameraResultListResp.getData());
                            }else{
                                this.onError(new Throwable());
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
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits the media id, style id and gender for processing. The view learns every outcome,
     * success included, through showError.
     */
    public void submitImg(String mediaId, int styleId, int gender){
        NativeLog.debug("dev", TAG + " -> submitImg : " + " mediaId : " + mediaId + " styleId : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, gender))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread()) //再切回主线程
                .doFinally(()-> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler){
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if(mRootView != null){
                            if(submitImgResp.isFlag() && submitImgResp.getData() != null){
                                // On success, showError receives the server's status, return
                                // message and request id.
                                mRootView.showError(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                            }else if(mRootView != null){
                                // The fallback is status 0, the more_people_pending string and the
                                // request id string "0". Stream errors send the same values.
                                mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(mRootView != null){
                            mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the handler after the base class teardown, so subscribers created by later calls
        // receive null.
        errorHandler = null;
    }
}
