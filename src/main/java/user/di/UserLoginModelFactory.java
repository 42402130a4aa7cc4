package user.di;

import com.android.photo.xjxx.app.user.login.UserLoginModel;

import dagger.internal.Factory;
import integration.RepositoryManager;
import javax.inject.Provider;

/**
 * Creates a new UserLoginModel on every get(). The RepositoryManager is read from its provider at
 * each call, not when the factory is built.
 */
public final class UserLoginModelFactory implements Factory<UserLoginModel> {
    private final Provider<RepositoryManager> apiProvider;

    public UserLoginModelFactory(Provider<RepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static UserLoginModelFactory create(Provider<RepositoryManager> apiProvider) {
        return new UserLoginModelFactory(apiProvider);
    }

    public static UserLoginModel newModel(Provider<RepositoryManager> apiProvider) {
        return new UserLoginModel(apiProvider.get());
    }

    @Override
    public UserLoginModel get() {
        return newModel(apiProvider);
    }
}
