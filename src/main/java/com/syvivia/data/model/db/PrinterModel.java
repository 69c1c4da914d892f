/*
 * Holds one location printer's connection and model details as read by Gson, and turns them into a
 * PrinterConfig for the printer package through toPrinterDto. Connection values, port and print
 * count included, are kept as strings; only printerModelCode is an int. Setters let callers fill
 * or change a model before converting it.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import printer.PrinterConfig;

public class PrinterModel {


    @SerializedName("ip_address")
    @Expose
    private String ipAddress;
    @SerializedName("mac_address")
    @Expose
    private String macAddress;
    @SerializedName("port_number")
    @Expose
    private String portNumber;
    @SerializedName("print_count")
    @Expose
    private String printCount;
    @SerializedName("printer_brand_name")
    @Expose
    private String printerBrandName;
    /**
     * Unlike the string fields, this defaults to 0 when the key is missing, and that 0 is passed
     * on unchanged by toPrinterDto.
     */
    @SerializedName("printer_model_code")
    @Expose
    private int printerModelCode;
    @SerializedName("printer_model_name")
    @Expose
    private String printerModelName;
    @SerializedName("printer_name")
    @Expose
    private String printerName;
    @SerializedName("printer_type")
    @Expose
    private String printerType;
    /**
     * The only field with an initializer, so a missing key leaves "" here while the other strings
     * stay null.
     */
    @SerializedName("location_printer_id")
    @Expose
    private String locationPrinterId="";

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLocationPrinterId() {
        return locationPrinterId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public String getPrintCount() {
        return printCount;
    }

    public String getPrinterBrandName() {
        return printerBrandName;
    }

    public int getPrinterModelCode() {
        return printerModelCode;
    }

    public String getPrinterModelName() {
        return printerModelName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLocationPrinterId(String locationPrinterId) {
        this.locationPrinterId = locationPrinterId;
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

    /**
     * Builds a new PrinterConfig on each call by copying every field through its getter, so the
     * result reflects the model at call time and later setter calls on the model do not reach it.
     */
    public PrinterConfig toPrinterDto() {
        PrinterConfig dto = new PrinterConfig();
        dto.setIpAddress(getIpAddress());
        dto.setMacAddress(getMacAddress());
        dto.setPortNumber(getPortNumber());
        dto.setPrintCount(getPrintCount());
        dto.setPrinterBrandName(getPrinterBrandName());
        dto.setPrinterModelCode(getPrinterModelCode());
        dto.setPrinterModelName(getPrinterModelName());
        dto.setPrinterName(getPrinterName());
        dto.setPrinterType(getPrinterType());
        // The one copy whose names differ: locationPrinterId goes into setPrinterId, so a search
        // for "locationPrinterId" on the config side finds nothing.
        dto.setPrinterId(getLocationPrinterId());

        return dto;
    }
}
