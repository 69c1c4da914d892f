/*
 * Holds a location's NDA sign-in settings as read by Gson from snake_case keys, with setters so
 * callers can also build or change a record by hand.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NDASettings {

    /**
     * Unannotated, so it is not tied to any snake_case key; it changes only through setPkId.
     */
    private int pkId=0;

    @SerializedName("form_ids")
    @Expose
    private String formIds="";

    /**
     * The flags are strings defaulting to "0"; because the class has an implicit no-argument
     * constructor, Gson keeps these defaults when a key is missing, but an explicit JSON null
     * overwrites them with null. The field and its accessors copy the key's spelling "Vistior", so
     * searches must use that form.
     */
    @SerializedName("is_allow_vistior_to_decline_signin")
    @Expose
    private String isAllowVistiorToDeclineSignin="0";

    @SerializedName("is_nda_signin_applicable")
    @Expose
    private String isNdaSigninApplicable="0";

    @SerializedName("location_nda_settings_id")
    @Expose
    private String locationNdaSettingsId="";

    @SerializedName("nda_setting")
    @Expose
    private String ndaSetting="";

    public String getFormIds() {
        return formIds;
    }

    public String getIsAllowVistiorToDeclineSignin() {
        return isAllowVistiorToDeclineSignin;
    }

    public String getIsNdaSigninApplicable() {
        return isNdaSigninApplicable;
    }

    public String getLocationNdaSettingsId() {
        return locationNdaSettingsId;
    }

    public String getNdaSetting() {
        return ndaSetting;
    }

    public int getPkId() {
        return pkId;
    }

    public void setFormIds(String formIds) {
        this.formIds = formIds;
    }

    public void setIsAllowVistiorToDeclineSignin(String isAllowVistiorToDeclineSignin) {
        this.isAllowVistiorToDeclineSignin = isAllowVistiorToDeclineSignin;
    }

    public void setIsNdaSigninApplicable(String isNdaSigninApplicable) {
        this.isNdaSigninApplicable = isNdaSigninApplicable;
    }

    public void setLocationNdaSettingsId(String locationNdaSettingsId) {
        this.locationNdaSettingsId = locationNdaSettingsId;
    }

    public void setNdaSetting(String ndaSetting) {
        this.ndaSetting = ndaSetting;
    }

    public void setPkId(int pkId) {
        this.pkId = pkId;
    }
}
