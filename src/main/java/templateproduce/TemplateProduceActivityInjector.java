/*
 * Fills the template produce screen's injected members once the screen exists.
 */
package templateproduce;

import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;

public interface TemplateProduceActivityInjector {
    void inject(TemplateProduceActivity instance);
}
