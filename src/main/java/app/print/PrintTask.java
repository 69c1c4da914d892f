package app.print;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PrintTask extends AsyncTask<ArrayList<PrintJob>, Void, Void> implements ReceiveListener
{
    private Context context;
    /**
     * The Epson printer for the current job; it is replaced for each job and set to null by
     * releasePrinter.
     */
    private Printer printer;
    private ResultCallback listener;
    /**
     * The monitor that doInBackground waits on; it is separate from this, which the synchronized
     * methods use, so waiting here does not block them.
     */
    private final Object lock = new Object();
    /**
     * True from when a job starts until its completion path clears it; doInBackground waits for
     * false before each next job and again before returning.
     */
    private boolean busy = false;
    /**
     * Set by any failing path and reset only in onPreExecute; onPostExecute reports its negation.
     */
    private boolean failed;
    /**
     * Read by onResponse and onPtrReceive to record which job failed.
     */
    private PrintJob currentJob;
    private ArrayList<PrintJob> failedJobs;
    /**
     * The timer of the pending http job, guarded by lock, so that only the first of reply or
     * timeout completes it.
     */
    private Timer activeTimer;

    public PrintTask(Context c, ResultCallback l)
    {
        printer = null;
        context = c;
        listener = l;
    }

    /**
     * Queues commands for copies times items into the printer's buffer, then hands off to
     * sendPrintJob; for example 2 copies of 3 items render 6 items, each followed by a cut.
     * Returns false when there is no printer, a command throws, or sending fails, and in the last
     * case it also releases the printer.
     */
    private synchronized boolean buildDocument(PrintJob currentJob)
    {
        if (printer == null)
            return false;
        try
        {
            ArrayList<PrintItem> items = currentJob.getItems();
            for (int i = 0; i < currentJob.getCopies(); i++)
            {
                for (int x = 0; x < items.size(); x++)
                {
                    PrintItem printItem = items.get(x);

                    // Image wins over symbol and symbol over text; an item with none of them adds
                    // only a cut.
                    if (printItem.getImage() != null)
                    {
                        printer.addPageDirection(3);
                        printer.addImage(printItem.getImage(), 0, 0, printItem.getImage().getWidth(), printItem.getImage().getHeight(), 1, 0, 0, Printer.PARAM_DEFAULT, 0);
                    }
                    else if (printItem.getSymbol() != null)
                    {
                        printer.addTextAlign(Printer.ALIGN_CENTER);
                        printer.addSymbol(printItem.getSymbol(), 3, 9, 6, 255, 625);
                    }
                    else if (printItem.getText() != null)
                    {
                        printer.addTextAlign(printItem.getAlignment());

                        if (printItem.getSize() == PrintItem.TextSize.single)
                            printer.addTextSize (1, 1);
                        else if (printItem.getSize() == PrintItem.TextSize.wide)
                            printer.addTextSize (2, 1);
                        else if (printItem.getSize() == PrintItem.TextSize.large)
                            printer.addTextSize (2, 2);

                        // The underline flag goes in as 1 or 0; the third argument turns bold on,
                        // off or to the printer default.
                        if (printItem.getStyle() == PrintItem.TextStyle.plain)
                            printer.addTextStyle(Printer.PARAM_DEFAULT, printItem.isUnderline() ? 1 : 0, Printer.FALSE, Printer.PARAM_DEFAULT);
                        else if (printItem.getStyle() == PrintItem.TextStyle.bold)
                            printer.addTextStyle(Printer.PARAM_DEFAULT, printItem.isUnderline() ? 1 : 0, Printer.TRUE, Printer.PARAM_DEFAULT);
                        else
                            printer.addTextStyle(Printer.PARAM_DEFAULT, printItem.isUnderline() ? 1 : 0, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);

                        printer.addText(printItem.getText());
                    }

                    // The cut comes after every item, not once per copy.
                    printer.addCut(1);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        // Nothing is sent until the whole buffer for all copies is built.
        if (!sendPrintJob(currentJob))
        {
            releasePrinter();
            return false;
        }

        return true;
    }

    /**
     * Clears busy and wakes doInBackground before the null check, so every failure path that calls
     * this frees the job loop even without a printer.
     */
    private synchronized void releasePrinter()
    {
        Log.d("PrintTask", "finalizeObject");
        busy = false;
        synchronized (lock) { lock.notifyAll(); }
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
        printer = null;
    }

    /**
     * endTransaction and disconnect have separate try blocks so that a failed end still
     * disconnects; the final release clears busy. It runs from onPtrReceive's thread and from
     * doInBackground when a printer from an earlier job is still held.
     */
    private synchronized void finishPrinting()
    {
        Log.d("PrintTask", "finalizeObject");
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            printer.disconnect();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        releasePrinter();
    }

    /**
     * The parameter shadows the field; a failed connect returns false, and a failed
     * beginTransaction is logged and followed by the disconnect below.
     */
    private synchronized boolean connectPrinter(String target, Printer printer)
    {
        boolean isBeginTransaction = false;

        if (printer == null)
            return false;

        try
        {
            Log.e("Printer", "Printer Address: " + target);
            printer.connect(target, Printer.PARAM_DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        try
        {
            printer.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (!isBeginTransaction)
        {
            try
            {
                printer.disconnect();
            }
            catch (Epos2Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Connects, then sends only if the status shows a connection and online state; the print
     * result arrives later through onPtrReceive. On a not-ready printer or a send error it
     * disconnects and returns false, leaving the release to buildDocument.
     */
    private synchronized boolean sendPrintJob(PrintJob currentJob)
    {
        if (printer == null)
            return false;

        if (!connectPrinter(currentJob.getAddress(), printer))
        {
            return false;
        }

        PrinterStatusInfo status = printer.getStatus();
        if (!PrintUtils.isPrinterReady(status))
        {
            try
            {
                printer.disconnect();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }

        try
        {
            printer.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                printer.disconnect();
            }
            catch (Exception err)
            {
                err.printStackTrace();
            }
            return false;
        }

        return true;
    }

    private synchronized boolean openPrinter(PrintJob job)
    {

        try
        {
            if (job.getAddress().contains("TCP"))
            {
                printer = new Printer(12, 0, context);
                if (!PrintUtils.isSameNetwork(job.getAddress().substring("TCP:".length())))
                {
                    return false;
                }
            }
            else if (job.getAddress().contains("BT"))
            {
                PrintUtils.enableBluetooth();
                printer = new Printer(2, 0, context);
            }
            else
                printer = new Printer(0, 0, context);

        }
        catch (Exception e)
        {
            releasePrinter();
            e.printStackTrace();
            return false;
        }

        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
        // Registering this routes the send result to onPtrReceive, which ends the job.
        printer.setReceiveEventListener(this);

        if (!buildDocument(job))
        {
            releasePrinter();
            return false;
        }

        return true;
    }

    /**
     * Completion path for http jobs, whether a reply or the timeout ends them. It records a
     * failure, stops the timeout and releases the loop. A reply that comes after its job's timeout
     * has fired is ignored.
     */
    private void onResponse(Timer timer, boolean success)
    {
        timer.cancel();
        synchronized (lock)
        {
            // Each http job arms a new Timer, so a late call from an earlier job no longer matches
            // and cannot clear busy for the current one.
            if (activeTimer != timer)
                return;
            activeTimer = null;
        }
        // busy is cleared before notifyAll so that the woken loop sees it false.
        busy = false;
        if (!success)
        {
            failed = true;
            failedJobs.add(currentJob);
        }
        synchronized (lock)
        {
            lock.notifyAll();
        }
    }

    @Override
    protected Void doInBackground(ArrayList<PrintJob>... arrayLists)
    {
        ArrayList<PrintJob> jobs = arrayLists[0];
        // Starts unblocked so the first job does not wait.
        busy = false;

        for (int i = 0; i < jobs.size(); i++)
        {
            synchronized (lock)
            {
                // An interrupt is logged and the wait continues until busy is false.
                while (busy)
                {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            busy = true;
            currentJob = jobs.get(i);

            // A null address ends the whole run at once as failed, skipping any later jobs and the
            // final wait.
            if (currentJob.getAddress() == null)
            {
                failed = true;
                return null;
            }

            Log.e("PrintFormat address", currentJob.getAddress());

            if (currentJob.getAddress().contains("http://"))
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

                // Marks the job as failed if no response arrives in time
                final Timer timer = new Timer();
                // Armed before the timer is scheduled and before printReceipt is called, so a
                // quick reply or timeout finds it matching.
                synchronized (lock)
                {
                    activeTimer = timer;
                }
                // The job fails if no reply comes within 3000 ms.
                timer.schedule(
                (new TimerTask(){

                @Override
                public void run()
                {
                    // A timeout ends the job as a failed reply would.
                    onResponse(timer, false);
                }}), 3000L);

                // Both the reply callback and the timer pass this job's timer to onResponse.
                UsbPrintClient.getInstance().printReceipt(currentJob, success -> PrintTask.this.onResponse(timer, success));
            }
            else
            {
                try
                {
                    Thread.sleep(1000);
                } catch(Exception e)
                {
                    e.printStackTrace();
                }
                // A printer still held from an earlier job is ended and disconnected before a new
                // one is created.
                if (printer != null)
                {
                    finishPrinting();
                }
                printer = null;
                // On success busy stays true until onPtrReceive's finishPrinting releases the
                // printer; on failure it is cleared here.
                if (!openPrinter(currentJob))
                {
                    failedJobs.add(currentJob);
                    failed = true;
                    busy = false;
                    synchronized (lock)
                    {
                        lock.notifyAll();
                    }
                }
            }
        }

        // Waits here, off the UI thread, for the last job's completion path.
        synchronized (lock)
        {
            // Holding onPostExecute back until the last path clears busy means failed is final
            // when it is read.
            while (busy)
            {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground returns, including its early return on a null
     * address.
     */
    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        Log.e("onPostExecute", "onPostExecute");
        if (failed)
        {
            Log.e("isFail", "printListener");
        }
        else
        {
            Log.e("printListener", "printListener");
        }

        // Reports true only while failed is false.
        if (listener != null)
        {
            listener.onResult(!failed);
        }
    }

    /**
     * Runs on the UI thread before doInBackground, creating the failure list and clearing failed.
     */
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        failedJobs = new ArrayList<>();
        failed = false;
    }

    /**
     * Code 0 counts as success and any other code records the current job as failed. In both cases
     * finishPrinting runs on a new thread and ends, disconnects and releases the printer, which
     * clears busy and lets doInBackground continue.
     */
    @Override
    public void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId)
    {
        Log.e("Code", code + "");
        Log.e("status", status.toString());
        Log.e("printerObj", printerObj.toString());

        String message = "";
        if(code == 0) { // If printer is success
            message = "Success";
        } else {
            failedJobs.add(currentJob);
            failed = true;
            message = "fail";
        }

        Log.e("Printing", message);

        new Thread(() -> finishPrinting()).start();
    }
}
