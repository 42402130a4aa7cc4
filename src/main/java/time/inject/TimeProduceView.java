/*
 * Lists the screen callbacks for the time produce flow: progress, the submit result code with
 * names, and upload info.
 */
package time.inject;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface TimeProduceView extends IView {

    void showProgress();

    void showSubmitResult(int code, String templateName, String outUserVideoCode);

    void showUploadInfo(UploadInfo uploadInfo);

}
