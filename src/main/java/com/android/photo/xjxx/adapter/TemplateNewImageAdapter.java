/*
 * Shows in-memory ImageItem bitmaps with an overlay and a tip icon on the selected one. The
 * selection is the public isSelected field on each item, so it is shared with the caller's list.
 * The constructor and row clicks set a single selected item through refreshSelection.
 * clearSelected unmarks them all, and refreshData swaps the list without touching any flag. Clicks
 * report the tapped item and its position to the optional listener after the flags are updated.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.ImageItem;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class TemplateNewImageAdapter extends BaseRecAdapter<ImageItem, TemplateNewImageAdapter.TemplateImageHolder> {

    private Context context;
    private OnNewImageSelectListener selectListener;
    private List<ImageItem> items;

    public interface OnNewImageSelectListener {
        void onImageSelected(ImageItem item, int position);
    }

    public TemplateNewImageAdapter(Context context, List<ImageItem> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        // Item 0 starts selected. A null or empty list is left alone, but the adapter still
        // redraws.
        refreshSelection(0);
    }

    private void onItemClick(int position, ImageItem item, View v) {
        refreshSelection(position);

        if (selectListener != null) {
            selectListener.onImageSelected(item, position);
        }
    }

    @Override
    public List<ImageItem> c() {
        return items;
    }

    public void clearSelected() {
        // The size check only skips the loop. The redraw still runs for a null or empty list.
        if (this.items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public TemplateImageHolder h() {
        return new TemplateImageHolder(e(R.layout.item_template_image));
    }

    @Override
    public void j(TemplateImageHolder holder, ImageItem t, int position) {
        // Both visibilities are set in each branch so that a reused holder never shows a stale
        // mark.
        if (t.isSelected) {
            holder.mIvImageSelect.setVisibility(View.VISIBLE);
            holder.mIvSelectTip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImageSelect.setVisibility(View.GONE);
            holder.mIvSelectTip.setVisibility(View.GONE);
        }

        // No loader is used here. The bitmap must already sit decoded on the item.
        holder.mIvImage.setImageBitmap(t.bitmap);

        // The click listener is replaced on each bind and captures this bind's position and item.
        holder.rootView.setOnClickListener(v -> onItemClick(position, t, v));
    }

    public void refreshData(List<ImageItem> items) {
        // Unlike TemplateImageAdapter.updateItems, the new list keeps its own isSelected flags, so
        // several items or none may show as selected.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    private void refreshSelection(int index) {
        // index must not be negative. An index at or past the end leaves every flag unchanged but
        // still redraws. For example, 2 items and index 2 changes nothing.
        if (this.items != null && items.size() > index) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelected = false;
            }
            // Every flag was cleared just before, so only this item remains selected.
            items.get(index).isSelected = true;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnNewImageSelectListener selectListener) {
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
