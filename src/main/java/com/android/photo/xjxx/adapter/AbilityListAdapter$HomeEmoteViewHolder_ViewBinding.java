/*
 * Binds the emote row holder's image and name fields to views found by id in the given root, and
 * clears them on unbind. Lookup fails at once if a view is missing or has the wrong class.
 * unbind() works once per binding.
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

public class AbilityListAdapter$HomeEmoteViewHolder_ViewBinding implements Unbinder {
    private AbilityListAdapter.HomeEmoteViewHolder target;

    @UiThread
    public AbilityListAdapter$HomeEmoteViewHolder_ViewBinding(AbilityListAdapter.HomeEmoteViewHolder holder, View source) {
        this.target = holder;
        holder.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
        holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbilityListAdapter.HomeEmoteViewHolder holder = this.target;
        // A nulled target marks a binding that was already cleared, so a second unbind() throws
        // instead of silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.mIvImage = null;
        holder.mTvName = null;
    }
}
