/*
 * Supplies the view given at construction. It also exposes a CameraResultModel as the
 * CameraResultRepository interface by returning the argument unchanged.
 */
package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultModel;

public class CameraResultModule {

    private CameraResultView view;

    public CameraResultModule(CameraResultView view) {
        this.view = view;
    }

    CameraResultView provideView() {
        return view;
    }

    CameraResultRepository provideModel(CameraResultModel model){
        return model;
    }

}
