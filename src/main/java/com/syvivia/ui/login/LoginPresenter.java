package com.syvivia.ui.login;

import android.text.TextUtils;

import api.ApiHelper2;
import api.ApiUrls;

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

import f9.i;

import scheduler.SchedulerProvider;

import app.media.EmailValidator;
import app.media.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginPresenter extends BaseViewModel<LoginView> {

    public LoginPresenter(DataManager dataManager,
                          SchedulerProvider schedulerProvider,
                          ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    private List<Searchable> toSearchables(List<VisitorFormDetail> visitorFormDetailList) {
        List<Searchable> searchables = new ArrayList<>();
        for (int i = 0; i < visitorFormDetailList.size(); i++) {
            VisitorFormDetail visitorFormDetail = visitorFormDetailList.get(i);
            if (visitorFormDetail.getFieldType().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) || visitorFormDetail.getFieldType().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                if (!visitorFormDetail.getSearchKeys().equals("[]")) {
                    try {
                        JSONArray dataArray = new JSONArray(visitorFormDetail.getOptions());
                        JSONArray searchArray = new JSONArray(visitorFormDetail.getSearchKeys());
                        if (dataArray.length() > 0) {
                            if (visitorFormDetail.getMultiSearch().equals("1")) {
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject jsonObject = dataArray.optJSONObject(j);
                                    for (int k = 0; k < searchArray.length(); k++) {
                                        String key = searchArray.opt(k).toString();
                                        if (jsonObject.has(key)) {
                                            Searchable searchable = new Searchable();
                                            searchable.setSearchText(jsonObject.optString(key));
                                            searchable.setOptionId(jsonObject.optString("id"));
                                            searchable.setDisplayText(jsonObject.optString(visitorFormDetail.getDisplayKey()));
                                            searchable.setFieldId(visitorFormDetail.getFieldId());
                                            searchable.setFormTypeId(visitorFormDetail.getFormTypeId());
                                            searchable.setLabel(visitorFormDetail.getLabel());
                                            searchable.setFieldName(visitorFormDetail.getFieldName());
                                            searchables.add(searchable);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < dataArray.length(); j++) {
                                    JSONObject jsonObject = dataArray.optJSONObject(j);
                                    Searchable searchable = new Searchable();
                                    searchable.setSearchText(jsonObject.optString(visitorFormDetail.getDisplayKey()));
                                    searchable.setOptionId(jsonObject.optString("id"));
                                    searchable.setDisplayText(jsonObject.optString(visitorFormDetail.getDisplayKey()));
                                    searchable.setFieldId(visitorFormDetail.getFieldId());
                                    searchable.setFormTypeId(visitorFormDetail.getFormTypeId());
                                    searchable.setLabel(visitorFormDetail.getLabel());
                                    searchable.setFieldName(visitorFormDetail.getFieldName());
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

    private void onRequestStarted(h9.b_2 disposable) throws Exception {
        getView().showLoading();
    }

    private void onLoginResponse(BaseResponse<LinkDeviceResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            if (response.getData().getStatus().equals("1")) {
                linkDevice(response.getData());
            } else {
                getDataManager().setOrgName(response.getData().getOrgName());
                getDataManager().setLinkCode(response.getData().getLinkCode());
                getView().openLinkDevice(response.getData().getOrgName(), response.getData().getMessage());
                SocketService.connect();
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

    private void onLoginProgress(h9.b_2 disposable) throws Exception {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_auth));
    }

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

    private i<Boolean> saveSignInKey(SignInResult result, Boolean success) throws Exception {
        return getDataManager().insertCommonDetail(result.getCommonDetail());
    }

    private i<Boolean> saveSignInMode(SignInResult result, Boolean success) throws Exception {
        return getDataManager().insertModes(result.getModes());
    }

    private i<Boolean> saveSignInHost(SignInResult result, Boolean success) throws Exception {
        return getDataManager().insertHosts(result.getHosts());
    }

    private i<List<VisitorFormDetail>> fetchSignInData(Boolean success) throws Exception {
        return getDataManager().getVisitorFormDetails();
    }

    private void completeSignIn(String username, String password, SignInResult result, List<VisitorFormDetail> details) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        getDataManager().saveUserLogin(username, password, result.getToken(), DataManager.LoggedInMode.LOGGED_IN_MODE_HOST);
        getDataManager().saveCommonDetail(result.getCommonDetail());
        saveSearchables(toSearchables(details));
    }

    private i<Boolean> saveLinkDeviceGroup(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertGroups(result.getGroups());
    }

    private i<Boolean> saveLinkDeviceSite(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertSites(result.getSites());
    }

    private i<List<VisitorFormDetail>> fetchLinkDeviceData(Boolean success) throws Exception {
        return getDataManager().getVisitorFormDetails();
    }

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

    private i<Boolean> saveLinkDeviceKey(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertCommonDetail(result.getCommonDetail());
    }

    private i<Boolean> saveLinkDeviceMode(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertKeys(result.getKeys());
    }

    private i<Boolean> saveLinkDeviceHost(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertModes(result.getModes());
    }

    private i<Boolean> saveLinkDeviceZone(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertHosts(result.getHosts());
    }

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

    private void saveSignIn(String username, String password, SignInResult result) {
        getDisposable().b(getDataManager().clearData()
                .v(success -> saveSignInKey(result, success))
                .v(success -> saveSignInMode(result, success))
                .v(success -> saveSignInHost(result, success))
                .v(success -> fetchSignInData(success))
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(details -> completeSignIn(username, password, result, details), Throwable::printStackTrace));
    }

    private void saveSearchables(List<Searchable> searchables) {
        getDisposable().b(getDataManager().insertSearchables(searchables)
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(this::routeAfterLogin, Throwable::printStackTrace)
        );
    }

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

    public void loginWithToken() {
        SyncFormOfflineJob.scheduleFormOfflineJob();
        getDisposable().b(getNetworkHelper().linkDevice(ApiUrls.linkDeviceRequest(getDataManager().getLinkCode()))
                .k(getSchedulerProvider().io())
                .h(getSchedulerProvider().ui())
                .c(this::onRequestStarted)
                .i(this::onLoginResponse, this::onLoginError));
    }

    public void login(String user, String pass) {
        getDisposable().b(getNetworkHelper().signIn(ApiUrls.signInRequest(user, pass))
                .k(getSchedulerProvider().io())
                .h(getSchedulerProvider().ui())
                .c(this::onLoginProgress)
                .i(response -> onSignInResponse(user, pass, response), this::onSignInError));
    }

    public void navigateToForgotPassword() {
        getView().openForgotPassword();
    }

    public void retryLogin() {
        loginWithToken();
    }

    public void onLoginRequested() {
        getView().onLoginClicked();
    }

    public void showNoNetwork() {
        getView().hideKeyboard();
    }

    void linkDevice(LinkDeviceResult result) {
        getDisposable().b(getDataManager().clearData()
                        .v(success -> saveLinkDeviceKey(result, success))
                        .v(success -> saveLinkDeviceMode(result, success))
                        .v(success -> saveLinkDeviceHost(result, success))
                        .v(success -> saveLinkDeviceZone(result, success))
                        .v(success -> saveLinkDeviceGroup(result, success))
                        .v(success -> saveLinkDeviceSite(result, success))
                        .v(success -> fetchLinkDeviceData(success))
                        .V(getSchedulerProvider().io())
                        .L(getSchedulerProvider().ui())
                        .S(details -> onLinkDeviceSuccess(result, details), Throwable::printStackTrace)
        );
    }
}
