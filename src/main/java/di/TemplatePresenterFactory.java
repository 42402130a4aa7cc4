/*
 * Returns a factory whose every get() builds a new TemplatePresenter from the model and view
 * providers, then sets the error handler on it.
 */
package di;

import com.android.photo.xjxx.app.create.template.PresenterErrorHandlerInjector;
import com.android.photo.xjxx.app.create.template.TemplatePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the template list presenter with the app's error handler.
 */
public final class TemplatePresenterFactory {

    public static Factory<TemplatePresenter> create(Provider<ITemplateModel> model, Provider<ITemplateView> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            TemplatePresenter presenter = new TemplatePresenter(model.get(), view.get());
            // The handler is set after construction, so the presenter's constructor runs without
            // it.
            PresenterErrorHandlerInjector.injectErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
