/*
 * A Dagger factory that supplies the view held by AiCreateListModule on every get().
 */
package contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCreateListViewModule_ProvideViewFactory implements Factory<RapProducePresenterInjector> {
    private final AiCreateListModule module;

    public AiCreateListViewModule_ProvideViewFactory(AiCreateListModule module) {
        this.module = module;
    }

    @Override
    public RapProducePresenterInjector get() {
        // Throws a NullPointerException with this message if the module holds a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiCreateListViewModule_ProvideViewFactory create(AiCreateListModule module) {
        return new AiCreateListViewModule_ProvideViewFactory(module);
    }
}
