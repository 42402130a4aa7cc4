/*
 * Declares the model-side requests the photography screen uses: fetching upload credentials,
 * submitting AI ability jobs for images or videos, querying a job's result, and querying or
 * deleting the user's faces. Each request returns an RxJava Observable of its matching response
 * type.
 */
package app.photography.di;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Extends IModel so the concrete model can stand wherever the framework expects a model.
 * PhotographyDynamicModule hands the model out under this type.
 */
public interface PhotographyDynamicService extends IModel {

    /**
     * 获取上传凭证
     */
    Observable<VodUploadInfoResp> getUploadInfo(BaseReq baseReq);

    /**
     * 提交AI能力作业(图片)
     */
    Observable<SubmitImgResp> submitAiAbilityImage(SubmitAiAbilityReq req);

    /**
     * 提交AI能力作业(视频)
     */
    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

    /**
     * 查询作业状态
     */
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req);
    /**
     *  查询用户人脸信息
     */
    Observable<QueryUserFaceResp> queryUserFace(BaseReq req);
    /**
     *  删除用户人脸
     */

    Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req);

}
