// Stand-in for the app's base RecyclerView adapter in MVPArms' package (com.jess.arms.base):
// it shows the list given to it (or the one c returns), makes a holder with h (its views inflated
// by e) and binds each item with j; k sets a row tap listener, l and m hand it a new list.
package com.jess.arms.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mList;
    protected Context mContext;
    private ViewGroup mParent;
    private OnItemClickListener itemClickListener;

    /** A tap on a row, with its adapter position. */
    public interface OnItemClickListener {
        void onItemClick(BaseRecAdapter adapter, View view, int position);
    }

    public BaseRecAdapter() {
    }

    public BaseRecAdapter(List<T> list) {
        this.mList = list;
    }

    public BaseRecAdapter(List<T> list, boolean flag) {
        this(list);
    }

    public List<T> c() {
        return mList;
    }

    public abstract K h();

    public abstract void j(K holder, T item, int position);

    public T d(int position) {
        return c().get(position);
    }

    public void k(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void l(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /** A new list whose rows from start on are new (a next page); a start of 0 or less redraws all. */
    public void m(List<T> list, int start, int count) {
        mList = list;
        if (start > 0) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates a layout for a holder made in h, inside the RecyclerView being filled.
     */
    public View e(int layoutId) {
        return LayoutInflater.from(mParent.getContext()).inflate(layoutId, mParent, false);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mParent = parent;
        mContext = parent.getContext();
        return h();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(this, v, holder.getAdapterPosition()));
        }
        j(holder, c().get(position), position);
    }

    @Override
    public int getItemCount() {
        return c() == null ? 0 : c().size();
    }
}
