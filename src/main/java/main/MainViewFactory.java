/*
 * Supplies the view the MainModule was built with; every get() returns that same object.
 */
package main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<MainViewContract> {
    private final MainModule module;

    public MainViewFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public MainViewContract get() {
        // A module built with a null view makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainViewFactory create(MainModule module) {
        return new MainViewFactory(module);
    }
}
