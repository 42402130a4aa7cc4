package telrinix.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelriNixViewFactory implements Factory<TelriNixView> {
    private final TelriNixModule module;

    public TelriNixViewFactory(TelriNixModule module) {
        this.module = module;
    }

    public static TelriNixViewFactory create(TelriNixModule module) {
        return new TelriNixViewFactory(module);
    }

    public static TelriNixView provideView(TelriNixModule module) {
        return provideViewInstance(module);
    }

    public static TelriNixView provideViewInstance(TelriNixModule module) {
        // A module built with a null view fails here with a NullPointerException instead of
        // handing the presenter a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }


    @Override
    public TelriNixView get() {
        // Always returns the single view held by the module.
        return provideView(module);
    }
}
