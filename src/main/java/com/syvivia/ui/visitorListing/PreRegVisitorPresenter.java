/*
 * Keeps the pre-registered visitor list for PreRegVisitorView in step with the server.
 * fetchVisitors chooses a page and makes a Retrofit call. On success the reply is parsed twice:
 * Gson gives typed visitors, and org.json attaches each entry's raw JSON. Sync histories are then
 * saved, the list is shown, and the stored visitor table is replaced and reloaded into the
 * visitors field. Failures either show the empty state or pass a null list and step page back.
 * Form types are read from the database into formTypesLiveData, while setFormTypes and
 * getFormTypes use a separate ObservableField.
 */
package com.syvivia.ui.visitorListing;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.AppVersion;
import com.syvivia.data.model.others.Filter;
import com.syvivia.data.model.others.VisitorListResponse;
import com.syvivia.utils.NetworkUtils;

import app.base.BaseViewModel;
import app.media.ToastUtils;

import io.reactivex.Observable;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import network.ApiClient;
import network.ApiResponseHandler;

import com.syvivia.rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the visitor list page by page from the server, stores it locally along with sync histories
 * built from each entry, and exposes the stored visitors and form types to the view.
 */
public class PreRegVisitorPresenter extends BaseViewModel<PreRegVisitorView> {
    /**
     * Only setFormTypes sets this field. loadFormTypes fills formTypesLiveData instead, so the two
     * can hold different lists.
     */
    private final ObservableField<List<VisitorFormType>> formTypes = new ObservableField<>();
    /**
     * loadVisitors fills this from the local table after each stored replace, so it holds every
     * stored visitor, not only the last page.
     */
    private final ObservableField<List<VisitorData>> visitors = new ObservableField<>();
    boolean isLoading;
    /**
     * Page to request next. fetchVisitors resets it to 0 for a first load, and a failed later page
     * steps it back by one.
     */
    int page = 0;

    private final MutableLiveData<List<VisitorFormType>> formTypesLiveData = new MutableLiveData<>();

    PreRegVisitorPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    private static void onInsertResult(Boolean result) throws Exception {
        // nothing to do once the sync histories are stored
    }

    /**
     * The Boolean from the preceding delete step is not read; only the response's visitor list is
     * inserted.
     */
    private Observable<Boolean> insertVisitors(VisitorListResponse response, Boolean deleted) throws Exception {
        // This is the flatMap step of storeVisitorList, so the chain waits for this insert before
        // onVisitorsInserted runs.
        return getDataManager().insertVisitorDataList(response.getResult().getPreRegList());
    }

    /**
     * Refreshes visitors from local storage so the field reflects what was just inserted.
     */
    private void onVisitorsInserted(Boolean done) throws Exception {
        // Each call adds a new subscription, so every stored replace leads to one full reload.
        loadVisitors();
    }

    /**
     * A null result leaves the live data at its previous value.
     */
    private void onFormTypesLoaded(List<VisitorFormType> response) throws Exception {
        if (response != null) {
            formTypesLiveData.setValue(response);
        }
    }

