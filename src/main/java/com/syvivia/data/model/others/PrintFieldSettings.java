/*
 * Holds print layout settings from the server as strings: header and footer text, form key ids,
 * logo and date-time flags, paper size, orientation and copy count. isDefault checks whether the
 * text fields and flags are all at their blank or off values, and isEmpty reports the same answer.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrintFieldSettings {

    @Expose
    @SerializedName("header_title")
    private String header_title;

    @Expose
    @SerializedName("footer_message")
    private String footer_message;

    @Expose
    @SerializedName("form_key_ids")
    private String form_key_ids;

    @Expose
    @SerializedName("is_print_logo_image")
    private String is_print_logo_image;

    @Expose
    @SerializedName("is_print_date_time")
    private String is_print_date_time;

    @Expose
    @SerializedName("paper_size")
    private String paper_size;

    @Expose
    @SerializedName("print_orientation")
    private String print_orientation;

    @Expose
    @SerializedName("number_of_print_count")
    private String number_of_print_count;

    public String getFooterMessage() {
        return footer_message;
    }

    public String getFormKeyIds() {
        return form_key_ids;
    }

    public String getHeaderTitle() {
        return header_title;
    }

    public String getIsPrintDateTime() {
        return is_print_date_time;
    }

    public String getIsPrintLogoImage() {
        return is_print_logo_image;
    }

    public String getNumberOfPrintCount() {
        return number_of_print_count;
    }

    public String getPaperSize() {
        return paper_size;
    }

    public String getPrintOrientation() {
        return print_orientation;
    }

    /**
     * @return true if header, footer and form keys are empty and logo and date/time printing are off
     */
    public boolean isDefault() {
        // All five fields must be non-null, so a null in any of them returns false. Each value is
        // trimmed first: a header of "  " counts as empty and a logo flag of " 0" counts as off. A
        // flag of "1" or "" makes the result false. Paper size, orientation and print count are
        // not checked.
        if (header_title != null
                && header_title.trim().equals("")
                && footer_message != null
                && footer_message.trim().equals("")
                && form_key_ids != null
                && form_key_ids.trim().equals("")
                && is_print_logo_image != null
                && is_print_logo_image.trim().equals("0")
                && is_print_date_time != null
                && is_print_date_time.trim().equals("0")) {
            return true;
        }
        return false;
    }

    public boolean isEmpty() {
        return isDefault();
    }
}
