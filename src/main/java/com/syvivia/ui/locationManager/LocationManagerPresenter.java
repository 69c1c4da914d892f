/*
 * Drives the location manager screen: it fetches the link-device detail from the server, stores
 * what the response carries through DataManager, and answers the screen's clicks. requestLocations
 * starts the network call and onLinkDeviceResponse routes its outcome. On success, linkDevice runs
 * a chain of storage steps on the io scheduler, and the chain's result reaches onLinkDeviceSuccess
 * on the ui scheduler. onLinkDeviceSuccess saves the login mode and common detail, turns the
 * stored form details into Searchable rows and tells the view to refresh. Every subscription is
 * added to getDisposable(), and results reach the view on the ui scheduler.
 */
package com.syvivia.ui.locationManager;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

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

import com.syvivia.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class LocationManagerPresenter extends BaseViewModel<LocationManagerView> {

    /**
     * Holds the last list passed to setVisitorFormTypes; nothing else in this class reads it.
     */
    private final ObservableField<List<VisitorFormType>> visitorFormTypes = new ObservableField<>();

    /**
     * True only after fetchLocations has received a non-empty list from the "0" query; it stays
     * false until that query finishes, and a null or empty result sets it back to false.
     */
    public boolean hasVisitorForms = false;

    /**
     * Receives the form types loaded by loadVisitorFormTypes; observers reach it through
     * getVisitorFormTypesLiveData.
     */
    private final MutableLiveData<List<VisitorFormType>> visitorFormTypesLiveData = new MutableLiveData<>();

    LocationManagerPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * Runs from doOnSubscribe, so the loading indicator appears as soon as the request is
     * subscribed, before any reply arrives.
     */
    private void onRequestStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    /**
     * Handles the server reply and hides loading first on every path. A success stores the result
     * and posts the app version, an unauthorized reply logs out, and any other failure shows the
     * server's message.
     */
    private void onLinkDeviceResponse(BaseResponse<LinkDeviceResult> response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            // linkDevice only subscribes its storage chain and returns, so the version event below
            // is posted before the data is stored.
            linkDevice(response.getData());
            ApiResponseHandler.postAppVersionEvent(response.getData().getAppVersion());
        } else if (response.isUnauthorized()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    /**
     * Network or parsing failures arrive here instead of in onLinkDeviceResponse; the text shown
     * comes from getErrorMessage.
     */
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

    /**
     * The Boolean from the previous step is ignored; the form details are read only after every
     * store step before this one has emitted.
     */
    private ObservableSource<List<VisitorFormDetail>> fetchDefaultData(Boolean success) throws Exception {
        return getDataManager().getAllVisitorFormDetails();
    }

    /**
     * Final step of the link chain, running on the ui scheduler. A manual check-in flag of exactly
     * "1" selects LOGGED_IN_MODE_MANUAL_CHECK_IN; any other value, such as "0", selects
     * LOGGED_IN_MODE_LINK_DEVICE.
     */
    private void onLinkDeviceSuccess(LinkDeviceResult result, List<VisitorFormDetail> details) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        if (result.getLinkDeviceDetail().getManualCheckIn().equals("1")) {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN);
        } else {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        }
        getDataManager().saveCommonDetail(result.getCommonDetail());
        // saveSearchables runs its insert asynchronously, so updateUi below is called before the
        // Searchable rows are stored.
        saveSearchables(toSearchables(details));
        getView().updateUi();
    }

    /**
     * Each saveLinkDevice* helper ignores the incoming Boolean and returns the next DataManager
     * store as an ObservableSource, so linkDevice can chain them with flatMap. The Boolean only
     * signals that the step before has emitted.
     */
    private ObservableSource<Boolean> saveLinkDeviceDetail(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().updateCommonDetail(result.getCommonDetail());
    }

    private ObservableSource<Boolean> saveLinkDeviceKey(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertKeySearches(result.getFormSettingKeyValueList());
    }

    private ObservableSource<Boolean> saveLinkDeviceMode(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFormTypes(result.getVisitorFormTypeList());
    }

    private ObservableSource<Boolean> saveLinkDeviceHost(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertSignInGuests(result.getVisitorSignInGuest());
    }

    private ObservableSource<Boolean> saveLinkDeviceGroup(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFilterSettings(result.getVisitorFilterSettingList());
    }

    private ObservableSource<Boolean> saveLinkDeviceSite(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertPrinters(result.getPrinterModelList());
    }

    /**
     * Last store step of the chain; it runs after clearNdaSettings, which opens the chain.
     */
    private ObservableSource<Boolean> saveLinkDeviceZone(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertNdaSettings(result.getNdaSettings());
    }

    private static void onSearchablesSaved(Boolean success) throws Exception {
        // Nothing to do once the searchables are stored.
    }

    /**
     * Steps run strictly in order, because each flatMap subscribes to the next store only after
     * the previous one emits. Storage runs on the io scheduler and onLinkDeviceSuccess on the ui
     * scheduler. If any step fails, the chain stops and the error is only printed, so nothing
     * after it is saved and the view is not refreshed.
     */
    private void linkDevice(LinkDeviceResult result) {
        getDisposable().add(getDataManager().clearNdaSettings()
                        .flatMap(success -> saveLinkDeviceDetail(result, success))
                        .flatMap(success -> saveLinkDeviceKey(result, success))
                        .flatMap(success -> saveLinkDeviceMode(result, success))
                        .flatMap(success -> saveLinkDeviceHost(result, success))
                        .flatMap(success -> saveLinkDeviceGroup(result, success))
                        .flatMap(success -> saveLinkDeviceSite(result, success))
                        .flatMap(success -> saveLinkDeviceZone(result, success))
                        .flatMap(success -> fetchDefaultData(success))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(details -> onLinkDeviceSuccess(result, details), Throwable::printStackTrace)
        );
    }

    /**
     * Entry point of the flow. The request built by ApiUrls.linkDeviceDetailRequest goes out on
     * the io scheduler, and the reply is handled on the ui scheduler.
     */
    void requestLocations() {
        getDisposable().add(getNetworkHelper().getLinkDeviceDetail(ApiUrls.linkDeviceDetailRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onRequestStarted)
                .subscribe(this::onLinkDeviceResponse, this::onLinkDeviceError)
        );
    }

    /**
     * Flattens dropdown and host form fields into Searchable rows. A detail is used only if its
     * field type code matches DROPDOWN_FIELD or HOST_FIELD, ignoring case, and its search key is
     * not the literal "[]"; an empty option list adds nothing. Every row copies the detail's form
     * key id, registration type, sign-in flow id and selection flag, takes searchId from the
     * option's "id" and takes displayValue from the option's display key.
     */
    List<Searchable> toSearchables(List<VisitorFormDetail> visitorFormDetailList) {
        List<Searchable> searchables = new ArrayList<>();
        for (int i = 0; i < visitorFormDetailList.size(); i++) {
            VisitorFormDetail visitorFormDetail = visitorFormDetailList.get(i);
            if (visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) || visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                // Only the exact text "[]" is skipped here; another empty array such as "[ ]"
                // still parses and, in the search branch, adds no rows.
                if (!visitorFormDetail.getSearchFormKey().equals("[]")) {
                    // Malformed JSON, or an option element that is not an object (optJSONObject
                    // then returns null), throws inside this block. The catch prints the error and
                    // break ends the outer loop, so no later detail is converted, while rows
                    // already added are kept.
                    try {
                        JSONArray dataArray = new JSONArray(visitorFormDetail.getDropdownOrRadioList());
                        JSONArray searchArray = new JSONArray(visitorFormDetail.getSearchFormKey());
                        if (dataArray.length() > 0) {
                            // Example: options [{"id":"7","name":"Ann","code":"A1"}], search keys
                            // ["name","code"] and display key "name". With the flag "1" this gives
                            // two rows with search keys "Ann" and "A1", both with id "7" and
                            // display "Ann"; a search key missing from an option adds nothing for
                            // that option. Any other flag value takes the else branch and gives
                            // one row with search key "Ann".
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
     * Returns the same instance every time, so observers see each later loadVisitorFormTypes
     * result.
     */
    MutableLiveData<List<VisitorFormType>> getVisitorFormTypesLiveData() {
        return visitorFormTypesLiveData;
    }

    /**
     * Only updates hasVisitorForms; the list itself is not kept. Errors are printed and leave the
     * flag unchanged.
     */
    void fetchLocations() {
        getDisposable().add(getDataManager().getVisitorFormTypesByLocation("0")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::updateHasVisitorForms, Throwable::printStackTrace));
    }

    /**
     * LiveData.setValue may only be called on the main thread, which is why the result is first
     * observed on the ui scheduler.
     */
    void loadVisitorFormTypes() {
        getDisposable().add(getDataManager().getVisitorFormTypesByLocation("0")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitorFormTypesLiveData::setValue, Throwable::printStackTrace));
    }

    public void onFirstTextClicked() {
        getView().openSignInPreRegister();
    }

    public void onSecondTextClicked() {
        getView().openAddNewVisitor();
    }

    /**
     * Queries the form types afresh on every click instead of reusing visitorFormTypesLiveData,
     * then hands them to the view.
     */
    public void onButtonClicked() {
        getDisposable().add(getDataManager().getVisitorFormTypesByLocation("0")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::showVisitorForms, Throwable::printStackTrace));
    }

    public void onThirdTextClicked() {
        getView().openUserSearch();
    }

    void setVisitorFormTypes(List<VisitorFormType> visitorFormTypes) {
        this.visitorFormTypes.set(visitorFormTypes);
    }

    /**
     * Inserts on the io scheduler; the result is ignored and failures are only printed, so callers
     * get no signal either way.
     */
    void saveSearchables(List<Searchable> searchables) {
        getDisposable().add(getDataManager().insertSearchables(searchables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(LocationManagerPresenter::onSearchablesSaved, Throwable::printStackTrace)
        );
    }
}
