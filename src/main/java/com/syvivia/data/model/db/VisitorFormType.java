/*
 * Describes one visitor form type as Gson maps it from JSON: its id, name, number, form type code,
 * printing and photo options, and a nested list of VisitorFormDetail objects for its fields. Every
 * field is marked @Expose and is read from the key named in its @SerializedName. The String flags
 * that have "0" initializers keep that value when the JSON has no matching key, while the others
 * are left null. The getters return the stored references, and the setters overwrite them with no
 * checks.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.model.others.PrintFieldSettings;

import java.util.List;

public class VisitorFormType {

    /**
     * Starts as null and stays null when the JSON has no "visitor_form_detail" key, so callers
     * must check before iterating.
     */
    @Expose
    @SerializedName("visitor_form_detail")
    private List<VisitorFormDetail> visitorFormDetail = null;

    /**
     * An int, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * The print, note, NDA and printer-id settings in this block are text flags with "0"
     * initializers, which hold when their keys are missing from the JSON.
     */
    @Expose
    @SerializedName("is_private_notes_applicable")
    private String isPrivateNoteApplicable = "0";

    @Expose
    @SerializedName("is_enable_printer_applicable")
    private String isEnablePrinterApplicable = "0";

    @Expose
    @SerializedName("is_search_front_desk_print_applicable")
    private String isFrontDeskPrintApplicable = "0";

    @Expose
    @SerializedName("is_search_visitor_print_applicable")
    private String isVisitorPrintApplicable = "0";

    /**
     * Kept as a String with "0" as its initial value, even though it names a template id.
     */
    @Expose
    @SerializedName("form_work_order_template_id")
    private String formWorkOrderTemplateID = "0";

    /**
     * "is_registration_type" and "signin_flow_id" are also read into each VisitorFormDetail; the
     * form-level and field-level values are separate, and nothing in this class links them.
     */
    @Expose
    @SerializedName("is_registration_type")
    private String registrationType = "0";

    @Expose
    @SerializedName("signin_flow_id")
    private String signin_flow_id;

    @Expose
    @SerializedName("visitor_form_number")
    private String visitor_form_number;

    @Expose
    @SerializedName("conditional_rating")
    private String conditional_rating;

    @Expose
    @SerializedName("is_nda_settings_applicable")
    private String is_nda_settings_applicable = "0";

    @Expose
    @SerializedName("location_printer_id")
    private String location_printer_id = "0";

    /**
     * This flag and the other profile-photo and sign-out flags below have no initializer, so a
     * missing key leaves them null instead of "0".
     */
    @Expose
    @SerializedName("is_profile_photo_mandatory")
    private String is_profile_photo_mandatory;

    @Expose
    @SerializedName("is_visitor_sign_out_applicable")
    private String is_visitor_sign_out_applicable;

    @Expose
    @SerializedName("is_profile_photo_applicable")
    private String is_profile_photo_applicable;

    /**
     * Gson parses this key into a nested PrintFieldSettings object; it is null when the key is
     * missing.
     */
    @Expose
    @SerializedName("printer_print_field_setting")
    private PrintFieldSettings printer_print_field_setting;

    @Expose
    @SerializedName("visitor_form_name")
    private String visitor_form_name;

    @Expose
    @SerializedName("location_visitor_type_id")
    private String location_visitor_type_id;

    /**
     * This is the only one of the two model classes that reads "form_type_code" from JSON;
     * VisitorFormDetail gets that value only through its setter.
     */
    @Expose
    @SerializedName("form_type_code")
    private String formTypeCode;

    public String getConditionalRating() {
        return conditional_rating;
    }

    public String getFormTypeCode() {
        return formTypeCode;
    }

    public String getFormWorkOrderTemplateID() {
        return formWorkOrderTemplateID;
    }

    public int getId() {
        return id;
    }

    public String getIsEnablePrinterApplicable() {
        return isEnablePrinterApplicable;
    }

    public String getIsFrontDeskPrintApplicable() {
        return isFrontDeskPrintApplicable;
    }

    public String getIsPrivateNoteApplicable() {
        return isPrivateNoteApplicable;
    }

    public String getIsVisitorPrintApplicable() {
        return isVisitorPrintApplicable;
    }

    public String getIsNdaSettingsApplicable() {
        return is_nda_settings_applicable;
    }

    public String getIsProfilePhotoApplicable() {
        return is_profile_photo_applicable;
    }

    public String getIsProfilePhotoMandatory() {
        return is_profile_photo_mandatory;
    }

    public String getIsVisitorSignOutApplicable() {
        return is_visitor_sign_out_applicable;
    }

    public String getLocationPrinterId() {
        return location_printer_id;
    }

    public String getLocationVisitorTypeId() {
        return location_visitor_type_id;
    }

    public PrintFieldSettings getPrinterPrintFieldSetting() {
        return printer_print_field_setting;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public String getSigninFlowId() {
        return signin_flow_id;
    }

    /**
     * Returns the list object itself, not a copy, so changes made through the returned list show
     * up in this object. The class has no setter for this list.
     */
    public List<VisitorFormDetail> getVisitorFormDetail() {
        return visitorFormDetail;
    }

    public String getVisitorFormName() {
        return visitor_form_name;
    }

    public String getVisitorFormNumber() {
        return visitor_form_number;
    }

    /**
     * The setters replace the value with no checks, so a null here replaces a "0" initial value.
     */
    public void setConditionalRating(String conditional_rating) {
        this.conditional_rating = conditional_rating;
    }

    public void setFormTypeCode(String formTypeCode) {
        this.formTypeCode = formTypeCode;
    }

    public void setFormWorkOrderTemplateID(String formWorkOrderTemplateID) {
        this.formWorkOrderTemplateID = formWorkOrderTemplateID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEnablePrinterApplicable(String isEnablePrinterApplicable) {
        this.isEnablePrinterApplicable = isEnablePrinterApplicable;
    }

    public void setIsFrontDeskPrintApplicable(String isFrontDeskPrintApplicable) {
        this.isFrontDeskPrintApplicable = isFrontDeskPrintApplicable;
    }

    public void setIsPrivateNoteApplicable(String isPrivateNoteApplicable) {
        this.isPrivateNoteApplicable = isPrivateNoteApplicable;
    }

    public void setIsVisitorPrintApplicable(String isVisitorPrintApplicable) {
        this.isVisitorPrintApplicable = isVisitorPrintApplicable;
    }

    public void setIsNdaSettingsApplicable(String is_nda_settings_applicable) {
        this.is_nda_settings_applicable = is_nda_settings_applicable;
    }

    public void setIsProfilePhotoApplicable(String is_profile_photo_applicable) {
        this.is_profile_photo_applicable = is_profile_photo_applicable;
    }

    public void setIsProfilePhotoMandatory(String is_profile_photo_mandatory) {
        this.is_profile_photo_mandatory = is_profile_photo_mandatory;
    }

    public void setIsVisitorSignOutApplicable(String is_visitor_sign_out_applicable) {
        this.is_visitor_sign_out_applicable = is_visitor_sign_out_applicable;
    }

    public void setLocationPrinterId(String location_printer_id) {
        this.location_printer_id = location_printer_id;
    }

    public void setLocationVisitorTypeId(String location_visitor_type_id) {
        this.location_visitor_type_id = location_visitor_type_id;
    }

    public void setPrinterPrintFieldSetting(PrintFieldSettings printer_print_field_setting) {
        this.printer_print_field_setting = printer_print_field_setting;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setSigninFlowId(String signin_flow_id) {
        this.signin_flow_id = signin_flow_id;
    }

    public void setVisitorFormName(String visitor_form_name) {
        this.visitor_form_name = visitor_form_name;
    }

    public void setVisitorFormNumber(String visitor_form_number) {
        this.visitor_form_number = visitor_form_number;
    }
}
