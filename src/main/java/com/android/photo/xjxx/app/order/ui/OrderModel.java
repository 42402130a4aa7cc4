/*
 * Supplies the order screen's network calls by forwarding each request object to a Retrofit
 * ApiService and returning its Observable unchanged. Threading, subscription and error handling
 * are left to the presenter.
 */
package com.android.photo.xjxx.app.order.ui;

import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.SendBizSmsRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenForToneRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenRingReq;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;
import com.jess.arms.mvp.BaseModel;

import network.RetrofitManager;

import app.api.ApiService;

import io.reactivex.Observable;

import order.di.OrderApi;
import com.jess.arms.integration.IRepositoryManager;

public class OrderModel extends BaseModel implements OrderApi {
    private ApiService apiService;

    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service comes from the RetrofitManager singleton; repositoryManager is only handed
        // to BaseModel.
        apiService = RetrofitManager.getInstance().create(ApiService.class);
    }

    @Override
    public Observable<VerifyOpenForToneRingResp> verifyOpenForToneRing(VerifyOpenForToneRingReq req) {
        // Retrofit's RxJava Observable is cold: nothing is sent until it is subscribed, and each
        // subscription sends the request again.
        return apiService.verifyOpenForToneRing(req);
    }

    @Override
    public Observable<SendBizSmsForToneRingResp> sendBizSmsForToneRing(SendBizSmsRingReq req) {
        // Takes the same SendBizSmsRingReq as sendBizSmsRing but returns its own response type.
        return apiService.sendBizSmsForToneRing(req);
    }

    @Override
    public Observable<SendBizSmsRingResp> sendBizSmsRing(SendBizSmsRingReq req) {
        return apiService.sendBizSmsRing(req);
    }

    @Override
    public Observable<OpenSetRingResp> openSetRing(OpenSetRingReq req) {
        return apiService.openSetRing(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<VerifyOpenRingResp> verifyOpenRing(VerifyOpenRingReq req) {
        return apiService.verifyOpenRing(req);
    }
}
