package video;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryImageToVideoTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 照片制作视频的定义接口
 *
 */
public interface VideoMakeModelApi extends IModel {

    /**
     * 提交模板识别和基础能力的接口
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     *  获取vod oss上传信息
     */
    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);
    /**
     * 查询智能能力结果
     */
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);

    /**
     * 获取生成视频模板列表
     */
    Observable<QueryImageToVideoTemplateResp> queryImageToVideoTemplates(BaseReq req);


}
