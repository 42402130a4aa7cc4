/*
 * Callbacks the rap produce screen implements: a request failure, upload info, an integer
 * progress, a submit result, and a final result carrying image and music URLs.
 */
package app.rap.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface RapProduceView extends IView {

    void onRequestFailed();

    void showUploadInfo(UploadInfo info);

    void showProgress(int progress);

    void showSubmitResult(int code, String message, String resultId);

    void showResult(int code, String message, String resultId, String imgUrl, String musicUrl);

}
