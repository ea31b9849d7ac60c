// Stand-in for the maker's com.gago common library (not served by any registry): equal spacing between grid cells.
package com.gago.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Spaces the cells of a grid (grid or staggered grid layout manager) so every column gets the same
 * width: {@code spacing} pixels between cells and, with {@code includeEdge}, also along the edges.
 */
public class GridMainItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridMainItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = columnOf(view, position);
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    /** The cell's column: the span index the layout manager gave it, else its position in the row. */
    private int columnOf(View view, int position) {
        Object params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            int index = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
            if (index >= 0) {
                return index;
            }
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            int index = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
            if (index >= 0) {
                return index;
            }
        }
        return position % spanCount;
    }
}
