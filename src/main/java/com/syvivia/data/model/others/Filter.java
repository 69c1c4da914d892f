/*
 * Carries visitor-list filter criteria as strings: location, host, form, and a from/to date range.
 * Gson can read or write it, and Android can pass it between components as a Parcelable. The
 * start/end date and visitor type accessors are aliases over the from date, to date and form
 * fields, so both names read and write the same state.
 */
package com.syvivia.data.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter implements Parcelable {

    /**
     * Android requires this static field to unparcel instances, and it rebuilds each one through
     * the Parcel constructor.
     */
    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * Each field starts as null, meaning no restriction is set, and null strings survive the
     * Parcel round trip.
     */
    @Expose
    @SerializedName("location_id")
    private String locationId = null;
    @Expose
    @SerializedName("host_id")
    private String hostId = null;
    @Expose
    @SerializedName("form_id")
    private String formId = null;
    @Expose
    @SerializedName("from_date")
    private String fromDate = null;
    @Expose
    @SerializedName("to_date")
    private String toDate = null;

    /**
     * Reads the five strings in the same order that writeToParcel writes them. Reordering either
     * method without the other shifts values into the wrong fields.
     */
    protected Filter(Parcel in) {
        locationId = in.readString();
        hostId = in.readString();
        formId = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
    }

    /**
     * Empty constructor for building a filter through setters. Gson can also use it when parsing.
     */
    public Filter() {

    }

    public String getFormId() {
        return formId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getHostId() {
        return hostId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(hostId);
        dest.writeString(formId);
        dest.writeString(fromDate);
        dest.writeString(toDate);
    }

    /**
     * Start date and from date are one field, so setStartDate and setFromDate overwrite each
     * other.
     */
    public String getStartDate() {
        return getFromDate();
    }

    public void setStartDate(String startDate) {
        setFromDate(startDate);
    }

    public String getEndDate() {
        return getToDate();
    }

    public void setEndDate(String endDate) {
        setToDate(endDate);
    }

    /**
     * The visitor type of the filter is its form.
     */
    public String getVisitorTypeId() {
        return getFormId();
    }

    public void setVisitorTypeId(String visitorTypeId) {
        setFormId(visitorTypeId);
    }
}
