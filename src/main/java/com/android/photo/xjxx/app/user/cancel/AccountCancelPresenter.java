/*
 * Runs the cancellation request and routes its outcome to the view. cancelAccount subscribes on
 * the IO scheduler, delivers on the main thread and ties the stream to the view's lifecycle. A
 * response with its flag set goes to onSuccess, and any other response passes its message to
 * showMessage. Errors go through ErrorHandlingSubscriber with errorHandler, which is set after
 * construction and cleared in onDestroy.
 */
package com.android.photo.xjxx.app.user.cancel;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import account.cancel.AccountCancelApi;
import account.cancel.AccountCancelView;

public class AccountCancelPresenter extends BasePresenter<AccountCancelApi, AccountCancelView> {

    /**
     * Package-private so the members injector in this package can set it; it is null before
     * injection and after onDestroy.
     */
    RxErrorHandler errorHandler;

    public AccountCancelPresenter(AccountCancelApi accountCancelApi, AccountCancelView accountCancelView) {
        super(accountCancelApi, accountCancelView);
    }

    public void cancelAccount() {
        // Each call sends a new default BaseReq, so repeated calls start separate requests.
        BaseReq baseReq = new BaseReq();
        mModel.cancelAccount(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(AccountCancelPresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(AccountCancelPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        super.onNext(baseResp);
                        // A null response or a detached view is ignored; a true flag counts as
                        // success, and otherwise getMsg is passed on.
                        if (mRootView != null && baseResp != null) {
                            if (baseResp.isFlag()) {
                                mRootView.onSuccess();
                            } else {
                                mRootView.showMessage(baseResp.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Loading hooks with empty bodies; hideLoading runs through doFinally after observeOn, so on
     * completion or error it runs on the main thread.
     */
    private static void hideLoading() throws Exception {

    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
