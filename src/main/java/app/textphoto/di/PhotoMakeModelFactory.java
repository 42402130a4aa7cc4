/*
 * Builds PhotoMakeModel instances for dependency injection. Every get() constructs a new model
 * from the IRepositoryManager the provider returns at that moment, so nothing is cached here. The
 * static create and newPhotoMakeModel methods build the factory, or a single model, without
 * needing an existing instance.
 */
package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class PhotoMakeModelFactory implements Factory<PhotoMakeModel> {
    private final Provider<IRepositoryManager> serviceProvider;

    public PhotoMakeModelFactory(Provider<IRepositoryManager> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static PhotoMakeModelFactory create(Provider<IRepositoryManager> serviceProvider) {
        return new PhotoMakeModelFactory(serviceProvider);
    }

    public static PhotoMakeModel newPhotoMakeModel(Provider<IRepositoryManager> serviceProvider) {
        PhotoMakeModel instance = new PhotoMakeModel(serviceProvider.get());
        return instance;
    }

    @Override
    public PhotoMakeModel get() {
        return newPhotoMakeModel(serviceProvider);
    }
}
