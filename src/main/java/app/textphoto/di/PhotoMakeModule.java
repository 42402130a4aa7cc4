/*
 * Supplies the screen's view, fixed at construction, and exposes a PhotoMakeModel as
 * PhotoMakeModelApi for the provider factories.
 */
package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakeModel;

public class PhotoMakeModule {
    private PhotoMakeView view;

    public PhotoMakeModule(PhotoMakeView view) {
        this.view = view;
    }

    PhotoMakeModelApi provideModel(PhotoMakeModel photoMakeModel) {
        return photoMakeModel;
    }

    PhotoMakeView provideView() {
        return view;
    }
}
