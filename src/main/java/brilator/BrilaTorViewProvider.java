package brilator;

import dagger.internal.Factory;
import templatesavesuccess.TemplateSaveSuccessModule;
import templatesavesuccess.TemplateSaveSuccessView;

/**
 * The saved page held by the module.
 */
public final class BrilaTorViewProvider {

    public static Factory<TemplateSaveSuccessView> create(TemplateSaveSuccessModule module) {
        return () -> module.provideView();
    }
}
