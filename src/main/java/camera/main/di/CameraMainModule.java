/*
 * Holds the screen's view given at construction and binds it, plus the model typed as the API, for
 * the view and API providers.
 */
package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainModel;

public class CameraMainModule {

    private CameraMainView view;

    public CameraMainModule(CameraMainView view) {
        this.view = view;
    }

    CameraMainApi provideCameraApi(CameraMainModel model) {
        return model;
    }

    CameraMainView provideCameraView() {
        return view;
    }

}
