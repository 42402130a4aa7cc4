package emoteproduce;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * What the emote produce screen shows: the submit result, the favourite id, upload credentials or their failure.
 */
public interface EmoteProduceView extends IView {

    void showErrorMessage(int status, String msg, String requestId);

    void onCollectResult(int collectId);

    void showUploadInfo(UploadInfo uploadInfo);

    void onAuthFailed();
}
