/*
 * Declares every persisted setting the app reads and writes: session state, login details,
 * employee and location identifiers, and display texts, colours and flags. Callers depend only on
 * this type, and AppPreferencesImpl backs each method with one SharedPreferences file. Setters and
 * getters for a value meet only through a shared key, so a value read before its setter ever ran
 * comes back as that implementation's fallback.
 */
package com.syvivia.data.local.prefs;

import com.syvivia.data.DataManager.LoggedInMode;

public interface AppPreferences {

    /**
     * AppPreferencesImpl returns 1 here when no language was ever stored or after
     * clearPreferences.
     */
    int getDefaultLanguage();

    void setDefaultLanguage(int Location_id1);

    String getPasscode();

    void setPasscode(String Passcode);

    String getVName();

    void setVName(String VName);

    String getPhoneNumber();

    void setPhoneNumber(String phonenumber);

    String getEmailAddress();

    void setEmailAddress(String EmpEmailAddress);

    void setLoginEmail(String user_email);

    String getLoginEmail();

    void setLoginPassword(String user_password);

    String getLoginPassword();

    boolean isManualFrontDesk();

    void setManualFrontDesk(boolean isManualFrontDesk);

    /**
     * AppPreferencesImpl stores the mode's int value and reports LOGGED_IN_MODE_FULL_LOGOUT when
     * nothing is stored, so a fresh or cleared file reads as fully logged out.
     */
    LoggedInMode getLoggedInMode();

    void setLoggedInMode(LoggedInMode mode);

    boolean isPreRegisterVisitorDisplay();

    void setPreRegisterVisitorDisplay(boolean preRegisterVisitor);

    /**
     * Unlike the other boolean flags here, AppPreferencesImpl defaults this one to true.
     */
    boolean isReturningVisitorDisplay();

    void setReturningVisitorDisplay(boolean isDisplay);

    void setLastOptionalVersion(int LastOptionalVersion);

    /**
     * AppPreferencesImpl returns 1 when nothing was stored.
     */
    int getLastOptionalVersion();

    String getEmpEmail();

    void setEmpEmail(String EmpEmail);

    String getEmpFname();

    void setEmpFname(String EmpFname);

    String getEmpMobile();

    void setEmpMobile(String EmpMobile);

    String getEmpLname();

    void setEmpLname(String EmpLname);

    String getEmpPhoto();

    void setEmpPhoto(String EmpPhoto);

    String getOrganizationId();

    void setOrganizationId(String OrganizationId);

    boolean isVisitorSignoutApplicable();

    void setVisitorSignoutApplicable(boolean isVisitorSignoutApplicable);

    String getLocationId();

    void setLocationId(String LocationId);

    String getLocationEmployeesId();

    void setLocationEmployeesId(String LocationEmployeesId);

    String getLocationName();

    void setLocationName(String name);

    String getLocationEmpHostIds();

    void setLocationEmpHostIds(String emphosIds);

    String getBrandLogo();

    void setBrandLogo(String FbProfile);

    String getWelcomeLogo();

    void setWelcomeLogo(String WelcomeLogo);

    String getGreetingMsg();

    void setGreetingMsg(String GreetingMsg);

    String getPreRegisterText();

    void setPreRegisterText(String PreRegisterText);

    String getReturningText();

    void setReturningText(String Returning_Text);

    String getSignoutMsg();

    void setSignoutMsg(String SignoutMsgFb);

    String getOnlineMsg();

    void setOnlineMsg(String OnlineMsg);

    String getOfflineMsg();

    void setOfflineMsg(String auxOfflineMsgAux);

    String getSignupText();

    void setSignupText(String Sign_Me_Up_text);

    String getHost();

    void setHost(String setHost);

    String getAccentColor();

    /**
     * AppPreferencesImpl expects bare hex digits and prepends "#", turning an empty string into
     * "#000000"; getAccentColor returns the value with the "#".
     */
    void setAccentColor(String AccentColor);

    String getBackgroundColor();

    /**
     * Same rule as setAccentColor, with an empty string stored as "#FFFFFF".
     */
    void setBackgroundColor(String BackgroundColor);

    String getSearchSignoutPlaceholder();

    void setSearchSignoutPlaceholder(String SearchSignoutPlaceholder);

    /**
     * Any int is stored unchanged; getOrientation returns -1 from AppPreferencesImpl until
     * something was stored.
     */
    void setOrientation(int Orientation);

    int getOrientation();

    /**
     * In AppPreferencesImpl this removes every stored value except the device token, so every
     * other getter falls back to its default afterwards.
     */
    void clearPreferences();

    boolean isGlobalAdmin();

    void setGlobalAdmin(boolean isGlobalAdmin);

    String getLinkDeviceCode();

    void setLinkDeviceCode(String linkDeviceId);

    String getLinkDeviceUniqueId();

    void setLinkDeviceUniqueId(String linkDeviceUniqueId);

    boolean isPreRegistrationApplicable();

    void setPreRegistrationApplicable(boolean isPreRegistrationApplicable);

    String getLocationDeviceId();

    void setLocationDeviceId(String LocationDeviceId);

    void setUserPasscodeLocked(boolean isLocked);

    boolean isUserPasscodeLocked();

    String getDeviceToken();

    void setDeviceToken(String DeviceToken);

    void setThumborUrl(String ThumborUrl);

    void setOrgName(String orgName);
}
