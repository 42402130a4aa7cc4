package brilator;

import com.android.photo.xjxx.app.create.produce.BrilaTorModel;

public class BrilaTorModule {
    private BrilaTorView view;

    /**
     * 构建TemplateProduceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public BrilaTorModule(BrilaTorView view) {
        this.view = view;
    }

    /**
     * Returns the model itself, so BrilaTorApi and BrilaTorModel are one object.
     */
    BrilaTorApi provideService(BrilaTorModel model) {
        return model;
    }

    BrilaTorView getView() {
        return this.view;
    }
}
