package video;

import androidx.annotation.Nullable;

import com.android.photo.xjxx.api.model.entity.ImageToVideoTemplate;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 照片制作视频的定义接口
 *
 */
public interface VideoMakeView extends IView {

    /**
     *  提交AI能力返回结果
     */
    void onSubmitResult(int errorCode, String requestId, String errorMessage);

    /**
     * UploadInfo数据
     */
    void onUploadInfo(UploadInfo info);

    /**
     * 任务成功
     */
    void onAiAbilityResult(int errorCode, String requestId, String errorMessage, String imageUrl, String videoUrl);

    /**
     * 上传失败
     */
    void onUploadFailed();

    /**
     * 补充模版json下载地址
     */
    void onTemplatesLoaded(@Nullable
            List<ImageToVideoTemplate> templateDowloadList);
}
