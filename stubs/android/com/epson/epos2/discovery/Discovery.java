package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served). No bus is searched:
 * start reports the one stand-in USB printer that com.epson.epos2.printer.Printer prints to. A
 * second start before stop fails with status 6 (in process).
 */
public class Discovery {
    public static final String STAND_IN_TARGET = "USB:stand-in";
    private static boolean running;

    public static synchronized void start(Context context, FilterOption filterOption, DiscoveryListener listener) throws Epos2Exception {
        if (running) {
            throw new Epos2Exception(6);
        }
        running = true;
        // The listener runs at once here, on the caller's thread; the SDK calls it later, as
        // printers are found.
        listener.onDiscovery(new DeviceInfo("Stand-in printer", STAND_IN_TARGET));
    }

    public static synchronized void stop() throws Epos2Exception {
        running = false;
    }
}
