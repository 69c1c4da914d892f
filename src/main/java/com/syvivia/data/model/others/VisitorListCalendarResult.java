/*
 * Holds monthly calendar data: the date strings from monthly_view_date and the MonthlyView entries
 * from monthly_view. Both lists stay null when their key is absent.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorListCalendarResult {
    @SerializedName("monthly_view_date")
    @Expose
    private List<String> monthlyViewDates = null;

    @SerializedName("monthly_view")
    @Expose
    private List<MonthlyView> monthlyView = null;

    public List<MonthlyView> getMonthlyView() {
        return monthlyView;
    }

    public List<String> getMonthlyViewDates() {
        return monthlyViewDates;
    }

    /**
     * These two getters are second names for the same two lists and return the same references.
     */
    public List<MonthlyView> getMonthlyViews() {
        return getMonthlyView();
    }

    public List<String> getDays() {
        return getMonthlyViewDates();
    }
}
