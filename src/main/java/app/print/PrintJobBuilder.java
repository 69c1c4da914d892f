/*
 * Turns a PrinterConfig and an optional bitmap into a single PrintJob and runs it on a new
 * PrintTask. startPrint picks the ItemFactory model and the address prefix from the config's
 * connection type, then adds one image item, either rotated or scaled down. Running on
 * AsyncTask.SERIAL_EXECUTOR queues the task behind others on that executor, and the callback
 * receives the run's result.
 */
package app.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.util.ArrayList;

import printer.PrinterConfig;

public class PrintJobBuilder
{
    private Context context;
    private Bitmap bitmap;
    private PrinterConfig config;

    public PrintJobBuilder(Context context, PrinterConfig config, Bitmap bitmap)
    {
        this.context = context;
        this.config = config;
        this.bitmap = bitmap;
    }

    /**
     * Caps the longer side at expectedWidth and keeps the aspect ratio; for example 1000x400 with
     * 500 gives 500 by (int)(500*0.4)=200, and 300x800 gives (int)(500*0.375)=187 by 500. Square
     * images take the height branch. A bitmap already within the limit, or one whose scaling
     * throws, comes back as the same object.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int expectedWidth)
    {
        Bitmap scaledBitmap = bitmap;
        try
        {
            int newHeight = 0;
            int newWidth = 0;
            if (bitmap.getHeight() >= bitmap.getWidth())
            {
                if (bitmap.getHeight() <= expectedWidth)
                    return scaledBitmap;
                newHeight = expectedWidth;
                double aspectRatio = (double)bitmap.getWidth() / (double)bitmap.getHeight();
                newWidth = (int)(newHeight * aspectRatio);
            }
            else
            {
                if (bitmap.getWidth() <= expectedWidth)
                    return scaledBitmap;
                newWidth = expectedWidth;
                double aspectRatio = (double)bitmap.getHeight() / (double)bitmap.getWidth();
                newHeight = (int)(newWidth * aspectRatio);
            }
            // Passing false for the filter skips bilinear filtering.
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
                    newHeight, false);
        }
        catch (Exception e)
        {
            return bitmap;
        }
        return scaledBitmap;
    }

    public void startPrint(ResultCallback b)
    {
        ArrayList<PrintJob> jobs = new ArrayList<>();
        PrintJob job = new PrintJob();
        ArrayList<PrintItem> items = new ArrayList<>();
        ItemFactory itemFactory = null;
        ItemFactory.PaperSize paperSize = ItemFactory.PaperSize.SIZE_2;

        // Connection types are matched exactly. Any other value leaves itemFactory null and the
        // address unset, so without a bitmap the job reaches PrintTask with a null address and the
        // run reports failure.
        if (config.getConnectionType().equals("Bluetooth"))
        {
            if (config.getPrinterModel().equalsIgnoreCase("dyno"))
            {
                itemFactory = new ItemFactory(ItemFactory.PrinterModel2.DYNO);
            }
            else
            {
                itemFactory = new ItemFactory(ItemFactory.PrinterModel2.EPSONE);
            }

            // A null or blank address, such as "  ", falls back to the MAC address, giving "BT:"
            // plus the MAC.
            if (config.getAddress() == null || config.getAddress().trim().equalsIgnoreCase("")) {
                job.setAddress("BT:" + config.getMacAddress());
            } else {
                job.setAddress("BT:" + config.getAddress());
            }
        }
        else if (config.getConnectionType().equals("WiFi"))
        {
            itemFactory = new ItemFactory(ItemFactory.PrinterModel2.EPSONE);
            job.setAddress("TCP:" + config.getAddress());
        }
        else if (config.getConnectionType().equals("USB"))
        {
            itemFactory = new ItemFactory(ItemFactory.PrinterModel2.USB);
            job.setAddress("http://" + config.getAddress() + ":" + config.getPort());
        }
        else if (config.getConnectionType().equals("USB Native"))
        {
            if (config.getPrinterModel().equalsIgnoreCase("IPOS"))
            {
                itemFactory = new ItemFactory(ItemFactory.PrinterModel2.USB);
            }
            else
            {
                itemFactory = new ItemFactory(ItemFactory.PrinterModel2.EPSONE);
            }
            // The target string is used without a prefix, so PrintTask's routing depends on what
            // that string contains.
            job.setAddress(PrinterController.discoveredTarget);
        }

        if (bitmap != null) {
            Bitmap printBitmap = null;
            // Rotation "1" turns the bitmap 90 degrees with filtering and skips scaling; any other
            // value scales the longer side to at most 500.
            if (config.getRotation().equals("1")) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                printBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
                printBitmap = scaleBitmap(bitmap, 500);
            }
            PrintItem item = itemFactory.createImageItem(printBitmap, false);
            items.add(item);
        }

        job.setItems(items);
        job.setTitle(config.getTitle());
        job.setCopies(config.getCopies());
        job.setConfig(config);
        jobs.add(job);

        // The list goes in as the single varargs element that doInBackground reads as
        // arrayLists[0].
        if (jobs.size() > 0) {
            (new PrintTask(context, b)).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, jobs);
        }
    }
}
