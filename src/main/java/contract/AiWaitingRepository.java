/*
 * Callbacks the presenter uses to report to the screen: the submit outcome, the polled result with
 * its URLs and progress, a face template choice, and failure.
 */
package contract;

import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;
import com.jess.arms.mvp.IView;

/**
 * The AI waiting screen as its presenter sees it.
 */
public interface AiWaitingRepository extends IView {

    void onSubmitResult(int status, String returnMsg);

    /**
     * progress arrives as a String, not a number.
     */
    void onQueryResult(int status, String msg, String originUrl, String coverUrl, String videoUrl, String progress, boolean isShowWaterMask);

    void showChangeFaceDialog(DanceFaceTemplateInfo data, String returnMsg);

    void onFailed();
}
