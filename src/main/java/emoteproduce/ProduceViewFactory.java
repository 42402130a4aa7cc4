package emoteproduce;

import dagger.internal.Factory;

/**
 * The emote produce screen held by the module.
 */
public final class ProduceViewFactory {

    public static Factory<EmoteProduceView> create(ProduceModelModule module) {
        return () -> module.provideView();
    }
}
