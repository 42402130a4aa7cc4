/*
 * Model contract for the sticker screen. Its two queries each return an RxJava Observable of a
 * response: tab categories from a BaseReq and the sticker list from a QueryStickerReq.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryStickerReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.QueryStickerListResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface StickerModel extends IModel {
    Observable<QueryListTabCategoryResp> queryTabCategories(BaseReq req);
    Observable<QueryStickerListResp> queryStickers(QueryStickerReq req);
}
