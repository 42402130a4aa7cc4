package hair;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 换发型定义接口
 *
 */
public interface HairProduceView extends IView {


    /**
     * UploadInfo数据
     */
    void onUploadInfo(UploadInfo info);

    /**
     * face list
     */
    void onUserFacesLoaded(List<UserFace> faces);

    /**
     * 加载失败
     */
    void onLoadFailed();

    /**
     * 智能能力返回结果
     */
    void onAiAbilityResult(int errorCode, String errorMessage, String requestId, String imageUrl);
}
