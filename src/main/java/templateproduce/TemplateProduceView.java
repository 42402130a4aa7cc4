/*
 * View callbacks for showing progress, errors, upload info lists and image result lists. Error and
 * image-result calls carry an int requestCode with a String error code.
 */
package templateproduce;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TemplateProduceView extends IView {

    void showErrorMessage(int requestCode, String errCode, String errMsg);


    void showProgress(int progress);

    void hideLoading();

    void showUploadInfoList(List<UploadInfo> list);

    void showImageResults(int requestCode, String errCode, List<String> list);
}
