/*
 * Shows categories as text tabs with one item marked selected; the selection is a flag stored on
 * each list item. updateSelection clears every flag, sets the chosen one and redraws the whole
 * list; it runs on construction, on setData and after a click. The base adapter reads the list
 * from c, creates holders with h and binds rows in j. j colors the selected title and wires a
 * click that first reports the item to the listener and then moves the selection to it. A click
 * with no listener set changes nothing.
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

public class CategoryAdapter extends BaseRecAdapter<ListTabCategory, CategoryAdapter.CategoryHolder> {
    private List<ListTabCategory> items;
    private Context context;

    private OnCategoryClickListener clickListener;

    public interface OnCategoryClickListener {
        void onItemClick(RecyclerView.Adapter adapter, ListTabCategory data, int position);
    }

    public CategoryAdapter(Context context, List<ListTabCategory> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        // Starts with the first item selected. A null or empty list skips the flag loop, but the
        // list is still refreshed.
        updateSelection(0);
    }

    private void updateSelection(int position) {
        // Position must be non-negative. A position at or past the list size leaves every flag as
        // it was.
        if (items != null && items.size() > position) {
            for (ListTabCategory category : items) {
                category.setSelect(false);
            }
            items.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onItemClick(ListTabCategory data, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(this, data, position);
            // The listener runs before the flags move, so during its call the previously selected
            // item still carries the flag.
            updateSelection(position);
        }
    }

    // Backing list of the adapter
    @Override
    public List<ListTabCategory> c() {
        return items;
    }

    // Creates a holder from the item layout
    @Override
    public CategoryHolder h() {
        return new CategoryHolder(e(R.layout.item_clothes));
    }

    // Binds one category to its holder
    @Override
    public void j(CategoryHolder holder, ListTabCategory data, int position) {
        holder.mTvTitle.setText(data.getName());

        // Both branches set the color and the typeface, because holders are reused and would
        // otherwise keep the bold highlight of an earlier row.
        if (data.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_83eefb));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.white));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
        }

        // The lambda keeps the position from bind time. Every selection change calls
        // notifyDataSetChanged, which rebinds all rows and so refreshes the stored positions.
        holder.rootView.setOnClickListener(v -> onItemClick(data, position, v));
    }

    /**
     * A null list is ignored entirely, with no refresh. Otherwise this adapter's list reference is
     * replaced and position is selected in the new list.
     */
    public void setData(List<ListTabCategory> items, int position) {
        if (items != null) {
            this.items = items;
            updateSelection(position);
        }
    }

    public void setOnItemClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class CategoryHolder extends BaseRecViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvTitle;

        /**
         * The whole item view is the click target that j wires up.
         */
        public View rootView;

        public CategoryHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
