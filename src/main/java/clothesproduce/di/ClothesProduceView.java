package clothesproduce.di;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

/**
 * What the clothes produce screen shows: the submit result, upload credentials or their failure, the favourite id.
 */
public interface ClothesProduceView extends IView {

    void showAiResult(int status, String msg, String requestId);

    void dismissLoading();

    void showUploadInfo(UploadInfo uploadInfo);

    void showErrorCode(int favoriteId);
}
