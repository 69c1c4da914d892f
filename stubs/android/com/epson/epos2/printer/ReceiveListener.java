package com.epson.epos2.printer;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): told the result of
 * sendData, code 0 for a printed job.
 */
public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
