/*
 * Returns a factory whose each get() takes a fresh EmoteProduceModel from its provider and passes
 * it through the module's provideModel binding.
 */
package emoteproduce;

import com.android.photo.xjxx.app.emote.EmoteProduceModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The emote produce model as its contract.
 */
public final class ProduceModelContractFactory {

    public static Factory<EmoteProduceModelContract> create(ProduceModelModule module, Provider<EmoteProduceModel> model) {
        return () -> module.provideModel(model.get());
    }
}
