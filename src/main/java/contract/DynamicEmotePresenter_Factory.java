/*
 * Returns a Factory as a lambda: each call builds a new presenter from the model and view
 * providers, then sets the error handler on it before returning.
 */
package contract;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmotePresenter;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmotePresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the dynamic emote presenter with the app's error handler.
 */
public final class DynamicEmotePresenter_Factory {

    public static Factory<DynamicEmotePresenter> create(Provider<DynamicEmoteModelContract> model, Provider<DynamicEmoteViewContract> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            DynamicEmotePresenter presenter = new DynamicEmotePresenter(model.get(), view.get());
            // Set after construction, so the handler is not yet available inside the presenter's
            // constructor.
            DynamicEmotePresenterInjector.injectErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
