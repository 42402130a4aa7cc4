/*
 * Builds a new template produce presenter on each get(): it reads the API and view providers,
 * passes both to the presenter's constructor, then sets the RxErrorHandler on the finished object.
 * Nothing is cached, so two calls give two presenters, which share an API or view only if their
 * providers return the same ones.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.produce.ErrorHandlerInjector;
import com.android.photo.xjxx.app.create.produce.TemplateProducePresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateProducePresenterFactory implements Factory<TemplateProducePresenter> {
    private final Provider<TemplateProduceApi> serviceProvider;
    private final Provider<TemplateProduceView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public TemplateProducePresenterFactory(
            Provider<TemplateProduceApi> serviceProvider,
            Provider<TemplateProduceView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TemplateProducePresenterFactory create(
            Provider<TemplateProduceApi> serviceProvider,
            Provider<TemplateProduceView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new TemplateProducePresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
    }

    public static TemplateProducePresenter newInstance(
            Provider<TemplateProduceApi> serviceProvider,
            Provider<TemplateProduceView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The API provider is read before the view provider, and neither result is null-checked
        // here.
        TemplateProducePresenter instance = new TemplateProducePresenter(serviceProvider.get(), viewProvider.get());
        // The error handler is set only after the constructor has returned, so the presenter's
        // constructor cannot rely on having it.
        ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public TemplateProducePresenter get() {
        return newInstance(serviceProvider, viewProvider, errorHandlerProvider);
    }
}
