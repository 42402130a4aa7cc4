/*
 * Callbacks the presenter uses to push results to the dance browser: saved faces, upload
 * credentials and their failure, notices, order and check results, paging and generation failures.
 */
package dancebrowser;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;

import java.util.List;

/** The dance browser, as its presenter reports to it. */
public interface DanceBrowserView extends IView {
    void showFaces(List<UserFace> data);

    void startVideoUpload(UploadInfo uploadInfo, String jobId);

    void onAiNoticeRequired();

    void onNoticeDialog(int type, String title, String workId);

    /**
     * workId is an int here but a String in onNoticeDialog and onCheckResult.
     */
    void onOrderSuccess(int workId);

    void onCheckResult(int status, String msg, String workId);

    void setHasMore(boolean more);

    void onMoreLoaded(int page, List<AiAbilityStyleInfo> newStyles);

    void onAuthFailed();

    void onImageAuthSuccess(UploadInfo config);

    void onGenerateFailed(int type, String msg, String moneyMsg, String tips1, String tips2);
}
