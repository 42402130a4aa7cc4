/*
 * Declares one method, inject, which takes the CameraResultActivity to fill.
 */
package cameraresult;

import com.android.photo.xjxx.app.camera.result.CameraResultActivity;

public interface CameraResultInjector {
    void inject(CameraResultActivity target);
}
