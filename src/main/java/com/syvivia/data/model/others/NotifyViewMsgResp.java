/*
 * Gson envelope for a notification message response, using upper-case STATUS, MESSAGE and RESULT
 * keys. Only the result is exposed to callers.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyViewMsgResp {
    @Expose
    @SerializedName("MESSAGE")
    private String message;

    @Expose
    @SerializedName("STATUS")
    private Integer status;

    @Expose
    @SerializedName("RESULT")
    private NotifyViewMsgResult result;

    public NotifyViewMsgResult getResult() {
        return result;
    }
}
