/*
 * Model contract whose calls each return an RxJava Observable of one response type. It covers
 * submitting an AI ability request, fetching upload info, querying an ability result, and loading
 * tab categories and style lists for the view to show.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ReplaceClothesModelContract extends IModel {

    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq);


    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq);

    /**
     * Looking up a result takes its own result request, not the submit request.
     */
    public Observable<QueryAiAbilityResultResp>  queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq);

    /**
     * The parameter is named baseReq, but tab categories are queried with an all-ability list
     * request, not a plain BaseReq.
     */
    public Observable<QueryListTabCategoryResp>  queryListTabCategory(QueryAllAbilityListReq baseReq);


    /**
     * Style entries requested here reach the view through showAbilityStyles.
     */
    public Observable<QueryAbilityListResp> queryAbilityList(QueryStyleListReq queryStyleListReq);


}
