/*
 * Holds one searchable option for a form key, pairing a display value with a search key and id
 * plus a registration type. Unlike the other models here it has no Gson annotations and is filled
 * through its constructor and setters.
 */
package com.syvivia.data.model.db;

public class Searchable {

    private int pk = 0;

    private String formKeyId = "";

    private String signinFlowId = "";

    /**
     * Name kept as it stands; the value is stored as text and nothing in this class checks it.
     */
    private String isSingledropdown1Multiselection2 = "";

    private String displayValue = "";

    private String searchKey = "";

    private String searchId = "";

    /**
     * The only field whose default is not "": it reads "0" when built with the no-argument
     * constructor.
     */
    private String registrationType = "0";

    public Searchable() {
    }

    /**
     * Sets six of the eight fields; pk stays 0 and signinFlowId stays "" until setPk or
     * setSigninFlowId is called. The registration_type argument replaces the "0" default, so
     * passing null leaves registrationType null.
     */
    public Searchable(String formKeyId, String isSingledropdown1Multiselection2, String displayValue, String searchKey,String searchId,String registration_type) {
        this.formKeyId = formKeyId;
        this.isSingledropdown1Multiselection2 = isSingledropdown1Multiselection2;
        this.displayValue = displayValue;
        this.searchKey = searchKey;
        this.searchId = searchId;
        this.registrationType = registration_type;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getFormKeyId() {
        return formKeyId;
    }

    public String getIsSingledropdown1Multiselection2() {
        return isSingledropdown1Multiselection2;
    }

    public int getPk() {
        return pk;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getSigninFlowId() {
        return signinFlowId;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setFormKeyId(String formKeyId) {
        this.formKeyId = formKeyId;
    }

    public void setIsSingledropdown1Multiselection2(String isSingledropdown1Multiselection2) {
        this.isSingledropdown1Multiselection2 = isSingledropdown1Multiselection2;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSigninFlowId(String signinFlowId) {
        this.signinFlowId = signinFlowId;
    }
}
