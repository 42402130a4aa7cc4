/*
 * Runs the emote screen's three requests (upload credentials, job submission and favoriting)
 * through EmoteProduceModelContract and reports results to EmoteProduceView. Each request
 * subscribes on the io scheduler, delivers on the main thread and routes errors through
 * ErrorHandlingSubscriber with the injected handler. The activity calls fetchUploadAuth first,
 * uploads the file itself, then calls submitImg; collect is independent. Every callback checks
 * mRootView, so results arriving after the view is detached are dropped.
 */
package com.android.photo.xjxx.app.emote;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import emoteproduce.EmoteProduceModelContract;
import emoteproduce.EmoteProduceView;

import app.support.NativeLog;
import app.support.GuideLogger;

import com.jess.arms.utils.RxLifecycleUtils;

public class EmoteProducePresenter extends BasePresenter<EmoteProduceModelContract, EmoteProduceView> {
    public EmoteProducePresenter(EmoteProduceModelContract model, EmoteProduceView view) {
        super(model, view);
    }

    /**
     * Injected after construction and cleared in onDestroy; subscribers created after that receive
     * null.
     */
    @Inject
    RxErrorHandler errorHandler;


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Submission responses are mapped onto showErrorMessage. A successful flag with data forwards
     * the server's status, message and request id. A failed flag or a network error sends status
     * 0, the pending-crowd text and request id "0", which the activity shows as a toast.
     */
    public void submitImg(String mediaId, int id, int type) {
        NativeLog.debug("sam", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + id);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, id, type)).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            onSubmitSubscribed(disposable);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onSubmitFinally();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
            @Override
            public void onNext(SubmitImgResp submitImgResp) {
                super.onNext(submitImgResp);
                if (EmoteProducePresenter.this.mRootView != null) {
                    if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                        EmoteProducePresenter.this.mRootView.showErrorMessage(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                    } else {
                        EmoteProducePresenter.this.mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (EmoteProducePresenter.this.mRootView != null) {
                    EmoteProducePresenter.this.mRootView.showErrorMessage(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                }
            }
        });
    }

    /**
     * On success the favorite id is passed to onCollectResult; every failure path ends in
     * onCollectResult(0).
     */
    public void collect(int type, int id) {
        NativeLog.debug("sam", TAG + " -> collect");
        mModel.collect(new CollectReq(type, id)).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            onCollectSubscribed(disposable);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            onCollectFinally();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
            @Override
            public void onNext(CollectResp collectResp) {
                super.onNext(collectResp);
                if (EmoteProducePresenter.this.mRootView != null) {
                    if (collectResp.isFlag() && collectResp.getData() != null) {
                        EmoteProducePresenter.this.mRootView.onCollectResult(collectResp.getData().getFavoriteId());
                    } else {
                        // This calls the subscriber's own onError override, so an unsuccessful
                        // flag is handled the same way as a network error.
                        onError(new Throwable());
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (EmoteProducePresenter.this.mRootView != null) {
                    EmoteProducePresenter.this.mRootView.onCollectResult(0);
                }
            }
        });
    }

    /**
     * The subscribe and finally hooks of both requests are empty; they run on the chain's
     * schedulers and do nothing yet.
     */
    private static void onSubmitSubscribed(Disposable disposable) throws Exception {
    }

    private static void onSubmitFinally() throws Exception {
    }
    private static void onCollectSubscribed(Disposable disposable) throws Exception {
    }

    private static void onCollectFinally() throws Exception {
    }

    /**
     * Unlike the other two requests, this chain is not bound to the lifecycle. Success passes the
     * data to showUploadInfo; an unsuccessful flag calls onAuthFailed and toasts the server
     * message; a network error calls onAuthFailed only.
     */
    public void fetchUploadAuth() {
        try {
            mModel.getUploadInfo(new BaseReq()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                @Override
                public void onNext(VodUploadInfoResp response) {
                    super.onNext(response);
                    if (EmoteProducePresenter.this.mRootView != null) {
                        if (response != null && response.isFlag()) {
                            EmoteProducePresenter.this.mRootView.showUploadInfo(response.getData());
                        } else {
                            if (EmoteProducePresenter.this.mRootView != null) {
                                EmoteProducePresenter.this.mRootView.onAuthFailed();
                                GuideLogger.getInstance().showToast(response.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    if (EmoteProducePresenter.this.mRootView != null) {
                        EmoteProducePresenter.this.mRootView.onAuthFailed();
                    }
                }
            });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
}
