/*
 * Callbacks the local photo select presenter uses to report errors, end loading and hand upload
 * info to the screen.
 */
package photoselect;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * Presenter-to-screen callbacks for local photo selection.
 */
public interface LocalPhotoSelectView extends IView {

    void showErrorMessage(int requestCode, String errCode, String errMsg);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);
}
