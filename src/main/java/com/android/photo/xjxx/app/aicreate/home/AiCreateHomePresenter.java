/*
 * Loads the category tabs and the ability list for the AI creation home view and turns each
 * outcome into a list the view can show. Each load subscribes on the IO scheduler, delivers on the
 * main thread and is bound to the view's lifecycle. A response with a true flag and non-empty data
 * passes that data on. Any other response, and any error, passes an empty list instead.
 */
package com.android.photo.xjxx.app.aicreate.home;

import aicreatehome.AiCreateHomeModelInterface;
import aicreatehome.AiCreateHomeView;

import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.common.ErrorHandlingSubscriber;

public class AiCreateHomePresenter extends BasePresenter<AiCreateHomeModelInterface, AiCreateHomeView> {
    /**
     * Set after construction by AiCreateHomePresenterInjector and read when each load builds its
     * subscriber, so a load started after onDestroy hands the subscriber null.
     */
    RxErrorHandler errorHandler;

    public AiCreateHomePresenter(AiCreateHomeModelInterface modelInterface, AiCreateHomeView rootView) {
        super(modelInterface, rootView);
    }

    /**
     * Drops the error handler once the base presenter has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    // 加载Tab分类列表
    public void loadCategories(int pageSize) {
        // The request carries the caller's page size and a fixed second argument of 0.
        mModel.queryCategories(new QueryCategoryReq(pageSize, 0))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(X -> showLoading(X))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    // A false flag, null data or an empty list all reach showCategories as an
                    // empty list, which makes the fragment show its failure toast. Nothing is
                    // delivered when the view reference is null.
                    @Override
                    public void onNext(QueryListTabCategoryResp response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            if (response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                mRootView.showCategories(response.getData());
                            } else {
                                mRootView.showCategories(new ArrayList<>());
                            }

                        }
                    }

                    // Completion does nothing; all view updates happen in onNext and onError.
                    @Override
                    public void onComplete() {
                    }

                    // The superclass handles the error first, and then the view gets an empty
                    // category list, as it would for an empty response.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showCategories(new ArrayList<>());
                        }
                    }
                });
    }

    // 加载功能列表
    public void loadAbilities() {
        // Uses the same pipeline as loadCategories with its own loading hooks; the request carries
        // no fields set here.
        mModel.queryAbilities(new BaseReq())
                .subscribeOn(Schedulers.io()
                )
                .doOnSubscribe(X -> showAbilityLoading(X))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideAbilityLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp<List<AiCreateAbilityInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResp<List<AiCreateAbilityInfo>> response) {
                        super.onNext(response);
                        if (mRootView != null) {
                            // A false flag, null data and an empty list are all reported to
                            // showAbilities as an empty list.
                            if (response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                mRootView.showAbilities(response.getData());
                            } else {
                                mRootView.showAbilities(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the superclass handles the error, the view gets an empty list, and
                        // showAbilities then returns without touching the cards.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showAbilities(new ArrayList<>());
                        }
                    }
                });
    }

    private static void showLoading(Disposable d) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }
    private static void showAbilityLoading(Disposable d) throws Exception {
    }

    private static void hideAbilityLoading() throws Exception {
    }
}
