/*
 * Serves the view stored in UserInfoModule as a Factory, returning that same view object on every
 * get.
 */
package app.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoProvideViewFactory implements Factory<UserInfoView> {
  private final UserInfoModule module;

  public UserInfoProvideViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoView get() {
    return provideView(module);
  }

  public static UserInfoProvideViewFactory create(UserInfoModule module) {
    return new UserInfoProvideViewFactory(module);
  }

  public static UserInfoView provideView(UserInfoModule module) {
    return proxyProvideView(module);
  }

  public static UserInfoView proxyProvideView(UserInfoModule module) {
    // A module built with a null view makes this throw a NullPointerException at the first request
    // for the view.
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
