/*
 * Adapts View.OnClickListener to a callback that also receives a fixed source id. One callback can
 * then branch on the id to tell its views apart.
 */
package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to a binding together with the id the binding gave
 * that view, so one callback serves all of a layout's clickable views.
 */
public final class BindingClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    /**
     * Fixed at construction, so a given listener always reports the same id whatever view it is
     * set on.
     */
    private final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
