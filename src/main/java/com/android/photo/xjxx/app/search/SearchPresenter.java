/*
 * Drives the search screen: it loads hot keywords and hot ability styles for display, and runs a
 * paged ability search whose results accumulate across pages. Each request runs on the io
 * scheduler, is delivered on the main thread, is bound to the view's lifecycle, and reports
 * failure through ErrorHandlingSubscriber and the view's onFailed. The keyword, search type and
 * sort type setters only store values that the next request reads. dropDown restarts from page 1,
 * and a generation counter discards answers to requests sent before the latest restart.
 */
package com.android.photo.xjxx.app.search;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SearchAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BasePresenter;

import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import app.contract.SearchModelContract;
import app.contract.SearchViewContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchPresenter extends BasePresenter<SearchModelContract, SearchViewContract> {
    /**
     * Package-visible so PresenterErrorHandlerInjector can assign it; it is read each time a query
     * subscribes.
     */
    RxErrorHandler errorHandler;

    /**
     * The page sent with the next search request. It starts at 1, is reset by dropDown, and
     * advances only after a successful page that reports more data.
     */
    private int currPageIndex = 1;
    /**
     * Holds all results loaded since the last page-1 response. On page 1 it is replaced with a
     * fresh list rather than cleared, so a list already handed to the view is not mutated.
     */
    private List<AiAbilityStyleInfo> abilityList = new ArrayList<>();
    private String keyword;
    private int searchType;
    private int sortType;
    /**
     * Counts pull-downs, so responses to requests sent before the latest one can be told apart.
     */
    private int queryGeneration;
    /**
     * Starts at 0, so the first pull-down is never ignored.
     */
    long lastDropDownTime;

    public SearchPresenter(SearchModelContract model, SearchViewContract rootView) {
        super(model, rootView);
    }

    public void dropDown() {
        try {
            long now = System.currentTimeMillis();
            // ignore pull-downs that follow within 300 ms
            if (now - lastDropDownTime < 300) {
                return;
            }
            lastDropDownTime = now;
            // Bumped before the request, so the onNext of any older in-flight request sees a
            // different generation and drops its result.
            this.queryGeneration += 1;
            this.currPageIndex = 1;
            queryAbilityList();
        } catch (Exception e) {
            // Failures are only logged; the pull-down is not retried.
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    public int getPageIndex() {
        return currPageIndex;
    }

    public void queryAbilityList() {
        NativeLog.debug("sam", TAG + " -> queryAbilityList : " + keyword);
        // Page size is fixed at 20. The page, keyword and filters are captured from the fields at
        // this moment.
        SearchAbilityReq req = new SearchAbilityReq(currPageIndex, 20, keyword, searchType, sortType);
        // Captured for each request so the callback can compare it with the field when the
        // response arrives.
        final int generation = queryGeneration;
        // subscribeOn puts the network call on io. observeOn moves onNext, onError and doFinally
        // to the main thread, where the view calls must run.
        mModel.searchAbility(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showQueryLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideQueryLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        // A response to a request sent before the latest pull-down is dropped.
                        if (generation != queryGeneration) {
                            return;
                        }
                        // A response whose flag is false or that has no items is routed through
                        // onError. The view then gets onFailed and the page index does not
                        // advance, so an empty later page also shows as a failure.
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            this.onError(new Throwable());
                            return;
                        }
                        if (currPageIndex == 1) {
                            abilityList = new ArrayList<>();
                        }
                        // Example: after a first page of 20 items, a second page of 15 gives
                        // oldIndex 20 and newIndex 15, so newIndex is the count added, not an end
                        // position.
                        int oldIndex = abilityList.size();
                        abilityList.addAll(resp.getData());
                        int newIndex = abilityList.size() - oldIndex;
                        mRootView.showSearchResult(currPageIndex, abilityList, oldIndex, newIndex);
                        mRootView.onRefreshFinished(resp.has_more());
                        // With has_more, the next queryAbilityList call asks for the following
                        // page. Without it the index stays put, so another call requests the same
                        // page again.
                        if (resp.has_more()) {
                            currPageIndex += 1;
                            NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos -> " + ", currPageIndex: " + currPageIndex +
                                    ", pageSize: " + 20);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onFailed();
                    }

                    // Empty because results are handled in onNext and the doFinally step runs
                    // after completion anyway.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {
    }

    private static void hideQueryLoading() throws Exception {
    }

    /**
     * Loads the hot ability styles with the same threading, lifecycle binding and failure handling
     * as the paged search, but without paging or a generation check.
     */
    public void queryAiAbilityStyles() {
        BaseReq req = new BaseReq();
        mModel.hotAbilitySearch(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp<List<AiAbilityStyleInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResp<List<AiAbilityStyleInfo>> resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            this.onError(new Throwable());
                            return;
                        }
                        mRootView.showHotDances(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showStyleLoading(Disposable disposable) throws Exception {
    }

    private static void hideStyleLoading() throws Exception {
    }

    /**
     * Loads hot keywords for display; an empty list counts as a failure and ends in onFailed.
     */
    public void queryHotKeywords() {
        BaseReq req = new BaseReq();
        mModel.hotKeywordSearch(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showKeywordLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideKeywordLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp<List<HotKeywordInfo>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResp<List<HotKeywordInfo>> resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                            this.onError(new Throwable());
                            return;
                        }
                        mRootView.showHotKeywords(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showKeywordLoading(Disposable disposable) throws Exception {
    }

    private static void hideKeywordLoading() throws Exception {
    }

    /**
     * Takes effect on the next request only; call dropDown afterwards to start again from page 1
     * with the new value.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the handler.
        this.errorHandler = null;
    }
}
