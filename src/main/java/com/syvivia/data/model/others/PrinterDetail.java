/*
 * Describes one configured printer: its id, name, address fields, brand, model, connection type
 * and copy count, plus a JSON array of items to print. fromJsonObject builds an instance from an
 * org.json object and derives a connection address from the printer type. toPrinterModel copies
 * all of this into a PrintSettings object for the printing code. getTarget/setTarget and
 * setPrintValue/getPrintValue are aliases over the address, the print array and that conversion.
 * When Gson fills the annotated fields instead, printAddress and the print array are not set from
 * JSON.
 */
package com.syvivia.data.model.others;

import app.print.PrintSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrinterDetail implements Serializable, Cloneable {
    @Expose
    @SerializedName("location_printer_id")
    private String location_printer_id;

    @Expose
    @SerializedName("printer_name")
    private String printerName;

    @Expose
    @SerializedName("mac_address")
    private String macAddress;

    @Expose
    @SerializedName("ip_address")
    private String ipAddress;

    @Expose
    @SerializedName("port_number")
    private String portNumber;

    @Expose
    @SerializedName("printer_brand_name")
    private String printerBrandName;

    @Expose
    @SerializedName("printer_model_name")
    private String printerModelName;

    @Expose
    @SerializedName("printer_type")
    private String printerType;

    @Expose
    @SerializedName("print_count")
    private Integer printCount;

    /**
     * Carries no JSON annotation. fromJsonObject or setPrintValue sets it, and toPrinterModel
     * hands it to PrintSettings.setItems.
     */
    private JSONArray jAryPrint;

    private ArrayList<JSONArray> printsList = new ArrayList<>();

    /**
     * Starts as an empty string, and it stays empty for any printer type other than the three that
     * fromJsonObject handles.
     */
    private String printAddress = "";

    /**
     * Reads each field with optString, which returns "" for a missing key, so absent fields become
     * empty strings rather than null.
     */
    public static PrinterDetail fromJsonObject(JSONObject printJSONObject, JSONArray jAryPrint) {
        PrinterDetail printerDetail = new PrinterDetail();
        printerDetail.setLocationPrinterId(printJSONObject.optString("location_printer_id"));
        printerDetail.setPrinterName(printJSONObject.optString("printer_name"));
        printerDetail.setMacAddress(printJSONObject.optString("mac_address"));
        printerDetail.setIpAddress(printJSONObject.optString("ip_address"));
        printerDetail.setPortNumber(printJSONObject.optString("port_number"));
        printerDetail.setPrinterBrandName(printJSONObject.optString("printer_brand_name"));
        printerDetail.setPrinterModelName(printJSONObject.optString("printer_model_name"));
        printerDetail.setPrinterType(printJSONObject.optString("printer_type"));
        // A missing print_count becomes "0" and parses to 0. A non-numeric value such as "two"
        // makes Integer.parseInt throw NumberFormatException, so no printer is returned.
        printerDetail.setPrintCount(Integer.parseInt(printJSONObject.optString("print_count", "0")));

        switch (printerDetail.getPrinterType()) {
            case "USB":
                printerDetail.setPrintAddress("http://" + printerDetail.getIpAddress() + ":" + printerDetail.getPortNumber());
                break;
            case "Bluetooth":
                printerDetail.setPrintAddress("BT:" + printerDetail.getMacAddress());
                break;
            case "WiFi":
                printerDetail.setPrintAddress("TCP:" + printerDetail.getIpAddress());
                break;
        }

        // Stores the caller's array without copying it, so later changes to that array show up
        // here.
        printerDetail.setJAryPrint(jAryPrint);

        return printerDetail;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public void setJAryPrint(JSONArray jAryPrint) {
        this.jAryPrint = jAryPrint;
    }

    /**
     * Builds a new PrintSettings on each call and copies every field through its getter. The items
     * array is passed by reference, and the address is whatever fromJsonObject or setTarget last
     * stored.
     */
    public PrintSettings toPrinterModel() {
        PrintSettings printSettings = new PrintSettings();
        printSettings.setFooterText(getLocationPrinterId());
        printSettings.setTitle(getPrinterName());
        printSettings.setLabel(getMacAddress());
        printSettings.setHeaderText(getIpAddress());
        printSettings.setComment(getPortNumber());
        printSettings.setFooterNote(getPrinterBrandName());
        printSettings.setSpare(getPrinterModelName());
        printSettings.setConnection(getPrinterType());
        printSettings.setCopies(getPrintCount());
        printSettings.setAddress(getPrintAddress());
        printSettings.setItems(getJAryPrint());

        return printSettings;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLocationPrinterId() {
        return location_printer_id;
    }

    /**
     * Object.clone makes a shallow copy, so a clone shares its print array and list with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public String getPrintAddress() {
        return printAddress;
    }

    public Integer getPrintCount() {
        return printCount;
    }

    public String getPrinterBrandName() {
        return printerBrandName;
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

    public JSONArray getJAryPrint() {
        return jAryPrint;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLocationPrinterId(String location_printer_id) {
        this.location_printer_id = location_printer_id;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setPrintAddress(String printAddress) {
        this.printAddress = printAddress;
    }

    public void setPrintCount(Integer printCount) {
        this.printCount = printCount;
    }

    public void setPrinterBrandName(String printerBrandName) {
        this.printerBrandName = printerBrandName;
    }

    public void setPrinterModelName(String printerModelName) {
        this.printerModelName = printerModelName;
    }

    public String getTarget() {
        return getPrintAddress();
    }

    public void setTarget(String target) {
        setPrintAddress(target);
    }

    public void setPrintValue(JSONArray printValue) {
        setJAryPrint(printValue);
    }

    /**
     * Returns a new PrintSettings built by toPrinterModel rather than the array passed to
     * setPrintValue.
     */
    public PrintSettings getPrintValue() {
        return toPrinterModel();
    }
}
