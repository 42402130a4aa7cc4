package com.android.photo.xjxx.app.create.home;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.jess.arms.mvp.BasePresenter;

import createhome.HomeAbilityModel;
import createhome.HomeAbilityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.common.ErrorHandlingSubscriber;

import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * Loads the ability list for the view. rxErrorHandler is not set by the constructor; it is
 * injected afterwards and is null until then.
 */
public class CreateHomePresenter extends BasePresenter<HomeAbilityModel, HomeAbilityView> {

    public CreateHomePresenter(HomeAbilityModel model, HomeAbilityView rootView) {
        super(model, rootView);
    }

    RxErrorHandler rxErrorHandler;

    public void queryHomeFunctionList() {
        NativeLog.log("ardel", TAG + "-> doQueryHomeFunctionList");
        BaseReq baseReq = new BaseReq();
        // The request runs on io and its results arrive on the main thread. The stream is cut when
        // the view's lifecycle ends.
        mModel.requestHomeAbility(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<HomeAbilityResp>(rxErrorHandler) {
                    @Override
                    public void onNext(HomeAbilityResp resp) {
                        super.onNext(resp);
                        if (null != mRootView) {
                            // A false flag, or data that is null or empty, counts as an error. The
                            // view then gets onFailed instead of an empty list.
                            if (resp.isFlag() && null != resp.getData() && !resp.getData().isEmpty()) {
                                mRootView.showAbilities(resp.getData());
                            } else {
                                // This goes through the subscriber's own onError, which passes to
                                // the error handler and then notifies the view.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }


    private static void hideLoading() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped on destroy so it is not held beyond the presenter's life.
        this.rxErrorHandler = null;
    }
}
