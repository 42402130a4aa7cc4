/*
 * Loads the tab categories for a type id and passes them to the view. The request runs on the io
 * scheduler, the result arrives on the main thread, and the subscription is tied to the view's
 * lifecycle. The last successful list is kept in tabCategories, which DressMainActivity reads
 * through getTabCategories to map pager positions to categories. errorHandler is set from outside
 * before any load and cleared in onDestroy.
 */
package com.android.photo.xjxx.app.dress.main;

import app.common.ErrorHandlingSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import app.support.NativeLog;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import dressmain.DressMainModelContract;
import dressmain.DressMainViewContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DressMainPresenter extends BasePresenter<DressMainModelContract, DressMainViewContract> {
    /**
     * Package-private so it can be assigned from outside; each subscriber is built with its
     * current value.
     */
    RxErrorHandler errorHandler;
    private List<ListTabCategory> tabCategories = new ArrayList<>();

    /**
     * Construct an object with model and view instance
     */
    public DressMainPresenter(DressMainModelContract model, DressMainViewContract rootView) {
        super(model, rootView);
    }

    public void loadTabCategories(int typeId) {
        NativeLog.debug("kai", TAG + "-> doQueryProductionCategory");
        mModel.queryListTabCategory(new QueryCategoryReq(typeId, 1))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryListTabCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null){
                            if(resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()){
                                // Cleared and refilled in place, so the list object the view
                                // received earlier now holds the new contents.
                                tabCategories.clear();
                                tabCategories.addAll(resp.getData());
                                mRootView.showCategories(tabCategories);
                            }else{
                                // A failed flag or empty data reports onError(null) and keeps the
                                // previous categories.
                                mRootView.onError(null);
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

    public List<ListTabCategory> getTabCategories() {
        // Returns the internal list itself, not a copy, so callers see later reloads and any
        // change they make alters the presenter's data.
        return tabCategories;
    }

    private static void showLoadingDialog(Disposable disposable) throws Exception {
    }

    private static void dismissLoadingDialog() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any subscriber created after this point gets a null handler.
        this.errorHandler = null;
    }
}
