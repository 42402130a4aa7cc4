package contract;

import com.android.photo.xjxx.app.wait.AiWaitingModel;

/**
 * Holds the screen given by the caller and supplies it and the model to the component.
 */
public class AiWaitingModule {

    private final AiWaitingRepository view;

    public AiWaitingModule(AiWaitingRepository view) {
        this.view = view;
    }

    AiWaitingModelContract provideModel(AiWaitingModel model) {
        return model;
    }

    AiWaitingRepository provideView() {
        return view;
    }
}
