/*
 * Loads the visitor listing for its fragment view, from the server when the device is online and
 * from the local database otherwise, and stores form types, searchables and sync history in the
 * database. A remote load calls one of two endpoints and parses the reply in VisitorListCallback.
 * The callback shows the parsed lists right away, saves signed-in visitors as sync history, then
 * rewrites or extends the stored visitor rows. Page 0 reloads those rows into the view, while a
 * later page stores them in allVisitorsLiveData. The local reload chains two queries whose results
 * land in the two ObservableFields before showVisitors is called. pageIndex is shared by the
 * request, the view calls and the failure paths that roll it back.
 */
package com.syvivia.ui.visitorListing;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.AppVersion;
import com.syvivia.data.model.others.Filter;
import com.syvivia.data.model.others.VisitorListResponse;
import com.syvivia.utils.NetworkUtils;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.syvivia.rx.SchedulerProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.base.BaseViewModel;

import app.media.Logger;
import app.media.ToastUtils;

import network.ApiClient;
import network.ApiResponseHandler;

public class VisitorListingViewModel extends BaseViewModel<VisitorListingFragmentView> {

    private final MutableLiveData<List<VisitorFormDetail>> visitorListLiveData = new MutableLiveData<>();
    private final ObservableField<List<VisitorFormType>> formTypesLiveData = new ObservableField<>();
    private final ObservableField<List<VisitorData>> signInVisitorsLiveData = new ObservableField<>();
    private final ObservableField<List<VisitorData>> allVisitorsLiveData = new ObservableField<>();

    /**
     * Page sent by fetchVisitors and passed to every showVisitors call; a failed later page
     * decrements it after the view is told.
     */
    int pageIndex = 0;
    boolean isSignInLoading = false;
    boolean isAllLoading = false;

    public VisitorListingViewModel(final DataManager dataManager,
                                   final SchedulerProvider schedulerProvider,
                                   final ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    private void loadFromLocal(final int page, final String query, final Filter filter) {
        loadAllVisitors();
    }

    /**
     * The unfiltered endpoint is used only when there is no filter and the query is empty; any
     * filter or search text goes to the filtered endpoint. The callback keeps the page that was
     * sent.
     */
    private void fetchVisitorsRemote(final int page, final String query, final Filter filter) {
        getView().showRefreshing(true);

        final Call<ResponseBody> call;

        if (filter == null && query.isEmpty()) {
            call = ApiClient.createService().getVisitorList(ApiUrls.buildVisitorListUrl(page, query, null));
        } else {
            call = ApiClient.createService().getFilteredVisitorList(ApiUrls.buildVisitorListUrl(page, query, filter));
        }

        call.enqueue(new VisitorListCallback(this, page));
    }

    /**
     * Second query of the local reload, for flow "1"; its errors are only printed.
     */
    private void loadSignedInVisitors() {
        getDisposable().add(getDataManager()
                .getVisitorDataByFlow("1")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onSignInVisitorsLoaded,
                        Throwable::printStackTrace
                ));
    }

