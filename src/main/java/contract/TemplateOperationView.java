package contract;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * What the template editors show: upload credentials or their failure, the matting job and its result.
 */
public interface TemplateOperationView extends IView {

    void onAuthFailed();

    void uploadMedia(UploadInfo uploadInfo);

    void onMattingStatus(int status, String msg, String requestId);

    void onMattingSuccess(int status, String msg, String url);
}
