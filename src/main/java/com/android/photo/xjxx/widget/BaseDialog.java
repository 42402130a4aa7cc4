/*
 * Abstract dialog on the AlertDialog theme that, once created, sets the layout the subclass
 * returns, binds its ButterKnife views and handlers, blocks closing by outside touches, then runs
 * initViews, initData and initListeners in that order.
 */
package com.android.photo.xjxx.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bramerel.xjxx.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.AlertDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes -1 as the type; VipRenewDialog ignores the argument.
        setContentView(getLayoutId(-1));
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        initViews();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId(int type);

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();
}
