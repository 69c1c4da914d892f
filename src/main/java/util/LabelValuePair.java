/*
 * Pairs two values in public final fields that are fixed at construction; neither value is checked
 * for null.
 */
package util;

/**
 * Two values that go together, such as a label and its value.
 */
public class LabelValuePair<A, B> {

    public final A first;
    public final B second;

    public LabelValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
