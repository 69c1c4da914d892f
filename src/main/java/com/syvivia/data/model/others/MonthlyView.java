/*
 * Holds one day's entry in a monthly view: the day label, a date-time string, and the visitor list
 * result for that day, all parsed by Gson.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyView {

    @Expose
    @SerializedName("form_data")
    private VisitorListResult formData = null;

    @Expose
    @SerializedName("date_day")
    private String dateDay = null;

    @Expose
    @SerializedName("date_time")
    private String dateTime = null;

    public String getDateDay() {
        return dateDay;
    }

    public VisitorListResult getFormData() {
        return formData;
    }
}
