/*
 * Returns a factory that builds a new EmoteProducePresenter on each get() from the model and view
 * providers, then sets the error handler on it.
 */
package emoteproduce;

import com.android.photo.xjxx.app.emote.EmoteProducePresenter;
import com.android.photo.xjxx.app.emote.EmoteProducePresenterInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the emote produce presenter with the app's error handler.
 */
public final class EmoteProducePresenterFactory {

    public static Factory<EmoteProducePresenter> create(Provider<EmoteProduceModelContract> model, Provider<EmoteProduceView> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            EmoteProducePresenter presenter = new EmoteProducePresenter(model.get(), view.get());
            // The handler is set after construction, so the constructor runs without it; keep this
            // step before the return.
            EmoteProducePresenterInjector.injectErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
