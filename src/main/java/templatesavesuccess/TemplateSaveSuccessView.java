package templatesavesuccess;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

/**
 * What the saved page shows when it makes the template again: upload credentials, the matting job and its images.
 */
public interface TemplateSaveSuccessView extends IView {

    void showErrorMessage(int status, String msg, String requestId);

    void showImageResults(int status, String msg, List<String> urls);

    void getAuthFailed();

    void showUploadInfoList(List<UploadInfo> uploadInfos);
}
