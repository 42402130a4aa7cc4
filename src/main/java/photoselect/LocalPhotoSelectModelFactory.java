/*
 * Makes the local photo picker's model from the repository manager that the provider returns at
 * the time of each call.
 */
package photoselect;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new LocalPhotoSelectModel on every get(), with a fresh read of the IRepositoryManager provider.
 */
public final class LocalPhotoSelectModelFactory implements Factory<LocalPhotoSelectModel> {
    private final Provider<IRepositoryManager> apiServiceProvider;

    public LocalPhotoSelectModelFactory(Provider<IRepositoryManager> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static LocalPhotoSelectModelFactory create(Provider<IRepositoryManager> apiServiceProvider) {
        return new LocalPhotoSelectModelFactory(apiServiceProvider);
    }

    /**
     * Takes the provider rather than a manager so the read happens per call; nothing is
     * null-checked, so a null manager goes straight into the model's constructor.
     */
    public static LocalPhotoSelectModel newInstance(Provider<IRepositoryManager> apiServiceProvider) {
        return new LocalPhotoSelectModel(apiServiceProvider.get());
    }

    @Override
    public LocalPhotoSelectModel get() {
        return newInstance(apiServiceProvider);
    }
}
