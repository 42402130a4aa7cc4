/*
 * Shows a list of TemplateObjectInfo images and marks the selected one with an overlay and a tip
 * icon. The selection lives on the items through setSelect, and the list is kept by reference, so
 * the flags are shared with whoever passed the list in. The constructor, updateItems and row
 * clicks all go through refreshSelection, which rewrites the flags and redraws. A click then
 * reports the item and its position to the optional listener.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.TemplateObjectInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;

import java.util.List;

public class TemplateImageAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateImageAdapter.TemplateImageHolder> {

    private Context context;
    private OnImageSelectListener selectListener;
    private List<TemplateObjectInfo> items;

    public interface OnImageSelectListener {
        void onImageSelected(TemplateObjectInfo item, int position);
    }

    public TemplateImageAdapter(Context context, List<TemplateObjectInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        // Item 0 starts selected. With a null or empty list no flag changes, but the redraw still
        // runs.
        refreshSelection(0);
    }

    private void onItemClick(int position, TemplateObjectInfo item, View v) {
        // The flags change before the listener runs, so the listener already sees item flagged as
        // selected.
        refreshSelection(position);

        if (selectListener != null) {
            selectListener.onImageSelected(item, position);
        }
    }

    @Override
    public List<TemplateObjectInfo> c() {
        return items;
    }

    @Override
    public TemplateImageHolder h() {
        return new TemplateImageHolder(e(R.layout.item_template_image));
    }

    @Override
    public void j(TemplateImageHolder holder, TemplateObjectInfo t, int position) {
        // Both branches set visibility so that a reused holder does not keep the previous item's
        // overlay.
        if (t.isSelect()) {
            holder.mIvImageSelect.setVisibility(View.VISIBLE);
            holder.mIvSelectTip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImageSelect.setVisibility(View.GONE);
            holder.mIvSelectTip.setVisibility(View.GONE);
        }

        GlideLoader.loadRounded(holder.mIvImage, t.getImgUrl(), 2);

        // The click listener is replaced on every bind and captures this bind's position and item.
        holder.rootView.setOnClickListener(v -> onItemClick(position, t, v));
    }

    public void updateItems(List<TemplateObjectInfo> items, int initSelect) {
        // A null list is ignored completely: neither the list nor any flag changes, and there is
        // no redraw.
        if (items != null) {
            this.items = items;
            refreshSelection(initSelect);
        }
    }

    private void refreshSelection(int index) {
        // index must not be negative. With 3 items and index 5, the size check fails, so the old
        // flags stay and only the redraw runs.
        if (this.items != null && items.size() > index) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            // Every flag was cleared first, so this leaves exactly one item selected.
            items.get(index).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(OnImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public class TemplateImageHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.iv_image)
        ImageView mIvImage;

        @BindView(R.id.iv_image_select)
        ImageView mIvImageSelect;

        @BindView(R.id.iv_select_tip)
        ImageView mIvSelectTip;

        public TemplateImageHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
