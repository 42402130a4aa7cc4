package di;

import com.android.photo.xjxx.api.model.req.QueryTemplatePageReq;
import com.android.photo.xjxx.api.model.resp.TemplateResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Requests of the template list: one page of a column's templates.
 */
public interface ITemplateModel extends IModel {

    Observable<TemplateResp> queryTemplatesByColumnsId(QueryTemplatePageReq req);
}
