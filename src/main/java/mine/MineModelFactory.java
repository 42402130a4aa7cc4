package mine;

import android.app.Application;

import com.android.photo.xjxx.app.mine.MineModel;
import com.android.photo.xjxx.app.mine.MineModelInjector;
import com.google.gson.Gson;

import lg.Factory;
import mg.Provider;
import xe.h_2;

/**
 * Builds a new MineModel on every get(), then sets its Gson and Application after construction.
 */
public final class MineModelFactory implements Factory<MineModel> {
    private final Provider<h_2> apiServiceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MineModelFactory(
            Provider<h_2> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MineModelFactory create(
            Provider<h_2> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MineModelFactory(apiServiceProvider, gsonProvider, applicationProvider);
    }

    public static MineModel newInstance(
            Provider<h_2> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Only h_2 goes through the constructor. Gson and Application are set afterwards, so
        // MineModel's constructor cannot use them.
        MineModel instance = new MineModel(apiServiceProvider.get());
        MineModelInjector.injectGson(instance, gsonProvider.get());
        MineModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public MineModel get() {
        return newInstance(apiServiceProvider, gsonProvider, applicationProvider);
    }
}
