package contract;

import dagger.internal.Factory;

/**
 * The template editor held by the module.
 */
public final class ActivityModule_ProvideViewFactory {

    public static Factory<TemplateOperationView> create(ActivityModule module) {
        return () -> module.provideView();
    }
}
