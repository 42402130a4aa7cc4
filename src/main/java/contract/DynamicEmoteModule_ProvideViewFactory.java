package contract;

import dagger.internal.Factory;

/**
 * The dynamic emote screen held by the module.
 */
public final class DynamicEmoteModule_ProvideViewFactory {

    public static Factory<DynamicEmoteViewContract> create(DynamicEmoteModule module) {
        return () -> module.provideView();
    }
}