    /**
     * Entries whose sign-in data is not valid JSON are logged and skipped, so the history list can
     * be shorter than the visitor list.
     */
    private void convertToSyncHistories(List<VisitorData> visitorDatas) {
        List<SyncHistory> histories = new ArrayList<>();
        for (int i = 0; i < visitorDatas.size(); i++) {
            VisitorData visitorData = visitorDatas.get(i);
            try {
                // Each entry's sign-in data is the raw JSON string that onResponse attached. The
                // histories keep the server's order, less any entries that were skipped.
                SyncHistory history = SyncHistory.fromJson(new JSONObject(visitorData.getFormSubmitSigninData()));
                histories.add(history);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The save runs asynchronously, and the caller shows the list without waiting for it.
        saveSyncHistories(histories);
    }

    private void saveSyncHistories(final List<SyncHistory> histories) {
        // An empty list stores nothing, including one where every entry failed to parse.
        if (!histories.isEmpty()) {
            // The insert result only reaches onInsertResult, and errors are only printed.
            getDisposable().add(getDataManager().insertSyncHistories(histories)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onInsertResult(response), Throwable::printStackTrace));
        }
    }

    private void fetchVisitorsOffline(final int page, String s, Filter filter) {
        fetchVisitorsFromServer(page, s, filter);
    }

    /**
     * query must not be null. A non-null filter or a non-empty query selects the filtered
     * endpoint; otherwise the plain list endpoint is used without a filter.
     */
    private void fetchVisitorsFromServer(final int page, String query, Filter filter) {
        Call<ResponseBody> request;
        if(filter != null || !query.isEmpty()) {
            request = ApiClient.createService()
                .visitorFilter(ApiUrls.buildVisitorListUrl(page, query, filter));
        } else {
            request = ApiClient.createService()
                              .getVisitorSignInList(ApiUrls.buildVisitorListUrl(page, query, null));
        }
        // enqueue returns at once. One of the callbacks below later reports the outcome to the
        // view.
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure hides loading, then rolls back in the same way as an
                // unsuccessful reply.
                getView().hideLoading();
                getView().setLoading(false);
                // page is the page this request asked for. The decrement below acts on the
                // presenter field, so the next fetch repeats the failed page.
                if (page == 0) {
                    getView().showEmptyState();
                } else {
                    getView().showVisitorList(null);
                    PreRegVisitorPresenter.this.page--;
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // ApiResponseHandler splits the HTTP reply into a success flag with its message, a
                // plain failure, or a server error. Each path below updates the view on its own.
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject response, boolean success, String message) {
                        if (success == true) {
                            Gson gson = new Gson();
                            // The whole parsed reply is turned back into a string for Gson.
                            // RESULT's pre-register list is what the rest of this method uses.
                            VisitorListResponse visitorListResponse = gson.fromJson(response.toString(), VisitorListResponse.class);
                            // Gson gives typed visitors, but the raw RESULT object is also read to
                            // keep each entry's full JSON and the app version.
                            JSONObject resultJSON = response.optJSONObject("RESULT");
                            if(resultJSON != null) {
                                String keyFieldsString = "pre_register_visitor";
                                JSONArray keyFieldsJSON = resultJSON.optJSONArray(keyFieldsString);
                                // Raw JSON is attached only for a non-empty pre_register_visitor
                                // array. Otherwise the visitors' sign-in data stays as Gson parsed
                                // it.
                                if(keyFieldsJSON != null && keyFieldsJSON.length() > 0) {
                                    // Entry i of pre_register_visitor is paired with visitor i of
                                    // the parsed list. Both must share the same order, and there
                                    // must be at least as many visitors as entries.
                                    for (int i = 0; i < keyFieldsJSON.length(); i++) {
                                        JSONObject jsonObject = keyFieldsJSON.optJSONObject(i);
                                        VisitorData data = visitorListResponse.getResult().getPreRegList().get(i);
                                        data.setFormSubmitSigninData(jsonObject.toString());
                                    }
                                }
                                // Loading ends here only when RESULT exists. A success reply
                                // without RESULT still reaches storeVisitorList but never calls
                                // setLoading(false) or updates the list.
                                getView().setLoading(false);
                                // An empty or null list shows the empty state for any page, and no
                                // sync histories are built.
                                if(visitorListResponse.getResult().getPreRegList() != null && visitorListResponse.getResult().getPreRegList().size() > 0) {
                                    // Sync histories are built from the JSON attached in the loop
                                    // above, so this must run after that loop.
                                    convertToSyncHistories(visitorListResponse.getResult().getPreRegList());
                                    // The view shows the list as fetched, while storeVisitorList
                                    // below replaces the stored table and then refreshes the
                                    // visitors field from it.
                                    getView().showVisitorList(visitorListResponse.getResult().getPreRegList());
                                } else {
                                    getView().showEmptyState();
                                }
                                String key = "app_version";
                                JSONObject appVersionJSON = resultJSON.optJSONObject(key);
                                // An app_version object inside RESULT is forwarded as an event.
                                if(appVersionJSON != null) {
                                    // The event is posted for every fetched page that carries
                                    // app_version.
                                    AppVersion appVersion = gson.fromJson(appVersionJSON.toString(), AppVersion.class);
                                    ApiResponseHandler.postAppVersionEvent(appVersion);
                                }
                            }
                            // Runs for every successful response, even when RESULT is absent.
                            storeVisitorList(visitorListResponse);
                        } else {
                            // An unsuccessful reply shows the server's MESSAGE and then rolls back
                            // the same way as a network failure.
                            ToastUtils.show(response.optString("MESSAGE"));
                            getView().setLoading(false);
                            if(page == 0) {
                                getView().showEmptyState();
                            } else {
                                getView().showVisitorList(null);
                                // This decrements the field, not the parameter. If the field holds
                                // 3 when this runs, it becomes 2.
                                PreRegVisitorPresenter.this.page--;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Same rollback as a transport failure: loading ends, then page 0 shows
                        // the empty state, and a later page gets a null list and steps page back.
                        getView().hideLoading();
                        getView().setLoading(false);
                        if(page == 0) {
                            getView().showEmptyState();
                        } else {
                            getView().showVisitorList(null);
                            PreRegVisitorPresenter.this.page--;
                        }
                    }

                    @Override
                    public void onServerError(JSONObject errorResponse) {
                        // server error: log the user out
                        getView().hideLoading();
                        // page stays unchanged and setLoading is not called on this path.
                        getView().logout();
                    }
                });
            }
        });
    }

    /**
     * Reads every stored visitor and sets the ObservableField on the ui scheduler, so views bound
     * to it update.
     */
    private void loadVisitors() {
        getDisposable().add(getDataManager().getAllVisitorData()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(visitors::set, Throwable::printStackTrace));
    }

    /**
     * The delete step runs first, then the fetched visitors are inserted, then all stored visitors
     * are reloaded.
     */
    private void storeVisitorList(final VisitorListResponse response) {
        // clear the stored data, then insert the fetched visitors
        getDisposable().add(getDataManager().deleteAllVisitorData()
            .flatMap(result -> insertVisitors(response, result))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(done -> onVisitorsInserted(done), Throwable::printStackTrace));
    }

    void loadFormTypes() {
        // Form types are read for the fixed location "1" on each call. The result goes to
        // formTypesLiveData, not to the formTypes field.
        getDisposable().add(getDataManager().getVisitorFormTypesByLocation("1")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())

                .subscribe(response -> onFormTypesLoaded(response), Throwable::printStackTrace));
    }

    public void openAddForm() {
        getView().showAddForm();
    }
    void setFormTypes(List<VisitorFormType> formTypes) {
        // Replaces the list that getFormTypes returns. A null here makes getFormTypes return an
        // empty list.
        this.formTypes.set(formTypes);
    }

    /**
     * isFirstInstance restarts paging at page 0; otherwise the current page value is sent
     * unchanged.
     */
    void fetchVisitors(boolean isFirstInstance, String query, Filter filter) {
        if (isFirstInstance) {
            page = 0;
        }
        // Both branches reach fetchVisitorsFromServer with the same arguments, so the connectivity
        // check does not change the request that is made.
        if (NetworkUtils.isNetworkConnected()) {
            fetchVisitorsFromServer(page, query, filter);
        } else {
            fetchVisitorsOffline(page, query, filter);
        }
    }

    MutableLiveData<List<VisitorFormType>> getFormTypesLiveData() {
        // Returns the live field itself, so observers see every non-null result of loadFormTypes.
        return formTypesLiveData;
    }

    /**
     * Never returns null; an unset field yields a new empty list.
     */
    List<VisitorFormType> getFormTypes() {
        // The fallback list is new on each call and is not stored, so anything added to it is
        // lost.
        List<VisitorFormType> formTypes = formTypesObservable().get();
        return formTypes != null ? formTypes : new ArrayList<>();
    }

    private ObservableField<List<VisitorFormType>> formTypesObservable() {
        return formTypes;
    }
}
