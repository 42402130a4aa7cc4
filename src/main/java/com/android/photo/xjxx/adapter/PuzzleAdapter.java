/*
 * Shows puzzle entries as a single-choice strip: once constructed with a non-empty list, exactly
 * one entry carries the selected flag. Binding draws each entry with its selected or normal image
 * and shows or hides its underline. A tap is first reported to the listener, then the selection
 * flag moves to the tapped entry and every row is refreshed.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.PuzzleItem;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class PuzzleAdapter extends BaseRecAdapter<PuzzleItem, PuzzleAdapter.PuzzleHolder> {

    private List<PuzzleItem> items;
    private Context context;
    private OnPuzzleItemListener listener;

    public PuzzleAdapter(Context context, List<PuzzleItem> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        updateSelection(0);
    }

    /**
     * Clears the flag on all entries and sets it on index. An index past the end leaves every flag
     * unchanged but still refreshes all rows.
     */
    private void updateSelection(int index) {
        if (items != null && items.size() > index) {
            for (PuzzleItem item : items) {
                item.setSelected(false);
            }
            items.get(index).setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * The selection moves only when a listener is registered; without one, taps change nothing.
     */
    private void onItemClick(PuzzleItem data, int position, View v) {
        if (listener != null) {
            listener.onItemSelected(this, data, position);
            updateSelection(position);
        }
    }

    @Override
    public List<PuzzleItem> c() {
        return this.items;
    }

    @Override
    public PuzzleHolder h() {
        return new PuzzleHolder(e(R.layout.item_puzzle));
    }

    @Override
    public void j(PuzzleHolder holder, PuzzleItem item, int position) {
        // INVISIBLE rather than GONE keeps the underline's space, so rows do not shift when the
        // selection moves.
        if (item.isSelected()) {
            holder.mIvImage.setImageResource(item.getSelectImgId());
            holder.mViewLine.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImage.setImageResource(item.getNormalImgId());
            holder.mViewLine.setVisibility(View.INVISIBLE);
        }

        holder.rootView.setOnClickListener(v -> onItemClick(item, position, v));
    }


    public void setListener(OnPuzzleItemListener listener) {
        this.listener = listener;
    }


    public class PuzzleHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.view_line)
        View mViewLine;
        public PuzzleHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnPuzzleItemListener {
        void onItemSelected(RecyclerView.Adapter adapter, PuzzleItem item, int position);
    }
}
