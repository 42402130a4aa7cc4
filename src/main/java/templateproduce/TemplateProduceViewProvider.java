/*
 * Wraps a save-success module as a factory of its view.
 */
package templateproduce;

import dagger.internal.Factory;
import templatesavesuccess.TemplateSaveSuccessModule;
import templatesavesuccess.TemplateSaveSuccessView;

/**
 * The saved page held by the module.
 */
public final class TemplateProduceViewProvider {

    public static Factory<TemplateSaveSuccessView> create(TemplateSaveSuccessModule module) {
        // Each get() calls provideView() afresh, which returns the module's stored view.
        return () -> module.provideView();
    }
}
