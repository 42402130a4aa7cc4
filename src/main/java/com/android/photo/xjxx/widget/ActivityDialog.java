/*
 * Abstract Activity-bound dialog that, on creation, sets the subclass layout, binds its
 * ButterKnife views and click handlers, then calls initViews, initData and initListeners in that
 * order. It uses the AlertDialog theme unless a theme is passed in. Outside touches never close
 * it, and isCancelable decides whether the back key does.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bramerel.xjxx.R;

public abstract class ActivityDialog extends Dialog {

    /**
     * Host activity for subclasses; both constructors assign it.
     */
    protected Activity activity;


    public ActivityDialog(@NonNull Activity activity) {
        super(activity, R.style.AlertDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the bound views up in the dialog
        // window, which has no content before the layout is set.
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        // Read from the overridable hook below, so a subclass returning false keeps the back key
        // from closing the dialog.
        setCancelable(isCancelable());
        initViews();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected boolean isCancelable() {
        return true;
    }


    public ActivityDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }
}
