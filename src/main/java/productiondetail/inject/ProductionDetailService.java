/*
 * Model contract for a production detail screen: delete a production or submit feedback, each
 * returning an Observable of BaseResp.
 */
package productiondetail.inject;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.SubmitProductionFeedbackReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ProductionDetailService extends IModel {
    Observable<BaseResp> deleteProduction(DeleteProductionReq req);
    Observable<BaseResp> submitFeedback(SubmitProductionFeedbackReq req);
}
