package contract;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * The Disney style screen as its presenter sees it.
 */
public interface DisneyProduceView extends IView {

    void showErrorMessage(int code, String message, String requestId);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);
}
