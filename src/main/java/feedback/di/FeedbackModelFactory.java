package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Builds a new FeedbackModel on every get(). Nothing here caches it, so any scoping must happen
 * where this factory is used.
 */
public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<h_2> provider;

  public FeedbackModelFactory(Provider<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackModel get() {
    return newInstance(provider);
  }

  public static FeedbackModelFactory create(Provider<h_2> provider) {
    return new FeedbackModelFactory(provider);
  }

  /**
   * The provider is read at call time, not when the factory is built.
   */
  public static FeedbackModel newInstance(Provider<h_2> provider) {
    return  new FeedbackModel(provider.get());
  }
}
