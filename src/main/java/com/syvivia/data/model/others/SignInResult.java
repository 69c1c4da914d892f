/*
 * Gson target for a sign-in response. It holds shared common details, the app version, the
 * signed-in employee, visitor filter settings and the visitor form types, and it exposes them
 * through getters only.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.model.db.CommonDetail;
import com.syvivia.data.model.db.VisitorFilterSetting;
import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

public class SignInResult {

    @Expose
    @SerializedName("common_detail")
    private CommonDetail commonDetail;

    @Expose
    @SerializedName("app_version")
    private AppVersion appVersion;

    @Expose
    @SerializedName("employee_detail")
    private EmployeeDetail employeeDetail;

    /**
     * No empty-list default is set, so both lists stay null when their keys are missing from the
     * response.
     */
    @Expose
    @SerializedName("visitor_filter_setting")
    private List<VisitorFilterSetting> visitorFilterSettingList;

    @Expose
    @SerializedName("all_visitor_multi_form")
    private List<VisitorFormType> visitorFormTypeList;

    public EmployeeDetail getEmployeeDetail() {
        return employeeDetail;
    }

    public List<VisitorFilterSetting> getVisitorFilterSettingList() {
        return visitorFilterSettingList;
    }

    public List<VisitorFormType> getVisitorFormTypeList() {
        return visitorFormTypeList;
    }

    public CommonDetail getCommonDetail() {
        return commonDetail;
    }
}
