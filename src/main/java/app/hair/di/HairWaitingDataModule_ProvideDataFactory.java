/*
 * Dagger factory that supplies the hair waiting screen's view from HairWaitingModule, so every
 * get() returns the one instance the module holds.
 */
package app.hair.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hairwait.HairWaitingModule;
import hairwait.HairWaitingView;

/**
 * Supplies the screen held by the module.
 */
public final class HairWaitingDataModule_ProvideDataFactory implements Factory<HairWaitingView> {
    private final HairWaitingModule module;

    public HairWaitingDataModule_ProvideDataFactory(HairWaitingModule module) {
        this.module = module;
    }

    @Override
    public HairWaitingView get() {
        // checkNotNull throws NullPointerException with this message if the module holds a null
        // view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HairWaitingDataModule_ProvideDataFactory create(HairWaitingModule module) {
        return new HairWaitingDataModule_ProvideDataFactory(module);
    }
}
