package photographyhome;

import com.android.photo.xjxx.app.photography.home.PhotographyHomeModel;

/**
 * The portrait tab's module: the screen it was built with, and the model serving as HomeModel.
 */
public class PresentationModule {
    private final HomeView view;

    public PresentationModule(HomeView view) {
        this.view = view;
    }

    HomeView provideView() {
        return view;
    }

    HomeModel provideModel(PhotographyHomeModel model) {
        return model;
    }
}
