package brilator;

import com.android.photo.xjxx.app.create.success.TemplateSaveSuccessActivity;

/**
 * Gives TemplateSaveSuccessActivity its presenter.
 */
public interface BrilaTorComponent {

    void inject(TemplateSaveSuccessActivity target);
}
