/*
 * Sets per-item offsets for a grid RecyclerView so that every gap between columns, and optionally
 * the outer edges, equals the same spacing. Each item's column is its adapter position modulo the
 * column count. The left and right shares of the spacing are then split in proportion to that
 * column index.
 */
package com.android.photo.xjxx.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;// 列数
    private boolean includeEdge;

    public GridSpacingItemDecoration() {
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Guards the modulo and divisions below. The no-argument constructor leaves spanCount at
        // 0, so it never sets any offsets.
        if (spanCount <= 0) {
            return;
        }
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With 3 columns and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20 and
            // 10/30, so each inner gap totals 30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            // Without edges the same 3 columns get 0/20, 10/10 and 20/0: inner gaps are still 30
            // and the outer edges are 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
