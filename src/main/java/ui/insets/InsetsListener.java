package ui.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Interface definition for a callback that receives insets.
 */
public interface InsetsListener {

    /**
     * Called with the current insets.
     *
     * @param insets The insets to apply.
     */
    void apply(WindowInsetsCompat insets) ;

}
