/*
 * Attaches a HomeFunctionAdapter.HomeFunctionHolder to its item view. The constructor finds the
 * icon and name views by id and stores them in the holder's fields, and unbind() nulls those
 * fields and releases the holder. Each binding can be unbound only once: a second unbind() finds
 * the holder reference already null and throws IllegalStateException.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class HomeFunctionAdapter$HomeFunctionHolder_ViewBinding implements Unbinder {
    private HomeFunctionAdapter.HomeFunctionHolder holder;

    @UiThread
    public HomeFunctionAdapter$HomeFunctionHolder_ViewBinding(HomeFunctionAdapter.HomeFunctionHolder holder, View view) {
        this.holder = holder;
        // Throws if the layout has no view with this id; the quoted field name is put into that
        // error message.
        holder.mIvFunctionIcon = Utils.findRequiredViewAsType(view, R.id.iv_function_icon, "field 'mIvFunctionIcon'", SimpleDraweeView.class);
        holder.mTvFunctionName = Utils.findRequiredViewAsType(view, R.id.tv_function_name, "field 'mTvFunctionName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeFunctionAdapter.HomeFunctionHolder homeFunctionHolder = this.holder;
        if (homeFunctionHolder != null) {
            this.holder = null;
            homeFunctionHolder.mIvFunctionIcon = null;
            homeFunctionHolder.mTvFunctionName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
