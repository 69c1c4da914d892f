package com.epson.epos2.printer;

/**
 * Stand-in for the Epson ePOS2 SDK (a device vendor's library, not served): whether the printer
 * is connected and online (1) or not (0).
 */
public class PrinterStatusInfo {
    private final int connection;
    private final int online;

    PrinterStatusInfo(int connection, int online) {
        this.connection = connection;
        this.online = online;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    @Override
    public String toString() {
        return "connection=" + connection + " online=" + online;
    }
}
