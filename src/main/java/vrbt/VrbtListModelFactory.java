/*
 * get() builds the model from the repository manager, then sets Gson and the Application on it
 * through VrbtListModelInjector. The three providers are read once per call in that order, and
 * nothing is cached.
 */
package vrbt;

import android.app.Application;

import com.android.photo.xjxx.app.operator.VrbtListModel;
import com.android.photo.xjxx.app.operator.VrbtListModelInjector;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a VrbtListModel on each get(), with its Gson and application set.
 */
public final class VrbtListModelFactory implements Factory<VrbtListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VrbtListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VrbtListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new VrbtListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    @Override
    public VrbtListModel get() {
        // Only the repository manager goes through the constructor, so the constructor runs before
        // Gson or the Application is set and must not use them.
        VrbtListModel model = new VrbtListModel(repositoryManagerProvider.get());
        VrbtListModelInjector.setGson(model, gsonProvider.get());
        VrbtListModelInjector.setApplication(model, applicationProvider.get());
        // Returned only after both setters have run.
        return model;
    }
}
