/*
 * Dagger factory for the view stored in DanceModule. Every get() returns that same object, since
 * provideView only returns its field.
 */
package di;

import contract.IDanceProduceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** The dance-produce view, from the module. */
public final class ViewModule_ProvideViewFactory implements Factory<IDanceProduceView> {
    private final DanceModule module;

    private ViewModule_ProvideViewFactory(DanceModule module) {
        this.module = module;
    }

    public static ViewModule_ProvideViewFactory create(DanceModule module) {
        return new ViewModule_ProvideViewFactory(module);
    }

    @Override
    public IDanceProduceView get() {
        // A null view throws here when get() is called, not when the module is built.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
