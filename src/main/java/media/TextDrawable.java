/*
 * Builds letter-tile drawables through one mutable Builder reached via builder(). beginConfig
 * exposes the setters and endConfig returns to the shape choice. There, round() selects an oval
 * for build, or buildRound builds an oval immediately. Because every step returns the same
 * Builder, the configured colour, font, size and shape apply to every later build call. Each
 * drawable copies those settings when it is constructed, and then fills its shape in the given
 * colour and draws the initials centred in draw().
 */
package media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A letter tile: the initials of a name (the first letter of its first two words) drawn centred
 * on a round or square tile of one colour, shown where a visitor has no photo. Configured once
 * through builder() and then built per name and colour.
 */
public class TextDrawable extends ShapeDrawable {

    /**
     * Separate from the shape's own paint, which getPaint() returns and which fills the background
     * colour.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;

    private TextDrawable(Builder builder, Shape shape, String name, int color) {
        super(shape);
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String initials = "";
        // Null becomes "". For "  ada  lovelace king" the trim and whitespace split give three
        // words, the first two letters make "al", and with toUpperCase the result is "AL". An
        // empty name splits to one empty word, which is skipped, so the text is "".
        for (String word : (name == null ? "" : name).trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                // charAt takes a single UTF-16 unit, so a word that starts with a surrogate pair
                // contributes only half of it.
                initials += word.charAt(0);
            }
        }
        text = builder.toUpperCase ? initials.toUpperCase() : initials;
        // A value of -1, the Builder default, is Android's signal that the drawable has no
        // intrinsic size and takes its bounds instead.
        width = builder.width;
        height = builder.height;
        fontSize = builder.fontSize;
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // Without a positive fontSize, the text is half the smaller side, so 80x60 bounds give a
        // size of 30.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        // Ascent is negative and descent positive, so ascent -22 and descent 6 shift the baseline
        // 8 pixels below centre, which centres the glyphs vertically.
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder textColor(int color);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder fontSize(int size);

        IConfigBuilder width(int width);

        IConfigBuilder height(int height);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        IBuilder round();

        TextDrawable buildRound(String name, int color);
    }

    public interface IBuilder {
        TextDrawable build(String name, int color);
    }

    /**
     * One object implements all three stages, so the fluent chain only narrows which methods are
     * visible.
     */
    private static class Builder implements IConfigBuilder, IShapeBuilder, IBuilder {
        private int textColor;
        private Typeface font = Typeface.DEFAULT;
        /**
         * Non-positive means the size is derived from the bounds in draw().
         */
        private int fontSize = -1;
        private int width = -1;
        private int height = -1;
        private boolean bold;
        private boolean toUpperCase;
        /**
         * Square by default until round() is called.
         */
        private Shape shape = new RectShape();

        public IConfigBuilder textColor(int color) {
            textColor = color;
            return this;
        }

        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        public IConfigBuilder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public IConfigBuilder width(int width) {
            this.width = width;
            return this;
        }

        public IConfigBuilder height(int height) {
            this.height = height;
            return this;
        }

        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        public IConfigBuilder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        public IShapeBuilder endConfig() {
            return this;
        }

        public IConfigBuilder beginConfig() {
            return this;
        }

        public IBuilder round() {
            // Persists for every later build call on this builder.
            shape = new OvalShape();
            return this;
        }

        /**
         * Always an oval, whatever round() has or has not set.
         */
        public TextDrawable buildRound(String name, int color) {
            return new TextDrawable(this, new OvalShape(), name, color);
        }

        public TextDrawable build(String name, int color) {
            return new TextDrawable(this, shape, name, color);
        }
    }
}
