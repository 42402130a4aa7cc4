/*
 * Provides MineView by reading the view stored in MineModule. Each get call returns whatever the
 * module currently holds.
 */
package mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<MineView> {
    private final MineModule module;

    public MineViewFactory(MineModule module) {
        this.module = module;
    }

    public static MineViewFactory create(MineModule module) {
        return new MineViewFactory(module);
    }

    public static MineView provideViewFromModule(MineModule module) {
        return provideView(module);
    }

    public static MineView provideView(MineModule module) {
        // A null view given to MineModule is not caught at module construction. It fails here with
        // NullPointerException when the view is first requested.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineView get() {
        return provideViewFromModule(module);
    }
}
