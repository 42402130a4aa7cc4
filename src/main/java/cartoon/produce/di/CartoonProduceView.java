/*
 * Callbacks an implementing view adds to IView: a coded result with text, upload info, loading
 * dismissal and integer progress.
 */
package cartoon.produce.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface CartoonProduceView extends IView {

    void showResult(int responseCode, String responseDesc, String bizResult);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);

    void showProgress(int progress);
}
