/*
 * Declares the order network calls as RxJava Observables, each taking a request object and
 * emitting one typed response. OrderModule hands out OrderModel as this interface, so OrderModel
 * carries the implementations behind these calls.
 */
package order.di;

import com.android.photo.xjxx.api.model.req.OpenSetRingReq;
import com.android.photo.xjxx.api.model.req.SendBizSmsRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenForToneRingReq;
import com.android.photo.xjxx.api.model.req.VerifyOpenRingReq;
import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface OrderApi extends IModel {
    Observable<SendBizSmsRingResp> sendBizSmsRing(SendBizSmsRingReq req);

    Observable<VerifyOpenRingResp> verifyOpenRing(VerifyOpenRingReq req);

    /**
     * Takes the same SendBizSmsRingReq type as sendBizSmsRing but emits a different response type,
     * SendBizSmsForToneRingResp.
     */
    Observable<SendBizSmsForToneRingResp> sendBizSmsForToneRing(SendBizSmsRingReq req);

    Observable<VerifyOpenForToneRingResp> verifyOpenForToneRing(VerifyOpenForToneRingReq req);

    Observable<OpenSetRingResp> openSetRing(OpenSetRingReq req);
}
