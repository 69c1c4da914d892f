/*
 * Gson envelope for the visitor history call. STATUS and MESSAGE are mapped, but only RESULT,
 * which holds the list and total count, has a getter.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorHistoryResp {

    @SerializedName("STATUS")
    @Expose
    private Integer status;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("RESULT")
    @Expose
    private VisitorHistoryResult result;

    public VisitorHistoryResult getResult() {
        return result;
    }
}
