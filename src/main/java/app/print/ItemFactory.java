/*
 * Builds PrintItem objects for the three kinds of content PrintTask can render: a bitmap, a text
 * line or a symbol string. Each create method starts from a new PrintItem and sets every content
 * field, leaving null the two kinds it does not carry, because PrintTask picks its rendering
 * branch by checking image, then symbol, then text. PrintJobBuilder and PrintUtils choose the
 * PrinterModel2 constant passed to the constructor from the connection type.
 */
package app.print;

import android.graphics.Bitmap;

public class ItemFactory
{
    public static class Codes
    {
        public static int first = 1;
        public static int second = 2;
    }

    /**
     * Each constant carries an int code, read through getCode.
     */
    public enum PrinterModel2
    {
        USB(1),
        EPSONE(2),
        DYNO(3);

        int code;
        PrinterModel2(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    public enum PaperSize
    {
        SIZE_2(2),
        SIZE_3(3);

        PaperSize(int i) {
        }
    }

    public ItemFactory(PrinterModel2 model)
    {
        if (model.getCode() != Codes.first)
        {
            if (model.getCode() == Codes.second)
            {

            }
        }
    }

    /**
     * The feed argument is stored as the image flag, while the feed setter always receives false;
     * text and symbol stay null so PrintTask takes its image branch.
     */
    protected PrintItem createImageItem(Bitmap icon, boolean feed)
    {
        PrintItem item = new PrintItem();
        item.setText(null);
        item.setAlignment(PrintItem.Alignment.center);
        item.setSize(PrintItem.TextSize.single);
        item.setStyle(PrintItem.TextStyle.plain);
        item.setImage(icon);
        item.setSymbol(null);
        item.setImageFlag(feed);
        item.setFeed(false);
        return item;
    }

    /**
     * Alignment, size and style take the int constants from PrintItem's nested classes; clearing
     * image and symbol makes PrintTask use its text branch.
     */
    protected PrintItem createTextItem(String text, int alignment, int size, int style, boolean underline)
    {
        PrintItem item = new PrintItem();
        item.setText(text);
        item.setAlignment(alignment);
        item.setSize(size);
        item.setStyle(style);
        item.setImage(null);
        item.setSymbol(null);
        item.setImageFlag(false);
        item.setFeed(false);
        item.setUnderline(underline);
        return item;
    }

    /**
     * Only the symbol is set as content; PrintTask centres every symbol, whatever alignment is
     * stored here.
     */
    protected PrintItem createSymbolItem(String data, int alignment)
    {
        PrintItem item = new PrintItem();
        item.setText(null);
        item.setAlignment(alignment);
        item.setSize(PrintItem.TextSize.single);
        item.setStyle(PrintItem.TextStyle.plain);
        item.setImage(null);
        item.setSymbol(data);
        item.setImageFlag(false);
        item.setFeed(false);
        return item;
    }
}
