/*
 * Mutable holder for one printer's settings. It is filled through setters and read through
 * getters, several of which return the same field under different names.
 */
package printer;

/**
 * The printer a badge is printed on, as PrinterModel.toPrinterDto() copies it from the location's
 * printer, with the count, paper size and orientation of the form's print settings. The print
 * code reads each value under its own names.
 */
public class PrinterConfig {
    private String ipAddress;
    private String macAddress;
    private String portNumber;
    /**
     * Stored as text and separate from numberOfPrintCount, which is the count that
     * getNumberOfCopies and getCopies return.
     */
    private String printCount;
    private String printerBrandName;
    private int printerModelCode;
    private String printerModelName;
    private String printerName;
    private String printerType;
    private String printerId;
    /**
     * Defaults to one copy when the setter is never called.
     */
    private int numberOfPrintCount = 1;
    private String paperSize;
    private String printOrientation;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    public void setPrinterBrandName(String printerBrandName) {
        this.printerBrandName = printerBrandName;
    }

    public void setPrinterModelCode(int printerModelCode) {
        this.printerModelCode = printerModelCode;
    }

    public void setPrinterModelName(String printerModelName) {
        this.printerModelName = printerModelName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public void setNumberOfPrintCount(int numberOfPrintCount) {
        this.numberOfPrintCount = numberOfPrintCount;
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public void setPrintOrientation(String printOrientation) {
        this.printOrientation = printOrientation;
    }

    /**
     * "USB", "USB Native", "WiFi" or "Bluetooth".
     */
    public String getConnectionType() {
        return printerType;
    }

    public String getBrand() {
        return printerBrandName;
    }

    /**
     * Same field as getBrand.
     */
    public String getPrinterBrand() {
        return printerBrandName;
    }

    /**
     * The location printer id; 0 when there is none.
     */
    public int getPrinterId() {
        // "42" gives 42, while null or "" give 0. Any other non-numeric text throws
        // NumberFormatException.
        return printerId == null || printerId.isEmpty() ? 0 : Integer.parseInt(printerId);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Same field as getIpAddress.
     */
    public String getAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPort() {
        return portNumber;
    }

    public String getLocalName() {
        return printerName;
    }

    /**
     * Same field as getLocalName.
     */
    public String getTitle() {
        return printerName;
    }

    public int getNumberOfCopies() {
        return numberOfPrintCount;
    }

    /**
     * Boxes the same value that getNumberOfCopies returns.
     */
    public Integer getCopies() {
        return numberOfPrintCount;
    }

    public String getLabelSize() {
        return paperSize;
    }

    /**
     * "0" portrait, "1" landscape.
     */
    public String getOrientation() {
        return printOrientation;
    }

    /**
     * Same field as getOrientation.
     */
    public String getRotation() {
        return printOrientation;
    }

    /**
     * The model name, such as "dyno" or "IPOS".
     */
    public String getPrinterModel() {
        return printerModelName;
    }
}
