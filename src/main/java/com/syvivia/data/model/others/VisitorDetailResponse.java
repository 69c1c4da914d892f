/*
 * Gson envelope for the visitor detail call, with STATUS, RESULT and MESSAGE. Only the result has
 * a getter; status and message have none here.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorDetailResponse {
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("RESULT")
    @Expose
    private VisitorDetailResult result;
    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public VisitorDetailResult getResult() {
        return result;
    }

}
