/*
 * View contract for the dress-video screen: callbacks for showing abilities, styles, upload info,
 * submit results and the finished video, and for hiding loading.
 */
package videodress.di;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.SubmitImg;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoDressView extends IView {

    // 显示能力列表
    void showAbilities(List<AiAbilityStyleInfo> list);

    // 隐藏加载
    void dismissLoading();

    // 所有风格信息
    void showStyles(List<AiAbilityStyleInfo> model);

    // 显示视频上传信息
    void showUploadInfo(UploadInfo uploadInfo);

    // 提交换装请求完成
    void showSubmitResult(SubmitImg texture);

    /**
     * Reports the end state of a video job as a status plus cover image, video URL, error message
     * and description strings.
     */
    void showVideoResult(int status, String coverImg,String videoUrl, String errMsg,String description);
}
