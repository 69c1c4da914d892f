/*
 * The two ways suggestions are matched against a field.
 */
package autofill;

/**
 * How AutoFillEditText matches its suggestions: against the whole text, or against the part after
 * the '@' of an e-mail address.
 */
public enum ValidationMode {
    NORMAL,
    EMAIL
}
