package telrinix.inject;

import com.android.photo.xjxx.app.production.detail.TelriNixModel;

public class TelriNixModule {
    private TelriNixView view;

    public TelriNixModule(TelriNixView view) {
        this.view = view;
    }

    /**
     * The model itself is the service, so no separate implementation is created.
     */
    TelriNixService provideService(TelriNixModel model) {
        return model;
    }

    TelriNixView provideView() {
        return view;
    }
}
