package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Every get() builds a new PhotoMakeModel from whatever serviceProvider supplies at that moment;
 * nothing is cached.
 */
public final class PhotoMakeModelFactory implements Factory<PhotoMakeModel> {
    private final Provider<h_2> serviceProvider;

    public PhotoMakeModelFactory(Provider<h_2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static PhotoMakeModelFactory create(Provider<h_2> serviceProvider) {
        return new PhotoMakeModelFactory(serviceProvider);
    }

    public static PhotoMakeModel newPhotoMakeModel(Provider<h_2> serviceProvider) {
        PhotoMakeModel instance = new PhotoMakeModel(serviceProvider.get());
        return instance;
    }

    @Override
    public PhotoMakeModel get() {
        return newPhotoMakeModel(serviceProvider);
    }
}
