/*
 * Stores one saved-page view at construction; provideView() returns that same object, null
 * included, on every call.
 */
package templatesavesuccess;


/**
 * Binds the saved page.
 */
public class TemplateSaveSuccessModule {

    private final TemplateSaveSuccessView view;

    public TemplateSaveSuccessModule(TemplateSaveSuccessView view) {
        this.view = view;
    }

    public TemplateSaveSuccessView provideView() {
        return view;
    }
}
