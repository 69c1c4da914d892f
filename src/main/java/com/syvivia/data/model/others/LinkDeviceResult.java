/*
 * Gson target for the full link-device response. It holds the device's link state, code and
 * instruction, its settings, the employee, shared common details, the app version and NDA
 * settings. It also holds lists of filter settings, visitor form types, sign-in guests, field
 * key/values and printers. Every field is read only through getters and has no setter, so the
 * object reflects exactly what was parsed. Keys missing from the JSON leave their fields null,
 * lists included, so callers must check for null before iterating.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.model.db.CommonDetail;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.NDASettings;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.VisitorFilterSetting;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

public class LinkDeviceResult {

    @Expose
    @SerializedName("common_detail")
    private CommonDetail commonDetail;

    @Expose
    @SerializedName("app_version")
    private AppVersion appVersion;


    @Expose
    @SerializedName("nda_settings_data")
    private NDASettings ndaSettings;

    @Expose
    @SerializedName("employee_detail")
    private EmployeeDetail employeeDetail;

    @Expose
    @SerializedName("device_detail")
    private LinkDeviceDetail linkDeviceDetail;

    /**
     * Starts as null, so an absent visitor_filter_setting key yields null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("visitor_filter_setting")
    private List<VisitorFilterSetting> visitorFilterSettingList = null;

    @Expose
    @SerializedName("all_visitor_multi_form")
    private List<VisitorFormType> visitorFormTypeList;

    @Expose
    @SerializedName("visitor_signin_guest")
    private List<SignInGuest> visitorSignInGuest;

    @Expose
    @SerializedName("field_setting_key_value")
    private List<KeySearch> formSettingKeyValueList = null;

    @Expose
    @SerializedName("printer_details")
    private List<PrinterModel> printerModelList;

    /**
     * This top-level device id and link code come from keys of their own, separate from the
     * like-named values inside device_detail.
     */
    @Expose
    @SerializedName("device_unique_id")
    private String deviceUniqueId;

    @Expose
    @SerializedName("device_link_code")
    private String deviceLinkCode;

    /**
     * The linked flag and the instruction are kept as the strings the server sends, and this class
     * does not interpret them.
     */
    @Expose
    @SerializedName("is_device_linked")
    private String isDeviceLinked;

    @Expose
    @SerializedName("device_link_instruction")
    private String deviceLinkInstruction;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public CommonDetail getCommonDetail() {
        return commonDetail;
    }

    public String getDeviceLinkCode() {
        return deviceLinkCode;
    }

    public String getDeviceLinkInstruction() {
        return deviceLinkInstruction;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public EmployeeDetail getEmployeeDetail() {
        return employeeDetail;
    }

    public List<KeySearch> getFormSettingKeyValueList() {
        return formSettingKeyValueList;
    }

    public String getIsDeviceLinked() {
        return isDeviceLinked;
    }

    public LinkDeviceDetail getLinkDeviceDetail() {
        return linkDeviceDetail;
    }

    public NDASettings getNdaSettings() {
        return ndaSettings;
    }

    public List<PrinterModel> getPrinterModelList() {
        return printerModelList;
    }

    public List<VisitorFilterSetting> getVisitorFilterSettingList() {
        return visitorFilterSettingList;
    }

    public List<VisitorFormType> getVisitorFormTypeList() {
        return visitorFormTypeList;
    }

    public List<SignInGuest> getVisitorSignInGuest() {
        return visitorSignInGuest;
    }
}
