package com.android.photo.xjxx.app.abilitylist.home;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import app.common.ErrorHandlingSubscriber;
import app.support.NativeLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import contract.AbilityHomeModelContract;
import contract.AbilityHomeView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads categories and keeps the last successful list. The fragment reads that list back by pager
 * position through getCategoryList.
 */
public class AbilityHomeListPresenter extends BasePresenter<AbilityHomeModelContract, AbilityHomeView> {

    RxErrorHandler errorHandler;
    private List<ListTabCategory> categories = new ArrayList<>();

    public AbilityHomeListPresenter(AbilityHomeModelContract model, AbilityHomeView rootView) {
        super(model, rootView);
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void loadCategories(int categoryId) {
        NativeLog.debug("alex", TAG + "-> doQueryProductionCategory");
        // The network call runs on io and results arrive on the main thread, so d can update views
        // directly in onNext.
        mModel
                .queryCategories(new QueryCategoryReq(categoryId, 0))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull QueryListTabCategoryResp queryListTabCategoryResp) {
                        super.onNext(queryListTabCategoryResp);
                        if (mRootView != null) {
                            // A response counts only if its flag is set and its data is non-empty.
                            // Otherwise d.onError(null) is called without a throwable and the
                            // previous list is kept.
                            if (queryListTabCategoryResp.isFlag() && queryListTabCategoryResp.getData() != null && !queryListTabCategoryResp.getData().isEmpty()) {
                                // The same list instance is refilled, never replaced, so
                                // getCategoryList returns whatever was last shown.
                                categories.clear();
                                categories.addAll(queryListTabCategoryResp.getData());
                                mRootView.showCategories(categories);
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }
                })
        ;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ListTabCategory> getCategoryList() {
        return categories;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
