/*
 * Keeps the constructor's view and returns it as is; provideApi returns the given model itself as
 * HugMakeApi.
 */
package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakeModel;

/**
 * 提供 HugMakeApi 和 HugMakeView
 */
public class HugMakeModule {

    private HugMakeView view;

    public HugMakeModule(HugMakeView view) {
        this.view = view;
    }

    HugMakeApi provideApi(HugMakeModel model) {
        return model;
    }

    HugMakeView provideView() {
        return this.view;
    }
}
