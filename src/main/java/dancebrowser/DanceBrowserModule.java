package dancebrowser;

import com.android.photo.xjxx.app.dance.browser.DanceBrowserModel;

/** The dance browser's module: its view and its model. */
public class DanceBrowserModule {
    private final DanceBrowserView view;

    public DanceBrowserModule(DanceBrowserView view) {
        this.view = view;
    }

    DanceBrowserRepository provideRepository(DanceBrowserModel model) {
        return model;
    }

    DanceBrowserView provideView() {
        return view;
    }
}
