/*
 * Connects HairDetailActivity's bound view fields and its click handler to a view tree. The
 * constructor looks up each required view by id and casts it into the activity's fields. It routes
 * clicks on the back and download views through debouncing listeners to target.onClick. unbind
 * reverses all of this, clearing the fields and listeners.
 */
package com.android.photo.xjxx.app.hair.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class HairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as its guard, so a second unbind is detected.
     */
    private HairDetailActivity target;
    private View view1, view2;

    @UiThread
    public HairDetailActivity_ViewBinding(HairDetailActivity target, View source) {
        this.target = target;
        target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_cover_preview, "field 'mIvPreview'", ImageView.class);
        target.mLlCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'mLlCompare'", LinearLayout.class);
        target.mRvHairList = Utils.findRequiredViewAsType(source, R.id.rv_hair_list, "field 'mRvHairList'", RecyclerView.class);
        target.mRvSubHairList = Utils.findRequiredViewAsType(source, R.id.rv_sub_hair_list, "field 'mRvSubHairList'", RecyclerView.class);
        target.mRlPreview = Utils.findRequiredViewAsType(source, R.id.rl_cover_preview, "field 'mRlPreview'", RelativeLayout.class);
        target.mIvWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'mIvWaterMark'", ImageView.class);
        // The clickable views are kept in fields only so unbind can remove their listeners.
        view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_download, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HairDetailActivity cur = this.target;
        if (cur == null) {
            // Calling unbind twice throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        cur.mIvPreview = null;
        cur.mLlCompare = null;
        cur.mRvHairList = null;
        cur.mRvSubHairList = null;
        cur.mRlPreview = null;
        cur.mIvWaterMark = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
