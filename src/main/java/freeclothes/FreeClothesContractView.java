package freeclothes;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

/**
 * What the free clothes screen shows: upload credentials for both photos and the submit result.
 */
public interface FreeClothesContractView extends IView {

    void showResult(int code, String msg, String requestId);

    void showUploadInfos(List<UploadInfo> uploadInfos);
}
