package telrinix.inject;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.SubmitProductionFeedbackReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * TelriNixModel implements this, and TelriNixModule hands the model out directly
 * as the service.
 */
public interface TelriNixService extends IModel {
    Observable<BaseResp> deleteProduction(DeleteProductionReq req);
    Observable<BaseResp> submitFeedback(SubmitProductionFeedbackReq req);
}
