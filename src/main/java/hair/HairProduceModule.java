/*
 * Holds the view passed in at construction and returns it unchanged, and exposes a
 * HairProduceModel under its HairProduceModelApi interface.
 */
package hair;

import com.android.photo.xjxx.app.hair.HairProduceModel;

/**
 * 换发型Module
 *
 */
public class HairProduceModule {

    private HairProduceView view;

    /**
     * 构建HairProduceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HairProduceModule(HairProduceView view) {
        this.view = view;
    }

    HairProduceView provideView() {
        return this.view;
    }

    HairProduceModelApi bindApi(HairProduceModel model) {
        return model;
    }
}
