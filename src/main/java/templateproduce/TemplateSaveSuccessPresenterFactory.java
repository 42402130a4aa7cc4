/*
 * Each get() of the returned factory builds a new presenter from a fresh model and view, then sets
 * the error handler on it.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.success.PresenterMembersInjector;
import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import templatesavesuccess.TemplateSaveSuccessView;

/**
 * Makes the saved page's presenter with the app's error handler.
 */
public final class TemplateSaveSuccessPresenterFactory {

    public static Factory<TemplateSaveSuccessPresenter> create(Provider<TemplateProduceModel> model, Provider<TemplateSaveSuccessView> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            TemplateSaveSuccessPresenter presenter = new TemplateSaveSuccessPresenter(model.get(), view.get());
            // The handler is set after the constructor returns, so that constructor cannot use it;
            // if the handler provider throws, the presenter is dropped.
            PresenterMembersInjector.injectErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
