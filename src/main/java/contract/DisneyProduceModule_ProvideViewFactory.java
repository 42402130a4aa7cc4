/*
 * Exposes the module's screen as a Factory, so the injector can ask for it whenever a presenter is
 * built.
 */
package contract;

import contract.DisneyProduceModule;
import contract.DisneyProduceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen held by the module.
 */
public final class DisneyProduceModule_ProvideViewFactory implements Factory<DisneyProduceView> {
    private final DisneyProduceModule module;

    public DisneyProduceModule_ProvideViewFactory(DisneyProduceModule module) {
        this.module = module;
    }

    @Override
    public DisneyProduceView get() {
        // No copy is kept: every call goes back to the module, and a null screen throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DisneyProduceModule_ProvideViewFactory create(DisneyProduceModule module) {
        return new DisneyProduceModule_ProvideViewFactory(module);
    }
}
