package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexModel;

public class ObroDexModule {

    private ObroDexView view;

    public ObroDexModule(ObroDexView view) {
        this.view = view;
    }

    ObroDexView provideView() {
        return view;
    }

    /**
     * Returns the model unchanged, typed as ObroDexRepository, which it must implement.
     */
    ObroDexRepository provideRepository(ObroDexModel model){
        return model;
    }

}
