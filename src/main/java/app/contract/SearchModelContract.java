/*
 * Model side of the search screen's MVP contract: three requests, each returned as an RxJava
 * Observable, with SearchModel supplied as the implementation through SearchModule.
 */
package app.contract;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SearchAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

public interface SearchModelContract extends IModel {
    /**
     * The two hot lookups take the plain BaseReq and wrap their lists in BaseResp; only
     * searchAbility has request and response types of its own.
     */
    Observable<BaseResp<List<HotKeywordInfo>>> hotKeywordSearch(BaseReq req);
    Observable<BaseResp<List<AiAbilityStyleInfo>>> hotAbilitySearch(BaseReq req);
    Observable<QueryAbilityListResp> searchAbility(SearchAbilityReq req);
}
