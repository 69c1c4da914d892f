/*
 * Closes a chip text view's suggestion drop-down on every IME action.
 */
package chipsearch;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syvivia.customView.chipSearchView.InstantAutoCompleteTextView;

/**
 * IME action of a chip's text view: closes the drop-down and leaves the action unconsumed, so the
 * default Next or Done handling still runs.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    private final InstantAutoCompleteTextView autoComplete;

    public EditorActionListener(InstantAutoCompleteTextView autoComplete) {
        this.autoComplete = autoComplete;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Neither actionId nor keyEvent is checked, so every action closes the list.
        autoComplete.dismissDropDown();
        return false;
    }
}
