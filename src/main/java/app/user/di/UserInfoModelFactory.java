/*
 * Builds a user-info model in two stages. The repository manager goes to the constructor, and then
 * the Gson instance and the Application are set on it through the injector. get delegates to the
 * static newInstance, so each call creates a new model and reads all three providers again, while
 * create only wraps the providers.
 */
package app.user.di;

import android.app.Application;

import com.android.photo.xjxx.app.user.userinfo.UserInfoModel;
import com.android.photo.xjxx.app.user.userinfo.UserInfoModelInjector;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class UserInfoModelFactory implements Factory<UserInfoModel> {
  private final Provider<IRepositoryManager> modelApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserInfoModelFactory(Provider<IRepositoryManager> modelApiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.modelApiProvider = modelApiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoModel get() {
    return newInstance(modelApiProvider, gsonProvider, applicationProvider);
  }

  public static UserInfoModelFactory create(Provider<IRepositoryManager> modelApiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UserInfoModelFactory(modelApiProvider, gsonProvider, applicationProvider);
  }

  public static UserInfoModel newInstance(Provider<IRepositoryManager> modelApiProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    UserInfoModel instance = new UserInfoModel(modelApiProvider.get());
    // Set after the constructor returns, in this order, before the model is handed out.
    UserInfoModelInjector.setGson(instance, gsonProvider.get());
    UserInfoModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
