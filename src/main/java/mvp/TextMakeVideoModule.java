/*
 * Holds the screen's view for ViewProviderFactory and passes the model through unchanged as its
 * contract.
 */
package mvp;

import com.android.photo.xjxx.app.textvideo.TextMakeVideoModel;

/** The text-to-video screen's module: its view and its model. */
public class TextMakeVideoModule {
    private final TextMakeVideoViewContract view;

    public TextMakeVideoModule(TextMakeVideoViewContract view) {
        this.view = view;
    }

    /**
     * Model and contract are thus one object.
     */
    TextMakeVideoModelContract provideModel(TextMakeVideoModel model) {
        return model;
    }

    TextMakeVideoViewContract provideView() {
        return view;
    }
}
