/*
 * Supplies the AI create home view from the module: the same view object that the module's
 * constructor received, on every get().
 */
package aicreatehome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiCreateHomeFragmentModule_ProvideViewFactory implements Factory<AiCreateHomeView> {
    private final AiCreateHomeViewModule module;

    public AiCreateHomeFragmentModule_ProvideViewFactory(AiCreateHomeViewModule module) {
        this.module = module;
    }

    @Override
    public AiCreateHomeView get() {
        // Throws a NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiCreateHomeFragmentModule_ProvideViewFactory create(AiCreateHomeViewModule module) {
        return new AiCreateHomeFragmentModule_ProvideViewFactory(module);
    }
}
