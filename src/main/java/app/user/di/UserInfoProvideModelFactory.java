/*
 * Adapts UserInfoModule.provideModel into a Factory of the service type. get takes a model from
 * the provider, passes it through the module and requires a non-null result.
 */
package app.user.di;

import com.android.photo.xjxx.app.user.userinfo.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserInfoProvideModelFactory implements Factory<UserInfoService> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoProvideModelFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoService get() {
    return provideModel(module, modelProvider);
  }

  public static UserInfoProvideModelFactory create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoProvideModelFactory(module, modelProvider);
  }

  public static UserInfoService provideModel(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static UserInfoService proxyProvideModel(UserInfoModule module, UserInfoModel model) {
    // The module returns the model it receives, so a NullPointerException here means the model
    // provider gave null.
    return Preconditions.checkNotNull(module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
