/*
 * Loads sticker tab categories, and the stickers of one category, through a StickerModel and
 * pushes the results to a StickerMakeView. Both queries share one pipeline: the request is
 * subscribed on the io scheduler, results arrive on the Android main thread, the stream is bound
 * to the view's lifecycle, and an ErrorHandlingSubscriber built with errorHandler receives them. A
 * response counts as success only when its flag is true and its data is non-null; anything else is
 * reported to the view as an error.
 */
package com.android.photo.xjxx.app.sticker;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryStickerReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.QueryStickerListResp;
import app.common.ErrorHandlingSubscriber;
import app.support.NativeLog;
import app.sticker.mvp.StickerModel;
import app.sticker.mvp.StickerMakeView;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class StickerMakePresenter extends BasePresenter<StickerModel, StickerMakeView> {

    /**
     * Package-private so StickerMakePresenterMembersInjector can assign it. It is read when each
     * query subscribes, so the value in place at that moment is the one its subscriber gets.
     */
    RxErrorHandler errorHandler;

    public StickerMakePresenter(StickerModel model, StickerMakeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the presenter stops holding the handler once the
        // screen is destroyed.
        this.errorHandler = null;
    }

    public void queryCategoryList() {
        NativeLog.debug("sam", TAG + " -> queryCategoryList");
        // doOnSubscribe sits below subscribeOn, so showCategoryLoading runs on the calling thread.
        // doFinally sits below observeOn, so hideCategoryLoading runs on the main thread after
        // success, error or disposal.
        mModel.queryTabCategories(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCategoryLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCategoryLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryListTabCategoryResp resp) {
                        super.onNext(resp);
                        // The view may be gone by the time a response arrives, so each callback
                        // checks mRootView first. For example, a response with flag true but null
                        // data goes to onError instead of showTabCategories.
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showTabCategories(resp.getData());
                            } else {
                                mRootView.onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the stream reach the shared handler first, and then the view
                        // shows its failure state. This differs from the bad-response case, which
                        // calls onError on the view.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }
                });
    }

    public void queryStyleList(int categoryId) {
        NativeLog.debug("sam", TAG + " -> queryStyleList categoryId : " + categoryId);
        // Uses the same pipeline as queryCategoryList, with the category id carried in the
        // QueryStickerReq. Bad responses and stream failures are handled the same way.
        mModel.queryStickers(new QueryStickerReq(categoryId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryStickerListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryStickerListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showStickers(resp.getData());
                            } else {
                                mRootView.onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }
                });
    }

    /**
     * Receives the Disposable of the category request at subscription time and is paired with
     * hideCategoryLoading, which runs through doFinally.
     */
    private static void showCategoryLoading(Disposable disposable) throws Exception {

    }

    private static void hideCategoryLoading() throws Exception {

    }

    private static void showStyleLoading(Disposable disposable) throws Exception {

    }

    private static void hideStyleLoading() throws Exception {

    }

}
