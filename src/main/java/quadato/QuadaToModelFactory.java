package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToModel;

import lg.Factory;
import mg.Provider;
import xe.h_2;

/**
 * Builds a new QuadaToModel on every get(), with a fresh read of the h_2 provider.
 */
public final class QuadaToModelFactory implements Factory<QuadaToModel> {
    private final Provider<h_2> apiServiceProvider;

    public QuadaToModelFactory(Provider<h_2> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static QuadaToModelFactory create(Provider<h_2> apiServiceProvider) {
        return new QuadaToModelFactory(apiServiceProvider);
    }

    /**
     * Nothing is cached. Each call constructs a separate model.
     */
    public static QuadaToModel newInstance(Provider<h_2> apiServiceProvider) {
        return new QuadaToModel(apiServiceProvider.get());
    }

    @Override
    public QuadaToModel get() {
        return newInstance(apiServiceProvider);
    }
}
