/*
 * Feeds a list of AiAbilityStyleInfo styles to a BaseRecAdapter-based list, showing each style's
 * cover image and reporting taps through OnStyleClickListener. The adapter keeps the caller's list
 * object, and replaceData edits that object in place before refreshing, so the caller sees the
 * same contents. Each ViewHolder records its layout padding when it is created. Binding then
 * strips the padding from the first row and restores the recorded values on every other row.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.List;

public class PhotoMakeAdapter extends BaseRecAdapter<AiAbilityStyleInfo, PhotoMakeAdapter.ViewHolder> {
    /**
     * This is the same list object the constructor received. c() returns it, and replaceData
     * changes its contents rather than swapping it out.
     */
    private List<AiAbilityStyleInfo> styleList;
    private OnStyleClickListener styleClickListener;

    public PhotoMakeAdapter(List<AiAbilityStyleInfo> items) {
        super(items, false);
        this.styleList = items;
    }

    @Override
    public List<AiAbilityStyleInfo> c() {
        return styleList;
    }

    @Override
    public ViewHolder h() {
        return new ViewHolder(e(R.layout.item_text_to_image));
    }

    @Override
    public void j(ViewHolder holder, AiAbilityStyleInfo item, int position) {
        if (StringHelper.isNotEmpty(item.getCoverUrl())) {
            FrescoLoader.loadUrl(holder.mIvCover, item.getCoverUrl());
        }
        // Holders are recycled, so the else branch must put back the saved padding. Without it, a
        // holder once shown at position 0 would keep zero padding wherever it is reused.
        if (position == 0) {
            holder.itemRoot.setPadding(0, 0, 0, 0);
        } else {
            holder.itemRoot.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                    holder.defaultPadding[2], holder.defaultPadding[3]);
        }
        // Each bind replaces the click listener, so the captured item and position always match
        // this row's latest bind.
        holder.itemRoot.setOnClickListener((v) -> PhotoMakeAdapter.this.onItemClicked(item, position, v));
    }

    public void replaceData(List<AiAbilityStyleInfo> ls) {
        // A null list is ignored and the current items stay on screen.
        if (ls != null) {
            this.styleList.clear();
            this.styleList.addAll(ls);
            notifyDataSetChanged();
        }
    }

    private void onItemClicked(AiAbilityStyleInfo item, int position, View view) {
        // When no listener has been set, taps are dropped.
        if (styleClickListener != null) {
            styleClickListener.onStyleClick(item, position);
        }
    }

    public void setOnStyleClickListener(OnStyleClickListener listener) {
        styleClickListener = listener;
    }

    public interface OnStyleClickListener {
        void onStyleClick(AiAbilityStyleInfo item, int position);
    }

    public class ViewHolder extends BaseRecViewHolder {
        public View itemRoot;
        private final int[] defaultPadding;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            // The padding is captured before anything changes it, in left, top, right, bottom
            // order, which matches the argument order j passes to setPadding.
            this.defaultPadding = new int[] {itemView.getPaddingLeft(), itemView.getPaddingTop(),
                    itemView.getPaddingRight(), itemView.getPaddingBottom()};
            ButterKnife.bind(this, itemView);
        }
    }
}
