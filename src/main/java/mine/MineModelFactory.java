/*
 * Builds a new MineModel on each get call from three providers: the repository manager, Gson and
 * the Application. Construction happens in two phases. The repository manager is passed to the
 * constructor, then Gson and Application are set through MineModelInjector. Each provider is asked
 * once per built model. No instance is cached here, so sharing any model depends on how this
 * factory is wrapped.
 */
package mine;

import android.app.Application;

import com.android.photo.xjxx.app.mine.MineModel;
import com.android.photo.xjxx.app.mine.MineModelInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class MineModelFactory implements Factory<MineModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MineModelFactory(
            Provider<IRepositoryManager> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static MineModelFactory create(
            Provider<IRepositoryManager> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new MineModelFactory(apiServiceProvider, gsonProvider, applicationProvider);
    }

    /**
     * Static builder that both get and outside callers can use. The order matters: the instance
     * must exist before the two injector calls can set its fields.
     */
    public static MineModel newInstance(
            Provider<IRepositoryManager> apiServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Only IRepositoryManager goes through the constructor. Gson and Application are set afterwards, so
        // MineModel's constructor cannot use them.
        MineModel instance = new MineModel(apiServiceProvider.get());
        MineModelInjector.injectGson(instance, gsonProvider.get());
        MineModelInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public MineModel get() {
        // Every call runs newInstance, so repeated get calls return distinct MineModel objects.
        return newInstance(apiServiceProvider, gsonProvider, applicationProvider);
    }
}
