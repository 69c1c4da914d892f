/*
 * Carries three lists of VisitorData from one response: signed-in visitors, all visitors and
 * pre-registered visitors, plus the all_visitor_count total. The last three getters return the
 * same lists under other names.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorSearchData;

import java.util.List;

public class VisitorListResult {

    @SerializedName("sign_in_visitor")
    @Expose
    private List<VisitorData> signInVisitor = null;

    @SerializedName("all_visitor")
    @Expose
    private List<VisitorData> visitorList = null;

    @SerializedName("pre_register_visitor")
    @Expose
    private List<VisitorData> preRegList = null;

    /**
     * A primitive int, so a missing all_visitor_count reads as 0 rather than null. It has no
     * getter in this class.
     */
    @SerializedName("all_visitor_count")
    @Expose
    int totalVisitorCount;

    /**
     * These fields have no Gson annotations, so whether Gson fills them depends on how the Gson
     * instance is configured. No method in this class reads or writes them.
     */
    private List<VisitorSearchData> searchSignInVisitorList = null;
    private List<VisitorSearchData> searchAllList = null;

    public List<VisitorData> getPreRegList() {
        return preRegList;
    }

    public List<VisitorData> getSignInVisitor() {
        return signInVisitor;
    }

    public List<VisitorData> getVisitorList() {
        return visitorList;
    }

    public List<VisitorData> getSignInVisitors() {
        return getSignInVisitor();
    }

    public List<VisitorData> getAllVisitors() {
        return getVisitorList();
    }

    public List<VisitorData> getPreRegisterVisitors() {
        return getPreRegList();
    }
}
