/*
 * Shows a list of description strings as rows that slide in from the bottom one after another, and
 * reports row taps to an optional listener with the tapped string and its position. The adapter
 * keeps the caller's list object itself and changes it in place, so anyone else holding that list
 * sees clears and replacements.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class AiDescriptionAdapter extends BaseRecAdapter<String, AiDescriptionAdapter.ViewHolder> {

    /***
     * 数据源
     */
    private List<String> items;
    private OnDescriptionClickListener listener;

    public AiDescriptionAdapter(List<String> stickers) {
        super(stickers, false);
        this.items = stickers;
    }

    @Override
    public List<String> c() {
        // Returns the same list object the constructor received, so changes from clearItems and
        // setItems are visible through it.
        return this.items;
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder h() {
        View view = e(R.layout.item_ai_description);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void j(ViewHolder holder, String model, int position) {
        holder.mTvDescription.setText(model);

        // Each bind installs a fresh listener that captures this bind's position, so after
        // notifyDataSetChanged a rebound row reports its current index.
        holder.contentView.setOnClickListener(
                v -> {
                    dispatchClick(model, position, v);
                });

        // 设置滑动动画
        Animation slideInAnim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        // The delay grows linearly with position: row 0 starts at once and row 3 waits 1200 ms, so
        // rows far down the list wait a long time after they are bound.
        slideInAnim.setStartOffset(position * 400L); // 每个动画间隔400ms

        holder.itemView.setAnimation(slideInAnim);
    }

    private void dispatchClick(String model, int position, View v) {
        if (listener != null) {
            listener.onItemClick(model, position);
        }
    }

    public void setItems(List<String> stickers) {
        // A null argument is ignored, leaving both the list and the display unchanged.
        if (stickers == null) return;
        // Skipping the copy when the same list is passed is required, because clearing items first
        // would empty the source before addAll read it, leaving no rows.
        if (stickers != this.items) {
            this.items.clear();
            this.items.addAll(stickers);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDescriptionClickListener listener) {
        this.listener = listener;
    }

    public interface OnDescriptionClickListener {
        void onItemClick(String ability, int position);
    }

    public class ViewHolder extends BaseRecViewHolder {
        public View contentView;

        @BindView(R.id.tv_ai_description)
        TextView mTvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            // contentView is set before binding, and both refer to the same item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
