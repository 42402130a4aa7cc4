/*
 * Assembles a DisneyProducePresenter in two steps: the constructor receives the model and the
 * screen, then the error handler is set on the finished object. Each get() reads all three
 * providers afresh and returns a new presenter, so nothing is cached here.
 */
package contract;

import com.android.photo.xjxx.app.disney.DisneyProducePresenter;
import com.android.photo.xjxx.app.disney.DisneyProducePresenter_MembersInjector;
import contract.DisneyProduceModelContract;
import contract.DisneyProduceView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from the model and the screen, then sets its error handler.
 */
public final class DisneyProducePresenter_Factory implements Factory<DisneyProducePresenter> {
    private final Provider<DisneyProduceModelContract> modelProvider;

    private final Provider<DisneyProduceView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public DisneyProducePresenter_Factory(Provider<DisneyProduceModelContract> modelProvider, Provider<DisneyProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public DisneyProducePresenter get() {
        // The model is read before the screen, and both go to the constructor, so the presenter
        // holds them before any field is set.
        DisneyProducePresenter presenter = new DisneyProducePresenter(modelProvider.get(), viewProvider.get());
        // The error handler is set only after construction, so it is not yet available inside the
        // presenter's constructor.
        DisneyProducePresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    public static DisneyProducePresenter_Factory create(Provider<DisneyProduceModelContract> modelProvider, Provider<DisneyProduceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new DisneyProducePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }
}
