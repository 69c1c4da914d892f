/*
 * A single entry point for app data that forwards every call to one of three injected sources.
 * Database methods return RxJava Observables, network fetches return Singles wrapping a
 * BaseResponse, and settings are read from and written to the preferences store. No method
 * transforms, caches or schedules anything, so threading and error handling rest with the
 * subscriber or caller. Only the three save methods at the end hold logic: they unpack a server
 * model field by field into separate preference writes.
 */
package com.syvivia.data;

import android.content.Context;

import com.google.gson.Gson;
import com.syvivia.data.local.db.VisitorLocalDataSource;
import com.syvivia.data.local.prefs.AppPreferences;
import com.syvivia.data.model.db.CommonDetail;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.NDASettings;
import com.syvivia.data.model.db.PrinterModel;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFilterSetting;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.EmployeeDetail;
import com.syvivia.data.model.others.KeySearchResult;
import com.syvivia.data.model.others.LinkDeviceDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.others.SearchVisitorDetailsResult;
import com.syvivia.data.model.others.SignInResult;
import com.syvivia.data.model.others.VisitorDetailResult2;
import com.syvivia.data.model.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.network.ApiHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDataManager implements DataManager {

    /**
     * The local database source; every query, insert, update and delete method forwards here.
     */
    private final VisitorLocalDataSource dbHelper;

    /**
     * The preferences source for settings, session values and login mode; the save methods write
     * into it through this class's own setters.
     */
    private final AppPreferences preferencesHelper;

    /**
     * The remote source; only the fetch methods use it.
     */
    private final ApiHelper apiHelper;

    /**
     * The factory's newInstance calls this package-private constructor from the same package.
     */
    @Inject
    AppDataManager(Context context, VisitorLocalDataSource dbHelper,
                   AppPreferences preferencesHelper, ApiHelper apiHelper,
                   Gson gson) {
        this.dbHelper = dbHelper;
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    /**
     * Database writes like this one return the source's Observable<Boolean> with no operators,
     * schedulers or error mapping added, so the Boolean and any error reach the caller exactly as
     * VisitorLocalDataSource emits them.
     */
    @Override
    public Observable<Boolean> insertSearchables(List<Searchable> list) {
        return dbHelper.insertSearchables(list);
    }

    /**
     * A location-scoped delete; locationId is forwarded with no null or empty check here.
     */
    @Override
    public Observable<Boolean> deleteVisitorFormsByLocation(String locationId) {
        return dbHelper.deleteVisitorFormsByLocation(locationId);
    }

    @Override
    public Observable<Boolean> insertKeySearches(List<KeySearch> list) {
        return dbHelper.insertKeySearches(list);
    }

    @Override
    public Observable<Boolean> insertVisitorFilterSettings(List<VisitorFilterSetting> list) {
        return dbHelper.insertVisitorFilterSettings(list);
    }

    @Override
    public Observable<Boolean> updateVisitorData(VisitorData visitorData) {
        return dbHelper.updateVisitorData(visitorData);
    }

    @Override
    public Observable<Boolean> insertVisitorData(VisitorData visitorData) {
        return dbHelper.insertVisitorData(visitorData);
    }

    /**
     * All three ids go to the database source as given; the filtering by admin, location and flow
     * is done there, not in this class.
     */
    @Override
    public Observable<List<Searchable>> findSearchables(String adminId, String locationId, String flowId) {
        return dbHelper.findSearchables(adminId, locationId, flowId);
    }

    @Override
    public Observable<List<VisitorFormType>> getVisitorFormTypesByLocation(String locationId) {
        return dbHelper.getVisitorFormTypesByLocation(locationId);
    }

    @Override
    public Observable<Boolean> insertPrinters(List<PrinterModel> list) {
        return dbHelper.insertPrinters(list);
    }

    /**
     * Removes visitor data without any scope; deleteVisitorDataByFlow and deleteVisitorData
     * further down are the narrower variants.
     */
    @Override
    public Observable<Boolean> deleteAllVisitorData() {
        return dbHelper.deleteAllVisitorData();
    }

    @Override
    public Observable<Boolean> insertSyncHistory(SyncHistory syncHistory) {
        return dbHelper.insertSyncHistory(syncHistory);
    }

    /**
     * Key searches are grouped by session id; findKeySearch, updateKeySearch and getKeySearches
     * take the same id to select entries.
     */
    @Override
    public Observable<List<KeySearch>> getKeySearchesBySession(String sessionId) {
        return dbHelper.getKeySearchesBySession(sessionId);
    }

    @Override
    public Observable<Boolean> insertSignInGuests(List<SignInGuest> signInGuests) {
        return dbHelper.insertSignInGuests(signInGuests);
    }

    /**
     * Form types can be read in three ways: all, by location, or through getVisitorFormTypes. The
     * rows each one returns are chosen inside the database source.
     */
    @Override
    public Observable<List<VisitorFormType>> getAllVisitorFormTypes() {
        return dbHelper.getAllVisitorFormTypes();
    }

    @Override
    public Observable<Boolean> clearNdaSettings() {
        return dbHelper.clearNdaSettings();
    }

    @Override
    public Observable<List<SyncHistory>> getSyncHistoryByFlow(String flow) {
        return dbHelper.getSyncHistoryByFlow(flow);
    }

    @Override
    public Observable<KeySearch> findKeySearch(String sessionId, String name, String phone) {
        return dbHelper.findKeySearch(sessionId, name, phone);
    }

    /**
     * The page number is forwarded unchanged; page size and whether numbering starts at zero are
     * decided by the database source.
     */
    @Override
    public Observable<List<VisitorData>> getVisitorDataByPage(int page) {
        return dbHelper.getVisitorDataByPage(page);
    }

    @Override
    public Observable<List<SyncHistory>> getSyncHistoryByStatus(String status) {
        return dbHelper.getSyncHistoryByStatus(status);
    }

    @Override
    public Observable<List<SyncHistory>> getAllSyncHistory() {
        return dbHelper.getAllSyncHistory();
    }

    @Override
    public Observable<Boolean> insertNdaSettings(NDASettings settings) {
        return dbHelper.insertNdaSettings(settings);
    }

    /**
     * Sets the print and buzzer flags for every form id in the list in one call;
     * updateVisitorFormSettings further down also takes a time-in flag.
     */
    @Override
    public Observable<Boolean> updateFormTypeFlags(List<String> formIds, boolean printApplicable, boolean buzzerApplicable) {
        return dbHelper.updateFormTypeFlags(formIds, printApplicable, buzzerApplicable);
    }

    @Override
    public Observable<NDASettings> getNdaSettings() {
        return dbHelper.getNdaSettings();
    }

    @Override
    public Observable<PrinterModel> getPrinterById(String printerId) {
        return dbHelper.getPrinterById(printerId);
    }

    /**
     * Parameter order matters: sessionId and oldName select the entry, and newName is the
     * replacement value.
     */
    @Override
    public Observable<Boolean> updateKeySearch(String sessionId, String oldName, String newName) {
        return dbHelper.updateKeySearch(sessionId, oldName, newName);
    }

    @Override
    public Observable<List<VisitorFormType>> getVisitorFormTypes() {
        return dbHelper.getVisitorFormTypes();
    }

    @Override
    public Observable<VisitorData> getVisitorDataById(String id) {
        return dbHelper.getVisitorDataById(id);
    }

    @Override
    public Observable<Boolean> deleteSearchablesByFlow(String flow) {
        return dbHelper.deleteSearchablesByFlow(flow);
    }

    @Override
    public Observable<Boolean> insertVisitorFormTypes(List<VisitorFormType> visitorForms) {
        return dbHelper.insertVisitorFormTypes(visitorForms);
    }

    @Override
    public Observable<Boolean> updateVisitorFormSettings(List<String> formIds, boolean printApplicable, boolean buzzerApplicable, boolean timeInApplicable) {
        return dbHelper.updateVisitorFormSettings(formIds, printApplicable, buzzerApplicable, timeInApplicable);
    }

    /**
     * Sync history has several readers: all, by flow, by status, pending and by id. This one
     * returns the pending set as defined by the database source.
     */
    @Override
    public Observable<List<SyncHistory>> getPendingSyncHistory() {
        return dbHelper.getPendingSyncHistory();
    }

    @Override
    public Observable<Boolean> deleteSyncHistory(SyncHistory syncHistory) {
        return dbHelper.deleteSyncHistory(syncHistory);
    }

    @Override
    public Observable<List<VisitorFormDetail>> getVisitorFormDetails(String formId, String flowId) {
        return dbHelper.getVisitorFormDetails(formId, flowId);
    }

    @Override
    public Observable<SyncHistory> getSyncHistoryById(String id) {
        return dbHelper.getSyncHistoryById(id);
    }

    /**
     * SyncHistory update, insert and delete all take the whole entity, so the caller must supply
     * an object the database source can match.
     */
    @Override
    public Observable<Boolean> updateSyncHistory(SyncHistory syncHistory) {
        return dbHelper.updateSyncHistory(syncHistory);
    }

    /**
     * status is a raw int passed straight through; its meaning is set by the database source.
     */
    @Override
    public Observable<Boolean> updateSignInStatus(String signInId, String tokenNo, int status) {
        return dbHelper.updateSignInStatus(signInId, tokenNo, status);
    }

    @Override
    public Observable<List<VisitorData>> getAllVisitorData() {
        return dbHelper.getAllVisitorData();
    }

    @Override
    public Observable<Boolean> insertSignInGuest(SignInGuest signInGuest) {
        return dbHelper.insertSignInGuest(signInGuest);
    }

    @Override
    public Observable<List<VisitorData>> getVisitorDataByFlow(String flow) {
        return dbHelper.getVisitorDataByFlow(flow);
    }

    @Override
    public Observable<Boolean> insertVisitorDataList(List<VisitorData> visitorDataList) {
        return dbHelper.insertVisitorDataList(visitorDataList);
    }

    @Override
    public Observable<Boolean> insertSyncHistories(List<SyncHistory> syncHistories) {
        return dbHelper.insertSyncHistories(syncHistories);
    }

    @Override
    public Observable<Boolean> deleteVisitorDataByFlow(String flow) {
        return dbHelper.deleteVisitorDataByFlow(flow);
    }

    @Override
    public Observable<List<VisitorFilterSetting>> getVisitorFilterSettings() {
        return dbHelper.getVisitorFilterSettings();
    }

    @Override
    public Observable<VisitorFormType> getVisitorFormType(String formId, String flowId) {
        return dbHelper.getVisitorFormType(formId, flowId);
    }

    /**
     * Separate insertVisitorData and updateVisitorData calls also exist; this one leaves the
     * choice between insert and update to the database source.
     */
    @Override
    public Observable<Boolean> upsertVisitorData(VisitorData visitorData) {
        return dbHelper.upsertVisitorData(visitorData);
    }

    /**
     * Writes a CommonDetail to the database; saveCommonDetail below is the separate path that
     * copies the same model into preferences.
     */
    @Override
    public Observable<Boolean> updateCommonDetail(CommonDetail commonDetail) {
        return dbHelper.updateCommonDetail(commonDetail);
    }

    @Override
    public Observable<List<VisitorFormDetail>> getAllVisitorFormDetails() {
        return dbHelper.getAllVisitorFormDetails();
    }

    @Override
    public Observable<SignInGuest> getSignInGuestById(String id) {
        return dbHelper.getSignInGuestById(id);
    }

    @Override
    public Observable<List<KeySearch>> getKeySearches(String sessionId, String term) {
        return dbHelper.getKeySearches(sessionId, term);
    }

    @Override
    public Observable<SignInGuest> getSignInGuestByVisitor(String visitorId) {
        return dbHelper.getSignInGuestByVisitor(visitorId);
    }

    @Override
    public Observable<Boolean> updateSignInGuest(SignInGuest signInGuest) {
        return dbHelper.updateSignInGuest(signInGuest);
    }

    @Override
    public Observable<Boolean> deleteVisitorData(VisitorData visitorData) {
        return dbHelper.deleteVisitorData(visitorData);
    }

    /**
     * Network calls return the ApiHelper Single unchanged: one BaseResponse or one error, with no
     * retry and no fallback to local data here.
     */
    @Override
    public Single<BaseResponse<VisitorDetailResult2>> fetchVisitorDetails(String locationId) {
        return apiHelper.fetchVisitorDetails(locationId);
    }

    /**
     * The link code is sent as given; saveLinkDevice is the separate step that stores a
     * LinkDeviceDetail once the caller has one.
     */
    @Override
    public Single<BaseResponse<LinkDeviceResult>> fetchLinkDevice(String linkDeviceCode) {
        return apiHelper.fetchLinkDevice(linkDeviceCode);
    }

    @Override
    public Single<BaseResponse<KeySearchResult>> fetchKeySearchResults(String term) {
        return apiHelper.fetchKeySearchResults(term);
    }

    @Override
    public Single<BaseResponse<VisitorDetailResult2>> fetchVisitorDetailsByCode(String qrCode) {
        return apiHelper.fetchVisitorDetailsByCode(qrCode);
    }

    @Override
    public Single<BaseResponse<LinkDeviceResult>> fetchLinkDeviceStatus(String status) {
        return apiHelper.fetchLinkDeviceStatus(status);
    }

    @Override
    public Single<BaseResponse<LinkDeviceDetail>> fetchLinkDeviceDetail(String deviceCode) {
        return apiHelper.fetchLinkDeviceDetail(deviceCode);
    }

    @Override
    public Single<BaseResponse<SignInResult>> fetchSignInResult(String deviceCode) {
        return apiHelper.fetchSignInResult(deviceCode);
    }

    /**
     * whereClause reaches the API helper exactly as the caller built it; this class applies no
     * escaping or validation.
     */
    @Override
    public Single<BaseResponse<SearchVisitorDetailsResult>> fetchSearchVisitorDetails(String whereClause) {
        return apiHelper.fetchSearchVisitorDetails(whereClause);
    }

    /**
     * From here on, each preference setter or getter writes or reads one stored value through
     * AppPreferences and never touches the database or network.
     */
    @Override
    public void setLastOptionalVersion(int target) {
        preferencesHelper.setLastOptionalVersion(target);
    }

    @Override
    public int getLastOptionalVersion() {
        return preferencesHelper.getLastOptionalVersion();
    }

    @Override
    public void setPasscode(String passcode) {
        preferencesHelper.setPasscode(passcode);
    }

    @Override
    public void setBrandLogo(String value) {
        preferencesHelper.setBrandLogo(value);
    }

    @Override
    public void setWelcomeLogo(String value) {
        preferencesHelper.setWelcomeLogo(value);
    }

    @Override
    public void setGreetingMsg(String value) {
        preferencesHelper.setGreetingMsg(value);
    }

    @Override
    public void setOnlineMsg(String value) {
        preferencesHelper.setOnlineMsg(value);
    }

    @Override
    public void setOfflineMsg(String value) {
        preferencesHelper.setOfflineMsg(value);
    }

    @Override
    public void setThumborUrl(String value) {
        preferencesHelper.setThumborUrl(value);
    }

    @Override
    public void setOrgName(String value) {
        preferencesHelper.setOrgName(value);
    }

    @Override
    public void setSignoutMsg(String value) {
        preferencesHelper.setSignoutMsg(value);
    }

    @Override
    public void setEmpFname(String value) {
        preferencesHelper.setEmpFname(value);
    }

    @Override
    public void setLocationId(String value) {
        preferencesHelper.setLocationId(value);
    }

    @Override
    public void setOrganizationId(String value) {
        preferencesHelper.setOrganizationId(value);
    }

    /**
     * saveCommonDetail calls this with true only when the server flag is exactly "1".
     */
    @Override
    public void setGlobalAdmin(boolean value) {
        preferencesHelper.setGlobalAdmin(value);
    }

    @Override
    public void setVName(String value) {
        preferencesHelper.setVName(value);
    }

    @Override
    public void setBackgroundColor(String value) {
        preferencesHelper.setBackgroundColor(value);
    }

    @Override
    public void setAccentColor(String value) {
        preferencesHelper.setAccentColor(value);
    }

    @Override
    public void setPhoneNumber(String value) {
        preferencesHelper.setPhoneNumber(value);
    }

    @Override
    public void setEmailAddress(String value) {
        preferencesHelper.setEmailAddress(value);
    }

    @Override
    public void setSearchSignoutPlaceholder(String value) {
        preferencesHelper.setSearchSignoutPlaceholder(value);
    }

    @Override
    public void setLocationName(String value) {
        preferencesHelper.setLocationName(value);
    }

    @Override
    public void setSignupText(String value) {
        preferencesHelper.setSignupText(value);
    }

    @Override
    public void setReturningText(String value) {
        preferencesHelper.setReturningText(value);
    }

    @Override
    public void setPreRegisterText(String value) {
        preferencesHelper.setPreRegisterText(value);
    }

    @Override
    public void setDeviceToken(String value) {
        preferencesHelper.setDeviceToken(value);
    }

    @Override
    public void setEmpEmail(String value) {
        preferencesHelper.setEmpEmail(value);
    }

    @Override
    public void setEmpLname(String value) {
        preferencesHelper.setEmpLname(value);
    }

    @Override
    public void setEmpPhoto(String value) {
        preferencesHelper.setEmpPhoto(value);
    }

    @Override
    public void setLinkDeviceCode(String value) {
        preferencesHelper.setLinkDeviceCode(value);
    }

    @Override
    public void setLoginEmail(String value) {
        preferencesHelper.setLoginEmail(value);
    }

    @Override
    public void setLoginPassword(String value) {
        preferencesHelper.setLoginPassword(value);
    }

    @Override
    public void setEmpMobile(String value) {
        preferencesHelper.setEmpMobile(value);
    }

    /**
     * Stored as an int; saveLinkDevice fills it by parsing the device's orientation string.
     */
    @Override
    public void setOrientation(int value) {
        preferencesHelper.setOrientation(value);
    }

    @Override
    public void setLocationDeviceId(String value) {
        preferencesHelper.setLocationDeviceId(value);
    }

    @Override
    public void setLocationEmployeesId(String value) {
        preferencesHelper.setLocationEmployeesId(value);
    }

    @Override
    public void setLinkDeviceUniqueId(String id) {
        preferencesHelper.setLinkDeviceUniqueId(id);
    }

    @Override
    public void setLocationEmpHostIds(String value) {
        preferencesHelper.setLocationEmpHostIds(value);
    }

    @Override
    public void setHost(String value) {
        preferencesHelper.setHost(value);
    }

    @Override
    public void setPreRegistrationApplicable(boolean value) {
        preferencesHelper.setPreRegistrationApplicable(value);
    }

    @Override
    public void setVisitorSignoutApplicable(boolean value) {
        preferencesHelper.setVisitorSignoutApplicable(value);
    }

    @Override
    public void setReturningVisitorDisplay(boolean value) {
        preferencesHelper.setReturningVisitorDisplay(value);
    }

    @Override
    public void setPreRegisterVisitorDisplay(boolean value) {
        preferencesHelper.setPreRegisterVisitorDisplay(value);
    }

    @Override
    public void setManualFrontDesk(boolean value) {
        preferencesHelper.setManualFrontDesk(value);
    }

    /**
     * saveCommonDetail passes getMasterLanguageId here.
     */
    @Override
    public void setDefaultLanguage(int languageId) {
        preferencesHelper.setDefaultLanguage(languageId);
    }

    /**
     * The enum is handed to AppPreferences as is, and how it is persisted is up to that store;
     * LoggedInMode provides getValue and fromValue for an int form.
     */
    @Override
    public void setLoggedInMode(LoggedInMode mode) {
        preferencesHelper.setLoggedInMode(mode);
    }

    @Override
    public void setUserPasscodeLocked(boolean locked) {
        preferencesHelper.setUserPasscodeLocked(locked);
    }

    /**
     * Returns what the preferences store holds; saveLinkDevice writes it from the device passcode.
     */
    @Override
    public String getPasscode() {
        return preferencesHelper.getPasscode();
    }

    @Override
    public String getBackgroundColor() {
        return preferencesHelper.getBackgroundColor();
    }

    @Override
    public String getAccentColor() {
        return preferencesHelper.getAccentColor();
    }

    @Override
    public String getEmailAddress() {
        return preferencesHelper.getEmailAddress();
    }

    @Override
    public String getPhoneNumber() {
        return preferencesHelper.getPhoneNumber();
    }

    @Override
    public String getSearchSignoutPlaceholder() {
        return preferencesHelper.getSearchSignoutPlaceholder();
    }

    @Override
    public String getOrganizationId() {
        return preferencesHelper.getOrganizationId();
    }

    @Override
    public String getVName() {
        return preferencesHelper.getVName();
    }

    @Override
    public String getLocationId() {
        return preferencesHelper.getLocationId();
    }

    /**
     * When the server sent a null display flag, saveCommonDetail skips the write, so this returns
     * whatever value was stored before.
     */
    @Override
    public boolean isReturningVisitorDisplay() {
        return preferencesHelper.isReturningVisitorDisplay();
    }

    @Override
    public boolean isPreRegisterVisitorDisplay() {
        return preferencesHelper.isPreRegisterVisitorDisplay();
    }

    @Override
    public boolean isManualFrontDesk() {
        return preferencesHelper.isManualFrontDesk();
    }

    @Override
    public int getDefaultLanguage() {
        return preferencesHelper.getDefaultLanguage();
    }

    @Override
    public String getLocationName() {
        return preferencesHelper.getLocationName();
    }

    @Override
    public LoggedInMode getLoggedInMode() {
        return preferencesHelper.getLoggedInMode();
    }

    @Override
    public String getReturningText() {
        return preferencesHelper.getReturningText();
    }

    @Override
    public String getDeviceToken() {
        return preferencesHelper.getDeviceToken();
    }

    @Override
    public String getOfflineMsg() {
        return preferencesHelper.getOfflineMsg();
    }

    @Override
    public String getOnlineMsg() {
        return preferencesHelper.getOnlineMsg();
    }

    @Override
    public String getSignoutMsg() {
        return preferencesHelper.getSignoutMsg();
    }

    @Override
    public String getGreetingMsg() {
        return preferencesHelper.getGreetingMsg();
    }

    @Override
    public String getPreRegisterText() {
        return preferencesHelper.getPreRegisterText();
    }

    @Override
    public String getSignupText() {
        return preferencesHelper.getSignupText();
    }

    @Override
    public String getEmpMobile() {
        return preferencesHelper.getEmpMobile();
    }

    @Override
    public String getEmpFname() {
        return preferencesHelper.getEmpFname();
    }

    @Override
    public String getEmpLname() {
        return preferencesHelper.getEmpLname();
    }

    @Override
    public String getEmpEmail() {
        return preferencesHelper.getEmpEmail();
    }

    @Override
    public String getEmpPhoto() {
        return preferencesHelper.getEmpPhoto();
    }

    @Override
    public String getLinkDeviceCode() {
        return preferencesHelper.getLinkDeviceCode();
    }

    @Override
    public String getWelcomeLogo() {
        return preferencesHelper.getWelcomeLogo();
    }

    @Override
    public String getBrandLogo() {
        return preferencesHelper.getBrandLogo();
    }

    @Override
    public String getLoginEmail() {
        return preferencesHelper.getLoginEmail();
    }

    @Override
    public String getLoginPassword() {
        return preferencesHelper.getLoginPassword();
    }

    @Override
    public int getOrientation() {
        return preferencesHelper.getOrientation();
    }

    @Override
    public String getLocationDeviceId() {
        return preferencesHelper.getLocationDeviceId();
    }

    @Override
    public String getLocationEmployeesId() {
        return preferencesHelper.getLocationEmployeesId();
    }

    @Override
    public String getLocationEmpHostIds() {
        return preferencesHelper.getLocationEmpHostIds();
    }

    @Override
    public String getLinkDeviceUniqueId() {
        return preferencesHelper.getLinkDeviceUniqueId();
    }

    @Override
    public String getHost() {
        return preferencesHelper.getHost();
    }

    @Override
    public boolean isVisitorSignoutApplicable() {
        return preferencesHelper.isVisitorSignoutApplicable();
    }

    @Override
    public boolean isPreRegistrationApplicable() {
        return preferencesHelper.isPreRegistrationApplicable();
    }

    /**
     * Delegates only to the preferences store; database data needs its own delete calls, such as
     * deleteAllVisitorData.
     */
    @Override
    public void clearPreferences() {
        preferencesHelper.clearPreferences();
    }

    @Override
    public boolean isUserPasscodeLocked() {
        return preferencesHelper.isUserPasscodeLocked();
    }

    @Override
    public boolean isGlobalAdmin() {
        return preferencesHelper.isGlobalAdmin();
    }

    /**
     * Copies the location-wide settings from a CommonDetail into preferences, one write per field,
     * in this order. Flag strings count as true only when they equal "1", so "0", "true" or "" all
     * store false.
     */
    @Override
    public void saveCommonDetail(CommonDetail commonDetail) {
        setOrganizationId(commonDetail.getOrganizationId());
        setLocationId(commonDetail.getLocationId());
        // getIsGlobalAdmin, getIsSignOutApplicable and getIsPreRegistrationApplicable must be
        // non-null, because equals is called on them directly. A NullPointerException stops the
        // method with the earlier writes already saved.
        setGlobalAdmin(commonDetail.getIsGlobalAdmin().equals("1"));
        setThumborUrl(commonDetail.getThumborUrl());
        setAccentColor(commonDetail.getAccentColor());
        setBackgroundColor(commonDetail.getBackgroundColor());
        setVisitorSignoutApplicable(commonDetail.getIsSignOutApplicable().equals("1"));
        setBrandLogo(commonDetail.getBrandLogo());
        setWelcomeLogo(commonDetail.getWelcomeImage());
        setGreetingMsg(commonDetail.getMessageGreeting());
        setOnlineMsg(commonDetail.getMessageOnline());
        setOfflineMsg(commonDetail.getMessageOffline());
        setSignoutMsg(commonDetail.getMessageSignout());
        setSearchSignoutPlaceholder(commonDetail.getSearchSignoutPlaceholder());
        setLocationEmpHostIds(commonDetail.getLocationEmployeesHostId());
        setSignupText(commonDetail.getSignupButtonText());
        setReturningText(commonDetail.getReturningVisitorText());
        setPreRegisterText(commonDetail.getPreRegistrationVisitorText());
        setPreRegistrationApplicable(commonDetail.getIsPreRegistrationApplicable().equals("1"));
        // The two display flags are optional: when one is null its setter is skipped and the
        // stored value stays as it was.
        if (commonDetail.getIsDisplayReturningVisitor() != null)
            setReturningVisitorDisplay(commonDetail.getIsDisplayReturningVisitor().equals("1"));
        if (commonDetail.getIsPreRegistrationDisplay() != null)
            setPreRegisterVisitorDisplay(commonDetail.getIsPreRegistrationDisplay().equals("1"));
        setLocationName(commonDetail.getLocationName());
        // The master language id is stored as the default language.
        setDefaultLanguage(commonDetail.getMasterLanguageId());
    }

    /**
     * Stores the linked device's passcode, ids and link code, plus the supplied login mode; the
     * manual front desk flag uses the same "1" rule as saveCommonDetail.
     */
    @Override
    public void saveLinkDevice(LinkDeviceDetail linkDeviceDetail, DataManager.LoggedInMode loggedInMode) {
        setPasscode(linkDeviceDetail.getDevicePasscode());
        setManualFrontDesk(linkDeviceDetail.getIsManualyFrontDesk().equals("1"));
        setLocationDeviceId(linkDeviceDetail.getLocationDevicesId());
        setLinkDeviceCode(linkDeviceDetail.getDeviceLinkCode());
        setLinkDeviceUniqueId(linkDeviceDetail.getDeviceUniqueId());
        setLoggedInMode(loggedInMode);
        // Runs last, so a null or non-numeric orientation throws NumberFormatException only after
        // every other field and the mode are saved; the string "1" stores 1.
        setOrientation(Integer.parseInt(linkDeviceDetail.getDeviceOrientation()));
    }

    /**
     * Stores the employee's profile fields, then the login mode, then the email and password
     * exactly as passed in, without checking or transforming any value.
     */
    @Override
    public void saveEmployeeDetail(String userEmail, String userPassword, EmployeeDetail employeeDetail, LoggedInMode loggedInMode) {
        setLocationEmployeesId(employeeDetail.getLocationEmployeesId());
        setEmpFname(employeeDetail.getFirstName());
        setEmpLname(employeeDetail.getLastName());
        setEmpEmail(employeeDetail.getEmail());
        setEmpMobile(employeeDetail.getMobileNumber());
        setEmpPhoto(employeeDetail.getProfilePhoto());
        setLoggedInMode(loggedInMode);
        setLoginEmail(userEmail);
        setLoginPassword(userPassword);
    }

}
