package user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UserLoginView held by a UserLoginModule, so each get() returns that same stored
 * view after a null check.
 */
public final class UserLoginModuleViewFactory implements Factory<UserLoginView> {
    private final UserLoginModule module;

    public UserLoginModuleViewFactory(UserLoginModule module) {
        this.module = module;
    }

    public static UserLoginModuleViewFactory create(UserLoginModule module) {
        return new UserLoginModuleViewFactory(module);
    }

    public static UserLoginView provideView(UserLoginModule module) {
        return provideViewNonNull(module);
    }

    public static UserLoginView provideViewNonNull(UserLoginModule module) {
        // Throws NullPointerException with this message when the module holds a null view, so the
        // failure surfaces during injection.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserLoginView get() {
        return provideView(module);
    }
}
