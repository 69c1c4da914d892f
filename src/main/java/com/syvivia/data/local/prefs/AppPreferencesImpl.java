/*
 * Keeps app settings and session values as key/value pairs in one private SharedPreferences file,
 * whose name is injected. Every setter edits through a fresh editor and commits with apply(), so
 * the next getter sees the new value at once while the disk write happens in the background. Every
 * getter supplies a default when its key is absent. The color setters add a '#' prefix before
 * storing, the logged-in mode is stored as its int value, and clearPreferences wipes every key
 * except the device token. The methods share only mPrefs, so the only order they need is that a
 * value is set before it is expected back.
 */
package com.syvivia.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvivia.data.DataManager.LoggedInMode;

import javax.inject.Inject;

/**
 * Implements AppPreferences by mapping each getter/setter pair onto one key constant below. A
 * getter and its setter must use the same key, and the pairs share no other state.
 */
public class AppPreferencesImpl implements AppPreferences {

    /**
     * These strings are the keys stored on disk. Renaming a constant is harmless, but changing its
     * string value makes saved values unreachable. Each string must stay unique, or two settings
     * would overwrite each other.
     */
    private static final String PREF_KEY_LINK_DEVICE_CODE = "PREF_KEY_LINK_DEVICE_CODE";
    private static final String PREF_KEY_IS_RETURNING_VISITOR_DISPLAY = "PREF_KEY_IS_RETURNING_VISITOR_DISPLAY";
    private static final String PREF_KEY_OFFLINE_MSG = "PREF_KEY_OFFLINE_MSG";
    /**
     * This key and the other ones wrapped in '##' are ordinary keys to SharedPreferences; the '#'
     * characters carry no special meaning there.
     */
    private static final String PREF_KEY_VNAME = "##VNAME##";
    private static final String PREF_KEY_PASSCODE = "PREF_KEY_PASSCODE";
    private static final String PREF_KEY_LOGIN_EMAIL = "PREF_KEY_LOGIN_EMAIL";
    private static final String PREF_KEY_IS_MANUALY_FRONT_DESK = "PREF_KEY_IS_MANUALY_FRONT_DESK";
    private static final String PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE";
    private static final String PREF_KEY_ONLINE_MSG = "PREF_KEY_ONLINE_MSG";
    private static final String PREF_KEY_THUMBOR_URL = "PREF_KEY_THUMBOR_URL";
    private static final String PREF_KEY_ORG_NAME = "PREF_KEY_ORG_NAME";
    private static final String PREF_KEY_PRE_REGISTER_TEXT = "PREF_KEY_PRE_REGISTER_TEXT";
    private static final String PREF_KEY_USER_PASSCODE_LOCKED = "PREF_KEY_USER_PASSCODE_LOCKED";
    private static final String PREF_KEY_EMP_LNAME = "PREF_KEY_EMP_LNAME";
    private static final String PREF_KEY_PHONENUMBER = "##PHONENUMBER##";
    private static final String PREF_KEY_ORIENTATION = "PREF_KEY_ORIENTATION";
    private static final String PREF_KEY_LOCATION_DEVICE_ID = "PREF_KEY_LOCATION_DEVICE_ID";
    private static final String PREF_KEY_DEVICE_TOKEN = "PREF_KEY_DEVICE_TOKEN";
    private static final String PREF_KEY_SIGNOUT_MSG = "PREF_KEY_SIGNOUT_MSG";
    private static final String PREF_KEY_EMP_FNAME = "PREF_KEY_EMP_FNAME";
    private static final String PREF_KEY_LAST_OPTIONAL_VERSION = "PREF_KEY_LAST_OPTIONAL_VERSION";
    private static final String PREF_KEY_SEARCH_SIGNOUT_PLACEHOLDER = "PREF_KEY_SEARCH_SIGNOUT_PLACEHOLDER";
    private static final String PREF_KEY_EMP_PHOTO = "PREF_KEY_EMP_PHOTO";
    private static final String PREF_KEY_BRAND_LOGO = "PREF_KEY_BRAND_LOGO";
    private static final String PREF_KEY_EMP_MOBILE = "PREF_KEY_EMP_MOBILE";
    private static final String PREF_KEY_LOCATION_NAME = "PREF_KEY_LOCATION_NAME";
    private static final String PREF_KEY_IS_PRE_REGISTRATION_APPLICABLE = "PREF_KEY_IS_PRE_REGISTRATION_APPLICABLE";
    private static final String PREF_KEY_LOCATION_EMPLOYEES_ID = "PREF_KEY_LOCATION_EMPLOYEES_ID";
    private static final String PREF_KEY_SIGNUP_TEXT = "PREF_KEY_SIGNUP_TEXT";
    private static final String PREF_KEY_BACKGROUND_COLOR = "PREF_KEY_BACKGROUND_COLOR";
    private static final String PREF_KEY_IS_PRE_REGISTER_VISITOR_DISPLAY = "PREF_KEY_IS_PRE_REGISTER_VISITOR_DISPLAY";
    private static final String PREF_KEY_ORGANIZATION_ID = "PREF_KEY_ORGANIZATION_ID";
    private static final String PREF_KEY_LOCATION_EMP_HOST_IDS = "PREF_KEY_LOCATION_EMP_HOST_IDS";
    private static final String PREF_KEY_ACCENT_COLOR = "PREF_KEY_ACCENT_COLOR";
    private static final String PREF_KEY_RETURNING_TEXT = "PREF_KEY_RETURNING_TEXT";
    private static final String PREF_KEY_DEFAULT_LANGUAGE = "PREF_KEY_DEFAULT_LANGUAGE";
    private static final String PREF_KEY_LOCATION_ID = "PREF_KEY_LOCATION_ID";
    private static final String PREF_KEY_LINK_DEVICE_UNIQUE_ID = "PREF_KEY_LINK_DEVICE_UNIQUE_ID";
    private static final String PREF_KEY_WELCOME_LOGO = "PREF_KEY_WELCOME_LOGO";
    private static final String PREF_KEY_GREETING_MSG = "PREF_KEY_GREETING_MSG";
    private static final String PREF_KEY_EMP_EMAIL = "PREF_KEY_EMP_EMAIL";
    private static final String PREF_KEY_IS_VISITOR_SIGNOUT_APPLICABLE = "PREF_KEY_IS_VISITOR_SIGNOUT_APPLICABLE";
    private static final String PREF_KEY_EMAILADDRESS = "##EMAILADDRESS##";
    private static final String PREF_KEY_HOST = "##HOST##";
    private static final String PREF_KEY_IS_GLOBAL_ADMIN = "PREF_KEY_IS_GLOBAL_ADMIN";
    private static final String PREF_KEY_LOGIN_PASSWORD = "PREF_KEY_LOGIN_PASSWORD";

