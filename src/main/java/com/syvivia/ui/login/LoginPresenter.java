/*
 * Runs both ways into the app from the login screen. login sends the typed credentials; a
 * successful sign-in stores common detail, form types and filter settings, then saves the employee
 * in host mode. loginWithToken sends the stored link code: if the server reports the device as
 * linked, linkDevice stores the full device payload, otherwise the link code is kept and the
 * link-device screen opens. Both store chains end by converting the stored form details to
 * Searchable rows. Once those rows are inserted, routeAfterLogin reads the saved login mode and
 * picks the next screen.
 */
package com.syvivia.ui.login;

import android.text.TextUtils;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import app.base.BaseViewModel;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.others.SignInResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.SyncFormOfflineJob;
import com.syvivia.jobs.UpdateDeviceTokenJob;
import com.syvivia.services.SocketService;

import io.reactivex.ObservableSource;

import com.syvivia.rx.SchedulerProvider;

import app.media.EmailValidator;
import app.media.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BaseViewModel<LoginView> {

    public LoginPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * Follows the same rules as LocationManagerPresenter.toSearchables: only dropdown or host
     * fields whose search key is not the literal "[]" contribute. With the search flag "1", each
     * option yields one row per listed search key it contains; otherwise each option yields one
     * row that uses the display key as its search key. A parse failure or a non-object option is
     * caught and printed, and it ends the loop over details while keeping the rows already built.
     */
    private List<Searchable> toSearchables(List<VisitorFormDetail> visitorFormDetailList) {
        List<Searchable> searchables = new ArrayList<>();
        for (int i = 0; i < visitorFormDetailList.size(); i++) {
            VisitorFormDetail visitorFormDetail = visitorFormDetailList.get(i);
            if (visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) || visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                if (!visitorFormDetail.getSearchFormKey().equals("[]")) {
                    try {
                        JSONArray dataArray = new JSONArray(visitorFormDetail.getDropdownOrRadioList());
                        JSONArray searchArray = new JSONArray(visitorFormDetail.getSearchFormKey());
                        if (dataArray.length() > 0) {
                            // Example: options [{"id":"3","name":"Bo"},{"id":"4","title":"Cy"}],
                            // search keys ["name"], display key "name" and flag "1". Only the
                            // first option has "name", so this gives one row with search key "Bo"
                            // and id "3", and the second option adds nothing. With any other flag
                            // both options add a row, the second with an empty search and display
                            // value, because optString returns "" for a missing key.
                            if (visitorFormDetail.getIsDropdownSearchApplicable().equals("1")) {
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject jsonObject = dataArray.optJSONObject(j);
                                    for (int k = 0; k < searchArray.length(); k++) {
                                        String key = searchArray.opt(k).toString();
                                        if (jsonObject.has(key)) {
                                            Searchable searchable = new Searchable();
                                            searchable.setSearchKey(jsonObject.optString(key));
                                            searchable.setSearchId(jsonObject.optString("id"));
                                            searchable.setDisplayValue(jsonObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                            searchable.setFormKeyId(visitorFormDetail.getFormKeyId());
                                            searchable.setRegistrationType(visitorFormDetail.getRegistrationType());
                                            searchable.setSigninFlowId(visitorFormDetail.getSigninFlowId());
                                            searchable.setIsSingledropdown1Multiselection2(visitorFormDetail.getIsSingledropdown1Multiselection2());
                                            searchables.add(searchable);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject jsonObject = dataArray.optJSONObject(j);
                                    Searchable searchable = new Searchable();
                                    searchable.setSearchKey(jsonObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                    searchable.setSearchId(jsonObject.optString("id"));
                                    searchable.setDisplayValue(jsonObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                    searchable.setFormKeyId(visitorFormDetail.getFormKeyId());
                                    searchable.setRegistrationType(visitorFormDetail.getRegistrationType());
                                    searchable.setSigninFlowId(visitorFormDetail.getSigninFlowId());
                                    searchable.setIsSingledropdown1Multiselection2(visitorFormDetail.getIsSingledropdown1Multiselection2());
                                    searchables.add(searchable);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        return searchables;
    }

    /**
     * Used only for the token request; the credential login shows its progress through
     * onLoginProgress instead.
     */
    private void onRequestStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    /**
     * Reply to the link-code request, with loading hidden first on every path. A linked-device
     * flag of exactly "1" stores the device payload. Any other value keeps the returned link code
     * in DataManager, opens the link-device screen with that code and its instruction, and starts
     * the socket service with the application context.
     */
    private void onLoginResponse(BaseResponse<LinkDeviceResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            if (response.getResult().getIsDeviceLinked().equals("1")) {
                linkDevice(response.getData());
            } else {
                getDataManager().setOrgName(response.getResult().getDeviceLinkCode());
                getDataManager().setLinkDeviceCode(response.getResult().getDeviceLinkCode());
                getView().openLinkDevice(response.getResult().getDeviceLinkCode(), response.getResult().getDeviceLinkInstruction());
                SocketService.startOrConnect(getView().getContext().getApplicationContext());
            }
        } else if (response.isUnauthorized()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    /**
     * Shows a dialog with the authentication message as soon as the sign-in request is subscribed.
     */
    private void onLoginProgress(Disposable disposable) throws Exception {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_auth));
    }

    /**
     * user and pass are passed through so completeSignIn can save them with the employee detail.
     * An unauthorized reply logs out, and other failures show the server's message.
     */
    private void onSignInResponse(String user, String pass, BaseResponse<SignInResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            saveSignIn(user, pass, response.getData());
        } else if (response.isUnauthorized()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    private void onSignInError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    /**
     * The saveSignIn* helpers ignore the incoming Boolean and return the next store, so saveSignIn
     * can chain them with flatMap.
     */
    private ObservableSource<Boolean> saveSignInKey(SignInResult result, Boolean success) throws Exception {
        return getDataManager().updateCommonDetail(result.getCommonDetail());
    }

    private ObservableSource<Boolean> saveSignInMode(SignInResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFormTypes(result.getVisitorFormTypeList());
    }

    private ObservableSource<Boolean> saveSignInHost(SignInResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFilterSettings(result.getVisitorFilterSettingList());
    }

    /**
     * Reads all stored form details once the sign-in inserts have emitted; completeSignIn feeds
     * them to toSearchables.
     */
    private ObservableSource<List<VisitorFormDetail>> fetchSignInData(Boolean success) throws Exception {
        return getDataManager().getAllVisitorFormDetails();
    }

    /**
     * The mode is saved as LOGGED_IN_MODE_HOST before saveSearchables starts, so routeAfterLogin,
     * which runs after the insert, reads that mode and takes the delayed route.
     */
    private void completeSignIn(String username, String password, SignInResult result, List<VisitorFormDetail> details) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        getDataManager().saveEmployeeDetail(username, password, result.getEmployeeDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_HOST);
        getDataManager().saveCommonDetail(result.getCommonDetail());
        saveSearchables(toSearchables(details));
    }

    /**
     * The saveLinkDevice* helpers follow the same pattern for the device payload; linkDevice sets
     * the order in which they run, not the order in which they are declared.
     */
    private ObservableSource<Boolean> saveLinkDeviceGroup(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFilterSettings(result.getVisitorFilterSettingList());
    }

    private ObservableSource<Boolean> saveLinkDeviceSite(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertPrinters(result.getPrinterModelList());
    }

    private ObservableSource<List<VisitorFormDetail>> fetchLinkDeviceData(Boolean success) throws Exception {
        return getDataManager().getAllVisitorFormDetails();
    }

    /**
     * A manual check-in flag of "1" saves LOGGED_IN_MODE_MANUAL_CHECK_IN, and anything else saves
     * LOGGED_IN_MODE_LINK_DEVICE. The mode is saved before saveSearchables so that routeAfterLogin
     * sees it. Unlike LocationManagerPresenter.onLinkDeviceSuccess, this method does not call
     * updateUi.
     */
    private void onLinkDeviceSuccess(LinkDeviceResult result, List<VisitorFormDetail> details) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        if (result.getLinkDeviceDetail().getManualCheckIn().equals("1")) {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN);
        } else {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        }
        getDataManager().saveCommonDetail(result.getCommonDetail());
        saveSearchables(toSearchables(details));
    }

    private ObservableSource<Boolean> saveLinkDeviceKey(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().updateCommonDetail(result.getCommonDetail());
    }

    private ObservableSource<Boolean> saveLinkDeviceMode(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertKeySearches(result.getFormSettingKeyValueList());
    }

    private ObservableSource<Boolean> saveLinkDeviceHost(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFormTypes(result.getVisitorFormTypeList());
    }

    private ObservableSource<Boolean> saveLinkDeviceZone(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertSignInGuests(result.getVisitorSignInGuest());
    }

    /**
     * Called once the Searchable insert emits. LINK_DEVICE opens the location manager at once,
     * while HOST and MANUAL_CHECK_IN go through openLocationManagerDelayed. Any other mode matches
     * no case and leaves the user on the login screen.
     */
    private void routeAfterLogin(Boolean success) throws Exception {
        switch (getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_LINK_DEVICE:
                getView().openLocationManager();
                break;
            case LOGGED_IN_MODE_HOST:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                getView().openLocationManagerDelayed();
                break;
        }
    }

    /**
     * Order: clearNdaSettings, common detail, form types, filter settings, then a read of the form
     * details. A failing step stops the chain with only a printed stack trace, so completeSignIn
     * never runs and no navigation follows.
     */
    private void saveSignIn(String username, String password, SignInResult result) {
        getDisposable().add(getDataManager().clearNdaSettings()
                .flatMap(success -> saveSignInKey(result, success))
                .flatMap(success -> saveSignInMode(result, success))
                .flatMap(success -> saveSignInHost(result, success))
                .flatMap(success -> fetchSignInData(success))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(details -> completeSignIn(username, password, result, details), Throwable::printStackTrace));
    }

    /**
     * Here a successful insert drives navigation: routeAfterLogin receives the insert's Boolean
     * and ignores it.
     */
    private void saveSearchables(List<Searchable> searchables) {
        getDisposable().add(getDataManager().insertSearchables(searchables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::routeAfterLogin, Throwable::printStackTrace)
        );
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Example: ""
     * gives the empty-email message. A non-empty username that EmailValidator rejects gives the
     * invalid-email message even when the password is empty. Only a valid username with a
     * non-empty password returns true.
     */
    boolean validateCredentials(String username, String pass) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(getView().getContext().getString(R.string.message_email_empty));
            return false;
        } else if (!EmailValidator.isValid(username)) {
            ToastUtils.show(getView().getContext().getString(R.string.message_email_not_valid));
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtils.show(getView().getContext().getString(R.string.message_password_empty));
            return false;
        }
        return true;
    }

    /**
     * Schedules the offline form sync job first, then sends the link code stored in DataManager.
     * The reply goes to onLoginResponse on the ui scheduler.
     */
    public void loginWithToken() {
        SyncFormOfflineJob.scheduleFormOfflineJob();
        getDisposable().add(getNetworkHelper().linkDevice(ApiUrls.linkDeviceRequest(getDataManager().getLinkDeviceCode()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onRequestStarted)
                .subscribe(this::onLoginResponse, this::onLoginError));
    }

    /**
     * Sends the credentials on the io scheduler; the lambda keeps user and pass for
     * onSignInResponse.
     */
    public void login(String user, String pass) {
        getDisposable().add(getNetworkHelper().signIn(ApiUrls.signInRequest(user, pass))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onLoginProgress)
                .subscribe(response -> onSignInResponse(user, pass, response), this::onSignInError));
    }

    public void navigateToForgotPassword() {
        getView().openForgotPassword();
    }

    /**
     * Repeats the whole token flow, which schedules the sync job again.
     */
    public void retryLogin() {
        loginWithToken();
    }

    /**
     * Asks the view to read its fields, so validation uses the current input.
     */
    public void onLoginRequested() {
        getView().onLoginClicked();
    }

    public void showNoNetwork() {
        getView().hideKeyboard();
    }

    /**
     * Also called from LoginActivity when a LinkDeviceEvent arrives. Order: clearNdaSettings,
     * common detail, key searches, form types, sign-in guests, filter settings, printers, then a
     * read of the form details. Each step starts only after the one before emits. A failure stops
     * the chain with only a printed stack trace, so no mode is saved and no navigation happens.
     */
    void linkDevice(LinkDeviceResult result) {
        getDisposable().add(getDataManager().clearNdaSettings()
                        .flatMap(success -> saveLinkDeviceKey(result, success))
                        .flatMap(success -> saveLinkDeviceMode(result, success))
                        .flatMap(success -> saveLinkDeviceHost(result, success))
                        .flatMap(success -> saveLinkDeviceZone(result, success))
                        .flatMap(success -> saveLinkDeviceGroup(result, success))
                        .flatMap(success -> saveLinkDeviceSite(result, success))
                        .flatMap(success -> fetchLinkDeviceData(success))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(details -> onLinkDeviceSuccess(result, details), Throwable::printStackTrace)
        );
    }
}
