/*
 * Base for dialogs whose theme, pixel size, window animation, gravity, outside-touch behaviour and
 * content view come from subclass methods. show builds the Dialog once, on its first call, from
 * those values and reuses it afterwards, so later changes to them are not applied. It then shows
 * the dialog only while the activity is neither finishing nor destroyed. dismiss uses the same
 * activity check, and both methods catch any Throwable and print its stack trace.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog {
    protected Activity activity;

    private Dialog dialog;


    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取主题
     */
    public abstract int getThemeStyle();

    /**
     * 获取宽度 具体宽度 像素
     */
    public abstract int getWidth();

    /**
     * 获取高度 具体高度 像素
     */
    public abstract int getHeight();

    /**
     * 获取动画资源
     */
    public abstract int getWindowAnimations();


    public abstract int getGravity();

    public abstract boolean isCanceledOnTouchOutside();

    public abstract View createContentView();

    public void dismiss() {
        try {
            // Dismissing a dialog whose activity is finishing or destroyed can throw; the check
            // and the catch keep that from reaching the caller.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }


    public void show() {
        try {
            if (dialog == null) {
                // Built lazily, so createContentView runs only here and only once for each
                // BaseDialog.
                dialog = new Dialog(activity, getThemeStyle());
                dialog.setContentView(createContentView());
                dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
                Window dialogWindow = dialog.getWindow();
                dialogWindow.getAttributes().windowAnimations = getWindowAnimations();
                dialogWindow.setLayout(getWidth(), getHeight());
                dialogWindow.setGravity(getGravity());
            }
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
