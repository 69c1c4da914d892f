/*
 * Holds the device settings from a link-device response as Gson fills them: a front-desk mode
 * flag, orientation, naming and network fields, and the ids, passcode and codes that tie the
 * device to a location.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkDeviceDetail {

    @Expose
    @SerializedName("is_manualy_front_desk")
    private String isManualyFrontDesk;

    /**
     * Starts as "0", so the orientation still reads "0" when the response leaves the key out.
     */
    @Expose
    @SerializedName("device_orientation")
    private String device_orientation = "0";

    @Expose
    @SerializedName("device_name")
    private String device_name;

    @Expose
    @SerializedName("ip_address")
    private String ip_address;

    @Expose
    @SerializedName("wifi_network")
    private String wifi_network;

    @Expose
    @SerializedName("location_devices_id")
    private String location_devices_id;

    @Expose
    @SerializedName("device_passcode")
    private String device_passcode;

    @Expose
    @SerializedName("device_link_code")
    private String device_link_code;

    @Expose
    @SerializedName("device_unique_id")
    private String device_unique_id;

    public String getDeviceLinkCode() {
        return device_link_code;
    }

    public String getDeviceOrientation() {
        return device_orientation;
    }

    public String getDevicePasscode() {
        return device_passcode;
    }

    public String getDeviceUniqueId() {
        return device_unique_id;
    }

    public String getIsManualyFrontDesk() {
        return isManualyFrontDesk;
    }

    public String getLocationDevicesId() {
        return location_devices_id;
    }

    /**
     * Returns the same value as getIsManualyFrontDesk under a second name, because both read one
     * field.
     */
    public String getManualCheckIn() {
        return getIsManualyFrontDesk();
    }
}
