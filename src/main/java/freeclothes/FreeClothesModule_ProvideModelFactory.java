/*
 * Each get takes a model from the provider and passes it through the module, so the contract type
 * resolves to FreeClothesModel.
 */
package freeclothes;

import com.android.photo.xjxx.app.replace.free.FreeClothesModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The free clothes model as its contract.
 */
public final class FreeClothesModule_ProvideModelFactory {

    public static Factory<FreeClothesContractModel> create(FreeClothesModule module, Provider<FreeClothesModel> model) {
        return () -> module.provideModel(model.get());
    }
}
