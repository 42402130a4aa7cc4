/*
 * Each get() takes a fresh DynamicEmoteModel from the provider and lets the module hand it back
 * typed as its contract.
 */
package contract;

import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The dynamic emote model as its contract.
 */
public final class DynamicEmoteModule_ProvideModelFactory {

    public static Factory<DynamicEmoteModelContract> create(DynamicEmoteModule module, Provider<DynamicEmoteModel> model) {
        return () -> module.provideModel(model.get());
    }
}
