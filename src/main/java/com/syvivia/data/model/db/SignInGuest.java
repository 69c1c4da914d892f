/*
 * Holds a signed-in visitor's name, email and mobile, built either by Gson from visitor_* keys or
 * by fromJson from an org.json object that uses different key names.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class SignInGuest {

    private int pkId;

    @SerializedName("visitor_name")
    @Expose
    private String visitorName;

    @SerializedName("visitor_email")
    @Expose
    private String visitorEmail;

    @SerializedName("visitor_mobile")
    @Expose
    private String visitorMobile;

    /**
     * Reads full_name, email_address and mobile_number, not the visitor_* keys Gson uses, so the
     * two paths expect differently shaped JSON. optString returns "" for a missing key, so fields
     * become "" rather than null, and pkId is left at 0.
     */
    public static SignInGuest fromJson(JSONObject obj) {
        SignInGuest _return = new SignInGuest();

        String visitorName = obj.optString("full_name");
        String visitorEmail = obj.optString("email_address");
        String visitorMobile = obj.optString("mobile_number");

        _return.setVisitorName(visitorName);
        _return.setVisitorEmail(visitorEmail);
        _return.setVisitorMobile(visitorMobile);

        return _return;
    }

    public SignInGuest() {
    }

    public int getPkId() {
        return pkId;
    }

    public String getVisitorEmail() {
        return visitorEmail;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }

    public void setVisitorEmail(String visitorEmail) {
        this.visitorEmail = visitorEmail;
    }

    public void setVisitorMobile(String visitorMobile) {
        this.visitorMobile = visitorMobile;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }
}
