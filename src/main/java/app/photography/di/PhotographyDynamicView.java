/*
 * Declares the callbacks the photography screen receives: upload credentials, job submission
 * outcomes, job status details, the user's face list, face deletion outcomes, and the start and
 * end of an upload.
 */
package app.photography.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * Extends IView so it can be supplied to the presenter through
 * PhotographyDynamicModule.provideView.
 */
public interface PhotographyDynamicView extends IView {
    /**
     * 获取上传凭证结果
     */
    void showUploadInfo(UploadInfo uploadInfo);

    /**
     * AI能力类型作业提交结果
     */
    void showSubmitResult(int resultCode, String errMsg, String data);

    /**
     * 查询作业状态结果
     */
    void showAiAbilityResult(int code, String state, String type, String content, String fileId);

    /**
     * 查询用户人脸信息结果
     * @param faceList
     */
    void showUserFaces(List<UserFace> faceList);

    /**
     * 删除用户人脸结果
     */
    void showDeleteResult(int resultCode, String errMsg, String data);

    /**
     * 上传开始
     */
    void onUploadStart();

    /**
     * 上传结束
     */
    void onUploadComplete();
}
