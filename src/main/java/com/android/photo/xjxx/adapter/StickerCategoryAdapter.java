/*
 * Shows tab categories as a list of title rows and keeps one of them highlighted. The highlight
 * lives in each category's select flag: setSelectedPosition clears every flag, sets one and asks
 * for a full redraw, and j then draws the flagged row's title in an accent color and bold. A tap
 * goes to the registered listener first and only then moves the highlight, while updateCategories
 * swaps in a new list and highlights a given position.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class StickerCategoryAdapter extends BaseRecAdapter<ListTabCategory, StickerCategoryAdapter.CategoryHolder> {
    private Context context;
    private List<ListTabCategory> categories;
    private OnCategoryClickListener clickListener;

    public interface OnCategoryClickListener {
        void onCategoryClick(RecyclerView.Adapter adapter, ListTabCategory item, int position);
    }

    public StickerCategoryAdapter(Context context, List<ListTabCategory> categories) {
        super(categories, false);
        this.context = context;
        this.categories = categories;
        // Highlights the first category from the start.
        setSelectedPosition(0);
    }

    private void setSelectedPosition(int pos) {
        // A null list or a position past the end leaves every flag as it was, though the list
        // still redraws; for example, pos 3 on a three-item list changes nothing.
        if (categories != null && categories.size() > pos) {
            for (ListTabCategory clothes :
                    categories) {
                clothes.setSelect(false);
            }
            categories.get(pos).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onItemClick(ListTabCategory category, int position, View clickView) {
        // Without a listener a tap does nothing, not even moving the highlight.
        if (clickListener != null) {
            clickListener.onCategoryClick(this, category, position);
            setSelectedPosition(position);
        }
    }

    @Override
    public List<ListTabCategory> c() {
        return categories;
    }

    @Override
    public CategoryHolder h() {
        return new CategoryHolder(e(R.layout.item_clothes));
    }

    @Override
    public void j(CategoryHolder holder, final ListTabCategory category, final int position) {
        holder.mTvTitle.setText(category.getName());
        // Both color and weight are set in each branch, since a reused holder would otherwise keep
        // the previous row's look.
        if (category.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_4fcdcc));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
        }
        // Each bind sets a new listener that captures this row's position, replacing the one left
        // from the holder's previous row.
        holder.clickView.setOnClickListener(v -> onItemClick(category, position, v));
    }

    public class CategoryHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvTitle;
        /**
         * The whole row view, so a tap anywhere on it counts.
         */
        public View clickView;

        public CategoryHolder(View view) {
            super(view);
            clickView = view;
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateCategories(List<ListTabCategory> categories, int defaultPosition) {
        // A null list is ignored, keeping the current list and highlight.
        if (categories != null) {
            this.categories = categories;
            setSelectedPosition(defaultPosition);
        }
    }


    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.clickListener = listener;
    }
}
