package selectnew;

import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;

/**
 * Sets the injected members of a LocalPhotoNewSelectActivity once the activity already exists.
 */
public interface ActivityInjector {
    void inject(LocalPhotoNewSelectActivity activity);
}
