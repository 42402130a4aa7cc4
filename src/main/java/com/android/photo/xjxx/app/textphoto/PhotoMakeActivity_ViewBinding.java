/*
 * Binds the views of a PhotoMakeActivity layout to the activity's fields and routes clicks on five
 * views to the activity's onClick. The constructor looks up every view once, assigns the fields,
 * and keeps its own reference to each clickable view. unbind later clears those fields and
 * listeners, and may run only once per binding.
 */
package com.android.photo.xjxx.app.textphoto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotoMakeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private PhotoMakeActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
     * their listeners after it has nulled the activity's fields.
     */
    private View produceView;
    private View aiHelpView;
    private View changeView;
    private View hideKeyboardView;
    private View backView;

    /**
     * findRequiredView and its typed variants throw if an id is missing from source or the view
     * has the wrong type. A layout change that drops or retypes one of these ids therefore fails
     * here at bind time, rather than later as a null field.
     */
    @UiThread
    public PhotoMakeActivity_ViewBinding(PhotoMakeActivity activity, View source) {
        this.target = activity;
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        View produceView = Utils.findRequiredView(source, R.id.tv_produce, "field 'mTvProduce' and method 'onClick'");
        activity.mTvProduce = Utils.castView(produceView, R.id.tv_produce, "field 'mTvProduce'", TextView.class);
        this.produceView = produceView;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been released, so a quick double tap reaches onClick once. Every listener here
        // forwards the clicked view to the same onClick, which has to tell them apart by id.
        produceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onClick(source);
            }
        });
        activity.mRvAiDescription = Utils.findRequiredViewAsType(source, R.id.rv_ai_description, "field 'mRvAiDescription'", RecyclerView.class);
        activity.mRvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
        View aiHelpView = Utils.findRequiredView(source, R.id.ll_ai_help, "field 'mLlAiHelp' and method 'onClick'");
        activity.mLlAiHelp = Utils.castView(aiHelpView, R.id.ll_ai_help, "field 'mLlAiHelp'", LinearLayout.class);
        this.aiHelpView = aiHelpView;
        aiHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onClick(source);
            }
        });
        activity.mTvAiHelp = Utils.findRequiredViewAsType(source, R.id.tv_ai_help, "field 'mTvAiHelp'", TextView.class);
        activity.mTvAiDescription = Utils.findRequiredViewAsType(source, R.id.tv_ai_description, "field 'mTvAiDescription'", TextView.class);
        View changeView = Utils.findRequiredView(source, R.id.tv_change, "field 'mTvChange' and method 'onClick'");
        activity.mTvChange = Utils.castView(changeView, R.id.tv_change, "field 'mTvChange'", TextView.class);
        this.changeView = changeView;
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onClick(source);
            }
        });
        activity.mLlProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'mLlProduce'", LinearLayout.class);
        View hideKeyboardView = Utils.findRequiredView(source, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard' and method 'onClick'");
        activity.mIvHideKeyboard = Utils.castView(hideKeyboardView, R.id.iv_hide_keyboard, "field 'mIvHideKeyboard'", ImageView.class);
        this.hideKeyboardView = hideKeyboardView;
        hideKeyboardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onClick(source);
            }
        });
        // The back button is bound only for its click; the activity gets no field for it.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                activity.onClick(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's views are nulled
        // through it.
        PhotoMakeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTvTitle = null;
        target.etDescription = null;
        target.mTvProduce = null;
        target.mRvAiDescription = null;
        target.mRvTemplate = null;
        target.mLlAiHelp = null;
        target.mTvAiHelp = null;
        target.mTvAiDescription = null;
        target.mTvChange = null;
        target.mLlProduce = null;
        target.mIvHideKeyboard = null;

        // Removing each listener drops the anonymous class that holds the activity, so these views
        // no longer keep the activity reachable.
        produceView.setOnClickListener(null);
        produceView = null;

        aiHelpView.setOnClickListener(null);
        aiHelpView = null;

        changeView.setOnClickListener(null);
        changeView = null;

        hideKeyboardView.setOnClickListener(null);
        hideKeyboardView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
