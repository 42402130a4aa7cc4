/*
 * Receives OrderApi results on the screen side: one show method per OrderApi call, taking the
 * response type that call emits, plus onError, which gets a message string rather than a
 * Throwable.
 */
package order.di;

import com.android.photo.xjxx.api.model.resp.OpenSetRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsForToneRingResp;
import com.android.photo.xjxx.api.model.resp.SendBizSmsRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenForToneRingResp;
import com.android.photo.xjxx.api.model.resp.VerifyOpenRingResp;
import com.jess.arms.mvp.IView;

public interface OrderView extends IView {
    void showSendBizSmsRing(SendBizSmsRingResp resp);
    void showVerifyOpenRing(VerifyOpenRingResp resp);

    void showSendBizSmsForToneRing(SendBizSmsForToneRingResp resp);
    void showVerifyOpenForToneRing(VerifyOpenForToneRingResp resp);

    void showOpenSetRing(OpenSetRingResp resp);

    void onError(String e);
}
