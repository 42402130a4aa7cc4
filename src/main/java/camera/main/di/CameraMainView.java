/*
 * Screen callbacks: one receives the camera ability list, the other reports failure without
 * detail.
 */
package camera.main.di;

import com.android.photo.xjxx.api.model.entity.CameraAbilityInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CameraMainView extends IView {

    void showCameraAbilities(List<CameraAbilityInfo> abilities);

    void onFailed();

}
