package com.brother.ptouch.sdk;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Brother label printer SDK (a device vendor's library, not served). No device is
 * reached: communication starts when the settings name the port's address, and each printed
 * label image is kept in PRINTED, once per copy, where a run can look at it.
 */
public class Printer {
    public static final List<Bitmap> PRINTED = Collections.synchronizedList(new ArrayList<>());
    private PrinterInfo printerInfo = new PrinterInfo();
    private boolean communicating;

    public PrinterInfo getPrinterInfo() {
        return printerInfo;
    }

    public boolean setPrinterInfo(PrinterInfo printerInfo) {
        this.printerInfo = printerInfo;
        return true;
    }

    /**
     * The adapter is ignored here; the SDK uses it to reach a Bluetooth printer.
     */
    public void setBluetooth(BluetoothAdapter adapter) {
    }

    public boolean startCommunication() {
        String address = printerInfo.port == PrinterInfo.Port.BLUETOOTH ? printerInfo.macAddress : printerInfo.ipAddress;
        // Only a non-empty address is checked here; the SDK opens a connection to the printer.
        communicating = address != null && !address.isEmpty();
        return communicating;
    }

    public PrinterStatus printImage(Bitmap bitmap) {
        PrinterStatus status = new PrinterStatus();
        if (!communicating || bitmap == null) {
            status.errorCode = PrinterInfo.ErrorCode.ERROR_CANCEL;
            return status;
        }
        for (int i = 0; i < printerInfo.numberOfCopies; i++) {
            PRINTED.add(bitmap);
        }
        return status;
    }

    public boolean endCommunication() {
        communicating = false;
        return true;
    }
}
