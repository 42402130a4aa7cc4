package user.di;

import com.android.photo.xjxx.app.user.login.UserLoginModel;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Creates a new UserLoginModel on every get(). The IRepositoryManager is read from its provider at
 * each call, not when the factory is built.
 */
public final class UserLoginModelFactory implements Factory<UserLoginModel> {
    private final Provider<IRepositoryManager> apiProvider;

    public UserLoginModelFactory(Provider<IRepositoryManager> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static UserLoginModelFactory create(Provider<IRepositoryManager> apiProvider) {
        return new UserLoginModelFactory(apiProvider);
    }

    public static UserLoginModel newModel(Provider<IRepositoryManager> apiProvider) {
        return new UserLoginModel(apiProvider.get());
    }

    @Override
    public UserLoginModel get() {
        return newModel(apiProvider);
    }
}
