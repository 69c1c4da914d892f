/*
 * Holds the data work for the visitor listing screen. loadVisitorList reads the stored form types
 * only to set hasVisitors, which the activity uses for the settings popup. linkDevice calls the
 * link-device endpoint; on success it posts the app version, rewrites a fixed sequence of local
 * tables, and reads all form details. It then saves the link-device and common details with the
 * derived login mode and stores searchable dropdown entries. Every subscription goes into the
 * shared disposable, with work on the io scheduler and results on the ui scheduler.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;
import app.base.BaseViewModel;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.UpdateDeviceTokenJob;
import network.ApiResponseHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.syvivia.rx.SchedulerProvider;

public class VisitorListingPresenter extends BaseViewModel<VisitorListingUiView> {

    /**
     * Public and false until the loadVisitorList query returns.
     */
    public boolean hasVisitors ;

    VisitorListingPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            ApiHelper2 networkHelper) {
        super(dataManager, schedulerProvider,networkHelper);
    }

    /**
     * Shows loading on subscribe; both the response and the error handler hide it first.
     */
    void linkDevice(){
        getDisposable().add(getNetworkHelper().linkDevice(ApiUrls.getLinkDeviceUrl())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::showLoading)
                .subscribe(
                        this::onLinkDeviceResponse,
                        this::onLinkDeviceError
                )
        );
    }
    /**
     * On success the result is cast to LinkDeviceResult. A server error logs out, and any other
     * failure shows the server message.
     */
    private void onLinkDeviceResponse(BaseResponse response) throws Exception {
        getView().hideLoading();
        if(response.isSuccess()){
            ApiResponseHandler.postAppVersionEvent(((LinkDeviceResult) response.getResult()).getAppVersion());
            loadLinkedDeviceData((LinkDeviceResult) response.getResult());

        }else if(response.isServerError()){
            getView().logout();
        }else {
            getView().showToast(response.getMessage());
        }
    }
    private void onLinkDeviceError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    /**
     * The Disposable is not used; this signature only fits doOnSubscribe.
     */
    private void showLoading(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    /**
     * Clears the NDA settings first, then chains the writes with flatMap so each starts after the
     * previous one emits. The emitted booleans are ignored, so a false result does not stop the
     * chain; only an error does, and it is only printed.
     */
    private void loadLinkedDeviceData(LinkDeviceResult linkDeviceResult){
        getDisposable().add(getDataManager().clearNdaSettings()
                .flatMap(aBoolean -> loadDeviceSettings(linkDeviceResult,aBoolean))
                .flatMap(aBoolean -> loadDeviceTimezone(linkDeviceResult,aBoolean))
                .flatMap(aBoolean -> loadDeviceLocation(linkDeviceResult,aBoolean))
                .flatMap(aBoolean -> loadDeviceForms(linkDeviceResult,aBoolean))
                .flatMap(aBoolean -> loadDeviceHosts(linkDeviceResult,aBoolean))
                .flatMap(aBoolean -> loadDeviceVisitors(linkDeviceResult,aBoolean))
                .flatMap(this::fetchSessionStatus)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitorData -> onLinkedDeviceLoaded(linkDeviceResult, visitorData),Throwable::printStackTrace));
    }

    /**
     * Writes the common detail.
     */
    private Observable<Boolean> loadDeviceSettings(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .updateCommonDetail(data.getCommonDetail());
    }
    /**
     * Writes the sign-in guests.
     */
    private Observable<Boolean> loadDeviceTimezone(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .insertSignInGuests(data.getVisitorSignInGuest());
    }
    /**
     * Writes the visitor form types.
     */
    private Observable<Boolean> loadDeviceLocation(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .insertVisitorFormTypes(data.getVisitorFormTypeList());
    }
    /**
     * Writes the visitor filter settings.
     */
    private Observable<Boolean> loadDeviceForms(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .insertVisitorFilterSettings(data.getVisitorFilterSettingList());
    }
    /**
     * Writes the form-setting key/value list.
     */
    private Observable<Boolean> loadDeviceHosts(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .insertKeySearches(data.getFormSettingKeyValueList());
    }

    /**
     * Writes the NDA settings.
     */
    private Observable<Boolean> loadDeviceVisitors(LinkDeviceResult data, Boolean aBoolean){
        return getDataManager()
                .insertNdaSettings(data.getNdaSettings());
    }

    /**
     * Reads every stored form detail, whatever value the previous step emitted.
     */
    private Observable<List<VisitorFormDetail>> fetchSessionStatus(Boolean aBoolean){
        return getDataManager()
                .getAllVisitorFormDetails();

    }


    /**
     * A manual front-desk flag exactly equal to "1" gives manual check-in mode; any other value
     * gives link-device mode.
     */
    private void onLinkedDeviceLoaded(LinkDeviceResult data, List<VisitorFormDetail> formDetails) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        getDataManager().saveLinkDevice(data.getLinkDeviceDetail(), data.getLinkDeviceDetail().getIsManualyFrontDesk().equals("1")? DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN: DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        getDataManager().saveCommonDetail(data.getCommonDetail());

        saveSearchables(buildSearchables(formDetails));
    }

    /**
     * Consumer for results that need no handling.
     */
    private static void ignoreResult(Boolean result) throws Exception {

    }

    /**
     * Stores the rows without telling the view; errors are only printed.
     */
    private void saveSearchables(List<Searchable> searchables){
        getDisposable().add(getDataManager().insertSearchables(searchables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(VisitorListingPresenter::ignoreResult,Throwable::printStackTrace));
    }

    /**
     * Only dropdown or host fields whose search key list is not exactly "[]" are used. When
     * dropdown search applies ("1"), there is one row per option and search key that the option
     * contains. For example, 2 options each holding both keys of ["name","code"] give 4 rows, each
     * searched by that key's value. Otherwise there is one row per option, searched by its display
     * value. Any exception returns the rows built so far and skips the remaining details.
     */
    private List<Searchable> buildSearchables(List<VisitorFormDetail> formDetails){
        List<Searchable> output = new ArrayList<>();
        for(int i=0;i<formDetails.size();i++){
            VisitorFormDetail formDetail = formDetails.get(i);
            if((formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) || formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) && !formDetail.getSearchFormKey().equals("[]")){
                try {
                    JSONArray dropdownArray = new JSONArray(formDetail.getDropdownOrRadioList());
                    JSONArray searchArray = new JSONArray(formDetail.getSearchFormKey());

                    if (dropdownArray.length() > 0) {
                        if(formDetail.getIsDropdownSearchApplicable().equals("1")) {
                            for (int j = 0; j < dropdownArray.length(); j++) {
                                JSONObject object = dropdownArray.optJSONObject(j);
                                for (int k = 0; k < searchArray.length(); k++) {
                                    String searchKey = searchArray.opt(k).toString();
                                    if (object.has(searchKey)) {
                                        Searchable searchable = new Searchable();
                                        searchable.setSearchKey(object.optString(searchKey));
                                        searchable.setSearchId(object.optString("id"));
                                        searchable.setDisplayValue(object.optString(formDetail.getDisplayDropdownKey()));
                                        searchable.setFormKeyId(formDetail.getFormKeyId());
                                        searchable.setRegistrationType(formDetail.getRegistrationType());
                                        searchable.setSigninFlowId(formDetail.getSigninFlowId());
                                        searchable.setIsSingledropdown1Multiselection2(formDetail.getIsSingledropdown1Multiselection2());
                                        output.add(searchable);
                                    }
                                }
                            }
                        }else{
                            for (int j = 0; j < dropdownArray.length(); j++) {
                                JSONObject object = dropdownArray.optJSONObject(j);
                                Searchable searchable = new Searchable();
                                searchable.setSearchKey(object.optString(formDetail.getDisplayDropdownKey()));
                                searchable.setSearchId(object.optString("id"));
                                searchable.setDisplayValue(object.optString(formDetail.getDisplayDropdownKey()));
                                searchable.setFormKeyId(formDetail.getFormKeyId());
                                searchable.setRegistrationType(formDetail.getRegistrationType());
                                searchable.setSigninFlowId(formDetail.getSigninFlowId());
                                searchable.setIsSingledropdown1Multiselection2(formDetail.getIsSingledropdown1Multiselection2());
                                output.add(searchable);

                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return output;
                }
            }
        }
        return output;
    }

    /**
     * Only the emptiness of the result is kept; errors are printed and leave hasVisitors
     * unchanged.
     */
    void loadVisitorList() {
        getDisposable().add(getDataManager().getAllVisitorFormTypes()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::updateHasVisitors,Throwable::printStackTrace));
    }

    /**
     * A null or empty list sets false.
     */
    private void updateHasVisitors(List forms) throws Exception {
        hasVisitors = forms!=null && !forms.isEmpty();
    }
}
