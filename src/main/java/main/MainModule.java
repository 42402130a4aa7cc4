/*
 * Holds the main screen's view and hands out the model as its contract, unchanged.
 */
package main;

import com.android.photo.xjxx.app.main.MainModel;

public class MainModule {
    private final MainViewContract view;

    public MainModule(MainViewContract view) {
        this.view = view;
    }

    MainModelContract provideModel(MainModel model) {
        return model;
    }

    MainViewContract provideView() {
        return view;
    }
}
