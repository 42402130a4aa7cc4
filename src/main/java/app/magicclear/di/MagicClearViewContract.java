/*
 * View callbacks that show upload info, end the loading state, or report an error with a path.
 */
package app.magicclear.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface MagicClearViewContract extends IView {

    void showError(int errCode,String errMsg,String path);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);
}
