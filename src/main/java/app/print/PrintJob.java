/*
 * Carries one print run from PrintJobBuilder or PrintUtils to PrintTask: the target address, copy
 * count, items, config and title.
 */
package app.print;

import java.util.ArrayList;

import printer.PrinterConfig;

public class PrintJob
{
    private String address;
    /**
     * buildDocument repeats the whole item list this many times; a null value throws there, and it
     * then returns false.
     */
    private Integer copies;
    private ArrayList<PrintItem> items;
    private PrinterConfig config;
    private String title;

    public String getAddress() {
        return address;
    }

    public Integer getCopies() {
        return this.copies;
    }

    public ArrayList<PrintItem> getItems() {
        return items;
    }

    public PrinterConfig getConfig() {
        return config;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    public void setItems(ArrayList<PrintItem> items) {
        this.items = items;
    }

    public void setConfig(PrinterConfig config) {
        this.config = config;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
