package user.di;

import com.android.photo.xjxx.app.user.login.UserLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserLoginApi by taking a UserLoginModel from its provider on each get() and passing it
 * through UserLoginModule.provideApi, which returns that model itself.
 */
public final class UserLoginModuleApiFactory implements Factory<UserLoginApi> {
    private final UserLoginModule module;

    private final Provider<UserLoginModel> modelProvider;

    public UserLoginModuleApiFactory(UserLoginModule module, Provider<UserLoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static UserLoginModuleApiFactory create(UserLoginModule module, Provider<UserLoginModel> modelProvider) {
        return new UserLoginModuleApiFactory(module, modelProvider);
    }

    /**
     * The provider is read once per call, so whether each UserLoginApi is a fresh model depends on
     * it; UserLoginModelFactory builds a new one each time.
     */
    public static UserLoginApi provideApi(UserLoginModule module, Provider<UserLoginModel> modelProvider) {
        return provideApiNonNull(module, modelProvider.get());
    }

    public static UserLoginApi provideApiNonNull(UserLoginModule module, UserLoginModel model) {
        // Dagger's checkNotNull throws NullPointerException with this message if provideApi yields
        // null, so a null UserLoginApi is never returned.
        return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserLoginApi get() {
        return provideApi(module, modelProvider);
    }
}
