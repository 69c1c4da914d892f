/*
 * Gson envelope with STATUS, MESSAGE and a RESULT list of status groups. The list starts empty, so
 * an absent RESULT key leaves an empty list rather than null.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrintStatusResponse {

    @Expose
    @SerializedName("STATUS")
    private Integer status;

    @Expose
    @SerializedName("MESSAGE")
    private String message;

    @Expose
    @SerializedName("RESULT")
    private ArrayList<PrintParentStatus> parentStatusList =new ArrayList<>();
}
