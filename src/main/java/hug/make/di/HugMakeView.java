/*
 * Callbacks an implementing view adds to IView; showGenerateResult carries a code and description
 * plus resultVideoId, picId and topicId strings.
 */
package hug.make.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

public interface HugMakeView extends IView {

    void showResult(int responseCode, String responseDesc, String bizResult);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);

    void showGenerateResult(int code, String desc, String resultVideoId, String picId, String topicId);
}
