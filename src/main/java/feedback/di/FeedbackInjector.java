/*
 * Declares the injection entry point that fills FeedbackActivity's dependencies.
 */
package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackActivity;

public interface FeedbackInjector {

    void inject(FeedbackActivity feedbackActivity);

}
