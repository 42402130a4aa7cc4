/*
 * Shows a list of AbilitySample items, each as a cover image loaded from its example URL. The
 * holder is built from the item_dance_sample layout, and ButterKnife fills its cover field in the
 * holder constructor. Binding a row then loads the image and attaches a click handler to the whole
 * row view.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AbilitySample;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

public class DanceSampleAdapter extends BaseRecAdapter<AbilitySample, DanceSampleAdapter.DanceSampleHolder> {

    @Override
    public List<AbilitySample> c() {
        return mList;
    }

    @Override
    public DanceSampleHolder h() {
        return new DanceSampleHolder(e(R.layout.item_dance_sample));
    }


    @Override
    public void j(DanceSampleHolder holder, AbilitySample model, int position) {
        FrescoLoader.loadUrl(holder.mIvSampleCover, model.getExampleUrl());
        // The lambda captures the position seen at bind time, so it matches the row only until the
        // row is bound again.
        holder.rootView.setOnClickListener(view -> onSampleClick(model, position, view));
    }

    private void onSampleClick(AbilitySample sample, int position, View view) {

    }

    public class DanceSampleHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_sample_cover)
        SimpleDraweeView mIvSampleCover;
        public View rootView;

        public DanceSampleHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
