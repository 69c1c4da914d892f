/*
 * Carries one key-field search entry, tying a session and a sign-in flow id to a form key, its
 * value and its setting type, with Gson mapping the five annotated fields to snake_case keys.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeySearch {

    /**
     * Not annotated and not set by either constructor, so it stays 0 until setPk is called.
     */
    private int pk = 0;

    /**
     * Each string starts as "", so an instance from the no-argument constructor, or from JSON that
     * omits a key, returns "" rather than null unless a null is passed in or set.
     */
    @SerializedName("session_id")
    @Expose
    private String sessionId = "";

    @SerializedName("signin_flow_id")
    @Expose
    private String signInFlowId = "";

    @Expose
    @SerializedName("form_key_id")
    private String formKeyID = "";

    @Expose
    @SerializedName("key_value")
    private String keyValue = "";

    @Expose
    @SerializedName("key_field_setting_type")
    private String keyFieldSettingType = "";


    public KeySearch() {
    }

    /**
     * Copies the arguments as given, so a null argument replaces the "" default for that field.
     */
    public KeySearch(String sessionId, String signInFlowId, String formKeyID, String keyValue, String keyFieldSettingType) {
        this.sessionId = sessionId;
        this.signInFlowId = signInFlowId;
        this.formKeyID = formKeyID;
        this.keyValue = keyValue;
        this.keyFieldSettingType = keyFieldSettingType;
    }

    public String getFormKeyID() {
        return formKeyID;
    }

    public String getKeyFieldSettingType() {
        return keyFieldSettingType;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public int getPk() {
        return pk;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSignInFlowId() {
        return signInFlowId;
    }

    public void setFormKeyID(String formKeyID) {
        this.formKeyID = formKeyID;
    }

    public void setKeyFieldSettingType(String keyFieldSettingType) {
        this.keyFieldSettingType = keyFieldSettingType;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSignInFlowId(String signInFlowId) {
        this.signInFlowId = signInFlowId;
    }

}
