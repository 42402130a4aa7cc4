/*
 * Callbacks the photography detail screen implements to receive outcomes: auth failure, a submit
 * result as code, message and data, upload info, an error code, the user's faces and the available
 * ability styles.
 */
package photodetail;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PhotographyDetailView extends IView {
    void onAuthFailed();

    void onSubmitResult(int code, String msg, String data);

    void showUploadInfo(UploadInfo uploadInfo);

    void showErrorCode(int code);

    void showUserFaces(List<UserFace> faces);

    void showAbilityStyles(List<AiAbilityStyleInfo> styles);

}
