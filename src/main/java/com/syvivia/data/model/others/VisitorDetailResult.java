/*
 * Holds one visitor's sign-in record as Gson reads it from the detail response, along with the
 * visitor's notify messages and private-note values. Most fields are strings, flags included, and
 * only some of them have getters. sign_in_key_value is read through JsonToStringTypeAdapter
 * instead of Gson's default string handling. formJsonValue has no Gson annotations and is set only
 * through its setters. The class is Serializable, and so is VisitorDetailNotify, so Java
 * serialization of a record with its notify list does not fail on the items. Many getters near the
 * end delegate to others and return the same data under a second name.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.adapter.JsonToStringTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class VisitorDetailResult implements Serializable {

    @SerializedName("location_id")
    @Expose
    private String locationId;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("host_name")
    @Expose
    private String hostName;

    @SerializedName("location_employees_host_id")
    @Expose
    private String locationEmployeesHostId;

    @SerializedName("visitor_signin_guest_id")
    @Expose
    private String visitorSigninGuestId;

    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("signin_flow_id")
    @Expose
    private String signinFlowId;

    @SerializedName("email_address")
    @Expose
    private String emailAddress;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("form_type_code")
    @Expose
    private String formTypeCode;

    @SerializedName("location_visitor_type_id")
    @Expose
    private String locationVisitorTypeId;

    @SerializedName("is_auto_sign_out_applicable")
    @Expose
    private String isAutoSignOutApplicable;

    @SerializedName("is_front_desk_notify_applicable")
    @Expose
    private String isFrontDeskNotifyApplicable;

    @SerializedName("is_sign_out_applicable")
    @Expose
    private String isSignOutApplicable;


    @SerializedName("location_employees_id")
    @Expose
    private String locationEmployeesId;
    @SerializedName("organization_id")
    @Expose
    private String organizationId;
    @SerializedName("location_devices_id")
    @Expose
    private String locationDevicesId;
    @SerializedName("visitor_type_name")
    @Expose
    private String visitorTypeName;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("sync_date_time")
    @Expose
    private String syncDateTime;
    @SerializedName("sync_sign_out_date_time")
    @Expose
    private String syncSignOutDateTime;
    @SerializedName("sign_out_date_time")
    @Expose
    private String signOutDateTime;
    @SerializedName("is_all_data_uploaded")
    @Expose
    private String isAllDataUploaded;

    /**
     * Gson uses the named adapter for this field alone. setSignInKeyValue can replace the parsed
     * value afterwards.
     */
    @JsonAdapter(JsonToStringTypeAdapter.class)
    @SerializedName("sign_in_key_value")
    @Expose
    private String signInKeyValue = null;


    @SerializedName("notify_msg_list")
    @Expose
    private List<VisitorDetailNotify> notifyMsgList = null;

    /**
     * These three default to an empty string when their key is absent, because Gson keeps field
     * initialisers for a class with a no-argument constructor. An explicit JSON null still sets
     * them to null.
     */
    @SerializedName("is_private_notes_applicable")
    @Expose
    private String isPrivateNoteApplicable = "";

    @SerializedName("private_notes")
    @Expose
    private String private_notes = "";

    @SerializedName("is_private_notes_updated")
    @Expose
    private String isPrivateNoteUpdated = "";

    public String getIsPrivateNoteApplicable() {
        return isPrivateNoteApplicable;
    }

    public String getPrivateNotes() {
        return private_notes;
    }

    /**
     * Starts as an empty string and changes only through setFormJsonValue or setVisitorJson, which
     * both write this field.
     */
    private String formJsonValue = "";


    public String getFormTypeCode() {
        return formTypeCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVisitorSigninGuestId() {
        return visitorSigninGuestId;
    }

    public String getSignInKeyValue() {
        return signInKeyValue;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSigninFlowId() {
        return signinFlowId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public List<VisitorDetailNotify> getNotifyMsgList() {
        return notifyMsgList;
    }

    public String getIsFrontDeskNotifyApplicable() {
        return isFrontDeskNotifyApplicable;
    }


    public String getIsSignOutApplicable() {
        return isSignOutApplicable;
    }

    /**
     * Replaces only the note text; the applicable and updated flags are separate fields and stay
     * as they were.
     */
    public void setPrivateNotes(String private_notes) {
        this.private_notes = private_notes;
    }


    public String getFormJsonValue() {
        return formJsonValue;
    }

    public void setFormJsonValue(String formJsonValue) {
        this.formJsonValue = formJsonValue;
    }

    public void setSignInKeyValue(String signInKeyValue) {
        this.signInKeyValue = signInKeyValue;
    }

    public void setIsPrivateNoteApplicable(String isPrivateNoteApplicable) {
        this.isPrivateNoteApplicable = isPrivateNoteApplicable;
    }

    public void setIsPrivateNoteUpdated(String isPrivateNoteUpdated) {
        this.isPrivateNoteUpdated = isPrivateNoteUpdated;
    }

    /**
     * Reads the same field as getFormJsonValue, so a value written through either setter is seen
     * by both getters.
     */
    public String getVisitorJson() {
        return getFormJsonValue();
    }

    public void setVisitorJson(String visitorJson) {
        setFormJsonValue(visitorJson);
    }

    /**
     * Stores into the field mapped to is_private_notes_updated, so the value goes out under that
     * key if Gson serialises this object.
     */
    public void setPrivateNotesUpdated(String isPrivateNotesUpdated) {
        setIsPrivateNoteUpdated(isPrivateNotesUpdated);
    }

    public void setPrivateNotesApplicable(String isPrivateNotesApplicable) {
        setIsPrivateNoteApplicable(isPrivateNotesApplicable);
    }

    public String getIsPrivateNotesApplicable() {
        return getIsPrivateNoteApplicable();
    }

    /**
     * The visitor's guest id, the key of the visitor's history.
     */
    public String getVisitorKey() {
        return getVisitorSigninGuestId();
    }

    /**
     * The visitor's name, the title of the visitor's history.
     */
    public String getVisitorType() {
        return getFullName();
    }

    /**
     * "1" once the visitor is signed out, as the sign-in records carry is_sign_out_applicable.
     */
    public String getIsSignedOut() {
        return getIsSignOutApplicable();
    }

    /**
     * Returns the front-desk notify flag as its raw string, with no conversion to a boolean, so
     * callers compare its text.
     */
    public String getIsNotifyEnabled() {
        return getIsFrontDeskNotifyApplicable();
    }

    public String getProfileImage() {
        return getProfilePhoto();
    }

    /**
     * Returns the sign_in_key_value text, either as read through the adapter or as last set by
     * setSignInKeyValue.
     */
    public String getFormFields() {
        return getSignInKeyValue();
    }
}
