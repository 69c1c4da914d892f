/*
 * Draws a horizontal line drawable beneath every visible row of a RecyclerView, spanning the
 * list's width inside its left and right padding.
 */
package com.syvivia.ui.userSearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor and reused for every row; its bounds are reset before each
     * draw.
     */
    private Drawable divider;

    LineDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each line starts just below the row's bottom margin and is as tall as the drawable's
            // intrinsic height, so a row ending at 200 px with no margin and a 2 px drawable gets
            // a line from 200 to 202.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
