/*
 * Request contract for the saved page, each call returning an RxJava Observable of the server
 * response. It is a separate type from the create.produce TemplateProduceModel class that
 * TemplateProduceModelFactory builds.
 */
package templateproduce;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the saved page: upload credentials for the new photos, matting and its result.
 */
public interface TemplateProduceModel extends IModel {

    Observable<SubmitImgResp> submitMatting(SubmitMattingReq req);

    Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req);

    Observable<UploadInfoListResp> createUploadImageList(UploadInfoReq req);
}
