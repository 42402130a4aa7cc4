/*
 * Fills the save-success activity's injected members after the activity exists.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessActivity;

/**
 * Gives TemplateSaveSuccessActivity its presenter.
 */
public interface TemplateProduceComponent {

    void inject(TemplateSaveSuccessActivity target);
}
