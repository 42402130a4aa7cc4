/*
 * Dagger factory for the FeedbackApi binding. get resolves a FeedbackModel from the provider,
 * passes it to FeedbackModule.provideFeedbackApi and null-checks the result.
 */
package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackApiProvider implements Factory<FeedbackApi> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> provider;

  public FeedbackApiProvider(FeedbackModule module, Provider<FeedbackModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeedbackApi get() {
    return provideApiFromProvider(module, provider);
  }

  public static FeedbackApiProvider create(FeedbackModule module,
      Provider<FeedbackModel> provider) {
    return new FeedbackApiProvider(module, provider);
  }

  public static FeedbackApi provideApiFromProvider(FeedbackModule module,
      Provider<FeedbackModel> provider) {
    // The model provider is asked again on each call; whether the same model comes back depends on
    // that provider.
    return provideApi(module, provider.get());
  }

  public static FeedbackApi provideApi(FeedbackModule module, FeedbackModel model) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFeedbackApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
