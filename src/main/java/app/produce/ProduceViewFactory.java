/*
 * Dagger factory that supplies the ProduceView held by a ProduceModule. get, provide and
 * provideView all return the module's view, and they throw a NullPointerException with the shown
 * message if it is null, for example when the module was built with a null view.
 */
package app.produce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProduceViewFactory implements Factory<ProduceView> {
    private final ProduceModule module;

    public ProduceViewFactory(ProduceModule module) {
        this.module = module;
    }

    @Override
    public ProduceView get() {
        return provide(module);
    }

    public static ProduceViewFactory create(ProduceModule module) {
        return new ProduceViewFactory(module);
    }

    public static ProduceView provide(ProduceModule module) {
        return provideView(module);
    }

    public static ProduceView provideView(ProduceModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
