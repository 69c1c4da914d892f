/*
 * Describes one visitor as a model that Gson can map to and from JSON through its annotated keys,
 * that Android can pass as a Parcelable, and that fromJson can build from an org.json object.
 * fromJson parses the numeric fields, picks a remote or local photo path, and keeps the whole
 * input JSON as a string in form_submit_signin_data. writeToParcel and the Parcel constructor
 * write and read all twenty-one fields in one shared order, and CREATOR hands each parcel to that
 * constructor. Fields that fromJson does not touch keep their declared defaults until a setter
 * changes them.
 */
package com.syvivia.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class VisitorData implements Parcelable {

    @Expose @SerializedName("date_time") private long dateTime;

    @Expose @SerializedName("full_name") private String fullName;

    @Expose @SerializedName("host_name") private String hostName;

    @Expose @SerializedName("is_unread_notify") private String is_unread_notify;

    @Expose @SerializedName("location_employees_host_id")
    private String location_employees_host_id;

    @Expose @SerializedName("location_id") private String location_id;

    @Expose @SerializedName("location_visitor_type_id") private String location_visitor_type_id;

    @Expose @SerializedName("mobile_number") private String mobileNumber;

    @Expose @SerializedName("pre_register_date_time") private long pre_register_date_time;

    @Expose @SerializedName("private_notes") private String private_notes = "";

    @Expose @SerializedName("profile_photo") private String profilePhoto = "";

    /**
     * registrationType defaults to "0" and fromJson never sets it, so records from fromJson report
     * "0" unless setRegistrationType is called.
     */
    @Expose @SerializedName("is_registration_type") private String registrationType = "0";

    @Expose @SerializedName("session_id") private String session_id;

    @Expose @SerializedName("signin_flow_id") private String signin_flow_id;

    /**
     * total_count and isSignOut start at 0, which matches the "0" defaults that fromJson applies
     * for missing keys.
     */
    @Expose @SerializedName("total_count") private int total_count = 0;

    @Expose @SerializedName("visitor_signin_guest_id") private String visitor_signin_guest_id;

    @Expose @SerializedName("is_sign_out") private int isSignOut = 0;

    @Expose @SerializedName("is_bell_icon_display") private String is_bell_icon_display;

    @Expose private String form_submit_signin_data = "";

    @Expose @SerializedName("is_private_notes_applicable") private String isPrivateNoteApplicable = "";

    @Expose @SerializedName("is_private_notes_updated") private String isPrivateNoteUpdated = "";

    public VisitorData() {

    }

    /**
     * Reads the same twenty-one values, in the same order and types, that writeToParcel writes;
     * changing one side alone shifts every later value. A null string that was written comes back
     * null, which replaces the "" initial values.
     */
    protected VisitorData(Parcel in) {
        fullName = in.readString();
        mobileNumber = in.readString();
        hostName = in.readString();
        profilePhoto = in.readString();
        dateTime = in.readLong();
        pre_register_date_time = in.readLong();
        is_bell_icon_display = in.readString();
        is_unread_notify = in.readString();
        total_count = in.readInt();
        isSignOut = in.readInt();
        form_submit_signin_data = in.readString();
        visitor_signin_guest_id = in.readString();
        session_id = in.readString();
        signin_flow_id = in.readString();
        location_id = in.readString();
        location_employees_host_id = in.readString();
        location_visitor_type_id = in.readString();
        isPrivateNoteApplicable = in.readString();
        isPrivateNoteUpdated = in.readString();
        private_notes = in.readString();
        registrationType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild a VisitorData from a Parcel; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<VisitorData> CREATOR = new Creator<VisitorData>() {
        @Override
        public VisitorData createFromParcel(Parcel in) {
            return new VisitorData(in);
        }

        @Override
        public VisitorData[] newArray(int size) {
            return new VisitorData[size];
        }
    };

    /**
     * fromJson leaves location_id, signin_flow_id, location_employees_host_id and
     * location_visitor_type_id null and registrationType "0", even when the JSON holds those keys.
     */
    public static VisitorData fromJson(JSONObject jsonObject) {
        VisitorData visitor = new VisitorData();
        visitor.setFullName(jsonObject.optString("full_name"));
        visitor.setMobileNumber(jsonObject.optString("mobile_number"));
        visitor.setHostName(jsonObject.optString("host_name"));
        // A missing date key falls back to "0" and gives 0. An empty string, a fraction such as
        // "1.5" or any non-digit text makes parseLong throw NumberFormatException, and the whole
        // call fails.
        visitor.setDateTime(Long.parseLong(jsonObject.optString("date_time", "0")));
        visitor.setPreRegisterDateTime(
                Long.parseLong(jsonObject.optString("pre_register_date_time", "0")));
        visitor.setBellIconDisplay(jsonObject.optString("is_bell_icon_display"));
        visitor.setUnreadNotify(jsonObject.optString("is_unread_notify"));
        // parseInt also throws when the value is outside the int range, so "total_count":
        // "3000000000" fails even though it is all digits.
        visitor.setTotalCount(Integer.parseInt(jsonObject.optString("total_count", "0")));
        visitor.setSignOut(Integer.parseInt(jsonObject.optString("is_sign_out", "0")));
        visitor.setSessionId(jsonObject.optString("session_id"));
        visitor.setVisitorSigninGuestId(jsonObject.optString("visitor_signin_guest_id", ""));
        // The stored string is the complete input with every key kept, including keys already read
        // into fields above; the input object itself is not changed.
        visitor.setFormSubmitSigninData(jsonObject.toString());
        // Fall back to the local image only when a photo exists but no remote one was uploaded
        String photo = jsonObject.optString("profile_photo");
        // Example: is_photo_available "0" with profile_photo "" keeps "", while is_photo_available
        // "1" with profile_photo "" and image_local_path "p.jpg" stores "p.jpg". A missing
        // image_local_path still gives "".
        if (jsonObject.optString("is_photo_available", "0").equalsIgnoreCase("1")
                && photo.equalsIgnoreCase("")) {
            photo = jsonObject.optString("image_local_path");
        }
        visitor.setProfilePhoto(photo);
        visitor.setPrivateNotes(jsonObject.optString("private_notes", ""));
        // A missing is_private_notes_updated counts as "1" and a missing
        // is_private_notes_applicable counts as "0"; both are stored as given, without any check.
        visitor.setPrivateNoteUpdated(
                jsonObject.optString("is_private_notes_updated", "1"));
        visitor.setPrivateNoteApplicable(
                jsonObject.optString("is_private_notes_applicable", "0"));
        return visitor;
    }

    public void setFormSubmitSigninData(String form_submit_signin_data) {
        this.form_submit_signin_data = form_submit_signin_data;
    }

    public void setLocationId(String location_id) {
        this.location_id = location_id;
    }

    public void setPrivateNoteApplicable(String isPrivateNoteApplicable) {
        this.isPrivateNoteApplicable = isPrivateNoteApplicable;
    }

    public void setPrivateNoteUpdated(String isPrivateNoteUpdated) {
        this.isPrivateNoteUpdated = isPrivateNoteUpdated;
    }

    public void setLocationEmployeesHostId(String location_employees_host_id) {
        this.location_employees_host_id = location_employees_host_id;
    }

    public void setUnreadNotify(String is_unread_notify) {
        this.is_unread_notify = is_unread_notify;
    }

    public void setSigninFlowId(String signin_flow_id) {
        this.signin_flow_id = signin_flow_id;
    }

    public void setVisitorSigninGuestId(String visitor_signin_guest_id) {
        this.visitor_signin_guest_id = visitor_signin_guest_id;
    }

    public void setBellIconDisplay(String is_bell_icon_display) {
        this.is_bell_icon_display = is_bell_icon_display;
    }

    public void setLocationVisitorTypeId(String location_visitor_type_id) {
        this.location_visitor_type_id = location_visitor_type_id;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }

    public void setPreRegisterDateTime(long pre_register_date_time) {
        this.pre_register_date_time = pre_register_date_time;
    }

    public void setPrivateNotes(String private_notes) {
        this.private_notes = private_notes;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setSignOut(int isSignOut) {
        this.isSignOut = isSignOut;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Returns 0 because the Parcel carries no file descriptors, only strings, longs and ints.
     */
    public int describeContents() {
        return 0;
    }

    public String getVisitorSigninGuestId() {
        return this.visitor_signin_guest_id;
    }

    public long getDateTime() {
        return this.dateTime;
    }

    public String getFormSubmitSigninData() {
        return this.form_submit_signin_data;
    }

    public int getSignOut() {
        return this.isSignOut;
    }

    public String getBellIconDisplay() {
        return this.is_bell_icon_display;
    }

    public String getLocationId() {
        return this.location_id;
    }

    public String getPrivateNoteApplicable() {
        return this.isPrivateNoteApplicable;
    }

    public String getPrivateNoteUpdated() {
        return this.isPrivateNoteUpdated;
    }

    public String getUnreadNotify() {
        return this.is_unread_notify;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getLocationEmployeesHostId() {
        return this.location_employees_host_id;
    }

    public String getHostName() {
        return this.hostName;
    }

    public String getLocationVisitorTypeId() {
        return this.location_visitor_type_id;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public long getPreRegisterDateTime() {
        return this.pre_register_date_time;
    }

    public int getTotalCount() {
        return this.total_count;
    }

    public String getRegistrationType() {
        return this.registrationType;
    }

    public String getPrivateNotes() {
        return this.private_notes;
    }

    public String getSessionId() {
        return this.session_id;
    }

    public String getProfilePhoto() {
        return this.profilePhoto;
    }

    public String getSigninFlowId() {
        return this.signin_flow_id;
    }

    /**
     * flags is not consulted, and the order here must stay in step with the Parcel constructor.
     * Null strings are written as null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(mobileNumber);
        dest.writeString(hostName);
        dest.writeString(profilePhoto);
        dest.writeLong(dateTime);
        dest.writeLong(pre_register_date_time);
        dest.writeString(is_bell_icon_display);
        dest.writeString(is_unread_notify);
        dest.writeInt(total_count);
        dest.writeInt(isSignOut);
        dest.writeString(form_submit_signin_data);
        dest.writeString(visitor_signin_guest_id);
        dest.writeString(session_id);
        dest.writeString(signin_flow_id);
        dest.writeString(location_id);
        dest.writeString(location_employees_host_id);
        dest.writeString(location_visitor_type_id);
        dest.writeString(isPrivateNoteApplicable);
        dest.writeString(isPrivateNoteUpdated);
        dest.writeString(private_notes);
        dest.writeString(registrationType);
    }
}
