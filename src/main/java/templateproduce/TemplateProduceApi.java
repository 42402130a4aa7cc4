/*
 * Model operations for template production, each returning an RxJava Observable of its response
 * type. They cover collecting, submitting matting, querying a matting result and fetching upload
 * info lists.
 */
package templateproduce;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TemplateProduceApi extends IModel {
    Observable<CollectResp> collect(CollectReq req);

    Observable<SubmitImgResp> submitMatting(SubmitMattingReq req);

    /**
     * The result query takes AiImgResultReq, not a matting-specific request type.
     */
    Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req);

    Observable<UploadInfoListResp> uploadInfo(UploadInfoReq req);
}
