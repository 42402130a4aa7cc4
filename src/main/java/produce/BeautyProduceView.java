package produce;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * The smart beauty screen as its presenter sees it.
 */
public interface BeautyProduceView extends IView {

    void onSubmitResult(int status, String message, String requestId);

    void onAuthFailed();

    void onUploadAuthSuccess(UploadInfo uploadInfo);
}
