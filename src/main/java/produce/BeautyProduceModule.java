package produce;

import com.android.photo.xjxx.app.beauty.BeautyProduceModel;
import produce.BeautyProduceModelApi;
import produce.BeautyProduceView;

/**
 * Holds the screen given by the caller and supplies it and the model to the component.
 */
public class BeautyProduceModule {

    private final BeautyProduceView view;

    public BeautyProduceModule(BeautyProduceView view) {
        this.view = view;
    }

    public BeautyProduceModelApi provideModel(BeautyProduceModel model) {
        return model;
    }

    public BeautyProduceView provideView() {
        return view;
    }
}
