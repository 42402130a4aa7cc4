/*
 * Lazily builds a plain Dialog around a subclass-supplied content view and shows it, taking theme,
 * gravity, window size and animation from abstract getters. The dialog is created on the first
 * show() and reused after that, so the getters and createContentView are read once per wrapper.
 * dismiss() does nothing before the first show().
 */
package com.android.photo.xjxx.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public abstract class DialogWrapper {
    /**
     * Null until the first show(); keeping it means later show() calls redisplay the same content
     * view with its widget state intact.
     */
    private Dialog dialog;

    protected Context context;

    public DialogWrapper(Context con) {
        super();
        this.context = con;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Context getContext() {
        return context;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public void show() {
        // Only the first call builds the dialog, so views a subclass caches in createContentView
        // stay tied to this one dialog.
        if (dialog == null) {
            dialog = new Dialog(context, getThemeResId());
            dialog.setContentView(createContentView());
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

            Window dialogWindow = dialog.getWindow();
            LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = getAnimationStyle();

            dialogWindow.setLayout(getWindowHeight(), getWindowWidth());
            dialogWindow.setGravity(getGravity());
        }
        dialog.show();
    }

    public abstract View createContentView();

    public abstract int getThemeResId();

    public abstract int getGravity();

    public abstract int getWindowWidth();

    public abstract int getWindowHeight();

    public abstract int getAnimationStyle();

}