    /**
     * Runs after a later page is appended, with that page's visitor count, for example 20 for a
     * page of 20 rows; the rows read back replace allVisitorsLiveData.
     */
    private void fetchVisitorCount(final int count) {
        getDisposable().add(getDataManager()
                .getVisitorDataByPage(count)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        allVisitorsLiveData::set,
                        Throwable::printStackTrace
                ));
    }

    /**
     * Page 0 runs its steps in sequence through flatMap: deleteAllVisitorData, insert signed-in
     * visitors, insert all visitors, then reload from the database. A failing step skips the rest
     * and only hides the loading indicator. Later pages only append all visitors and reload by
     * that page's row count.
     */
    private void handleVisitorListResponse(final VisitorListResponse response, final int page) {
        if (page == 0) {
            getDisposable().add(getDataManager()
                    .deleteAllVisitorData()
                    .flatMap(success -> fetchSignedInRemaining(response, success))
                    .flatMap(success -> fetchAllRemaining(response, success))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            this::onSyncStepDone,
                            this::onSyncStepError
                    ));
        } else {
            getDisposable().add(getDataManager()
                    .insertVisitorDataList(response.getResult().getAllVisitors())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            (success) -> onCountLoaded(response, success),
                            this::onCountError
                    ));
        }
    }

    private static void logSyncSuccess(final Boolean ignored) throws Exception {
        Logger.debug("addDataToSyncHistory : SUCCESS");
    }

    /**
     * Last step of the local reload: the flow "1" rows go into allVisitorsLiveData, both
     * indicators stop, and the view gets pageIndex, signInVisitorsLiveData from the first step and
     * allVisitorsLiveData.
     */
    private void onSignInVisitorsLoaded(final List<VisitorData> visitors) throws Exception {
        allVisitorsLiveData.set(visitors);
        getView().showRefreshing(false);
        getView().hideLoading();
        ((VisitorListingFragmentView) getView()).showVisitors(pageIndex, signInVisitorsLiveData.get(), allVisitorsLiveData.get());
    }

    /**
     * First step of the local reload: the flow "0" rows go into signInVisitorsLiveData, and only
     * then the flow "1" query starts, so showVisitors sees both results.
     */
    private void onAllVisitorsLoaded(final List<VisitorData> visitors) throws Exception {
        signInVisitorsLiveData.set(visitors);
        loadSignedInVisitors();
    }

    /**
     * If the flow "0" query fails, an empty list is stored in its place so the second query still
     * runs and the screen is still drawn.
     */
    private void onLoadError(final Throwable throwable) throws Exception {
        throwable.printStackTrace();
        signInVisitorsLiveData.set(new ArrayList<>());
        loadSignedInVisitors();
    }

    /**
     * flatMap steps of the page 0 sync. Neither reads the Boolean from the previous step, so only
     * an error stops the chain, not a false result.
     */
    private Observable<Boolean> fetchSignedInRemaining(final VisitorListResponse response, final Boolean ignored) throws Exception {
        return getDataManager().insertVisitorDataList(response.getResult().getSignInVisitors());
    }

    private Observable<Boolean> fetchAllRemaining(final VisitorListResponse response, final Boolean ignored) throws Exception {
        return getDataManager().insertVisitorDataList(response.getResult().getAllVisitors());
    }

    /**
     * Reading back through loadAllVisitors makes the view show what the database now holds after
     * the page 0 inserts.
     */
    private void onSyncStepDone(final Boolean ignored) throws Exception {
        loadAllVisitors();
    }

    /**
     * A failure in any page 0 step ends here; nothing is reloaded, so the list already shown from
     * the parsed reply stays.
     */
    private void onSyncStepError(final Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().hideLoading();
    }

    private void onCountLoaded(final VisitorListResponse response, final Boolean ignored) throws Exception {
        fetchVisitorCount(response.getResult().getAllVisitors().size());
    }

    /**
     * Same handling as onSyncStepError, for the append of a later page.
     */
    private void onCountError(final Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().hideLoading();
    }

    private void onSearchablesSaved(final Boolean ignored) throws Exception {
        getView().showLoadingIndicator();
    }

    /**
     * Until this query succeeds, formTypesLiveData holds null, which getFormTypes turns into an
     * empty list.
     */
    void loadFormTypes() {
        getDisposable().add(getDataManager()
                .getVisitorFormTypes()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        formTypesLiveData::set,
                        Throwable::printStackTrace
                ));
    }

    public void refreshFormTypes() {
        getView().onAddVisitorClicked();
    }

    /**
     * After a successful insert, onSearchablesSaved asks the view for its loading indicator;
     * errors are only printed.
     */
    void syncSearchables(final List<Searchable> searchables) {
        getDisposable().add(getDataManager()
                .insertSearchables(searchables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onSearchablesSaved,
                        Throwable::printStackTrace
                ));
    }

    /**
     * Turns each visitor's formSubmitSigninData, the raw JSON set by VisitorListResponseCallback,
     * into a SyncHistory marked signed in (1), not signed out (0) and single-synced. A visitor
     * whose data is not valid JSON is skipped, and the others are still saved. Missing string keys
     * give empty strings.
     */
    private void saveVisitorsAsHistory(final List<VisitorData> visitors) {
        final List<SyncHistory> syncHistories = new ArrayList<>();

        for (int i = 0; i < visitors.size(); i++) {
            final VisitorData visitor = visitors.get(i);
            final SyncHistory clientHistory = new SyncHistory();

            try {
                final JSONObject formData = new JSONObject(visitor.getFormSubmitSigninData());

                clientHistory.setName(formData.optString("full_name"));
                clientHistory.setEmail(formData.optString("email_address"));
                clientHistory.setMobile(formData.optString("mobile_number"));
                clientHistory.setSignOut(0);
                // A missing, null or empty value gives 0.
                clientHistory.setSignOutDateTime(formData.optLong("sign_out_date_time", 0));
                clientHistory.setSigninFlowId(formData.optString("signin_flow_id"));
                clientHistory.setVisitorTypeName(formData.optString("visitor_type_name"));
                clientHistory.setLocationVisitorTypeId(formData.optString("location_visitor_type_id"));
                clientHistory.setDateTime(formData.optLong("date_time", 0));
                clientHistory.setSignIn(1);
                clientHistory.setSessionId(formData.optString("session_id"));
                clientHistory.setJsonValue(formData.toString());
                clientHistory.setLocationId(formData.optString("location_id"));
                // The photo counts as available only when is_photo_available is "1"; a missing key
                // defaults to "0".
                clientHistory.setPhotoAvailable(formData.optString("is_photo_available", "0").equals("1"));

                // An available photo takes profile_photo when it is non-empty and is marked
                // synced; otherwise it keeps image_local_path as unsynced. For example "1" with an
                // empty profile_photo gives the local path and photoSync false. With no photo, the
                // path is empty.
                if (clientHistory.isPhotoAvailable()) {
                    if (!formData.optString("profile_photo").equalsIgnoreCase("")) {
                        clientHistory.setPhotoPath(formData.optString("profile_photo"));
                        clientHistory.setPhotoSync(true);
                    } else {
                        clientHistory.setPhotoPath(formData.optString("image_local_path"));
                        clientHistory.setPhotoSync(false);
                    }
                } else {
                    clientHistory.setPhotoSync(false);
                    clientHistory.setPhotoPath("");
                }

                clientHistory.setSingleSync(true);
                syncHistories.add(clientHistory);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        saveSyncHistory(syncHistories);
    }

    private void saveSyncHistory(final List<SyncHistory> histories) {
        // An empty list makes no database call; a successful insert is only logged.
        if (histories.size() > 0) {
            getDisposable().add(getDataManager()
                    .insertSyncHistories(histories)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(
                            VisitorListingViewModel::logSyncSuccess,
                            Throwable::printStackTrace
                    ));
        }
    }

    /**
     * Builds lookup rows for dropdown and host fields whose search key list is not "[]". With
     * dropdown search set to "1", each option yields one row per listed key it holds, keyed by
     * that key's value, so two options each holding both keys of ["name","code"] give four rows.
     * Otherwise each option yields one row keyed by its display value.
     */
    List<Searchable> buildSearchables(final List<VisitorFormDetail> formDetails) {
        final List<Searchable> searchables = new ArrayList<>();

        for (int i = 0; i < formDetails.size(); i++) {
            final VisitorFormDetail formDetail = formDetails.get(i);

            if ((formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode()) ||
                    formDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) &&
                    !formDetail.getSearchFormKey().equals("[]")) {

                try {
                    final JSONArray dropdownOptions = new JSONArray(formDetail.getDropdownOrRadioList());
                    final JSONArray searchKeys = new JSONArray(formDetail.getSearchFormKey());

                    if (dropdownOptions.length() > 0) {
                        if (formDetail.getIsDropdownSearchApplicable().equals("1")) {
                            for (int j = 0; j < dropdownOptions.length(); j++) {
                                final JSONObject option = dropdownOptions.optJSONObject(j);

                                for (int k = 0; k < searchKeys.length(); k++) {
                                    final String searchKey = searchKeys.opt(k).toString();

                                    if (option.has(searchKey)) {
                                        final Searchable searchable = new Searchable();
                                        searchable.setSearchKey(option.optString(searchKey));
                                        searchable.setSearchId(option.optString("id"));
                                        searchable.setDisplayValue(option.optString(formDetail.getDisplayDropdownKey()));
                                        searchable.setFormKeyId(formDetail.getFormKeyId());
                                        searchable.setRegistrationType(formDetail.getRegistrationType());
                                        searchable.setSigninFlowId(formDetail.getSigninFlowId());
                                        searchable.setIsSingledropdown1Multiselection2(formDetail.getIsSingledropdown1Multiselection2());
                                        searchables.add(searchable);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < dropdownOptions.length(); j++) {
                                final JSONObject option = dropdownOptions.optJSONObject(j);

                                final Searchable searchable = new Searchable();
                                searchable.setSearchKey(option.optString(formDetail.getDisplayDropdownKey()));
                                searchable.setSearchId(option.optString("id"));
                                searchable.setDisplayValue(option.optString(formDetail.getDisplayDropdownKey()));
                                searchable.setFormKeyId(formDetail.getFormKeyId());
                                searchable.setRegistrationType(formDetail.getRegistrationType());
                                searchable.setSigninFlowId(formDetail.getSigninFlowId());
                                searchable.setIsSingledropdown1Multiselection2(formDetail.getIsSingledropdown1Multiselection2());
                                searchables.add(searchable);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as unparsable JSON or an option that is not an object,
                    // stops the scan of the remaining fields, and the rows built so far are
                    // returned.
                    e.printStackTrace();
                    break;
                }
            }
        }

        return searchables;
    }

    MutableLiveData<List<VisitorFormDetail>> getVisitorListLiveData() {
        return visitorListLiveData;
    }

    /**
     * Starts the local reload; both its success and its error handler go on to the flow "1" query.
     */
    void loadAllVisitors() {
        getDisposable().add(getDataManager()
                .getVisitorDataByFlow("0")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onAllVisitorsLoaded,
                        this::onLoadError
                ));
    }

    ObservableField<List<VisitorFormType>> getFormTypesLiveData() {
        return formTypesLiveData;
    }

    /**
     * Never returns null: a missing list becomes a new empty list, so callers can take its size
     * directly.
     */
    List<VisitorFormType> getFormTypes() {
        final List<VisitorFormType> types = getFormTypesLiveData().get();
        return types != null ? types : new ArrayList<>();
    }

    /**
     * Network state picks the source, and both paths use pageIndex.
     */
    void fetchVisitors(final boolean refresh, final String query, final Filter filter) {
        if (NetworkUtils.isConnected()) {
            fetchVisitorsRemote(pageIndex, query, filter);
        } else {
            loadFromLocal(pageIndex, query, filter);
        }
    }

    /**
     * Keeps the page the request was sent for; that page, not the current pageIndex, decides
     * between first-page and later-page handling.
     */
    static class VisitorListCallback implements Callback<ResponseBody> {
        final VisitorListingViewModel viewModel;
        final int page;

        VisitorListCallback(final VisitorListingViewModel viewModel, final int page) {
            this.viewModel = viewModel;
            this.page = page;
        }

        @Override
        public void onFailure(final Call<ResponseBody> call, final Throwable t) {
            viewModel.getView().hideLoading();
            viewModel.getView().showRefreshing(false);

            if (page == 0) {
                viewModel.getView().showEmptyState();
            } else {
                ((VisitorListingFragmentView) viewModel.getView()).showVisitors(viewModel.pageIndex, null, null);
                viewModel.pageIndex--;
            }
        }

        @Override
        public void onResponse(final Call<ResponseBody> call,
                               final Response<ResponseBody> response) {
            // ApiResponseHandler decides which of the three callbacks below runs for this reply.
            ApiResponseHandler.handleResponse(response, new VisitorListResponseCallback(this));
        }

        static class VisitorListResponseCallback implements ApiResponseHandler.ResponseCallback {
            final VisitorListCallback callback;

            VisitorListResponseCallback(final VisitorListCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onSuccess(final JSONObject response, final boolean success, final String message) {
                try {
                    if (success) {
                        // Gson builds the typed lists, then each row's formSubmitSigninData gets
                        // the raw JSON object at the same index of sign_in_visitor or all_visitor,
                        // which relies on the parsed lists keeping the array order.
                        final VisitorListResponse visitorListResponse = new Gson().fromJson(response.toString(), VisitorListResponse.class);
                        final JSONObject result = response.optJSONObject("RESULT");

                        if (result != null) {
                            final JSONArray signedIn = result.optJSONArray("sign_in_visitor");
                            final JSONArray all = result.optJSONArray("all_visitor");

                            if (signedIn != null && signedIn.length() > 0) {
                                for (int j = 0; j < signedIn.length(); j++) {
                                    visitorListResponse.getResult().getSignInVisitors().get(j).setFormSubmitSigninData(signedIn.optJSONObject(j).toString());
                                }
                            }

                            if (all != null && all.length() > 0) {
                                for (int j = 0; j < all.length(); j++) {
                                    visitorListResponse.getResult().getAllVisitors().get(j).setFormSubmitSigninData(all.optJSONObject(j).toString());
                                }
                            }

                            callback.viewModel.getView().showRefreshing(false);

                            // When either list has rows, the view is updated from the parsed reply
                            // at once and signed-in rows are saved as sync history. With both
                            // empty, only page 0 shows the empty state, so an empty later page
                            // leaves the list as it was.
                            if ((visitorListResponse.getResult().getSignInVisitors() != null && !visitorListResponse.getResult().getSignInVisitors().isEmpty()) ||
                                    (visitorListResponse.getResult().getAllVisitors() != null && !visitorListResponse.getResult().getAllVisitors().isEmpty())) {

                                if (visitorListResponse.getResult().getSignInVisitors() != null) {
                                    callback.viewModel.saveVisitorsAsHistory(visitorListResponse.getResult().getSignInVisitors());
                                }

                                ((VisitorListingFragmentView) callback.viewModel.getView()).showVisitors(
                                        callback.viewModel.pageIndex,
                                        visitorListResponse.getResult().getSignInVisitors(),
                                        visitorListResponse.getResult().getAllVisitors()
                                );
                            } else {
                                if (callback.page == 0) {
                                    ((VisitorListingFragmentView) callback.viewModel.getView()).showEmptyState();
                                }
                            }

                            // An app_version object in the result is posted as an event through
                            // ApiResponseHandler.
                            final JSONObject appVersionObject = result.optJSONObject("app_version");
                            if (appVersionObject != null) {
                                final AppVersion appVersion = new Gson().fromJson(appVersionObject.toString(), AppVersion.class);
                                ApiResponseHandler.postAppVersionEvent(appVersion);
                            }
                        }

                        // Stores the reply whatever the lists held; for page 0 the stored visitors
                        // are cleared before the inserts.
                        callback.viewModel.handleVisitorListResponse(visitorListResponse, callback.page);

                    } else {
                        // A reply marked unsuccessful shows its MESSAGE as a toast and is then
                        // handled like onFailure, with loading hidden by the finally block.
                        ToastUtils.show(response.optString("MESSAGE"));

                        callback.viewModel.getView().showRefreshing(false);

                        if (callback.page == 0) {
                            ((VisitorListingFragmentView) callback.viewModel.getView()).showEmptyState();
                        } else {
                            ((VisitorListingFragmentView) callback.viewModel.getView()).showVisitors(callback.viewModel.pageIndex, null, null);
                            callback.viewModel.pageIndex--;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating is only printed; hideLoading still
                    // runs in finally.
                    e.printStackTrace();
                } finally {
                    callback.viewModel.getView().hideLoading();
                }
            }

            /**
             * Same handling as a network failure.
             */
            @Override
            public void onFailure(final String message) {
                callback.viewModel.getView().hideLoading();
                callback.viewModel.getView().showRefreshing(false);

                if (callback.page == 0) {
                    ((VisitorListingFragmentView) callback.viewModel.getView()).showEmptyState();
                } else {
                    ((VisitorListingFragmentView) callback.viewModel.getView()).showVisitors(callback.viewModel.pageIndex, null, null);
                    callback.viewModel.pageIndex--;
                }
            }

            @Override
            public void onServerError(final JSONObject response) {
                // A server error hides loading and calls logout on the view.
                callback.viewModel.getView().hideLoading();
                callback.viewModel.getView().logout();
            }
        }
    }
}
