/*
 * Declares the injection entry point that fills CameraMainActivity's dependencies.
 */
package camera.main.di;

import com.android.photo.xjxx.app.camera.main.CameraMainActivity;

public interface CameraMainInjector {

    void inject(CameraMainActivity mainActivity);

}
