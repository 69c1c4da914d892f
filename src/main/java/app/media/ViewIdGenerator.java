/*
 * Hands out fresh view ids for views built in code, using the platform's generator.
 */
package app.media;

import android.view.View;

public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    /**
     * A view id that no other view of the app uses.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
