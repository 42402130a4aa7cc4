/*
 * Keeps the emote produce view given at construction and binds EmoteProduceModel as the model
 * contract; both methods return what they hold or receive, unchanged.
 */
package emoteproduce;

import com.android.photo.xjxx.app.emote.EmoteProduceModel;

/**
 * Binds the emote produce screen and its model.
 */
public class ProduceModelModule {

    private final EmoteProduceView view;

    public ProduceModelModule(EmoteProduceView view) {
        this.view = view;
    }

    EmoteProduceModelContract provideModel(EmoteProduceModel model) {
        return model;
    }

    EmoteProduceView provideView() {
        return view;
    }
}
