package com.brother.ptouch.sdk;

/**
 * Stand-in for the Brother label printer SDK (a device vendor's library, not served): the settings
 * a print uses.
 */
public class PrinterInfo {
    public Model printerModel;
    public Port port;
    public String macAddress = "";
    public String ipAddress = "";
    public boolean isAutoCut;
    public boolean isCutAtEnd;
    public int numberOfCopies = 1;
    public PrintMode printMode;
    public double scaleValue;
    public int pjDensity;
    public int rjDensity;
    public Align align;
    public VAlign valign;
    public Orientation orientation;
    public int labelNameIndex;
    private String localName;

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * The SDK's enum names many printer models; only this one exists here.
     */
    public enum Model { QL_820NWB }

    public enum Port { NET, BLUETOOTH }

    public enum PrintMode { FIT_TO_PAGE }

    public enum Align { CENTER }

    public enum VAlign { MIDDLE }

    public enum Orientation { PORTRAIT, LANDSCAPE }

    public enum ErrorCode { ERROR_NONE, ERROR_CANCEL }
}
