/*
 * An AutoCompleteTextView that can open its suggestion list with no typed text, and that holds a
 * Searchable value for its owner. With showAlways set, enoughToFilter always passes. The drop-down
 * then opens whenever the view gains focus, or is attached to a window while focused, as long as
 * that window is visible.
 */
package com.syvivia.customView.chipSearchView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.syvivia.data.model.db.Searchable;

public class InstantAutoCompleteTextView extends AutoCompleteTextView {

    private boolean showAlways;
    private Searchable searchable;

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        showDropDownIfEligible();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        showDropDownIfEligible();
    }

    /**
     * AutoCompleteTextView also checks this before filtering typed input, so with showAlways set
     * even empty text starts a filter.
     */
    @Override
    public boolean enoughToFilter() {
        return showAlways || super.enoughToFilter();
    }

    private void showDropDownIfEligible() {
        if (enoughToFilter() && isFocused() && getWindowVisibility() == View.VISIBLE) {
            showDropDown();
        }
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public Searchable getSearchable() {
        return searchable;
    }

    public void setSearchable(Searchable searchable) {
        this.searchable = searchable;
    }
}
