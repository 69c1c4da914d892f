/*
 * Holds one JSON reply envelope that Gson fills from the upper-case MESSAGE, STATUS and RESULT
 * keys, with the result typed by T. The plain getters read these fields, and getData and getCode
 * return the same values again.
 */
package com.syvivia.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("MESSAGE")
    @Expose
    private String message;

    @SerializedName("STATUS")
    @Expose
    private Integer status;

    @SerializedName("RESULT")
    @Expose
    private T result;

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * This unboxes status, so a reply with no STATUS key throws NullPointerException here. Only
     * the value 1 counts as success.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isServerError() {
        return status == 500;
    }

    public T getData() {
        return getResult();
    }

    public Integer getCode() {
        return getStatus();
    }

    /**
     * This runs the same test as isServerError, so it is true exactly when status is 500.
     */
    public boolean isUnauthorized() {
        return isServerError();
    }
}
