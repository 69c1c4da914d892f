/*
 * A text span that swaps the paint's typeface for a fixed one during both measuring and drawing,
 * so the measured widths match the rendered font.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan  extends MetricAffectingSpan {

    private final Typeface typeface;

    /**
     * Creates a span that applies the given {@link Typeface} when measuring and drawing.
     */
    public TypefaceSpan(Typeface font) {
        typeface = font;
    }

    @Override public void updateMeasureState(TextPaint p) {
        applyTypeface(p, typeface);
    }

    @Override public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }

    private static void applyTypeface(Paint p, Typeface tf) {
        p.setTypeface(tf);
    }
}
