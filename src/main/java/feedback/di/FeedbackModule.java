/*
 * Holds the feedback view given at construction and binds it, along with the model typed as
 * FeedbackApi, for the view and API providers.
 */
package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackModel;

public class FeedbackModule {

    private FeedbackView view;

    public FeedbackModule(FeedbackView view) {
        this.view = view;
    }

    FeedbackApi provideFeedbackApi(FeedbackModel model) {
        return model;
    }

    FeedbackView provideFeedbackView() {
        return view;
    }

}
