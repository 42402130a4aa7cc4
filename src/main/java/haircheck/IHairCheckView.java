/*
 * Lists the callbacks the presenter uses to hand each request's outcome back to the hair check
 * screen. Only the upload credentials have their own failure callback.
 */
package haircheck;

import com.android.photo.xjxx.api.model.entity.HairStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;
import java.util.List;

/**
 * The hair check screen as its presenter sees it.
 */
public interface IHairCheckView extends IView {

    void onUploadAuthSuccess(UploadInfo uploadInfo);

    void onUploadAuthFailed();

    void onUserFacesLoaded(List<UserFace> historyList);

    void onHairStyleDetected(HairStyleInfo hairStyleInfo);

    /**
     * Gets the raw response string, the query and the media ids alongside the code.
     */
    void onSubmitResult(int code, String response, String query, String mediaIds);
}
