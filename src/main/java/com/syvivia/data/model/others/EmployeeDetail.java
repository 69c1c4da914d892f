/*
 * Holds the signed-in employee's profile photo, names, mobile number, email and ids as Gson reads
 * them from a response, and exposes them through getters only.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeDetail {

    @Expose
    @SerializedName("profile_photo")
    private String profile_photo;

    @Expose
    @SerializedName("first_name")
    private String first_name;

    @Expose
    @SerializedName("last_name")
    private String last_name;

    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The Java field name differs from the JSON key organization_master_employee_id. Gson matches
     * on the annotation, so renaming the field is harmless, but changing the key string breaks
     * parsing.
     */
    @Expose
    @SerializedName("organization_master_employee_id")
    private String locationEmployeesId;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getLocationEmployeesId() {
        return locationEmployeesId;
    }

    public String getMobileNumber() {
        return mobile_number;
    }

    public String getProfilePhoto() {
        return profile_photo;
    }
}
