/*
 * Supplies the TemplateProduceView that the module returns, through Dagger's Factory. get() takes
 * no input besides the module and fails on a null view.
 */
package templateproduce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateProduceViewFactory implements Factory<TemplateProduceView> {
    private final TemplateProduceModule module;

    public TemplateProduceViewFactory(TemplateProduceModule module) {
        this.module = module;
    }

    public static TemplateProduceViewFactory create(TemplateProduceModule module) {
        return new TemplateProduceViewFactory(module);
    }

    public static TemplateProduceView provideViewFromModule(TemplateProduceModule module) {
        return provideView(module);
    }

    public static TemplateProduceView provideView(TemplateProduceModule module) {
        // If module.getView() returns null, checkNotNull throws NullPointerException here, at
        // injection, rather than later when the view is first used.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateProduceView get() {
        return provideViewFromModule(module);
    }
}
