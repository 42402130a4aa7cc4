/*
 * Lists the callbacks the presenter uses to push results to the dance-produce screen: job results,
 * style pages and paging, tips, saved faces, favourites and upload credentials.
 */
package contract;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;

import java.util.List;

/** The dance-produce screen, as its presenter reports to it. */
public interface IDanceProduceView extends IView {
    /**
     * leftTryCnt arrives as a String, not a number.
     */
    void onImgResult(int status, String message, String resultUrl, String resultVideoUrl, String leftTryCnt);

    void onStyleList(int pageIndex, List<AiAbilityStyleInfo> list);

    /**
     * Paging state is reported apart from the list itself, through this call.
     */
    void setHasMore(boolean has);

    void onAbilityTip(int tipType, String msg, String data);

    void onAbilityAvailable();

    void onUserFaces(List<UserFace> list);

    void onSubmitResult(int status, String message, String resultUrl);

    void onCollectSuccess(int id);

    void getAuthFailed();

    void getImageAuthSuccess(UploadInfo uploadInfo);

    void getVideoAuthSuccess(UploadInfo uploadInfo, String coverUrl, boolean fromImg);
}
