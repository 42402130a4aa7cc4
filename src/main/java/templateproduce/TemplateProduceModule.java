/*
 * Holds the template produce screen passed at construction and supplies it, with the model
 * returned unchanged as the TemplateProduceApi, to factories in this package.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.produce.TemplateProduceModel;

public class TemplateProduceModule {
    private TemplateProduceView view;

    /**
     * 构建TemplateProduceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public TemplateProduceModule(TemplateProduceView view) {
        this.view = view;
    }

    TemplateProduceApi provideService(TemplateProduceModel model) {
        return model;
    }

    TemplateProduceView getView() {
        return this.view;
    }
}
