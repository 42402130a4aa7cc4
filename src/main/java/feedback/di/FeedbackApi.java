/*
 * Data-access contract for the feedback screen, covering fetching the advice types and submitting
 * a feedback request; FeedbackModule supplies FeedbackModel as the implementation.
 */
package feedback.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.FeedbackReq;
import com.android.photo.xjxx.api.model.resp.AdviceTypeResp;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface FeedbackApi extends IModel {

    Observable<AdviceTypeResp> queryAdviceTypes(@Body BaseReq baseReq);

    Observable<BaseResp> submitFeedback(@Body FeedbackReq feedbackReq);

}
