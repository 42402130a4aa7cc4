package di;

import com.android.photo.xjxx.app.create.template.TemplateFragment;

/**
 * Gives TemplateFragment its presenter.
 */
public interface TemplateInjector {

    void inject(TemplateFragment target);
}
