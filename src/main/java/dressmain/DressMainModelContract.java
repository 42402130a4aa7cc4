/*
 * Model contract for fetching list-tab categories: one query takes a request and returns an
 * Observable of the response.
 */
package dressmain;

import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DressMainModelContract extends IModel {

    Observable<QueryListTabCategoryResp> queryListTabCategory(QueryCategoryReq queryCategoryReq);
}
