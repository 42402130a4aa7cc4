/*
 * Shows picture-style entries as a single-choice strip whose list can be swapped at runtime. The
 * constructor selects the first entry. A tap reports the entry to the listener and then moves the
 * selection flag to it, and binding draws the selected or normal image. setItems replaces the list
 * and either forces a selection or keeps the flags the new list already carries.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class PuzzleSubAdapter extends BaseRecAdapter<PictureStyleItem, PuzzleSubAdapter.HairHolder> {

    private List<PictureStyleItem> items;
    private Context context;
    private OnPictureStyleListener listener;

    public PuzzleSubAdapter(Context context, List<PictureStyleItem> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        updateSelection(0);
    }

    /**
     * Clears every flag and sets the one at index; for example, index 2 in a five-entry list
     * leaves only entry 2 selected. An index past the end changes no flag but still refreshes all
     * rows.
     */
    private void updateSelection(int index) {
        if (items != null && items.size() > index) {
            for (PictureStyleItem item : items) {
                item.setSelected(false);
            }
            items.get(index).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Without a registered listener, taps neither notify anyone nor move the selection.
     */
    private void onItemClick(PictureStyleItem data, int position, View v) {
        if (listener != null) {
            listener.onItemSelected(this, data, position);
            updateSelection(position);
        }
    }

    @Override
    public List<PictureStyleItem> c() {
        return this.items;
    }

    @Override
    public HairHolder h() {
        return new HairHolder(e(R.layout.item_picture_style));
    }

    @Override
    public void j(HairHolder holder, PictureStyleItem item, int position) {
        if (item.isSelected()) {
            holder.mIvImage.setImageResource(item.getSelectImgId());
        } else {
            holder.mIvImage.setImageResource(item.getNormalImgId());
        }
        holder.rootView.setOnClickListener(v -> onItemClick(item, position, v));
    }

    /**
     * A null list is ignored. A negative index keeps the selection flags as they arrive in the new
     * list, while index 0 or above reselects through updateSelection.
     */
    public void setItems(List<PictureStyleItem> items, int index) {
        if (items != null) {
            this.items = items;
            if (index >= 0) {
                updateSelection(index);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(OnPictureStyleListener listener) {
        this.listener = listener;
    }


    public class HairHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        public HairHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnPictureStyleListener {
        void onItemSelected(RecyclerView.Adapter adapter, PictureStyleItem item, int position);
    }
}
