/*
 * Holds the template list view passed at construction and binds the concrete TemplateModel as
 * ITemplateModel, both handed back unchanged.
 */
package di;

import com.android.photo.xjxx.app.create.template.TemplateModel;

/**
 * Binds the template list and its model.
 */
public class TemplateModule {

    private final ITemplateView view;

    public TemplateModule(ITemplateView view) {
        this.view = view;
    }

    ITemplateModel provideModel(TemplateModel model) {
        return model;
    }

    ITemplateView provideView() {
        return view;
    }
}
