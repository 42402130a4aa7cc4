/*
 * Holds the screen given at construction and hands it out unchanged; the concrete
 * DynamicEmoteModel is passed straight through as its contract.
 */
package contract;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteModel;

/**
 * Binds the dynamic emote screen and its model.
 */
public class DynamicEmoteModule {

    private final DynamicEmoteViewContract view;

    public DynamicEmoteModule(DynamicEmoteViewContract view) {
        this.view = view;
    }

    DynamicEmoteModelContract provideModel(DynamicEmoteModel model) {
        return model;
    }

    DynamicEmoteViewContract provideView() {
        return view;
    }
}
