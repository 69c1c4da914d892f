/*
 * Holds one location's display and settings record as read from JSON by Gson, with each field
 * bound to a snake_case key through @SerializedName. The class has only getters and a no-argument
 * constructor, so its values are filled by Gson's reflection rather than by callers. Most flags
 * and identifiers are kept as strings, so code that tests them compares text rather than booleans
 * or numbers.
 */
package com.syvivia.data.model.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonDetail {

    @SerializedName("accent_color")
    @Expose
    private String accentColor;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("brand_logo")
    @Expose
    private String brandLogo;
    /**
     * The Java name drops "visitor" from the JSON key is_visitor_sign_out_applicable, so trace
     * uses through the getter name, not the key.
     */
    @SerializedName("is_visitor_sign_out_applicable")
    @Expose
    private String isSignOutApplicable;

    @SerializedName("is_display_returning_visitor")
    @Expose
    private String isDisplayReturningVisitor;

    @SerializedName("is_global_admin")
    @Expose
    private String isGlobalAdmin;

    @SerializedName("is_pre_registration_applicable")
    @Expose
    private String isPreRegistrationApplicable;


    @SerializedName("is_pre_registration_display")
    @Expose
    private String isPreRegistrationDisplay;

    @SerializedName("location_employees_host_id")
    @Expose
    private String locationEmployeesHostId;

    @SerializedName("location_id")
    @Expose
    private String locationId;

    @SerializedName("location_name")
    @Expose
    private String locationName;

    /**
     * The only int among the mapped fields: when the key is absent, Gson leaves it at 0, while
     * missing string fields stay null because they have no initializers.
     */
    @SerializedName("master_language_id")
    @Expose
    private int masterLanguageId;

    @SerializedName("message_greeting")
    @Expose
    private String messageGreeting;

    @SerializedName("message_offline")
    @Expose
    private String messageOffline;

    @SerializedName("message_online")
    @Expose
    private String messageOnline;

    @SerializedName("message_signout")
    @Expose
    private String messageSignout;

    @SerializedName("organization_id")
    @Expose
    private String organizationId;

    private int pkId=0;

    @SerializedName("pre_registration_visitor_text")
    @Expose
    private String preRegistrationVisitorText;

    @SerializedName("returning_visitor_text")
    @Expose
    private String returningVisitorText;

    @SerializedName("search_signout_placeholder")
    @Expose
    private String searchSignoutPlaceholder;

    @SerializedName("signup_button_text")
    @Expose
    private String signupButtonText;

    @SerializedName("thumbor_url")
    @Expose
    private String thumborUrl;

    @SerializedName("welcome_image")
    @Expose
    private String welcomeImage;

    /**
     * Gson can create the instance through this no-argument constructor before writing fields, so
     * every value here comes from the JSON rather than from constructor arguments.
     */
    public CommonDetail() {

    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getIsSignOutApplicable() {
        return isSignOutApplicable;
    }

    public String getIsDisplayReturningVisitor() {
        return isDisplayReturningVisitor;
    }

    public String getIsGlobalAdmin() {
        return isGlobalAdmin;
    }

    public String getIsPreRegistrationApplicable() {
        return isPreRegistrationApplicable;
    }

    public String getIsPreRegistrationDisplay() {
        return isPreRegistrationDisplay;
    }

    public String getLocationEmployeesHostId() {
        return locationEmployeesHostId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Returns 0, not null, when the JSON had no usable value, so a missing id cannot be told apart
     * from a real zero.
     */
    public int getMasterLanguageId() {
        return masterLanguageId;
    }

    public String getMessageGreeting() {
        return messageGreeting;
    }

    public String getMessageOffline() {
        return messageOffline;
    }

    public String getMessageOnline() {
        return messageOnline;
    }

    public String getMessageSignout() {
        return messageSignout;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public int getPkId() {
        return pkId;
    }

    public String getPreRegistrationVisitorText() {
        return preRegistrationVisitorText;
    }

    public String getReturningVisitorText() {
        return returningVisitorText;
    }

    public String getSearchSignoutPlaceholder() {
        return searchSignoutPlaceholder;
    }

    public String getSignupButtonText() {
        return signupButtonText;
    }

    public String getThumborUrl() {
        return thumborUrl;
    }

    public String getWelcomeImage() {
        return welcomeImage;
    }
}
