/*
 * Declares one method, inject, through which an implementation hands the activity what it depends
 * on.
 */
package component;

import com.android.photo.xjxx.app.create.operation.newopt.TemplateOperationNewActivity;

/**
 * Gives TemplateOperationNewActivity its presenter.
 */
public interface TemplateOperationComponent {

    void inject(TemplateOperationNewActivity target);
}
