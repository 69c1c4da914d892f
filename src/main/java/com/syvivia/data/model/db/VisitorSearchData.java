/*
 * Carries one visitor search result, parsed by Gson from JSON and passed between Android
 * components as a Parcelable. The Gson annotations decide which JSON keys fill the fields.
 * writeToParcel and CREATOR.createFromParcel turn the object into and back from a Parcel. Both
 * must handle the same fields in the same order. The class declares no getters or setters, so its
 * fields are set only by Gson or by CREATOR.
 */
package com.syvivia.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorSearchData implements Parcelable {

    @Expose
    @SerializedName("date_time")
    private long dateTime;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto = "";

    @Expose
    @SerializedName("host_name")
    private String hostName;

    @Expose
    @SerializedName("is_bell_icon_display")
    private String is_bell_icon_display;

    @Expose
    @SerializedName("is_unread_notify")
    private String is_unread_notify;

    @Expose
    @SerializedName("total_count")
    private int total_count = 0;

    @Expose
    @SerializedName("is_sign_out")
    private int isSignOut = 0;

    @Expose
    private String form_submit_signin_data = "";

    @Expose
    @SerializedName("visitor_signin_guest_id")
    private String visitor_signin_guest_id;

    @Expose
    @SerializedName("session_id")
    private String session_id;

    @Expose
    @SerializedName("signin_flow_id")
    private String signin_flow_id;

    @Expose
    @SerializedName("location_id")
    private String location_id;

    @Expose
    @SerializedName("location_employees_host_id")
    private String location_employees_host_id;

    @Expose
    @SerializedName("location_visitor_type_id")
    private String location_visitor_type_id;

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here, starting with fullName and with dateTime fifth, does not follow the
     * order the fields are declared. createFromParcel must read the same types in exactly this
     * order, or every later value is shifted. Null Strings are written and later read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(fullName);
        parcel.writeString(mobileNumber);
        parcel.writeString(hostName);
        parcel.writeString(profilePhoto);
        parcel.writeLong(dateTime);
        parcel.writeString(is_bell_icon_display);
        parcel.writeString(is_unread_notify);
        parcel.writeInt(total_count);
        parcel.writeInt(isSignOut);
        parcel.writeString(form_submit_signin_data);
        parcel.writeString(visitor_signin_guest_id);
        parcel.writeString(session_id);
        parcel.writeString(signin_flow_id);
        parcel.writeString(location_id);
        parcel.writeString(location_employees_host_id);
        parcel.writeString(location_visitor_type_id);
    }

    public static final Parcelable.Creator<VisitorSearchData> CREATOR = new Parcelable.Creator<VisitorSearchData>() {
        @Override
        public VisitorSearchData createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, then overwrites each initial value, such as
            // profilePhoto "" and total_count 0, with the value read from the Parcel.
            VisitorSearchData data = new VisitorSearchData();
            data.fullName = in.readString();
            data.mobileNumber = in.readString();
            data.hostName = in.readString();
            data.profilePhoto = in.readString();
            data.dateTime = in.readLong();
            data.is_bell_icon_display = in.readString();
            data.is_unread_notify = in.readString();
            data.total_count = in.readInt();
            data.isSignOut = in.readInt();
            data.form_submit_signin_data = in.readString();
            data.visitor_signin_guest_id = in.readString();
            data.session_id = in.readString();
            data.signin_flow_id = in.readString();
            data.location_id = in.readString();
            data.location_employees_host_id = in.readString();
            data.location_visitor_type_id = in.readString();
            return data;
        }

        // Used by the Android framework to create a typed array of size i when it unpacks arrays
        // of this class; the slots start out null.
        @Override
        public VisitorSearchData[] newArray(int i) {
            return new VisitorSearchData[i];
        }
    };
}
