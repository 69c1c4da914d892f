/*
 * Serializable, cloneable settings for a print run whose address, title, copies, connection name
 * and JSON item array PrintUtils.createPrintJob reads to build a PrintJob.
 */
package app.print;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class PrintSettings implements Serializable, Cloneable
{
    private String address;
    private String title;
    /**
     * Each element is a JSON object whose value, alignment, is_bold, is_underline and is_qr_code
     * fields createPrintJob reads.
     */
    private JSONArray items;
    /**
     * "USB" selects the USB model in createPrintJob, which calls equals on this, so it must be set
     * before a job is built.
     */
    private String connection;
    private Integer copies;

    /**
     * Address starts as "" while title, items, connection and copies start null.
     */
    public PrintSettings() {
        new ArrayList<>();
        this.address = "";
    }

    public String getAddress() {
        return address;
    }

    public Integer getCopies() {
        return copies;
    }

    /**
     * super.clone makes a shallow copy, so the clone shares the same JSONArray instance as the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getTitle() {
        return title;
    }

    public String getConnection() {
        return connection;
    }

    public JSONArray getItems() {
        return items;
    }

    public void setHeaderText(String headerText) {
    }

    public void setFooterText(String footerText) {
    }

    public void setLabel(String label) {
    }

    public void setComment(String comment) {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    public void setFooterNote(String footerNote) {
    }

    public void setSpare(String spare) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }
}
