/*
 * Drives the photography detail screen: each public method builds a request, asks the model for an
 * Observable, runs it on the io scheduler, delivers results on the Android main thread and reports
 * the outcome to the view. Every chain except getUploadImageAuth is bound to the view's lifecycle
 * through RxLifecycleUtils. Every subscriber is an ErrorHandlingSubscriber built from the
 * errorHandler field, which PresenterErrorHandlerInjector sets from outside and onDestroy clears.
 * In most methods a reply whose flag is false or whose data is missing ends in the same view call
 * as a request error, so the view sees one failure path. View callbacks are guarded against a null
 * mRootView.
 */
package com.android.photo.xjxx.app.photography.detail;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import photodetail.PhotographyDetailApi;
import photodetail.PhotographyDetailView;

public class PhotographyDetailPresenter extends BasePresenter<PhotographyDetailApi, PhotographyDetailView> {
    /**
     * Package-private so PresenterErrorHandlerInjector can assign it after construction; each
     * request method passes its current value to a new subscriber, so it has to be set before the
     * first request and is null again after onDestroy.
     */
    RxErrorHandler errorHandler;

    public PhotographyDetailPresenter(PhotographyDetailApi model, PhotographyDetailView view) {
        super(model, view);
    }




    // Subscribe and finally hooks below are intentionally empty.
    private static void onCollectSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * Like the other finally hooks, it is attached through doFinally, so anything added here runs
     * once the stream completes, fails or is disposed.
     */
    private static void onCollectFinally()throws Exception {
    }

    /**
     * Asks the server to store a favorite for the face and style pair. The view learns the outcome
     * only through showErrorCode: the returned favoriteId on success, 0 on any failure; for
     * example, a reply with flag false reaches onError and gives showErrorCode(0).
     */
    public void collectFavorite(int faceId, int abilityStyleId) {
        NativeLog.debug("dev", TAG + " -> collect");
        mModel.collect(new CollectReq(faceId, abilityStyleId)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCollectSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCollectFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                        // do nothing
                    }

                    @Override
                    public void onNext(CollectResp collectResp) {
                        super.onNext(collectResp);
                        if (mRootView != null) {
                            if(collectResp.isFlag() && collectResp.getData() != null){
                                mRootView.showErrorCode(collectResp.getData().getFavoriteId());
                            }else{
                                // Reuses onError so a rejected reply passes through the base
                                // handler and ends in the same showErrorCode(0) call as a network
                                // error.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mRootView != null){
                            mRootView.showErrorCode(0);
                        }
                    }
                });
    }

    private static void onDeleteSubscribe(Disposable disposable) throws Exception {
    }

    private static void onDeleteFinally()throws Exception {
    }
    /**
     * Sends the deletion and lets only the base subscriber see the result; the view is not told
     * whether the face was removed.
     */
    public void deleteUserFace(int faceId) {
        NativeLog.debug("dev", TAG + " -> deleteUserFace");
        mModel.deleteUserFace(new DeleteUserFaceReq(faceId)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onDeleteSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                        // do nothing
                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getUploadImageAuth() {
        // Unlike the other requests, this chain is not bound to the view's lifecycle; the try
        // block only catches exceptions thrown while building and subscribing, since errors inside
        // the stream arrive at onError.
        try {
            mModel.getVodUploadInfo(new BaseReq()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp vodUploadInfoResp) {
                            super.onNext(vodUploadInfoResp);
                            if (mRootView != null) {
                                if(vodUploadInfoResp != null && vodUploadInfoResp.isFlag()){
                                    mRootView.showUploadInfo(vodUploadInfoResp.getData());
                                }else if(mRootView != null){
                                    // On a failed reply the view gets onAuthFailed, and the server
                                    // message is shown through GuideLogger.
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(vodUploadInfoResp.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(mRootView != null){
                                // onAuthFailed is also the failure signal when the request itself
                                // errors.
                                mRootView.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    private static void onAbilityListSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAbilityListFinally()throws Exception {
    }

    /**
     * Loads the styles of one ability; the request carries the fixed values 1 and 20 ahead of
     * abilityId, and no call here varies them.
     */
    public void queryAbilityList(int abilityId) {
        NativeLog.debug("dev", TAG + " -> queryAbilityList : " + abilityId);
        mModel.queryAbilityList(new QueryAbilityListReq(1, 20, abilityId)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAbilityListSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAbilityListFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                        // do nothing
                    }

                    @Override
                    public void onNext(QueryAbilityListResp queryAbilityListResp) {
                        super.onNext(queryAbilityListResp);
                        if (mRootView != null) {
                            // An empty list counts as failure, so the view gets onError instead of
                            // an empty showAbilityStyles call; the data is passed as a raw List.
                            if(queryAbilityListResp.isFlag() && queryAbilityListResp.getData() != null && !queryAbilityListResp.getData().isEmpty()){
                                mRootView.showAbilityStyles((List) queryAbilityListResp.getData());
                            }else{
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mRootView != null){
                            // Forwards the same Throwable, which for a rejected reply is the bare
                            // Throwable built in onNext, with no message.
                            mRootView.onError(e);
                        }
                    }
                });
    }

    private static void onUserFaceSubscribe(Disposable disposable) throws Exception {
    }

    private static void onUserFaceFinally() throws Exception{
    }

    /**
     * Fetches the user's stored faces. Unlike queryAbilityList, an empty list reaches
     * showUserFaces as it is, while any failure calls showUserFaces(null), so the view has to tell
     * null from empty.
     */
    public void queryUserFace() {
        NativeLog.debug("dev", TAG + " -> queryUserFace");
        mModel.getUserFaces(new BaseReq()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onUserFaceSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUserFaceFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                        // do nothing
                    }

                    @Override
                    public void onNext(QueryUserFaceResp queryUserFaceResp) {
                        super.onNext(queryUserFaceResp);
                        if (mRootView != null) {
                            if(queryUserFaceResp.isFlag() && queryUserFaceResp.getData() != null){
                                mRootView.showUserFaces((List) queryUserFaceResp.getData());
                            }else{
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mRootView != null){
                            mRootView.showUserFaces(null);
                        }
                    }
                });
    }

    private static void onSubmitSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSubmitFinally() throws Exception{
    }

    /**
     * Submits the uploaded media with a style and a face. On success the view gets the server's
     * status, return_msg and requestId; a rejected reply and a request error both give
     * onSubmitResult with status 0, the more_people_pending string and requestId "0".
     */
    public void submitImg(String mediaId, int styleId, int faceId) {
        NativeLog.debug("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, faceId)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                        // do nothing
                    }

                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            if(submitImgResp.isFlag() && submitImgResp.getData() != null){
                                mRootView.onSubmitResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                            }else{
                                mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(mRootView != null){
                            mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    /**
     * Clears errorHandler after BasePresenter's cleanup so the presenter stops holding it; a
     * request started after this would hand null to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
