/*
 * Sets the grid's span count from the space the RecyclerView actually has: onLayoutChildren
 * divides the padded width (or the height, for horizontal grids) by a fixed column width before
 * GridLayoutManager lays out the children. The grid starts at two spans. The count is recomputed
 * only when the column width has changed or the view's size differs from the size stored at the
 * last recalculation.
 */
package com.syvivia.customView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean needsRecalc = true;
    private int lastWidth;
    private int lastHeight;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 2);
        updateColumnWidth(columnWidth);
    }

    /**
     * Zero, negative and unchanged widths are ignored, so only a real change forces the next
     * layout pass to recompute.
     */
    private void updateColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsRecalc = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A columnWidth of 0 skips recalculation entirely and keeps the current span count.
        if ((needsRecalc || getWidth() != lastWidth || getHeight() != lastHeight) && columnWidth > 0) {
            int totalSpace;
            int spaceDirection;
            int orientation2 = getOrientation();
            // Orientation 1 is RecyclerView's vertical orientation, where spans run across the
            // width. For example, width 1080, both paddings 20 and column width 300 give (1060 −
            // 20) / 300 = 3 spans.
            if (orientation2 == 1) {
                totalSpace = getWidth() - getPaddingRight();
                spaceDirection = getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop();
                spaceDirection = getPaddingBottom();
            }
            // as many columns as fit into the available space, at least one
            int spanCount = Math.max(1, (totalSpace - spaceDirection) / columnWidth);
            setSpanCount(spanCount);
            needsRecalc = false;
            lastWidth = getWidth();
            lastHeight = getHeight();
        }
        super.onLayoutChildren(recycler, state);
    }
}
