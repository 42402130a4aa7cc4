/*
 * Drives the feedback screen. loadAdviceTypes fetches the list of advice types, and submitFeedback
 * sends the typed text along with the advice type chosen earlier through setAdviceType. Both
 * requests run on the io scheduler, deliver on the main thread, are bound to the view's lifecycle,
 * and route each response to the view according to its flag. The errorHandler field is assigned
 * from outside by FeedbackPresenterMembersInjector and is read when a request starts, when it is
 * passed to that request's ErrorHandlingSubscriber.
 */
package com.android.photo.xjxx.app.feedback;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.FeedbackReq;
import com.android.photo.xjxx.api.model.resp.AdviceTypeResp;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import app.common.ErrorHandlingSubscriber;

import feedback.di.FeedbackApi;
import feedback.di.FeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.RxLifecycleUtils;

public class FeedbackPresenter extends BasePresenter<FeedbackApi, FeedbackView> {
    RxErrorHandler errorHandler;

    /**
     * Starts at 0 until setAdviceType is called; submitFeedback copies whatever value is current
     * into the request at call time.
     */
    int adviceType;

    public FeedbackPresenter(FeedbackApi model, FeedbackView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy, so a request started afterwards would give its subscriber a null
        // handler.
        this.errorHandler = null;
    }

    public void loadAdviceTypes() {
        BaseReq req = new BaseReq();
        // The loading hooks run on subscribe and in doFinally, which fires after completion, error
        // or disposal, so every show is paired with a hide.
        mModel.queryAdviceTypes(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<AdviceTypeResp>(errorHandler) {
                    @Override
                    public void onNext(AdviceTypeResp data) {
                        super.onNext(data);
                        // The view may already be detached when the response arrives. A true flag
                        // shows the returned list; any other flag shows the server's message.
                        if (mRootView != null) {
                            if (data.isFlag()) {
                                mRootView.showAdviceTypes(data.getData());
                            } else {
                                mRootView.showMessage(data.getMsg());
                            }
                        }
                    }

                    // Overridden without calling super, so the base subscriber's completion
                    // handling is skipped.
                    @Override
                    public void onComplete() {
                        // 不处理
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the shared error handler sees the failure
                        // before the view is told.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    public void submitFeedback(String feedback, String contact) {
        FeedbackReq req = new FeedbackReq(feedback, contact, "");
        // The advice type is read here, at submit time, so setAdviceType must have been called
        // before submitFeedback for the chosen type to be sent.
        req.setUser_advice_type(adviceType);
        mModel.submitFeedback(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp data) {
                        super.onNext(data);
                        if (mRootView != null) {
                            if (data.isFlag()) {
                                mRootView.onFailed();
                            } else {
                                mRootView.showMessage(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 不处理
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    public void setAdviceType(int adviceType) {
        this.adviceType = adviceType;
    }

    /**
     * These hooks are empty; the throws Exception clause lets them be called from the RxJava
     * Consumer and Action lambdas above.
     */
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }
}
