package com.syvivia.customView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Column count is derived from a fixed column width instead of being passed in.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean needsRecalc = true;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 2);
        updateColumnWidth(columnWidth);
    }

    private void updateColumnWidth(int newColumnWidth) {
        // Zero, negative and unchanged widths are ignored, so the division below never divides by
        // zero and the count is only redone after a real change.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsRecalc = true;
        }
    }

    @Override
    public void X0(RecyclerView.w_2 recycler, RecyclerView.b0 state) {
        if (needsRecalc && columnWidth > 0) {
            int totalSpace;
            int spaceDirection;
            int orientation2 = n2();
            if (orientation2 == 1) {
                totalSpace = o0() - f0();
                spaceDirection = e0();
            } else {
                totalSpace = W() - g0();
                spaceDirection = d0();
            }
            // as many columns as fit into the available space, at least one
            int spanCount = Math.max(1, (totalSpace - spaceDirection) / columnWidth);
            d3(spanCount);
            needsRecalc = false;
        }
        super.X0(recycler, state);
    }
}
