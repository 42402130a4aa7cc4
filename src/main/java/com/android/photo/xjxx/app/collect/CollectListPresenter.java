/*
 * Loads the favourites list in pages of 20, keeps the pages in one growing list, and forwards
 * results and failures to the fragment. refresh resets to page 1 and advances requestGeneration,
 * and each loadNextPage call remembers the generation it started in, so responses from older
 * requests are ignored. cancelFavorite sends a delete request and reports success through
 * hideLoading, which the fragment uses to drop the item at the position it recorded.
 */
package com.android.photo.xjxx.app.collect;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.FavoriteInfo;
import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.UnCollectReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.UserFavoriteResp;
import com.jess.arms.mvp.BasePresenter;

import collect.CollectListContractModel;
import collect.CollectListContractView;

import app.common.ErrorHandlingSubscriber;
import app.support.NativeLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CollectListPresenter extends BasePresenter<CollectListContractModel, CollectListContractView> {
    /**
     * 1-based index of the next page to request; set back to 1 by refresh and advanced only when a
     * response reports more pages.
     */
    private int pageIndex = 1;
    /**
     * All items loaded since the last page-1 response, in arrival order; it is the list handed to
     * the view on every page.
     */
    private List<FavoriteInfo> favoriteInfos = new ArrayList<>();
    /**
     * Time of the last accepted refresh in milliseconds, used by the 300 ms guard in refresh.
     */
    long lastRefreshTime;
    /**
     * Advanced on every accepted refresh, so responses to requests made before it are dropped.
     */
    private int requestGeneration;
    public CollectListPresenter(CollectListContractModel model, CollectListContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Filled in through CollectListPresenterMembersInjector and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    public void loadNextPage() {
        // Captured before the request so the callbacks can tell whether a refresh happened while
        // it was in flight.
        final int generation = requestGeneration;
        // Requests page pageIndex with a page size of 20 on the io scheduler, delivers the
        // response on the main thread, and ties the subscription to the view's lifecycle.
        mModel.queryFavorites(new BaseQueryReq(pageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(CollectListPresenter::onSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CollectListPresenter::onFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<UserFavoriteResp>(errorHandler) {
                    @Override
                    public void onNext(UserFavoriteResp resp) {
                        super.onNext(resp);
                        // Results that arrive after the view is gone, or after a newer refresh,
                        // are dropped.
                        if (mRootView == null || generation != requestGeneration) {
                            return;
                        }
                        // A response counts only if the flag is set and the data is non-empty;
                        // otherwise the view's error path runs.
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            // A page-1 response starts a new list, so a refresh replaces old items
                            // rather than appending to them.
                            if (pageIndex == 1) {
                                favoriteInfos = new ArrayList<>();
                            }
                            // For example, with 20 items held and a page of 20 received, the view
                            // gets (40 items, start 20, count 20).
                            int originCnt = favoriteInfos.size();
                            favoriteInfos.addAll(resp.getData());
                            int updateCnt = favoriteInfos.size() - originCnt;
                            mRootView.showFavorites(pageIndex, favoriteInfos, originCnt, updateCnt);
                            mRootView.setRefreshing(resp.has_more());
                            if (resp.has_more()) {
                                pageIndex++;
                                NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex);
                            }
                        } else {
                            mRootView.onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null || generation != requestGeneration) {
                            return;
                        }
                        mRootView.onError(t);
                    }
                });
    }

    /**
     * This and onSubscribe are empty hooks passed to doFinally and doOnSubscribe.
     */
    private static void onFinally() throws Exception {
    }

    private static void onSubscribe(Disposable disposable) throws Exception {
    }

    public void refresh() {
        try {
            long now = System.currentTimeMillis();
            // Refreshes within 300 ms of the last accepted one are ignored; for example, calls at
            // 1000 and 1200 ms send one request only.
            if (now - lastRefreshTime < 300) {
                return;
            }
            lastRefreshTime = now;
            // The generation is bumped before loadNextPage reads it, so this new request is
            // current and any load-more still in flight is discarded.
            requestGeneration++;
            pageIndex = 1;
            loadNextPage();
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    /**
     * Uses the favourite id from the item's style DTO, and sends no page reload afterwards; the
     * view removes the item itself.
     */
    public void cancelFavorite(int favoriteId) {
        try {
            mModel.uncollect(new UnCollectReq(favoriteId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }
                            // A missing response or a false flag goes through this subscriber's
                            // own onError, so the view sees the same error path as a network
                            // failure.
                            if (resp == null || !resp.isFlag()) {
                                onError(new Throwable());
                            } else {
                                mRootView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView == null) {
                                return;
                            }
                            mRootView.onError(t);
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
}
