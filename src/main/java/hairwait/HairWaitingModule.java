package hairwait;

import com.android.photo.xjxx.app.hair.wait.HairWaitingModel;
import hairwait.HairWaitingRepository;
import hairwait.HairWaitingView;

/**
 * Holds the screen given by the caller and supplies it and the model to the component.
 */
public class HairWaitingModule {

    private final HairWaitingView view;

    public HairWaitingModule(HairWaitingView view) {
        this.view = view;
    }

    public HairWaitingRepository provideModel(HairWaitingModel model) {
        return model;
    }

    public HairWaitingView provideView() {
        return view;
    }
}
