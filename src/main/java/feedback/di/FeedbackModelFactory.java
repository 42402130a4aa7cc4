/*
 * Dagger factory building a FeedbackModel around a repository manager; get and the static
 * newInstance share one construction path.
 */
package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> provider;

  public FeedbackModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackModel get() {
    return newInstance(provider);
  }

  public static FeedbackModelFactory create(Provider<IRepositoryManager> provider) {
    return new FeedbackModelFactory(provider);
  }

  public static FeedbackModel newInstance(Provider<IRepositoryManager> provider) {
    // A new model is created on each call, with the repository manager fetched from the provider
    // at that moment.
    return  new FeedbackModel(provider.get());
  }
}