    /**
     * The single handle to the preferences file, obtained once in the constructor. The platform
     * returns the same SharedPreferences instance for the same file name, so other code opening
     * that name sees these values.
     */
    private final SharedPreferences mPrefs;

    @Inject
    AppPreferencesImpl(Context context, String prefFileName) {
        // MODE_PRIVATE limits the file to this app. prefFileName must stay the same across
        // launches, or earlier settings are not found and every getter falls back to its default.
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void setLinkDeviceCode(String linkDeviceId) {
        // apply() reports no write failure, so a lost disk write goes unnoticed here. The value is
        // still visible in memory to getLinkDeviceCode at once.
        mPrefs.edit().putString(PREF_KEY_LINK_DEVICE_CODE, linkDeviceId).apply();
    }

    @Override
    public boolean isReturningVisitorDisplay() {
        // Defaults to true, unlike the other boolean flags in this class, so this reads true until
        // a false value is stored.
        return mPrefs.getBoolean(PREF_KEY_IS_RETURNING_VISITOR_DISPLAY, true);
    }

    @Override
    public void setOfflineMsg(String auxOfflineMsgAux) {
        mPrefs.edit().putString(PREF_KEY_OFFLINE_MSG, auxOfflineMsgAux).apply();
    }

    @Override
    public void setVName(String VName) {
        mPrefs.edit().putString(PREF_KEY_VNAME, VName).apply();
    }

    @Override
    public void setPasscode(String Passcode) {
        mPrefs.edit().putString(PREF_KEY_PASSCODE, Passcode).apply();
    }

    @Override
    public String getLoginEmail() {
        // Returns an empty string rather than null when nothing is stored, so callers can test the
        // result with isEmpty().
        return mPrefs.getString(PREF_KEY_LOGIN_EMAIL, "");
    }


    @Override
    public boolean isManualFrontDesk() {
        // The key string keeps the spelling MANUALY. Changing it would make flags already saved
        // read as the false default.
        return mPrefs.getBoolean(PREF_KEY_IS_MANUALY_FRONT_DESK, false);
    }

    @Override
    public LoggedInMode getLoggedInMode() {
        // The stored int is turned back into the enum by fromValue. With no stored int,
        // LOGGED_IN_MODE_FULL_LOGOUT's value is used, which is also the result after
        // clearPreferences.
        return LoggedInMode.fromValue(mPrefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE,
                LoggedInMode.LOGGED_IN_MODE_FULL_LOGOUT.getValue()));
    }

