package com.android.photo.xjxx.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that survives a list changed under it between a notify and the next
 * layout: the "inconsistency detected" IndexOutOfBoundsException of that layout is logged, not
 * thrown, and the next layout shows the list as it is.
 */
public class HackGridLayoutManager extends GridLayoutManager {
    public HackGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HackGridLayoutManager", "onLayoutChildren", e);
        }
    }
}
