package brilator;

import com.android.photo.xjxx.app.create.produce.BrilaTorModel;

import lg.Factory;
import mg.Provider;
import xe.h_2;

/**
 * Builds a new BrilaTorModel on every get(), with a fresh read of the h_2 provider each
 * time.
 */
public final class BrilaTorModelFactory implements Factory<BrilaTorModel> {
    private final Provider<h_2> apiServiceProvider;

    public BrilaTorModelFactory(Provider<h_2> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static BrilaTorModelFactory create(Provider<h_2> apiServiceProvider) {
        return new BrilaTorModelFactory(apiServiceProvider);
    }

    /**
     * Nothing is cached here. Two calls give two models, even if the provider returns the same
     * h_2.
     */
    public static BrilaTorModel newInstance(Provider<h_2> apiServiceProvider) {
        return new BrilaTorModel(apiServiceProvider.get());
    }

    @Override
    public BrilaTorModel get() {
        return newInstance(apiServiceProvider);
    }
}
