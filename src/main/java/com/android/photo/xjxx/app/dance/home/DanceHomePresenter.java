/*
 * Loads the weekly ability list and the tab categories through the repository and passes the
 * results to the view. Each request runs on the io scheduler, delivers on the main thread and is
 * tied to the view's lifecycle. It is subscribed with an ErrorHandlingSubscriber built from
 * errorHandler at call time, so the injector must set errorHandler before either load method is
 * called. Network errors, false flags and empty data all reach the view as an empty list, which
 * the view treats as failure.
 */
package com.android.photo.xjxx.app.dance.home;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import app.common.ErrorHandlingSubscriber;

import dancehome.DanceHomeRepository;
import dancehome.DanceHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DanceHomePresenter extends BasePresenter<DanceHomeRepository, DanceHomeView> {
    /**
     * Package-visible so DanceHomePresenterInjector can set it after construction. It becomes null
     * in onDestroy.
     */
    RxErrorHandler errorHandler;

    public DanceHomePresenter(DanceHomeRepository model, DanceHomeView view) {
        super(model, view);
    }

    /**
     * The loading hooks have empty bodies. They only give doOnSubscribe and doFinally something to
     * call.
     */
    private static void hideCategoryLoading() throws Exception {
    }

    private static void hideWeeklyLoading() throws Exception {
    }

    private static void showCategoryLoading(Disposable disposable) throws Exception {
    }

    private static void showWeeklyLoading(Disposable disposable) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any load started later would build its subscriber with
        // a null handler.
        this.errorHandler = null;
    }

    public void loadTabCategories(int id) {
        QueryCategoryReq req = new QueryCategoryReq(id, 0);
        // doFinally comes after observeOn, so the hide hook runs on the main thread after success,
        // error or disposal by the lifecycle binding.
        mModel.queryCategories(req).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showCategoryLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideCategoryLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // The view may already be detached by the time the response arrives, so every
                // callback checks mRootView first.
                if (DanceHomePresenter.this.mRootView != null) {
                    DanceHomePresenter.this.mRootView.showCategories(new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(QueryListTabCategoryResp queryListTabCategoryResp) {
                super.onNext(queryListTabCategoryResp);
                if (DanceHomePresenter.this.mRootView != null) {
                    // A false flag, null data or an empty list are all sent as an empty list.
                    // Unlike the weekly path, this does not go through onError, so the error
                    // handler never sees it.
                    if (!queryListTabCategoryResp.isFlag() || queryListTabCategoryResp.getData() == null || queryListTabCategoryResp.getData().isEmpty()) {
                        DanceHomePresenter.this.mRootView.showCategories(new ArrayList<>());
                    } else {
                        DanceHomePresenter.this.mRootView.showCategories(queryListTabCategoryResp.getData());
                    }
                }
            }
        });
    }

    public void loadWeeklyAbilities() {
        mModel.queryAbilityStyles(new BaseReq()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> showWeeklyLoading(disposable)).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideWeeklyLoading()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<BaseResp<List<AiAbilityStyleInfo>>>(errorHandler) {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                if (DanceHomePresenter.this.mRootView != null) {
                    DanceHomePresenter.this.mRootView.showAbilityStyles(new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseResp<List<AiAbilityStyleInfo>> resp) {
                super.onNext(resp);
                if (DanceHomePresenter.this.mRootView != null) {
                    if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                        // A bad response is sent to this subscriber's own onError with a plain
                        // Throwable. super.onError therefore gets it as well, before the view
                        // receives an empty list.
                        onError(new Throwable());
                    } else {
                        DanceHomePresenter.this.mRootView.showAbilityStyles(resp.getData());
                    }
                }
            }
        });
    }
}
