/*
 * Holds one unit of output for PrintTask: a bitmap, a symbol string or a text line with its
 * alignment, size, style and underline flag. The int fields take the values in the nested
 * TextStyle, TextSize and Alignment classes, which PrintTask compares against when it turns an
 * item into printer commands.
 */
package app.print;

import android.graphics.Bitmap;

public class PrintItem
{
    private String text;
    private boolean underline;
    /**
     * PrintTask maps single, wide and large to text sizes 1x1, 2x1 and 2x2; any other value adds
     * no size command.
     */
    private int size;
    /**
     * Plain prints not bold, bold prints bold, and any other value passes the printer default.
     */
    private int style;
    /**
     * Passed unchanged to the printer's text alignment; Alignment.start is 0 and Alignment.center
     * is 1.
     */
    private int alignment;
    private String symbol;
    private Bitmap image;
    /**
     * Set from the feed argument of createImageItem.
     */
    private boolean imageFlag;

    public int getAlignment() {
        return alignment;
    }

    public String getSymbol() {
        return symbol;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isImageFlag() {
        return imageFlag;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFeed(boolean feed)
    {
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setImageFlag(boolean imageFlag) {
        this.imageFlag = imageFlag;
    }

    public static class TextStyle
    {
        public static int plain = 1;
        public static int bold = 2;
    }

    public static class TextSize
    {
        public static int single = 1;
        public static int wide = 2;
        public static int large = 3;
    }

    public static class Alignment
    {
        public static int start = 0;
        public static int center = 1;
    }
}
