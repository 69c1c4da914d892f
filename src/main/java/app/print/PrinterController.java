/*
 * Sends a bitmap to a printer along a path picked by the configured connection type and brand. The
 * constructor prepares a Brother QL_820NWB Printer for WiFi or Bluetooth configs and starts Epson
 * discovery for "USB Native". print then runs PrintThread for Brother, or hands the bitmap to a
 * PrintJobBuilder for USB, Epson WiFi/Bluetooth and USB Native. Builder results reach the
 * PrintStatusListener directly. PrintThread instead stores a PrinterStatus in the shared status
 * field and posts a message, which handler turns into the listener call. Discovery writes the
 * found device's target into the static discoveredTarget.
 */
package app.print;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brother.ptouch.sdk.LabelInfo;
import com.brother.ptouch.sdk.Printer;
import com.brother.ptouch.sdk.PrinterInfo;
import com.brother.ptouch.sdk.PrinterStatus;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;

import java.util.ArrayList;
import java.util.HashMap;

import printer.PrinterConfig;

public class PrinterController {
    /**
     * Set only by the Brother branch of the constructor; otherwise printer stays null and a
     * Brother print reports ERROR_CANCEL.
     */
    private PrinterInfo printerInfo;
    private Printer printer;
    private PrinterConfig config;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no listener, messages are dropped; MSG_READY has no case here and is always
            // ignored.
            if (listener != null) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        listener.onSuccess();
                        break;
                    case MSG_ERROR:
                        listener.onError();
                        break;
                }
            }
        }
    };

    /**
     * Written by PrintThread and read by dispatchStatus right after, on the same thread.
     */
    private PrinterStatus status;
    private Context context;
    private PrintStatusListener listener;
    private Bitmap bitmap;
    private static final int MSG_SUCCESS = 10003;

    private static final int MSG_ERROR = 10004;

    /**
     * Config strings are compared case-sensitively for connection type, so "wifi" matches neither
     * setup branch.
     */
    public PrinterController(Context context, PrinterConfig config, PrintStatusListener listener){
        this.context = context;
        this.config = config;
        this.listener = listener;
        // A USB Native job prints to the target that discovery reports.
        if (config.getConnectionType().equals("USB Native")) {
            // Discovery is asynchronous; discoveredTarget stays unset until the SDK reports a
            // device.
            startDiscovery(context, true);
        }

        // Brother Printer setup
        if (!config.getConnectionType().equals("USB") &&  config.getBrand().toLowerCase().equalsIgnoreCase("brother") &&
                (config.getConnectionType().equals("WiFi") || config.getConnectionType().equals("Bluetooth")) && config.getPrinterId() > 0) {
            // Setup is skipped only when both addresses are empty; for example an empty IP with a
            // MAC set still proceeds.
            if (!(config.getIpAddress().equalsIgnoreCase("") && config.getMacAddress().equalsIgnoreCase(""))) {
                printerInfo = new PrinterInfo();
                printer = new Printer();
                // The printer's own info object replaces the fresh one, and the settings below
                // take effect only through setPrinterInfo at the end.
                printerInfo = printer.getPrinterInfo();
                printerInfo.printerModel = PrinterInfo.Model.QL_820NWB;
                // The outer check already limited the type to exactly "WiFi" or "Bluetooth", so
                // anything not Bluetooth here is WiFi and uses the IP.
                if (config.getConnectionType().equalsIgnoreCase("Bluetooth")) {
                    printerInfo.port = PrinterInfo.Port.BLUETOOTH;
                    printerInfo.macAddress = config.getMacAddress();
                    printer.setBluetooth(BluetoothAdapter.getDefaultAdapter());
                } else {
                    printerInfo.port = PrinterInfo.Port.NET;
                    printerInfo.ipAddress = config.getIpAddress();
                }
                printerInfo.setLocalName(config.getLocalName());
                printerInfo.isAutoCut = true;
                printerInfo.isCutAtEnd = true;
                printerInfo.numberOfCopies = config.getNumberOfCopies();
                printerInfo.printMode = PrinterInfo.PrintMode.FIT_TO_PAGE;
                printerInfo.scaleValue = 1.0;
                printerInfo.pjDensity = 10;
                printerInfo.rjDensity = 10;
                printerInfo.align = PrinterInfo.Align.CENTER;
                printerInfo.valign = PrinterInfo.VAlign.MIDDLE;
                // For 62mmx29mm, 50mm, 62mm and 62mmRB, orientation "0" gives portrait and any
                // other value landscape; the 29mm sizes are always landscape. An unlisted size
                // keeps the label index and orientation the printer info already had.
                switch (config.getLabelSize()) {
                    case "62mmx29mm":
                        if (config.getOrientation().equals("0")) {
                            printerInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
                        } else {
                            printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        }
                        // The label is chosen by the enum constant's ordinal, so the index depends
                        // on the QL700 declaration order.
                        printerInfo.labelNameIndex = LabelInfo.QL700.W62H29.ordinal();
                        break;
                    case "29mm":
                        printerInfo.labelNameIndex = LabelInfo.QL700.W29.ordinal();
                        printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        break;
                    case "50mm":
                        if (config.getOrientation().equals("0")) {
                            printerInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
                        } else {
                            printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        }
                        printerInfo.labelNameIndex = LabelInfo.QL700.W50.ordinal();
                        break;
                    case "62mm":
                        if (config.getOrientation().equals("0")) {
                            printerInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
                        } else {
                            printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        }
                        printerInfo.labelNameIndex = LabelInfo.QL700.W62.ordinal();
                        break;
                    case "29mmx42mm":
                        printerInfo.labelNameIndex = LabelInfo.QL700.W29H42.ordinal();
                        printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        break;
                    case "29mmx90mm":
                        printerInfo.labelNameIndex = LabelInfo.QL700.W29H90.ordinal();
                        printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        break;
                    case "62mmRB":
                        if (config.getOrientation().equals("0")) {
                            printerInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
                        } else {
                            printerInfo.orientation = PrinterInfo.Orientation.LANDSCAPE;
                        }
                        printerInfo.labelNameIndex = LabelInfo.QL700.W62RB.ordinal();
                        break;
                }

                // Must run after every field above is set, since earlier edits are not applied to
                // the printer until this call.
                printer.setPrinterInfo(printerInfo);
            }
        }
    }

    /**
     * Maps the builder's boolean to the listener, calling it directly rather than through handler.
     */
    private void onUsbResult(Boolean result) {
        if (!result) {
            listener.onError();
        } else {
            listener.onSuccess();
        }
    }

    private void onWifiResult(Boolean result) {
        if (!result) {
            listener.onError();
        } else {
            listener.onSuccess();
        }
    }

    private void onUsbNativeResult(Boolean result){
        if (!result) {
            listener.onError();
        } else {
            listener.onSuccess();
        }
    }

    /**
     * Shared by all instances; holds the target of the device reported most recently, or null
     * before any report.
     */
    public static String discoveredTarget;

    private static void collectDevice(ArrayList<HashMap<String, String>> devList, DeviceInfo deviceInfo) {
        // Clearing first means the list only ever holds the latest device, so each report
        // overwrites discoveredTarget.
        devList.clear();
        HashMap<String, String> item = new HashMap<>();
        item.put("PrinterName", deviceInfo.getDeviceName());
        item.put("Target", deviceInfo.getTarget());
        devList.add(item);

        Log.d("HashMap", item.toString());

        if (devList.size() > 0) {
            discoveredTarget = devList.get(0).get("Target");
        }
    }

    /**
     * If the start throws, discovery is stopped and, when retry is set, this method calls itself
     * once more without it, so a start that keeps failing ends after the second attempt.
     */
    public static void startDiscovery(Context context, boolean retry) {
        // Each call gets its own list, captured by the lambda and filled once per reported device.
        final ArrayList<HashMap<String, String>> devList = new ArrayList<>();
        FilterOption mFilterOption = new FilterOption();
        mFilterOption.setDeviceType(1);
        mFilterOption.setEpsonFilter(1);
        mFilterOption.setPortType(3);
        try {
            Discovery.start(context, mFilterOption, deviceInfo ->
                    collectDevice(devList, deviceInfo)
            );
        } catch (Exception e) {
            // keep trying to stop while the SDK reports it is still processing
            while (true)
            {
                try {
                    Discovery.stop();
                    break;
                }
                catch(Epos2Exception e1)
                {
                    // Only status 6 keeps the loop stopping; any other error status ends it
                    // without a successful stop.
                    if(e1.getErrorStatus() != 6)
                    {
                        break;
                    }
                }
            }
            e.printStackTrace();
            // The retry passes false, so this recursion goes at most one level deep.
            if (retry)
                startDiscovery(context, false);
        }
    }

    /**
     * Stop failures are only logged; callers get no signal.
     */
    public static void stopDiscovery() {
        try {
            Discovery.stop();
        } catch (Epos2Exception e) {
            e.printStackTrace();
        }
    }


    public interface PrintStatusListener {
        void onError();
        void onSuccess();
    }

    public void print(Bitmap bitmap) {
        // Kept in a field because PrintThread reads the bitmap later on its own thread.
        this.bitmap = bitmap;

        // USB Printer
        if (config.getConnectionType().equals("USB")) {
            // The lambda's result goes to onUsbResult, which turns it into the listener call.
            PrintJobBuilder printJobBuilder = new PrintJobBuilder(context, config, bitmap);
            printJobBuilder.startPrint(result -> onUsbResult(result));

        } else if (config.getConnectionType().equals("WiFi") || config.getConnectionType().equals("Bluetooth")) {

            // Brother Printer
            if (config.getBrand().toLowerCase().equalsIgnoreCase("brother")) {
                // Runs on a separate thread because startCommunication, the 3-second wait and
                // printImage all block.
                new PrintThread().start();
            }

            // Epson Printer
            else if ( config.getBrand().toLowerCase().equalsIgnoreCase("epson")){
                PrintJobBuilder printJobBuilder = new PrintJobBuilder(context, config, bitmap);
                printJobBuilder.startPrint(result -> onWifiResult(result));
            }
        }

        else if(config.getConnectionType().equals("USB Native")){
            PrintJobBuilder printJobBuilder = new PrintJobBuilder(context, config, bitmap);
            printJobBuilder.startPrint(result -> onUsbNativeResult(result));
        }
    }

    private void dispatchStatus() {
        Message msg;
        // Only ERROR_NONE counts as success; any other code, including ERROR_CANCEL, becomes
        // onError.
        if (status.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
            msg = handler.obtainMessage(MSG_SUCCESS);
        } else {
            msg = handler.obtainMessage(MSG_ERROR);
        }
        // Posting through handler moves the listener call off PrintThread onto the handler's
        // thread.
        handler.sendMessage(msg);
    }

    private static final int MSG_READY = 10002;

    private class PrintThread extends Thread {
        @Override
        public void run() {
            // A fresh status per run, so a result left over from a previous print cannot leak into
            // this one.
            status = new PrinterStatus();
            if (printer != null) {
                // Sent before communication starts, but the handler has no case for MSG_READY.
                Message message1 = handler.obtainMessage(MSG_READY);
                handler.sendMessage(message1);
                boolean result = printer.startCommunication();
                try {
                    // The 3-second pause happens even when startCommunication failed.
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result) {
                    try {
                        status = printer.printImage(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // printImage never returned here, so the error code is set on the fresh
                        // status from the start of run.
                        status.errorCode = PrinterInfo.ErrorCode.ERROR_CANCEL;
                    }
                } else {
                    status.errorCode = PrinterInfo.ErrorCode.ERROR_CANCEL;
                }
                // Runs after both a successful and a failed start, closing the session before the
                // result is dispatched.
                printer.endCommunication();
            } else {
                status.errorCode = PrinterInfo.ErrorCode.ERROR_CANCEL;
            }
            dispatchStatus();
        }
    }
}
