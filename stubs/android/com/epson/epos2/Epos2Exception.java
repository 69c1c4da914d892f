package com.epson.epos2;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): a failed printer or
 * discovery call, with its status code.
 */
public class Epos2Exception extends Exception {
    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("ePOS2 error " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
