/*
 * View callbacks for the produce screen: show upload info, hide loading, and report an error with
 * a code, a message and a shop id.
 */
package app.produce;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface ProduceView extends IView {
    void showUploadInfo(UploadInfo uploadInfo);
    void hideLoading();
    void showError(int errorCode, String errorMsg, String shopId);
}
