/*
 * Turns a device-link result into local state. linkDevice first clears the NDA settings, then runs
 * a fixed chain of DataManager writes on the io scheduler, one per part of the result, and finally
 * reads back all visitor form details. On the UI scheduler, saveLinkResult stores the link detail
 * under a logged-in mode and posts the details to visitorForms. The activity observes visitorForms
 * and feeds the details through buildSearchables and submitSearchables. After that insert,
 * navigateAfterLink picks the next screen from the stored mode. The Boolean flags passed between
 * steps are never read; a step only needs the previous one to emit.
 */
package com.syvivia.ui.linkDevice;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.jobs.UpdateDeviceTokenJob;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public class LinkDevicePresenter extends BaseViewModel<LinkDeviceNavigator> {

    /**
     * Set only by saveLinkResult, which runs on the UI scheduler, as setValue requires. Its
     * observer in the activity starts the searchables step.
     */
    private final MutableLiveData<List<VisitorFormDetail>> visitorForms = new MutableLiveData<>();

    LinkDevicePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * Like the other two-argument steps below, this ignores the incoming flag and returns the
     * DataManager insert for one list of the result, here the visitor filter settings.
     */
    private ObservableSource<Boolean> loadHostDetail(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertVisitorFilterSettings(result.getVisitorFilterSettingList());
    }

    private ObservableSource<Boolean> loadVisitorSession(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertKeySearches(result.getFormSettingKeyValueList());
    }

    private ObservableSource<Boolean> loadSettings(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertNdaSettings(result.getNdaSettings());
    }

    private ObservableSource<Boolean> loadHostInfo(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertPrinters(result.getPrinterModelList());
    }

    /**
     * Last step of the chain: reads every stored visitor form detail, which becomes
     * saveLinkResult's input.
     */
    private ObservableSource<List<VisitorFormDetail>> loadSession(Boolean flag) throws Exception {
        return getDataManager().getAllVisitorFormDetails();
    }

    /**
     * Runs only after every write in linkDevice has succeeded.
     */
    private void saveLinkResult(LinkDeviceResult result, List<VisitorFormDetail> detailList) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        // Only the exact string "1" selects manual check-in mode. Any other value, such as "0" or
        // "", saves the device in link-device mode.
        if (result.getLinkDeviceDetail().getIsManualyFrontDesk().equals("1")) {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN);
        } else {
            getDataManager().saveLinkDevice(result.getLinkDeviceDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_LINK_DEVICE);
        }
        getDataManager().saveCommonDetail(result.getCommonDetail());
        // Posting last matters. The observer's searchables insert ends in navigateAfterLink, which
        // reads the logged-in mode saved just above.
        visitorForms.setValue(detailList);
    }

    /**
     * LINK_DEVICE opens the location manager, while HOST and MANUAL_CHECK_IN open the visitor
     * listing. Any other mode does nothing, leaving the link screen shown.
     */
    private void navigateAfterLink(Boolean flag) throws Exception {
        switch (getDataManager().getLoggedInMode()) {
            case LOGGED_IN_MODE_LINK_DEVICE:
                getView().openLocationManager();
                break;
            case LOGGED_IN_MODE_HOST:
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                getView().openVisitorListing();
                break;
            default:
        }
    }

    /**
     * Second step of the chain: writes the result's common detail through updateCommonDetail,
     * before any list inserts.
     */
    private ObservableSource<Boolean> verifyDevice(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().updateCommonDetail(result.getCommonDetail());
    }

    private ObservableSource<Boolean> registerDevice(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertSignInGuests(result.getVisitorSignInGuest());
    }

    private ObservableSource<Boolean> loadLocation(LinkDeviceResult result, Boolean flag) throws Exception {
        return getDataManager().insertVisitorFormTypes(result.getVisitorFormTypeList());
    }

    /**
     * Clearing the NDA settings comes first so that loadSettings later inserts into an empty
     * table. If any step errors, the chain stops there and only prints the stack trace. Later
     * writes, saveLinkResult and navigation are then skipped. The subscription is added to the
     * composite from getDisposable.
     */
    void linkDevice(LinkDeviceResult result) {
        getDisposable()
                .add(getDataManager().clearNdaSettings()
                        .flatMap(flag -> verifyDevice(result, flag))
                        .flatMap(flag -> registerDevice(result, flag))
                        .flatMap(flag -> loadLocation(result, flag))
                        .flatMap(flag -> loadHostDetail(result, flag))
                        .flatMap(flag -> loadVisitorSession(result, flag))
                        .flatMap(flag -> loadSettings(result, flag))
                        .flatMap(flag -> loadHostInfo(result, flag))
                        .flatMap(this::loadSession)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(detailList -> saveLinkResult(result, detailList),
                                Throwable::printStackTrace));
    }

    /**
     * The insert runs on io and navigation runs on the UI thread, receiving the insert's Boolean,
     * which it ignores. An insert error is only printed, so no screen change follows.
     */
    void submitSearchables(List<Searchable> searchables) {
        getDisposable()
                .add(getDataManager().insertSearchables(searchables)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::navigateAfterLink,
                                Throwable::printStackTrace));
    }

    /**
     * Only dropdown or host field details whose search form key is not the literal "[]" produce
     * entries. With search applicable ("1"), one entry is made per listed key present in each
     * option. For example, option {"id":"7","label":"Lobby","code":"L1"} with keys
     * ["code","label"] and display key "label" gives search keys "L1" and "Lobby", both with id
     * "7" and display "Lobby". Otherwise, one entry is made per option, keyed by its display
     * value.
     */
    List<Searchable> buildSearchables(List<VisitorFormDetail> visitorFormDetails) {
        List<Searchable> searchables = new ArrayList<>();
        for (int i = 0; i < visitorFormDetails.size(); i++) {
            VisitorFormDetail detail = visitorFormDetails.get(i);
            if (detail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode())
                    || detail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {
                if (!detail.getSearchFormKey().equals("[]")) {
                    try {
                        // A parse failure here, or any exception below, is caught, and the break
                        // ends the outer loop. Later details are skipped, and the entries
                        // collected so far are returned.
                        JSONArray dropdownArray = new JSONArray(detail.getDropdownOrRadioList());
                        JSONArray applicableSearch = new JSONArray(detail.getSearchFormKey());
                        if (dropdownArray.length() > 0) {
                            if (detail.getIsDropdownSearchApplicable().equals("1")) {
                                for (int j = 0; j < dropdownArray.length(); j++) {
                                    // A non-object array entry yields null here. The exception
                                    // that follows ends the whole build through the catch.
                                    JSONObject searchVal = dropdownArray.optJSONObject(j);
                                    for (int k = 0; k < applicableSearch.length(); k++) {
                                        // Keys are compared as strings, so a numeric key in the
                                        // array matches its string form in the option.
                                        String key = applicableSearch.opt(k).toString();
                                        if (searchVal.has(key)) {
                                            Searchable searchable = new Searchable();
                                            searchable.setSearchKey(searchVal.optString(key));
                                            searchable.setSearchId(searchVal.optString("id"));
                                            // optString returns "" when the option lacks the
                                            // display key or "id", so such entries still get
                                            // added.
                                            searchable.setDisplayValue(searchVal.optString(detail.getDisplayDropdownKey()));
                                            searchable.setFormKeyId(detail.getFormKeyId());
                                            searchable.setRegistrationType(detail.getRegistrationType());
                                            searchable.setSigninFlowId(detail.getSigninFlowId());
                                            searchable.setIsSingledropdown1Multiselection2(detail.getIsSingledropdown1Multiselection2());
                                            searchables.add(searchable);
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < dropdownArray.length(); j++) {
                                    JSONObject searchVal = dropdownArray.optJSONObject(j);
                                    Searchable searchable = new Searchable();
                                    searchable.setSearchKey(searchVal.optString(detail.getDisplayDropdownKey()));
                                    searchable.setSearchId(searchVal.optString("id"));
                                    searchable.setDisplayValue(searchVal.optString(detail.getDisplayDropdownKey()));
                                    searchable.setFormKeyId(detail.getFormKeyId());
                                    searchable.setRegistrationType(detail.getRegistrationType());
                                    searchable.setSigninFlowId(detail.getSigninFlowId());
                                    searchable.setIsSingledropdown1Multiselection2(detail.getIsSingledropdown1Multiselection2());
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

    MutableLiveData<List<VisitorFormDetail>> getVisitorForms() {
        return visitorForms;
    }
}