    @Override
    public void setReturningVisitorDisplay(boolean isDisplay) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_RETURNING_VISITOR_DISPLAY, isDisplay).apply();
    }


    @Override
    public void setOnlineMsg(String OnlineMsg) {
        mPrefs.edit().putString(PREF_KEY_ONLINE_MSG, OnlineMsg).apply();

    }

    @Override
    public void setThumborUrl(String ThumborUrl) {
        mPrefs.edit().putString(PREF_KEY_THUMBOR_URL, ThumborUrl).apply();
    }

    @Override
    public void setOrgName(String orgName) {
        mPrefs.edit().putString(PREF_KEY_ORG_NAME, orgName).apply();
    }

    @Override
    public String getPreRegisterText() {
        // This English prompt is returned only while the key is absent. An empty string stored
        // through setPreRegisterText is returned as it is, not replaced by this default.
        return mPrefs.getString(PREF_KEY_PRE_REGISTER_TEXT, "Pre-register Visitor?");
    }


    @Override
    public boolean isUserPasscodeLocked() {
        return mPrefs.getBoolean(PREF_KEY_USER_PASSCODE_LOCKED, false);
    }

    @Override
    public void setEmpLname(String EmpLname) {
        mPrefs.edit().putString(PREF_KEY_EMP_LNAME, EmpLname).apply();
    }

    @Override
    public void setPhoneNumber(String phonenumber) {
        mPrefs.edit().putString(PREF_KEY_PHONENUMBER, phonenumber).apply();
    }

    @Override
    public int getOrientation() {
        // Returns -1 when nothing is stored. That makes unset distinguishable from any stored
        // value other than -1.
        return mPrefs.getInt(PREF_KEY_ORIENTATION, -1);
    }

    @Override
    public void setLocationDeviceId(String LocationDeviceId) {
        // Read back by getLocationDeviceId, which returns "" when this has never been called.
        mPrefs.edit().putString(PREF_KEY_LOCATION_DEVICE_ID, LocationDeviceId).apply();
    }

    @Override
    public void setDeviceToken(String DeviceToken) {
        mPrefs.edit().putString(PREF_KEY_DEVICE_TOKEN, DeviceToken).apply();

    }

    @Override
    public void setLoggedInMode(LoggedInMode mode) {
        // Only the enum's int value is saved. mode must not be null, because getValue() is called
        // on it.
        mPrefs.edit().putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.getValue()).apply();
    }


    @Override
    public void setSignoutMsg(String FbSheetId) {
        mPrefs.edit().putString(PREF_KEY_SIGNOUT_MSG, FbSheetId).apply();

    }

    @Override
    public void setEmpFname(String EmpFname) {
        mPrefs.edit().putString(PREF_KEY_EMP_FNAME, EmpFname).apply();
    }


    @Override
    public int getLastOptionalVersion() {
        // Defaults to 1 when setLastOptionalVersion has never stored a value.
        return mPrefs.getInt(PREF_KEY_LAST_OPTIONAL_VERSION, 1);
    }

    @Override
    public void setOrientation(int Orientation) {
        // The int is stored without any range check. Storing -1 makes getOrientation return the
        // same value it gives when nothing is stored.
        mPrefs.edit().putInt(PREF_KEY_ORIENTATION, Orientation).apply();
    }

    @Override
    public String getSearchSignoutPlaceholder() {
        return mPrefs.getString(PREF_KEY_SEARCH_SIGNOUT_PLACEHOLDER, "");
    }

    @Override
    public void setManualFrontDesk(boolean isManualFrontDesk) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_MANUALY_FRONT_DESK, isManualFrontDesk).apply();
    }

    @Override
    public void setEmpPhoto(String EmpPhoto) {
        mPrefs.edit().putString(PREF_KEY_EMP_PHOTO, EmpPhoto).apply();
    }


    @Override
    public String getLocationDeviceId() {
        return mPrefs.getString(PREF_KEY_LOCATION_DEVICE_ID, "");
    }

    @Override
    public String getBrandLogo() {
        return mPrefs.getString(PREF_KEY_BRAND_LOGO, "");
    }

    @Override
    public void setEmpMobile(String EmpMobile) {
        mPrefs.edit().putString(PREF_KEY_EMP_MOBILE, EmpMobile).apply();
    }

    @Override
    public String getEmpMobile() {
        return mPrefs.getString(PREF_KEY_EMP_MOBILE, "");
    }

    @Override
    public void setPreRegisterText(String PreRegisterText) {
        mPrefs.edit().putString(PREF_KEY_PRE_REGISTER_TEXT, PreRegisterText).apply();
    }

    @Override
    public String getLocationName() {
        return mPrefs.getString(PREF_KEY_LOCATION_NAME, "");
    }

    @Override
    public void setSearchSignoutPlaceholder(String SearchSignoutPlaceholder) {
        mPrefs.edit().putString(PREF_KEY_SEARCH_SIGNOUT_PLACEHOLDER, SearchSignoutPlaceholder).apply();
    }

    @Override
    public boolean isPreRegistrationApplicable() {
        // Defaults to false, so this flag stays off until setPreRegistrationApplicable stores
        // true.
        return mPrefs.getBoolean(PREF_KEY_IS_PRE_REGISTRATION_APPLICABLE, false);
    }

    @Override
    public String getSignoutMsg() {
        return mPrefs.getString(PREF_KEY_SIGNOUT_MSG, "");
    }

    @Override
    public void setLocationEmployeesId(String LocationEmployeesId) {
        mPrefs.edit().putString(PREF_KEY_LOCATION_EMPLOYEES_ID, LocationEmployeesId).apply();
    }

    @Override
    public void setLocationName(String name) {
        mPrefs.edit().putString(PREF_KEY_LOCATION_NAME, name).apply();
    }

    @Override
    public String getSignupText() {
        // Returns this English text only while the key is absent.
        return mPrefs.getString(PREF_KEY_SIGNUP_TEXT, "Sign me up!");
    }

    @Override
    public String getBackgroundColor() {
        // The default "#FFFFFF" equals what setBackgroundColor stores for an empty input. Callers
        // therefore cannot tell an unset color from an emptied one.
        return mPrefs.getString(PREF_KEY_BACKGROUND_COLOR, "#FFFFFF");
    }

    @Override
    public String getEmpPhoto() {
        return mPrefs.getString(PREF_KEY_EMP_PHOTO, "");
    }

    @Override
    public boolean isPreRegisterVisitorDisplay() {
        return mPrefs.getBoolean(PREF_KEY_IS_PRE_REGISTER_VISITOR_DISPLAY, false);
    }

    @Override
    public String getLinkDeviceCode() {
        return mPrefs.getString(PREF_KEY_LINK_DEVICE_CODE, "");
    }

    @Override
    public String getOrganizationId() {
        return mPrefs.getString(PREF_KEY_ORGANIZATION_ID, "");
    }

    @Override
    public void setLocationEmpHostIds(String emphosIds) {
        // Kept as one opaque string. This class neither splits nor joins it, so any list format is
        // up to the caller.
        mPrefs.edit().putString(PREF_KEY_LOCATION_EMP_HOST_IDS, emphosIds).apply();
    }

    @Override
    public String getPhoneNumber() {
        return mPrefs.getString(PREF_KEY_PHONENUMBER, "");
    }

    @Override
    public void setPreRegisterVisitorDisplay(boolean preRegisterVisitor) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_PRE_REGISTER_VISITOR_DISPLAY, preRegisterVisitor).apply();
    }

    @Override
    public void setLastOptionalVersion(int LastOptionalVersion) {
        // Stored as given and read back by getLastOptionalVersion, whose default is 1.
        mPrefs.edit().putInt(PREF_KEY_LAST_OPTIONAL_VERSION, LastOptionalVersion).apply();
    }

    @Override
    public void setAccentColor(String AccentColor) {
        // equals is called on the argument, so a null color throws NullPointerException. An empty
        // string is replaced by the digits "000000".
        if (AccentColor.equals("")) {
            AccentColor = "000000";
        }
        // The argument is expected without a leading '#'. For example, "FF5722" is stored as
        // "#FF5722", but "#FF5722" would become "##FF5722".
        mPrefs.edit().putString(PREF_KEY_ACCENT_COLOR, "#" + AccentColor).apply();
    }

    @Override
    public String getVName() {
        return mPrefs.getString(PREF_KEY_VNAME, "");
    }

    @Override
    public void setReturningText(String Returning_Text) {
        mPrefs.edit().putString(PREF_KEY_RETURNING_TEXT, Returning_Text).apply();
    }


    @Override
    public void setDefaultLanguage(int Location_id1) {
        // The int is stored exactly as passed. getDefaultLanguage returns 1 when nothing is
        // stored.
        mPrefs.edit().putInt(PREF_KEY_DEFAULT_LANGUAGE, Location_id1).apply();
    }


    @Override
    public String getPasscode() {
        return mPrefs.getString(PREF_KEY_PASSCODE, "");
    }

    @Override
    public void setLocationId(String LocationId) {
        mPrefs.edit().putString(PREF_KEY_LOCATION_ID, LocationId).apply();
    }


    @Override
    public String getAccentColor() {
        // The default "#000000" matches what setAccentColor stores for an empty input, so both
        // cases look alike to callers.
        return mPrefs.getString(PREF_KEY_ACCENT_COLOR, "#000000");
    }

    @Override
    public void setBrandLogo(String FbProfile) {
        mPrefs.edit().putString(PREF_KEY_BRAND_LOGO, FbProfile).apply();
    }

    @Override
    public String getDeviceToken() {
        // After clearPreferences this still returns the token stored before the clear, because
        // that method writes the token back.
        return mPrefs.getString(PREF_KEY_DEVICE_TOKEN, "");
    }

    @Override
    public String getLinkDeviceUniqueId() {
        return mPrefs.getString(PREF_KEY_LINK_DEVICE_UNIQUE_ID, "");
    }

    @Override
    public void setLoginEmail(String user_email) {
        mPrefs.edit().putString(PREF_KEY_LOGIN_EMAIL, user_email).apply();
    }


    @Override
    public String getOnlineMsg() {
        return mPrefs.getString(PREF_KEY_ONLINE_MSG, "");
    }

    @Override
    public String getWelcomeLogo() {
        return mPrefs.getString(PREF_KEY_WELCOME_LOGO, "");
    }

    @Override
    public String getGreetingMsg() {
        return mPrefs.getString(PREF_KEY_GREETING_MSG, "");
    }


    @Override
    public void setEmpEmail(String EmpEmail) {
        mPrefs.edit().putString(PREF_KEY_EMP_EMAIL, EmpEmail).apply();
    }

    @Override
    public String getLocationEmpHostIds() {
        // Returns the string exactly as setLocationEmpHostIds stored it, or "" when the key is
        // absent.
        return mPrefs.getString(PREF_KEY_LOCATION_EMP_HOST_IDS, "");
    }

    @Override
    public boolean isVisitorSignoutApplicable() {
        // Defaults to false, which is also the value after clearPreferences.
        return mPrefs.getBoolean(PREF_KEY_IS_VISITOR_SIGNOUT_APPLICABLE, false);
    }

    @Override
    public void setSignupText(String Sign_Me_Up_text) {
        mPrefs.edit().putString(PREF_KEY_SIGNUP_TEXT, Sign_Me_Up_text).apply();
    }


    @Override
    public String getEmailAddress() {
        return mPrefs.getString(PREF_KEY_EMAILADDRESS, "");
    }

    @Override
    public void setGreetingMsg(String GreetingMsg) {
        mPrefs.edit().putString(PREF_KEY_GREETING_MSG, GreetingMsg).apply();
    }

    @Override
    public String getEmpLname() {
        return mPrefs.getString(PREF_KEY_EMP_LNAME, "");
    }

    @Override
    public String getOfflineMsg() {
        return mPrefs.getString(PREF_KEY_OFFLINE_MSG, "");
    }

    /**
     * getDeviceToken() is evaluated while the edit is being built, before the clear has any
     * effect. An Editor applies clear() before its puts, whatever the call order, so the token
     * survives. Every other key goes back to its getter's default; for example, getLoggedInMode
     * returns the full-logout mode and getBackgroundColor returns "#FFFFFF".
     */
    @Override
    public void clearPreferences() {
        // The FCM token is the device's, not the session's: it is kept for the next login.
        mPrefs.edit().clear().putString(PREF_KEY_DEVICE_TOKEN, getDeviceToken()).apply();
    }


    @Override
    public void setEmailAddress(String EmpEmailAddress) {
        mPrefs.edit().putString(PREF_KEY_EMAILADDRESS, EmpEmailAddress).apply();

    }

    @Override
    public void setHost(String setHost) {
        // Stored under the "##HOST##" key and read back by getHost, which defaults to "".
        mPrefs.edit().putString(PREF_KEY_HOST, setHost).apply();
    }

    @Override
    public void setVisitorSignoutApplicable(boolean isVisitorSignoutApplicable) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_VISITOR_SIGNOUT_APPLICABLE, isVisitorSignoutApplicable).apply();
    }

    @Override
    public String getLocationId() {
        return mPrefs.getString(PREF_KEY_LOCATION_ID, "");
    }


    @Override
    public boolean isGlobalAdmin() {
        // Defaults to false, so this reads false until setGlobalAdmin stores true.
        return mPrefs.getBoolean(PREF_KEY_IS_GLOBAL_ADMIN, false);
    }

    @Override
    public void setLinkDeviceUniqueId(String linkDeviceUniqueId) {
        mPrefs.edit().putString(PREF_KEY_LINK_DEVICE_UNIQUE_ID, linkDeviceUniqueId).apply();
    }

    /**
     * The user_password argument is never read, so after any call getLoginPassword returns its
     * empty-string default.
     */
    @Override
    public void setLoginPassword(String user_password) {
        // The password is not kept in the preferences file, where app data or a backup would show
        // it as plain text; a copy left by an earlier version is removed.
        mPrefs.edit().remove(PREF_KEY_LOGIN_PASSWORD).apply();
    }


    @Override
    public String getHost() {
        return mPrefs.getString(PREF_KEY_HOST, "");
    }

    @Override
    public String getReturningText() {
        // This default text is returned only while the key is absent, including after
        // clearPreferences.
        return mPrefs.getString(PREF_KEY_RETURNING_TEXT, "Returning Visitor?");
    }

    @Override
    public void setPreRegistrationApplicable(boolean isPreRegistrationApplicable) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_PRE_REGISTRATION_APPLICABLE, isPreRegistrationApplicable).apply();
    }

    @Override
    public String getLocationEmployeesId() {
        return mPrefs.getString(PREF_KEY_LOCATION_EMPLOYEES_ID, "");
    }

    @Override
    public void setWelcomeLogo(String WelcomeLogo) {
        mPrefs.edit().putString(PREF_KEY_WELCOME_LOGO, WelcomeLogo).apply();

    }


    @Override
    public void setGlobalAdmin(boolean isGlobalAdmin) {
        mPrefs.edit().putBoolean(PREF_KEY_IS_GLOBAL_ADMIN, isGlobalAdmin).apply();
    }


    @Override
    public void setBackgroundColor(String BackgroundColor) {

        // Works like setAccentColor: a null argument throws on equals, an empty one becomes
        // "FFFFFF", and a '#' is always prepended. For example, "1A2B3C" is stored as "#1A2B3C".
        if (BackgroundColor.equals("")) {
            BackgroundColor = "FFFFFF";
        }
        mPrefs.edit().putString(PREF_KEY_BACKGROUND_COLOR, "#" + BackgroundColor).apply();
    }

    /**
     * Reads the key that setLoginPassword removes. It returns a string only if one is present in
     * the file, and otherwise "".
     */
    @Override
    public String getLoginPassword() {
        return mPrefs.getString(PREF_KEY_LOGIN_PASSWORD, "");
    }

    @Override
    public void setUserPasscodeLocked(boolean isLocked) {
        // Defaults to false when read back, so a device that never stored this flag reads as not
        // locked.
        mPrefs.edit().putBoolean(PREF_KEY_USER_PASSCODE_LOCKED, isLocked).apply();
    }

    @Override
    public String getEmpEmail() {
        return mPrefs.getString(PREF_KEY_EMP_EMAIL, "");
    }

    @Override
    public void setOrganizationId(String OrganizationId) {
        // Read back by getOrganizationId, which returns "" before this is called or after
        // clearPreferences.
        mPrefs.edit().putString(PREF_KEY_ORGANIZATION_ID, OrganizationId).apply();
    }


    @Override
    public int getDefaultLanguage() {
        // Defaults to 1, and the value is returned as stored, with no range check in either
        // direction.
        return mPrefs.getInt(PREF_KEY_DEFAULT_LANGUAGE, 1);
    }

    @Override
    public String getEmpFname() {
        // Like the other employee fields, this returns "" before setEmpFname has run or after
        // clearPreferences.
        return mPrefs.getString(PREF_KEY_EMP_FNAME, "");
    }

}
