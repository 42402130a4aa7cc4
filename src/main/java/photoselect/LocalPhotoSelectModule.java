/*
 * Holds the picker screen passed at construction and offers it, with the model serving unchanged
 * as the API, to factories in this package.
 */
package photoselect;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectModel;

public class LocalPhotoSelectModule {
    private LocalPhotoSelectView view;

    /**
     * 构建LocalPhotoSelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LocalPhotoSelectModule(LocalPhotoSelectView view) {
        this.view = view;
    }

    LocalPhotoSelectApi provideApi(LocalPhotoSelectModel model) {
        return model;
    }

    LocalPhotoSelectView getView() {
        return this.view;
    }
}
