package com.syvivia.ui.locationManager;

import androidx.databinding.i;
import androidx.lifecycle.u_2;

import api.ApiHelper2;
import api.ApiUrls;

import app.base.BaseViewModel;

import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.UpdateDeviceTokenJob;

import network.ApiResponseHandler;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationManagerPresenter extends BaseViewModel<LocationManagerView> {

    private final i<List<VisitorFormType>> visitorFormTypes = new i<>();

    public boolean hasVisitorForms = false;

    private final u_2<List<VisitorFormType>> visitorFormTypesLiveData = new u_2<>();

    LocationManagerPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    private void onRequestStarted(h9.b_2 disposable) throws Exception {
        getView().showLoading();
    }

    private void onLinkDeviceResponse(BaseResponse<LinkDeviceResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            linkDevice(response.getData());
            ApiResponseHandler.postAppVersionEvent(response.getData().getAppVersion());
        } else if (response.isUnauthorized()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    private void onLinkDeviceError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    private void updateHasVisitorForms(List<?> forms) throws Exception {
        hasVisitorForms = forms != null && !forms.isEmpty();
    }

    private void showVisitorForms(List<VisitorFormType> visitorFormTypes) throws Exception {
        getView().openForms(visitorFormTypes);
    }

    private f9.i<List<VisitorFormDetail>> fetchDefaultData(Boolean success) throws Exception {
        return getDataManager().getVisitorFormDetails();
    }

    private void onLinkDeviceSuccess(LinkDeviceResult result, List<VisitorFormDetail> details) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        if (result.getLinkDeviceDetail().getManualCheckIn().equals("1")) {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN);
        } else {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        }
        getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        getDataManager().saveCommonDetail(result.getCommonDetail());
        saveSearchables(toSearchables(details));
        getView().updateUi();
    }

    private f9.i<Boolean> saveLinkDeviceDetail(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertCommonDetail(result.getCommonDetail());
    }

    private f9.i<Boolean> saveLinkDeviceKey(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertKeys(result.getKeys());
    }

    private f9.i<Boolean> saveLinkDeviceMode(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertModes(result.getModes());
    }

    private f9.i<Boolean> saveLinkDeviceHost(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertHosts(result.getHosts());
    }

    private f9.i<Boolean> saveLinkDeviceGroup(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertGroups(result.getGroups());
    }

    private f9.i<Boolean> saveLinkDeviceSite(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertSites(result.getSites());
    }

    private f9.i<Boolean> saveLinkDeviceZone(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertZones(result.getZones());
    }

    private static void onSearchablesSaved(Boolean success) throws Exception {
        // Nothing to do once the searchables are stored.
    }

    private void linkDevice(LinkDeviceResult result) {
        getDisposable().b(getDataManager().clearData()
                        .v(success -> saveLinkDeviceDetail(result, success))
                        .v(success -> saveLinkDeviceKey(result, success))
                        .v(success -> saveLinkDeviceMode(result, success))
                        .v(success -> saveLinkDeviceHost(result, success))
                        .v(success -> saveLinkDeviceGroup(result, success))
                        .v(success -> saveLinkDeviceSite(result, success))
                        .v(success -> saveLinkDeviceZone(result, success))
                        .v(success -> fetchDefaultData(success))
                        .V(getSchedulerProvider().io())
                        .L(getSchedulerProvider().ui())
                        .S(details -> onLinkDeviceSuccess(result, details), Throwable::printStackTrace)
        );
    }

    void requestLocations() {
        getDisposable().b(getNetworkHelper().getLinkDeviceDetail(ApiUrls.linkDeviceDetailRequest())
                .k(getSchedulerProvider().io())
                .h(getSchedulerProvider().ui())
                .c(this::onRequestStarted)
                .i(this::onLinkDeviceResponse, this::onLinkDeviceError)
        );
    }

    List<Searchable> toSearchables(List<VisitorFormDetail> visitorFormDetailList) {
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

    u_2<List<VisitorFormType>> getVisitorFormTypesLiveData() {
        return visitorFormTypesLiveData;
    }

    void fetchLocations() {
        getDisposable().b(getDataManager().getVisitorForms()
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(this::updateHasVisitorForms, Throwable::printStackTrace));
    }

    void loadVisitorFormTypes() {
        getDisposable().b(getDataManager().getVisitorFormTypes("0")
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(visitorFormTypesLiveData::o, Throwable::printStackTrace));
    }

    public void onHideProgress() {
        getView().openSignInPreRegister();
    }

    public void openAddVisitor() {
        getView().openAddNewVisitor();
    }

    public void loadLocationsForView() {
        getDisposable().b(getDataManager().getVisitorFormTypes("0")
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(this::showVisitorForms, Throwable::printStackTrace));
    }

    public void onDoneClicked() {
        getView().openUserSearch();
    }

    void setVisitorFormTypes(List<VisitorFormType> visitorFormTypes) {
        this.visitorFormTypes.e(visitorFormTypes);
    }

    void saveSearchables(List<Searchable> searchables) {
        getDisposable().b(getDataManager().insertSearchables(searchables)
                .V(getSchedulerProvider().io())
                .L(getSchedulerProvider().ui())
                .S(LocationManagerPresenter::onSearchablesSaved, Throwable::printStackTrace)
        );
    }
}
