/*
 * Binds the checkbox and confirm text of AccountCancelActivity into its fields, sends clicks on
 * confirm, back and agreement to onViewClick, and reverses all of this on unbind.
 */
package com.android.photo.xjxx.app.user.cancel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kwad.sdk.R;

@SuppressWarnings("ALL")
public class AccountCancelActivity_ViewBinding implements Unbinder {
    private AccountCancelActivity target;

    private View viewBack;

    private View viewAgreement;

    private View viewConfirm;

    @UiThread
    public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source) {
        this.target = target;

        View view;
        // R here is the one imported at the top, so only the checkbox id resolves through it,
        // while the other ids are written out as com.bramerel.xjxx.R.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        // The confirm view is looked up once and serves both as the mTvConfirm field, which
        // castView checks is a TextView, and as a click target.
        view = Utils.findRequiredView(source, com.bramerel.xjxx.R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClick'");
        target.mTvConfirm = Utils.castView(view, com.bramerel.xjxx.R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bramerel.xjxx.R.id.iv_back, "method 'onViewClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bramerel.xjxx.R.id.tv_agreement, "method 'onViewClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable so its fields can be nulled after
        // this.target is cleared; a second unbind throws.
        AccountCancelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners breaks the links between the views and the activity.
        target.mCheckBox = null;
        target.mTvConfirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
    }
}
