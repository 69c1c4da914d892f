/*
 * Gson model of a visitor search reply. Its name, mobile and e-mail fields are read from
 * snake_case keys by reflection, since there are no setters. A key missing from the reply leaves
 * its getter returning null.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A returning visitor found on the server by phone or e-mail.
 */
public class SearchVisitorDetailsResult {

    @Expose
    @SerializedName("visitor_name")
    private String visitorName;

    @Expose
    @SerializedName("visitor_mobile")
    private String visitorMobile;

    @Expose
    @SerializedName("visitor_email")
    private String visitorEmail;

    public String getVisitorEmail() {
        return visitorEmail;
    }

    public String getVisitorMobile() {
        return visitorMobile;
    }

    public String getVisitorName() {
        return visitorName;
    }
}
