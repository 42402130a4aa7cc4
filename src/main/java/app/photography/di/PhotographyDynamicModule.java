/*
 * Supplies the presenter's two dependencies: the view given at construction, and the model exposed
 * as the service interface.
 */
package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicModel;

public class PhotographyDynamicModule {
    private PhotographyDynamicView view;

    /**
     * 构建PhotographyDynamicModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PhotographyDynamicModule(PhotographyDynamicView view) {
        this.view = view;
    }

    PhotographyDynamicService provideModel(PhotographyDynamicModel model) {
        // Returns the same object, only widening its type to the service interface.
        return model;
    }

    PhotographyDynamicView provideView() {
        return this.view;
    }
}
