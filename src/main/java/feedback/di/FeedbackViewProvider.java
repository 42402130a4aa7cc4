/*
 * Dagger factory returning the view held by FeedbackModule; get passes through provideViewInstance
 * to provideView, which null-checks it.
 */
package feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewProvider implements Factory<FeedbackView> {
  private final FeedbackModule module;

  public FeedbackViewProvider(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackView get() {
    return provideViewInstance(module);
  }

  public static FeedbackViewProvider create(FeedbackModule module) {
    return new FeedbackViewProvider(module);
  }

  public static FeedbackView provideViewInstance(FeedbackModule module) {
    return provideView(module);
  }

  public static FeedbackView provideView(FeedbackModule module) {
    // The module returns the view given to its constructor, so a null view fails here with
    // NullPointerException rather than when the module is created.
    return Preconditions.checkNotNull(module.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
