package com.android.photo.xjxx.app.background;

import support.Logger;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.common.ErrorHandlingSubscriber;

public class ReplaceBackgroundPresenter extends BasePresenter<IReplaceBackgroundModel, IReplaceBackgroundView> {

    RxErrorHandler rxErrorHandler;

    public ReplaceBackgroundPresenter(IReplaceBackgroundModel iReplaceBackgroundModel, IReplaceBackgroundView iReplaceBackgroundView) {
        super(iReplaceBackgroundModel, iReplaceBackgroundView);
    }

    /**
     * Asks for the styles of functionId, with the first two request arguments fixed at 1 and 20.
     * The request runs on the io scheduler, its result is delivered on the main thread, and the
     * subscription is bound to the lifecycle of d.
     */
    public void queryStyleList(int functionId) {
        Logger.log("photo_debug", TAG + " -> queryStyleList : " + functionId);
        mModel.queryAbilityList(new QueryAbilityListReq(1, 20, functionId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(ReplaceBackgroundPresenter::acceptDisposable)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ReplaceBackgroundPresenter::runFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(rxErrorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(QueryAbilityListResp queryAbilityListResp) {
                        super.onNext(queryAbilityListResp);
                        // If d is null, the result is dropped without any call.
                        if (mRootView != null) {
                            // A false flag, null data or an empty list is sent to onError as a
                            // Throwable with no message. These cases then share the failed-request
                            // path.
                            if (queryAbilityListResp.isFlag() && queryAbilityListResp.getData() != null && !queryAbilityListResp.getData().isEmpty()) {
                                mRootView.showStyleList((List) queryAbilityListResp.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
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

    /**
     * rxErrorHandler is read when queryStyleList subscribes, so queryStyleList should not be
     * called after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

    private static void acceptDisposable(Disposable disposable) throws Exception {

    }

    private static void runFinally() throws Exception {
    }
}
