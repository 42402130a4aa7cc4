/*
 * Fetches one category's items page by page and pushes them to the list view. refresh resets to
 * page 1 and calls loadData, which requests that page on an IO thread and handles the reply on the
 * main thread. items collects every page received since the last page-1 reply, and the whole list
 * goes to showVrbtList together with the range just added. setCategory must be called before the
 * first request, because each request reads the category when it is sent.
 */
package com.android.photo.xjxx.app.operator;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.api.model.req.QueryVrbtListRingReq;
import com.android.photo.xjxx.api.model.resp.QueryUnicomVrbtListRingResp;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.jess.arms.mvp.BasePresenter;

import network.RetrofitManager;

import app.api.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import contract.IVrbtListModel;
import contract.IVrbtListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VrbtListPresenter extends BasePresenter<IVrbtListModel, IVrbtListView> {

    RxErrorHandler rxErrorHandler;

    /**
     * The next page to request, starting at 1. Only a successful reply that reports more data
     * advances it.
     */
    private int  page = 1;
    /**
     * On a page-1 reply this is replaced rather than cleared, so the list object passed to the
     * view earlier is not modified.
     */
    private List<VrbtItem> items = new ArrayList<>();
    private String category;

    public VrbtListPresenter(IVrbtListModel model, IVrbtListView rootView) {
        super(model, rootView);
    }

    /**
     * Restarting at page 1 makes its response replace the held items; a response to an earlier
     * request still pending is then dropped.
     */
    public void refresh() {
        this.page = 1;
        loadData();
    }

    public void loadData() {
        final int requestPage = page;
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .queryVrbtListRing(new QueryVrbtListRingReq(EnumOperatorType.联通.getValue(), page, 20, category))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUnicomVrbtListRingResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryUnicomVrbtListRingResp resp) {
                        try {
                            // A response to a page other than the current one (refresh() restarted
                            // the paging meanwhile) or arriving while the view is gone is dropped.
                            if (requestPage != page || mRootView == null) {
                                return;
                            }
                            // An empty page 1 empties the list; a failed response only ends the
                            // loading.
                            if (resp != null && resp.isFlag() && resp.getList() != null) {
                                if (page == 1) {
                                    items = new ArrayList<>();
                                }
                                // If 20 items are held and a page of 15 arrives, oldCount is 20
                                // and addCount is 15, so the view learns 15 items were added at
                                // position 20. On page 1, oldCount is 0.
                                int oldCount = items.size();
                                items.addAll(resp.getList());
                                int addCount = items.size() - oldCount;
                                mRootView.showVrbtList(items, oldCount, addCount);
                                mRootView.finishLoading(resp.has_more());
                                // Without more data the page stays put, and finishLoading(false)
                                // has already told the view to stop load-more.
                                if (resp.has_more()) {
                                    ++page;
                                }
                            } else {
                                // Passing true leaves load-more available, so the user can pull
                                // again and retry the same page.
                                mRootView.finishLoading(true);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the view's onError, finishLoading(true) stops the spinners. The
                        // page is left unchanged, so the next load retries it.
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.onError(e);
                            mRootView.finishLoading(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
