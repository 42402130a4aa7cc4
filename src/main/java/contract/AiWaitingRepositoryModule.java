/*
 * A Dagger factory that returns the screen held by AiWaitingModule on every get().
 */
package contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen held by the module.
 */
public final class AiWaitingRepositoryModule implements Factory<AiWaitingRepository> {
    private final AiWaitingModule module;

    public AiWaitingRepositoryModule(AiWaitingModule module) {
        this.module = module;
    }

    @Override
    public AiWaitingRepository get() {
        // Throws a NullPointerException with this message if the module holds a null screen.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AiWaitingRepositoryModule create(AiWaitingModule module) {
        return new AiWaitingRepositoryModule(module);
    }
}
