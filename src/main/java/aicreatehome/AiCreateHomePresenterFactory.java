/*
 * Builds a new AiCreateHomePresenter from the given model and view on each call, with no injection
 * step.
 */
package aicreatehome;

import com.android.photo.xjxx.app.aicreate.home.AiCreateHomePresenter;

public final class AiCreateHomePresenterFactory {
    public static AiCreateHomePresenter create(AiCreateHomeModelInterface model, AiCreateHomeView view) {
        return new AiCreateHomePresenter(model, view);
    }
}
