/*
 * Returns a Factory as a lambda; each call builds a fresh presenter from the model and view
 * providers, then sets the error handler through ErrorHandlerInjector.
 */
package contract;

import com.android.photo.xjxx.app.create.operation.ErrorHandlerInjector;
import com.android.photo.xjxx.app.create.operation.TemplateOperationPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the template operation presenter with the app's error handler.
 */
public final class TemplateOperationPresenter_Factory {

    public static Factory<TemplateOperationPresenter> create(Provider<TemplateOperationModelInterface> model, Provider<TemplateOperationView> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            TemplateOperationPresenter presenter = new TemplateOperationPresenter(model.get(), view.get());
            // Runs after the constructor, so the presenter cannot use the handler while it is
            // being constructed.
            ErrorHandlerInjector.setErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
