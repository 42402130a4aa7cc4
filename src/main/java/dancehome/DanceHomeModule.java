/*
 * Holds the dance home view given at construction, and supplies it and the model as its
 * repository.
 */
package dancehome;

import com.android.photo.xjxx.app.dance.home.DanceHomeModel;

public class DanceHomeModule {
    private DanceHomeView view;

    public DanceHomeModule(DanceHomeView view) {
        this.view = view;
    }

    DanceHomeRepository provideRepository(DanceHomeModel model) {
        return model;
    }

    DanceHomeView provideView() {
        return view;
    }
}
