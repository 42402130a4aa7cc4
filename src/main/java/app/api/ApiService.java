/*
 * Declares the ring and order backend's endpoints for Retrofit, which generates the
 * implementation, so each method is only a relative path plus a request type and a response type.
 * Every call is a POST whose body is the request object, serialized by whatever converter the
 * Retrofit instance was built with. Each call returns an RxJava Observable that sends the request
 * when subscribed. The paths fall into groups by prefix: config, user, order, webpay and vrbt.
 * Several endpoints share a request or response type, so changing one of those model classes
 * changes every endpoint that uses it.
 */
package app.api;

import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.req.CreateContractOrderRingReq;
import com.android.photo.xjxx.api.model.req.CreateWebPayOrderRingReq;
import com.android.photo.xjxx.api.model.req.FindMobileRingReq;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.NotifyTelecomResultRingReq;
import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.QueryEnableWebPayRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserContractRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoByIdRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoRingReq;
import com.android.photo.xjxx.api.model.req.QueryVrbtListRingReq;
import com.android.photo.xjxx.api.model.req.SendBizSmsRingReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.api.model.req.UnicomOpenSetVrbtRingReq;
import com.android.photo.xjxx.api.model.req.UpdateOrderStatusRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenForToneRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenRingReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.api.model.resp.CreateAliOrderRingResp;
import com.android.photo.xjxx.api.model.resp.CreateWxOrderRingResp;
import com.android.photo.xjxx.api.model.resp.FindMobileRingResp;
import com.android.photo.xjxx.api.model.resp.LoginRingResp;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.QueryConfigInfoRingResp;
import com.android.photo.xjxx.api.model.resp.QueryCustomConfigRingResp;
import com.android.photo.xjxx.api.model.resp.QueryUnicomVrbtListRingResp;
import com.android.photo.xjxx.api.model.resp.QueryUserContractRingResp;
import com.android.photo.xjxx.api.model.resp.QueryUserInfoRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.SendLoginCodeRingResp;
import com.android.photo.xjxx.api.model.resp.UnicomOpenSetVrbtRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the ring / order backend. Every call is a POST with the request object as
 * its body. The paths are relative: they resolve against the base URL, which ends in "ring/".
 */
public interface ApiService {

    /**
     * Both config queries take the plain BaseRingReq rather than a request type of their own.
     */
    @POST("config/query_config_info")
    Observable<QueryConfigInfoRingResp> queryConfigInfo(@Body BaseRingReq req);

    @POST("config/query_custom_config")
    Observable<QueryCustomConfigRingResp> queryCustomConfig(@Body BaseRingReq req);

    /**
     * Looks a user up by id; it shares QueryUserInfoRingResp with queryUserInfoRing below, so both
     * answers parse into the same shape.
     */
    @POST("user/query_user_info_by_id")
    Observable<QueryUserInfoRingResp> queryUserInfoById(@Body QueryUserInfoByIdRingReq req);

    @POST("user/query_user_info")
    Observable<QueryUserInfoRingResp> queryUserInfoRing(@Body QueryUserInfoRingReq req);

    /**
     * Asks for a login code; the login call below takes its own LoginRingReq and answers with
     * LoginRingResp.
     */
    @POST("user/send_login_code")
    Observable<SendLoginCodeRingResp> sendLoginCode(@Body SendLoginCodeRingReq req);

    @POST("user/login")
    Observable<LoginRingResp> login(@Body LoginRingReq req);

    @POST("user/find_mobile")
    Observable<FindMobileRingResp> findMobileRing(@Body FindMobileRingReq req);

    /**
     * Sends the business SMS for an order; its SendBizSmsRingReq is also the body of
     * sendBizSmsForToneRing.
     */
    @POST("order/send_biz_sms")
    Observable<SendBizSmsRingResp> sendBizSmsRing(@Body SendBizSmsRingReq req);

    @POST("order/verify_open")
    Observable<VerifyOpenRingResp> verifyOpenRing(@Body VerifyOpenRingReq req);

    /**
     * Takes the same SendBizSmsRingReq as sendBizSmsRing but answers with its own response type;
     * the matching check is verifyOpenForToneRing.
     */
    @POST("order/send_biz_sms_for_tone")
    Observable<SendBizSmsForToneRingResp> sendBizSmsForToneRing(@Body SendBizSmsRingReq req);

    @POST("order/verify_open_for_tone")
    Observable<VerifyOpenForToneRingResp> verifyOpenForToneRing(@Body VerifyOpenForToneRingReq req);

    @POST("order/open_set_ring")
    Observable<OpenSetRingResp> openSetRing(@Body OpenSetRingReq req);

    /**
     * This endpoint and updateOrderStatus answer with only the base response type, with no payload
     * class of their own.
     */
    @POST("order/notify_telecom_result")
    Observable<BaseRingResp> notifyTelecomResult(@Body NotifyTelecomResultRingReq req);

    @POST("order/update_order_status")
    Observable<BaseRingResp> updateOrderStatus(@Body UpdateOrderStatusRingReq req);

    /**
     * Answers with the base response type as well, with no dedicated payload class.
     */
    @POST("webpay/query_enable_web_pay")
    Observable<BaseRingResp> queryEnableWebPay(@Body QueryEnableWebPayRingReq req);

    /**
     * The three web-pay order calls share CreateWebPayOrderRingReq; both Ali variants answer with
     * CreateAliOrderRingResp, and the Wx one with CreateWxOrderRingResp.
     */
    @POST("webpay/create_ali_order")
    Observable<CreateAliOrderRingResp> createAliOrder(@Body CreateWebPayOrderRingReq req);

    @POST("webpay/create_ali_rec_order")
    Observable<CreateAliOrderRingResp> createAliRecOrder(@Body CreateWebPayOrderRingReq req);

    @POST("webpay/create_wx_order")
    Observable<CreateWxOrderRingResp> createWxOrder(@Body CreateWebPayOrderRingReq req);

    @POST("webpay/query_user_contract")
    Observable<QueryUserContractRingResp> queryUserContract(@Body QueryUserContractRingReq req);

    /**
     * The contract order also answers with CreateAliOrderRingResp, the same type as the Ali order
     * calls.
     */
    @POST("webpay/create_contract_order")
    Observable<CreateAliOrderRingResp> createContractOrder(@Body CreateContractOrderRingReq req);

    @POST("vrbt/query_vrbt_list")
    Observable<QueryUnicomVrbtListRingResp> queryVrbtListRing(@Body QueryVrbtListRingReq req);

    /**
     * The open call and the set call below share UnicomOpenSetVrbtRingReq; only the open call has
     * a response type of its own.
     */
    @POST("vrbt/open_unicom_vrbt_ring")
    Observable<UnicomOpenSetVrbtRingResp> openUnicomVrbtRing(@Body UnicomOpenSetVrbtRingReq req);

    @POST("vrbt/set_unicom_vrbt_ring")
    Observable<BaseRingResp> setUnicomVrbtRing(@Body UnicomOpenSetVrbtRingReq req);
}
