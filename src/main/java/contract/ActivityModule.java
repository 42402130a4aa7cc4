/*
 * Holds the view passed in at construction and exposes it, and the model upcast to
 * TemplateOperationModelInterface, to the factories that read them.
 */
package contract;

import com.android.photo.xjxx.app.create.operation.TemplateOperationModel;

/**
 * Binds a template editor and the template operation model.
 */
public class ActivityModule {

    private final TemplateOperationView view;

    public ActivityModule(TemplateOperationView view) {
        this.view = view;
    }

    TemplateOperationModelInterface provideModel(TemplateOperationModel model) {
        return model;
    }

    TemplateOperationView provideView() {
        return view;
    }
}
