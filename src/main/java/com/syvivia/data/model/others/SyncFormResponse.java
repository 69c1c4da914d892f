/*
 * Gson envelope for a form sync response, using upper-case RESULT, STATUS and MESSAGE keys.
 * getData and getSyncFormResult return the same parsed result.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncFormResponse {

    @Expose
    @SerializedName("RESULT")
    private SyncFormResult syncFormResult;

    @Expose
    @SerializedName("STATUS")
    private Integer status;

    @Expose
    @SerializedName("MESSAGE")
    private String message;

    public SyncFormResult getSyncFormResult() {
        return syncFormResult;
    }

    public SyncFormResult getData() {
        return getSyncFormResult();
    }
}
