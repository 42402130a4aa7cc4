/*
 * Supplies the VideoDressView stored in a VideoDressModule. get() goes through provideInstance to
 * proxyProvideView, which reads the module's field.
 */
package videodress.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class VideoDressModule_ProvideViewFactory implements Factory<VideoDressView> {
  private final VideoDressModule module;

  public VideoDressModule_ProvideViewFactory(VideoDressModule module) {
    this.module = module;
  }

  public static VideoDressModule_ProvideViewFactory create(VideoDressModule module) {
    return new VideoDressModule_ProvideViewFactory(module);
  }

  public static VideoDressView provideInstance(VideoDressModule module) {
    return proxyProvideView(module);
  }

  public static VideoDressView proxyProvideView(VideoDressModule instance) {
    // The module returns whatever view its constructor was given. A module built with null
    // therefore makes this throw NullPointerException on injection.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoDressView get() {
    return provideInstance(module);
  }
}
