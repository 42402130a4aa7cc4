/*
 * Each call returns an RxJava Observable, so the caller decides threading and error handling when
 * subscribing.
 */
package contract;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the template editors: upload credentials, matting and its result.
 */
public interface TemplateOperationModelInterface extends IModel {

    /**
     * Credentials take only the base request fields.
     */
    Observable<VodUploadInfoResp> createUploadImage(BaseReq req);

    /**
     * Answered with the same SubmitImgResp type as the image submissions in the other contracts.
     */
    Observable<SubmitImgResp> submitMatting(SubmitMattingReq req);

    /**
     * The result lookup is a separate call from the submission.
     */
    Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req);
}
