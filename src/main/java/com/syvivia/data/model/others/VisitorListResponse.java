/*
 * Gson envelope for the visitor list call. It maps STATUS, MESSAGE and RESULT, and only the
 * VisitorListResult has a getter.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorListResponse {
    @SerializedName("STATUS")
    @Expose
    private Integer status;

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("RESULT")
    @Expose
    private VisitorListResult result;

    public VisitorListResult getResult() {
        return result;
    }
}
