package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Epson ePOS2 receipt printer SDK (a device vendor's library, not served). No
 * device is reached: connect accepts a "TCP:", "BT:" or "USB:" target, and sendData keeps each
 * image of the command buffer in PRINTED and each text in PRINTED_TEXT, where a run can look at
 * them, then reports code 0 to the receive listener from another thread.
 */
public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_CENTER = 1;
    public static final List<Bitmap> PRINTED = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> PRINTED_TEXT = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> buffer = new ArrayList<>();
    private ReceiveListener receiveListener;
    private boolean connected;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public void clearCommandBuffer() {
        buffer.clear();
    }

    /**
     * This and the other direction, alignment, size, style, cut and transaction calls keep nothing
     * here, unlike the SDK, which queues each as a command.
     */
    public void addPageDirection(int direction) throws Epos2Exception {
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode, int halftone,
                         double brightness, int compress) throws Epos2Exception {
        buffer.add(data);
    }

    public void addTextAlign(int align) throws Epos2Exception {
    }

    public void addSymbol(String data, int type, int level, int width, int height, int size) throws Epos2Exception {
        // The symbol's data is kept as plain text and ends in PRINTED_TEXT, while the SDK prints
        // it as a two-dimensional symbol such as a QR code.
        buffer.add(data);
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
    }

    public void addTextStyle(int reverse, int underline, int emphasis, int color) throws Epos2Exception {
    }

    public void addText(String data) throws Epos2Exception {
        buffer.add(data);
    }

    public void addCut(int type) throws Epos2Exception {
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        if (target == null || !target.matches("(TCP|BT|USB):.+")) {
            throw new Epos2Exception(1);
        }
        connected = true;
    }

    public void beginTransaction() throws Epos2Exception {
    }

    public void endTransaction() throws Epos2Exception {
    }

    public void disconnect() throws Epos2Exception {
        connected = false;
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(connected ? 1 : 0, connected ? 1 : 0);
    }

    public void sendData(int timeout) throws Epos2Exception {
        if (!connected) {
            throw new Epos2Exception(4);
        }
        for (Object command : buffer) {
            if (command instanceof Bitmap) {
                PRINTED.add((Bitmap) command);
            } else {
                PRINTED_TEXT.add((String) command);
            }
        }
        buffer.clear();
        ReceiveListener listener = receiveListener;
        PrinterStatusInfo status = getStatus();
        new Thread(() -> {
            if (listener != null) {
                listener.onPtrReceive(this, 0, status, "");
            }
        }).start();
    }
}
