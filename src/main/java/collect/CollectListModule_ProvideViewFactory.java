/*
 * Dagger factory that returns the module's stored view on every get, so all callers share one view
 * instance.
 */
package collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectListModule_ProvideViewFactory implements Factory<CollectListContractView> {
    private final CollectListModule module;

    public CollectListModule_ProvideViewFactory(CollectListModule module) {
        this.module = module;
    }

    @Override
    public CollectListContractView get() {
        // A module built with a null view makes get throw NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CollectListModule_ProvideViewFactory create(CollectListModule module) {
        return new CollectListModule_ProvideViewFactory(module);
    }
}
