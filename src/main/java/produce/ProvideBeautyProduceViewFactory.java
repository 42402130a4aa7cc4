/*
 * Hands out the screen passed to BeautyProduceModule's constructor, so every get() on one factory
 * returns that module's single view.
 */
package produce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import produce.BeautyProduceModule;
import produce.BeautyProduceView;

/**
 * Supplies the screen held by the module.
 */
public final class ProvideBeautyProduceViewFactory implements Factory<BeautyProduceView> {
    private final BeautyProduceModule module;

    public ProvideBeautyProduceViewFactory(BeautyProduceModule module) {
        this.module = module;
    }

    @Override
    public BeautyProduceView get() {
        // A module built with a null view fails here with NullPointerException instead of passing
        // null on.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideBeautyProduceViewFactory create(BeautyProduceModule module) {
        return new ProvideBeautyProduceViewFactory(module);
    }
}
