package freeclothes;

import dagger.internal.Factory;

/**
 * The free clothes screen held by the module.
 */
public final class FreeClothesModule_ProvideViewFactory {

    public static Factory<FreeClothesContractView> create(FreeClothesModule module) {
        return () -> module.provideView();
    }
}
