/*
 * ChipFocusChangeListener is set as a chip text view's focus listener. When focus is lost it
 * closes that view's suggestion drop-down, and then passes every focus change on to the outer
 * listener, if there is one.
 */
package chipsearch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.syvivia.customView.chipSearchView.ChipLayout;
import com.syvivia.customView.chipSearchView.InstantAutoCompleteTextView;

/**
 * Focus listener of a chip's text view: closes the drop-down when the focus leaves and hands every
 * change on to the listener set on the ChipLayout. The layout and drawables are what the layout
 * passes along; the focus change needs none of them.
 */
public class ChipFocusChangeListener implements View.OnFocusChangeListener {

    private final InstantAutoCompleteTextView autoComplete;
    private final View.OnFocusChangeListener listener;

    public ChipFocusChangeListener(ChipLayout chipLayout, InstantAutoCompleteTextView autoComplete, Drawable chipDrawable,
                                   Drawable layoutBackground, View.OnFocusChangeListener listener) {
        this.autoComplete = autoComplete;
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Dismissed before forwarding, so the outer listener already sees the drop-down closed.
        if (!hasFocus) {
            autoComplete.dismissDropDown();
        }
        // The outer listener is optional; when it is null, the change is not forwarded.
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
    }
}
