package contract;

import com.android.photo.xjxx.app.disney.DisneyProduceModel;
import contract.DisneyProduceModelContract;
import contract.DisneyProduceView;

/**
 * Holds the screen given by the caller and supplies it and the model to the component.
 */
public class DisneyProduceModule {

    private final DisneyProduceView view;

    public DisneyProduceModule(DisneyProduceView view) {
        this.view = view;
    }

    public DisneyProduceModelContract provideModel(DisneyProduceModel model) {
        return model;
    }

    public DisneyProduceView provideView() {
        return view;
    }
}
