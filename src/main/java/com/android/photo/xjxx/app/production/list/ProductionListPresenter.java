/*
 * Drives the production list screen by paging productions from the model 20 at a time for the
 * chosen category. It keeps the accumulated list and reports each page to the view. It also sends
 * delete requests and asks whether new productions exist. Requests run on the io scheduler and
 * deliver results on the Android main thread, which is where pageIndex and productionList are
 * updated. Each callback first checks the view for null. The usual sequence is: setCategory, then
 * refresh, which resets to page 1. Each successful page that reports more data advances pageIndex,
 * so the next loadProductions call fetches the following page.
 */
package com.android.photo.xjxx.app.production.list;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.QueryNewProductionReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.NewProductResp;
import com.android.photo.xjxx.api.model.resp.QueryProductionResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.support.NativeLog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import productionlist.IProductionListModel;
import productionlist.IProductionListView;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

public class ProductionListPresenter extends BasePresenter<IProductionListModel, IProductionListView> {

    /**
     * Set from outside through ProductionListPresenterInjector and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    private static void showNewProductLoading(Disposable disposable) throws Exception {
    }

    private static void hideNewProductLoading() throws Exception {
    }

    private static void showProductionLoading(Disposable disposable) throws Exception {
    }

    private static void hideProductionLoading() throws Exception {
    }

    /**
     * One-based number of the next page to request; refresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * The whole accumulated list is passed to the view each time. Page 1 replaces it with a new
     * object, so a list the view kept from before is not emptied.
     */
    private List<AiProductionInfo> productionList = new ArrayList<>();
    /**
     * Stays 0 until setCategory is called, and is read when each page request is built.
     */
    private int category;

    /**
     * Milliseconds of the last accepted refresh. Starting at 0 means the first refresh always
     * passes the 300 ms check.
     */
    long lastRefreshTime;

    public ProductionListPresenter(IProductionListModel model, IProductionListView rootView) {
        super(model, rootView);
    }

    /**
     * Sends one id. A null or unflagged response is turned into an error, so the view gets onError
     * instead of G.
     */
    public void deleteProduction(String productionId) {
        try {
            mModel.deleteProduction(new DeleteProductionReq(productionId)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }
                            if (resp == null || !resp.isFlag()) {
                                // Routed through this subscriber's own onError, so both the error
                                // handler and the view see the failure.
                                onError(new Throwable());
                                return;
                            }
                            mRootView.G();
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
            // Catches only exceptions thrown while building or subscribing the request; request
            // failures arrive in onError.
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Same flow as deleteProduction, but all ids travel in one request and get one response.
     */
    public void deleteProductions(List<String> ids) {
        try {
            mModel.deleteProduction(new DeleteProductionReq(ids)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp resp) {
                            super.onNext(resp);
                            if (mRootView == null) {
                                return;
                            }
                            if (resp == null || !resp.isFlag()) {
                                onError(new Throwable());
                                return;
                            }
                            mRootView.G();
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

    public void queryNewProduct() {
        NativeLog.debug("dev", TAG + " -> doQueryNewProduct");
        // compose ties the stream to the view's lifecycle. Failures here go only to the error
        // handler; the view is not told.
        mModel.queryNewProduction(new QueryNewProductionReq(1)).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showNewProductLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideNewProductLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<NewProductResp>(errorHandler) {
            @Override
            public void onNext(NewProductResp newProductResp) {
                super.onNext(newProductResp);
                if (mRootView == null) {
                    return;
                }
                // An unflagged reply or one without data is ignored without notifying the view.
                if (!newProductResp.isFlag() || newProductResp.getData() == null) {
                    return;
                }
                mRootView.Q(newProductResp.getData().getHasNew());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void loadProductions() {

        // Page size is fixed at 20, and the current category is sent with every page.
        QueryProductionPageReq productionPageReq = new QueryProductionPageReq(pageIndex, 20, category);
        // Records the page number at request time for the staleness check in onNext.
        final int requestedPage = pageIndex;

        mModel.queryProductionPage(productionPageReq).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showProductionLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideProductionLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<QueryProductionResp>(errorHandler) {
            @Override
            public void onNext(QueryProductionResp resp) {
                super.onNext(resp);
                if (mRootView == null) {
                    return;
                }
                // A reply for a page other than the current one is outdated and is dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                // An empty page is treated as an error, so running out of data on a later page
                // reaches the view as onError rather than as a list end.
                if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                    mRootView.onError(new Throwable());
                    return;
                }

                // Starting page 1 with a fresh list makes a refresh replace earlier pages instead
                // of appending to them.
                if (pageIndex == 1) {
                    productionList = new ArrayList<>();
                }
                int start = productionList.size();
                productionList.addAll(resp.getData());

                // Example: with 20 items held and page 2 returning 15, start is 20 and addSize is
                // 15, so the view can insert just that range.
                int addSize = productionList.size() - start;

                mRootView.onProductionsLoaded(pageIndex, productionList, start, addSize);
                mRootView.onLoadMoreFinished(resp.has_more());
                // pageIndex moves on only when more data is reported. Otherwise another
                // loadProductions call requests the same page again.
                if (resp.has_more()) {
                    pageIndex = pageIndex + 1;
                    NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex);
                }

            }

            @Override
            public void onComplete() {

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
    }

    public void refresh() {
        try {
            long now = System.currentTimeMillis();
            // ignore refreshes within 300 ms of the previous one
            if (now - lastRefreshTime < 300) {
                return;
            }
            lastRefreshTime = now;

            // Reset before loading, so both the request and the staleness check use page 1. A
            // reply still in flight for page 3 is then dropped.
            pageIndex = 1;

            loadProductions();

        } catch (Exception e) {
            // Logs exceptions thrown synchronously while starting the load.
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    public void setCategory(int category) {
        // Takes effect on the next request only. The page number and the list are not reset here,
        // so a refresh is needed to reload from page 1.
        this.category = category;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler reference once the presenter is destroyed.
        this.errorHandler = null;
    }
}
