/*
 * The local photo picker screen's injector: fills its members once the screen exists.
 */
package photoselect;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectActivity;

public interface LocalPhotoSelectActivityInjector {
    void inject(LocalPhotoSelectActivity instance);
}
