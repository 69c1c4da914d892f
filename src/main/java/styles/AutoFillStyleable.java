/*
 * Gathers the generated resource IDs for AutoFillEditText's styleable attributes in a holder that
 * cannot be instantiated, so the attribute array and its two indices are read from one place.
 */
package styles;

import com.syvivia.R;

/**
 * The styleable attributes of AutoFillEditText: a suggestion list and a validation type ("email" or
 * none).
 */
public final class AutoFillStyleable {
    public static final int[] ATTRS = R.styleable.AutoFillEditText;
    public static final int SUGGESTIONS = R.styleable.AutoFillEditText_suggestions;
    public static final int VALIDATION_TYPE = R.styleable.AutoFillEditText_validationType;

    private AutoFillStyleable() {
    }
}
