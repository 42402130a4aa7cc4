/*
 * Configures the shared BaseDialog as a bottom action sheet that spans the full screen width,
 * wraps its height to the content, uses its own theme and window animation, and is cancelled by a
 * touch outside it. Subclasses build the content view and handle clicks. onClick passes every
 * click to onContentClick, so any view given this dialog as its listener reaches the subclass.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.ui.BaseDialog;

import com.bramerel.xjxx.R;

public abstract class ActionSheetDialog extends BaseDialog implements View.OnClickListener {

    public ActionSheetDialog(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public View createContentView() {
        return createContentView2();
    }

    @Override
    public int getThemeStyle() {
        return R.style.ActionSheet;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.ActionSheetAnimation;
    }

    @Override
    public void onClick(View view) {
        onContentClick(view);
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract View createContentView2();

    abstract void onContentClick(View view);
}
