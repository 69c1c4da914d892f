/*
 * Holds the history entries and the total_count sent with them. totalCount is an Integer, so it is
 * null rather than zero when the key is missing, and the list is likewise null.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorHistoryResult {

    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    @SerializedName("visitor_history_list")
    @Expose
    private List<VisitorHistory> visitorHistoryList = null;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<VisitorHistory> getVisitorHistoryList() {
        return visitorHistoryList;
    }
}
