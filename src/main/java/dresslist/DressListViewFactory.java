/*
 * Dagger factory that supplies a DressListView. get, provideInstance and provideViewNonNull all
 * lead to the module's provideView.
 */
package dresslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DressListViewFactory implements Factory<DressListView> {
    private final DressListModule module;

    public DressListViewFactory(DressListModule module) {
        this.module = module;
    }

    public static DressListViewFactory create(DressListModule module) {
        return new DressListViewFactory(module);
    }

    public static DressListView provideInstance(DressListModule module) {
        return provideViewNonNull(module);
    }

    public static DressListView provideViewNonNull(DressListModule module) {
        // A null view from the module fails here with the given message, not later when the view
        // is used.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DressListView get() {
        return provideInstance(module);
    }
}
