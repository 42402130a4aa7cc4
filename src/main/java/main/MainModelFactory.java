/*
 * Builds a new MainModel on every get(), reading the repository manager provider afresh each time;
 * nothing is cached here.
 */
package main;

import com.android.photo.xjxx.app.main.MainModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public MainModel get() {
        // Two calls give two separate models, and each call asks repositoryManagerProvider once.
        return new MainModel(repositoryManagerProvider.get());
    }

    public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new MainModelFactory(repositoryManagerProvider);
    }
}
