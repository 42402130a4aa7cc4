/*
 * Each public method logs the request and then builds one RxJava chain. The model call runs on an
 * io thread, results come back on the main thread, a pair of loading hooks brackets the call, and
 * the chain is bound to the view's lifecycle. Success goes to the view method for that response
 * type. Every failure goes first to ErrorHandlingSubscriber with errorHandler and then to the view
 * as the request_error_ex text. Both errorHandler and the view are dropped in onDestroy.
 */
package com.android.photo.xjxx.app.order.ui;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.SendBizSmsRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenForToneRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenRingReq;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import order.di.OrderApi;

/**
 * Runs the order requests from OrderApi and hands each result to order.di.OrderView. All five request
 * methods share one pipeline shape and one generic error message.
 */
public class OrderPresenter extends BasePresenter<OrderApi, order.di.OrderView> {
    /**
     * Each subscriber receives this reference when its request starts, so later reassignment does
     * not affect requests already running.
     */
    RxErrorHandler errorHandler;

    public OrderPresenter(OrderApi model, order.di.OrderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests started after this point hand a null handler to ErrorHandlingSubscriber.
        this.errorHandler = null;
    }

    public void openVipFirstStep (OpenSetRingReq req) {
        // req.toString() runs before the model check, so a null req throws NullPointerException
        // here and no request is sent.
        NativeLog.debug("order", TAG + " -> openVipFirstStep -> req: " + req.toString());
        // With no model nothing is sent and the view receives neither a result nor an error.
        if (mModel != null) {
            // Order matters. subscribeOn moves the network call to io. doOnSubscribe sits after
            // it, so it runs on the thread that calls this method. observeOn puts doFinally,
            // onNext and onError on the main thread. doFinally runs after success, error or
            // disposal. bindToLifecycle disposes the chain when the view's lifecycle ends; after
            // that no onNext or onError arrives, but doFinally still runs.
            mModel.openSetRing(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showOpenRingLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()-> hideOpenRingLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<OpenSetRingResp>(errorHandler) {
                        @Override
                        public void onNext(OpenSetRingResp resp) {
                            super.onNext(resp);
                            // The view may already be detached by onDestroy; in that case the
                            // result is dropped.
                            if (mRootView != null) {
                                mRootView.showOpenSetRing(resp);
                            }
                        }

                        // The empty override means the subscriber's own onComplete is never run;
                        // all work happens in onNext.
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The handler sees the real throwable; the view gets only the fixed
                            // message, never the cause.
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                            }
                        }
                    });
        }
    }

    public void sendBizSms (SendBizSmsRingReq req) {
        NativeLog.debug("order", TAG + " -> sendBizSms -> req: " + req.toString());
        if (mModel != null) {
            // Same chain as openVipFirstStep with the send-SMS loading hooks; success goes to
            // showSendBizSmsRing.
            mModel.sendBizSmsRing(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showSendBizSmsLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()-> hideSendBizSmsLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<SendBizSmsRingResp>(errorHandler) {
                        @Override
                        public void onNext(SendBizSmsRingResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                mRootView.showSendBizSmsRing(resp);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                            }
                        }
                    });
        }
    }

    public void sendBizSmsForTone (SendBizSmsRingReq req) {
        NativeLog.debug("order", TAG + " -> sendBizSmsForTone -> req: " + req.toString());
        if (mModel != null) {
            // Same request type as sendBizSms, but a different endpoint and response, delivered to
            // showSendBizSmsForToneRing.
            mModel.sendBizSmsForToneRing(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showSendBizSmsToneLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()-> hideSendBizSmsToneLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<SendBizSmsForToneRingResp>(errorHandler) {
                        @Override
                        public void onNext(SendBizSmsForToneRingResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                mRootView.showSendBizSmsForToneRing(resp);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                            }
                        }
                    });
        }
    }

    public void verifyOpen (VerifyOpenRingReq req) {
        NativeLog.debug("order", TAG + " -> verifyOpen -> req: " + req.toString());
        if (mModel != null) {
            // Same chain with the verify-open hooks; success goes to showVerifyOpenRing.
            mModel.verifyOpenRing(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showVerifyOpenLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()-> hideVerifyOpenLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<VerifyOpenRingResp>(errorHandler) {
                        @Override
                        public void onNext(VerifyOpenRingResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                mRootView.showVerifyOpenRing(resp);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                            }
                        }
                    });
        }
    }

    public void verifyOpenForTone (VerifyOpenForToneRingReq req) {
        NativeLog.debug("order", TAG + " -> verifyOpen -> req: " + req.toString());
        if (mModel != null) {
            // Same chain with the tone verify hooks; success goes to showVerifyOpenForToneRing.
            mModel.verifyOpenForToneRing(req)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showVerifyOpenToneLoading(disposable))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()-> hideVerifyOpenToneLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandlingSubscriber<VerifyOpenForToneRingResp>(errorHandler) {
                        @Override
                        public void onNext(VerifyOpenForToneRingResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                mRootView.showVerifyOpenForToneRing(resp);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                            }
                        }
                    });
        }
    }

    /**
     * The show and hide pairs are the hooks each chain calls on subscribe and on termination.
     * Their bodies are empty, so they change no loading state. They are static and cannot reach
     * the view.
     */
    private static void showOpenRingLoading (Disposable disposable) throws Exception {

    }

    private static void hideOpenRingLoading() throws Exception {

    }

    private static void showSendBizSmsLoading (Disposable disposable) throws Exception {

    }

    private static void hideSendBizSmsLoading() throws Exception {

    }

    private static void showSendBizSmsToneLoading (Disposable disposable) throws Exception {

    }

    private static void hideSendBizSmsToneLoading() throws Exception {

    }

    private static void showVerifyOpenLoading (Disposable disposable) throws Exception {

    }

    private static void hideVerifyOpenLoading() throws Exception {

    }

    private static void showVerifyOpenToneLoading (Disposable disposable) throws Exception {

    }

    private static void hideVerifyOpenToneLoading() throws Exception {

    }
}
