package di;

import dagger.internal.Factory;

/**
 * The template list held by the module.
 */
public final class ProvideTemplateViewFactory {

    public static Factory<ITemplateView> create(TemplateModule module) {
        return () -> module.provideView();
    }
}
