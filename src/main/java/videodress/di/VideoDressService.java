package videodress.di;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model contract for the dress-video screen; VideoDressModule supplies VideoDressModel as this
 * service. Each request returns an Observable of its response.
 */
public interface VideoDressService extends IModel {

    // 查询能力列表
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req);

    // 提交AI能力请求
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    // 请求点播上传视频信息
    Observable<VodUploadInfoResp> requestVodUploadInfo(BaseReq req);

    // 查询能力请求结果
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);
}
