package com.brother.ptouch.sdk;

/**
 * Stand-in for the Brother label printer SDK (a device vendor's library, not served): the outcome
 * of a print.
 */
public class PrinterStatus {
    public PrinterInfo.ErrorCode errorCode = PrinterInfo.ErrorCode.ERROR_NONE;
}
