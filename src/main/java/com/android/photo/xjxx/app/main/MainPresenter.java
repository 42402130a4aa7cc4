/*
 * Presenter that loads the client switch configuration and applies it. loadSwitchConfig asks the
 * model for an Observable and runs the request on the IO scheduler. It handles the response on the
 * main thread, stores the switch list in UserSession, and then asks the view to update its tabs.
 */
package com.android.photo.xjxx.app.main;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;

import app.support.NativeLog;

import main.MainModelContract;
import main.MainViewContract;

import app.common.ErrorHandlingSubscriber;
import app.common.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MainPresenter extends BasePresenter<MainModelContract, MainViewContract> {

    /**
     * Passed into ErrorHandlingSubscriber on each load. It is cleared in onDestroy.
     */
    RxErrorHandler errorHandler;


    public MainPresenter(MainModelContract model, MainViewContract rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 加载开关配置信息
     */
    public void loadSwitchConfig() {
        // With no model, the call is a no-op and the view gets no update.
        if (mModel != null) {
            // The request runs on the IO pool, and onNext is delivered on the main thread, so
            // updateTabs may touch views.
            mModel.getSwitchConfig(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<QuerySwitchConfigResp>(errorHandler) {
                        @Override
                        public void onNext(QuerySwitchConfigResp resp) {
                            super.onNext(resp);
                            // A response counts only if its flag is set and it carries a non-null
                            // switch list. Any other response, including a null one, is dropped
                            // without a view update.
                            if (resp != null && resp.isFlag()
                                    && resp.getData() != null && resp.getData().getClientSwitchStatusList() != null) {

                                NativeLog.debug("jordan", "switch configs: " + new Gson().toJson(resp.getData()));
                                // The list is stored before the view is told to refresh. mRootView
                                // is checked because it may already be released when the response
                                // arrives.
                                UserSession.getInstance().addServiceConfigs(resp.getData().getClientSwitchStatusList());
                                if (mRootView != null) {
                                    mRootView.updateTabs();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
