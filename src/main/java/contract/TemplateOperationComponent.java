/*
 * The only entry point; fills a TemplateOperationActivity's injected fields when called.
 */
package contract;

import com.android.photo.xjxx.app.create.operation.TemplateOperationActivity;

/**
 * Gives TemplateOperationActivity its presenter.
 */
public interface TemplateOperationComponent {

    void inject(TemplateOperationActivity target);
}
