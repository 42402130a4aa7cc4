/*
 * Callbacks that update the camera result screen. They list abilities, show a result by status
 * code, ability codes, cover resource and vid, report errors or failed authorization, and pass
 * along upload info.
 */
package cameraresult;

import com.android.photo.xjxx.api.model.entity.CameraResultAbility;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CameraResultView extends IView {
    void onGetAuthFailed();

    void showResult(int statusCode, String ability_code, String ability_result_code, String ability_cover_res, String vid);

    void showAbilities(List<CameraResultAbility> mList);

    void showError(int erroCode, String errorCode, String errorMsg);

    void showUploadInfo(UploadInfo uploadInfo);
}
