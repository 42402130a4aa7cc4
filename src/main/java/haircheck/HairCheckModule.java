package haircheck;

import com.android.photo.xjxx.app.hair.auto.HairCheckModel;
import haircheck.IHairCheckModel;
import haircheck.IHairCheckView;

/**
 * Holds the screen given by the caller and supplies it and the model to the component.
 */
public class HairCheckModule {

    private final IHairCheckView view;

    public HairCheckModule(IHairCheckView view) {
        this.view = view;
    }

    public IHairCheckModel provideModel(HairCheckModel model) {
        return model;
    }

    public IHairCheckView provideView() {
        return view;
    }
}
