/*
 * Holds the settings for one field of a visitor form, as Gson maps them from JSON: label,
 * placeholder, validation text, dropdown or radio options, rating settings and a set of flags, all
 * kept as Strings. Fields marked with @Expose and @SerializedName are filled from the JSON keys
 * named in their annotations. The few fields without @Expose are reached only through setters.
 * Field initializers such as "" and "0" stay in place when the JSON has no matching key, because
 * the class has only the implicit no-argument constructor, which Gson uses to build it.
 * VisitorFormType holds a list of these objects.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.syvivia.data.adapter.JsonToStringTypeAdapter;

public class VisitorFormDetail {

    @Expose
    @SerializedName("display_dropdown_key")
    private String displayDropdownKey;

    /**
     * Gson reads this key through JsonToStringTypeAdapter instead of its built-in String handling,
     * so the JSON value may arrive in a form other than a plain string. The "" initializer is the
     * value left when the key is missing; a JSON null can still replace it.
     */
    @Expose
    @JsonAdapter(JsonToStringTypeAdapter.class)
    @SerializedName("dropdown_or_radio_list")
    private String dropdownOrRadioList = "";

    @Expose
    @SerializedName("is_display_pwd_format")
    private String isDisplayPwdFormat;

    @Expose
    @SerializedName("is_dropdown_search_applicable")
    private String isDropdownSearchApplicable;

    @Expose
    @SerializedName("is_required")
    private String isRequired;

    @Expose
    @SerializedName("is_search_sign_out_for")
    private String isSearchSignoutFor;

    @Expose
    @SerializedName("is_singledropdown1_multiselection2")
    private String isSingledropdown1Multiselection2;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("place_holder")
    private String placeHolder;

    @Expose
    @SerializedName("rating_type")
    private String rating_type;

    @Expose
    @SerializedName("signin_flow_id")
    private String signin_flow_id;

    @Expose
    @SerializedName("conditional_rating")
    private String conditional_ratings;

    @Expose
    @SerializedName("validation_message")
    private String validation_message;

    /**
     * Like dropdownOrRadioList, this goes through JsonToStringTypeAdapter, and it stays "" when
     * the key is missing.
     */
    @Expose
    @JsonAdapter(JsonToStringTypeAdapter.class)
    @SerializedName("search_form_key")
    private String searchFormKey = "";

    @Expose
    @SerializedName("form_key_id")
    private String formKeyId;

    /**
     * The field name and the JSON key "master_form_field_parent_id" differ, so renaming the field
     * does not change the JSON mapping as long as the annotation stays.
     */
    @Expose
    @SerializedName("master_form_field_parent_id")
    private String masterFormFieldParantID;

    /**
     * These flags are kept as text, not booleans, so callers compare strings. Each starts as "0"
     * and keeps it when the JSON does not send the key.
     */
    @Expose
    @SerializedName("is_reprint_field")
    private String isReprintField = "0";

    @Expose
    @SerializedName("is_send_invite_link")
    private String is_send_invite_link = "0";

    @Expose
    @SerializedName("send_invite_message")
    private String send_invite_message = "";

    /**
     * The same "is_registration_type" key also appears on VisitorFormType; the two values are
     * parsed separately and nothing here keeps them in step.
     */
    @Expose
    @SerializedName("is_registration_type")
    private String registrationType = "0";

    @Expose
    @SerializedName("key_field_setting_type")
    private String keyFieldSettingType = "";

    @Expose
    @SerializedName("master_form_field_type_id")
    private String masterFormFieldTypeID;

    private String sequence;
    private String isFullnm1Email2Mobilenm3;
    private String isDisplayField;
    private int pk_id = 0;
    /**
     * VisitorFormType reads "form_type_code" from JSON, but here the value comes only through
     * setFormTypeCode, and it stays "" until that call.
     */
    private String form_type_code = "";
    @Expose
    @SerializedName("is_default_field")
    private String is_default_field;
    private String is_number1_smile2;

    /**
     * The accessors only store or return a field. Their camelCase names do not always match the
     * field names, for example setIsNumber1Smile2 writes is_number1_smile2.
     */
    public void setConditionalRatings(String conditional_ratings) {
        this.conditional_ratings = conditional_ratings;
    }

    public void setDisplayDropdownKey(String displayDropdownKey) {
        this.displayDropdownKey = displayDropdownKey;
    }

    public void setDropdownOrRadioList(String dropdownOrRadioList) {
        this.dropdownOrRadioList = dropdownOrRadioList;
    }

    public void setFormKeyId(String formKeyId) {
        this.formKeyId = formKeyId;
    }

    public void setFormTypeCode(String form_type_code) {
        this.form_type_code = form_type_code;
    }

    public void setIsDisplayPwdFormat(String isDisplayPwdFormat) {
        this.isDisplayPwdFormat = isDisplayPwdFormat;
    }

    public void setIsDropdownSearchApplicable(String isDropdownSearchApplicable) {
        this.isDropdownSearchApplicable = isDropdownSearchApplicable;
    }

    public void setIsFullnm1Email2Mobilenm3(String isFullnm1Email2Mobilenm3) {
        this.isFullnm1Email2Mobilenm3 = isFullnm1Email2Mobilenm3;
    }

    public void setIsReprintField(String isReprintField) {
        this.isReprintField = isReprintField;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public void setIsSearchSignoutFor(String isSearchSignoutFor) {
        this.isSearchSignoutFor = isSearchSignoutFor;
    }

    public void setIsSingledropdown1Multiselection2(String isSingledropdown1Multiselection2) {
        this.isSingledropdown1Multiselection2 = isSingledropdown1Multiselection2;
    }

    public void setIsDefaultField(String is_default_field) {
        this.is_default_field = is_default_field;
    }

    public void setIsNumber1Smile2(String is_number1_smile2) {
        this.is_number1_smile2 = is_number1_smile2;
    }

    public void setIsSendInviteLink(String is_send_invite_link) {
        this.is_send_invite_link = is_send_invite_link;
    }

    public void setKeyFieldSettingType(String keyFieldSettingType) {
        this.keyFieldSettingType = keyFieldSettingType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMasterFormFieldParantID(String masterFormFieldParantID) {
        this.masterFormFieldParantID = masterFormFieldParantID;
    }

    public void setMasterFormFieldTypeID(String masterFormFieldTypeID) {
        this.masterFormFieldTypeID = masterFormFieldTypeID;
    }

    public void setPkId(int pk_id) {
        this.pk_id = pk_id;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public void setRatingType(String rating_type) {
        this.rating_type = rating_type;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setSearchFormKey(String searchFormKey) {
        this.searchFormKey = searchFormKey;
    }

    public void setSendInviteMessage(String send_invite_message) {
        this.send_invite_message = send_invite_message;
    }

    public void setSigninFlowId(String signin_flow_id) {
        this.signin_flow_id = signin_flow_id;
    }

    /**
     * Returns the value parsed from the "conditional_rating" key, or null if the key was missing
     * and no setter was called.
     */
    public String getConditionalRatings() {
        return conditional_ratings;
    }

    public void setValidationMessage(String validation_message) {
        this.validation_message = validation_message;
    }

    public String getDisplayDropdownKey() {
        return displayDropdownKey;
    }

    /**
     * Returns "" when the key was missing; a JSON null or a call to setDropdownOrRadioList(null)
     * leaves null here, so callers should handle both.
     */
    public String getDropdownOrRadioList() {
        return dropdownOrRadioList;
    }

    public String getFormKeyId() {
        return formKeyId;
    }

    public String getIsDisplayPwdFormat() {
        return isDisplayPwdFormat;
    }

    public String getIsDropdownSearchApplicable() {
        return isDropdownSearchApplicable;
    }

    public String getIsFullnm1Email2Mobilenm3() {
        return isFullnm1Email2Mobilenm3;
    }

    public String getIsReprintField() {
        return isReprintField;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public String getIsSearchSignoutFor() {
        return isSearchSignoutFor;
    }

    public String getIsSingledropdown1Multiselection2() {
        return isSingledropdown1Multiselection2;
    }

    public String getIsDefaultField() {
        return is_default_field;
    }

    public String getIsNumber1Smile2() {
        return is_number1_smile2;
    }

    public String getIsSendInviteLink() {
        return is_send_invite_link;
    }

    public String getKeyFieldSettingType() {
        return keyFieldSettingType;
    }

    public String getLabel() {
        return label;
    }

    public String getMasterFormFieldParantID() {
        return masterFormFieldParantID;
    }

    public String getMasterFormFieldTypeID() {
        return masterFormFieldTypeID;
    }

    /**
     * Returns 0 unless setPkId has stored a value.
     */
    public int getPkId() {
        return pk_id;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getRatingType() {
        return rating_type;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public String getSearchFormKey() {
        return searchFormKey;
    }

    public String getSendInviteMessage() {
        return send_invite_message;
    }

    public String getSigninFlowId() {
        return signin_flow_id;
    }

    public String getValidationMessage() {
        return validation_message;
    }
}
