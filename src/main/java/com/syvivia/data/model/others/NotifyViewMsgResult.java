/*
 * Holds a notified person's photo, mobile number, full name and host name. It also holds the list
 * of notification messages, each of which becomes a NotifyViewMsg row.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyViewMsgResult {
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("host_name")
    private String hostName;

    /**
     * Starts as null, so a response without notify_msg_list yields null rather than an empty list.
     * Check it before handing it to an adapter.
     */
    @Expose
    @SerializedName("notify_msg_list")
    private List<NotifyViewMsg> notifyMsgList = null;

    public String getFullName() {
        return fullName;
    }

    public String getHostName() {
        return hostName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<NotifyViewMsg> getNotifyMsgList() {
        return notifyMsgList;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
}
