package contract;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * What the dynamic emote screen shows: the submit result, upload credentials or their failure, the favourite id, the task status.
 */
public interface DynamicEmoteViewContract extends IView {

    void onTokenResult(int flag, String errMsg, String token);

    void onAuthFailed();

    void onImageAuthSuccess(UploadInfo uploadInfo);

    void onPublishStarted(int favoriteId);

    void onTaskStatus(int status, String msg, String url, String coverUrl, String videoUrl);
}
