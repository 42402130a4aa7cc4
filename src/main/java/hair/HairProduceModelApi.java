package hair;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 换发型定义接口
 *
 */
public interface HairProduceModelApi extends IModel {

    /**
     *  提交功能
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     *  获取vod oss上传信息
     */
    Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req);

    /**
     *  获取用户Face
     */
    Observable<QueryUserFaceResp> queryUserFace(BaseReq req);
    /**
     *  删除用户Face
     */
    Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req);
}
