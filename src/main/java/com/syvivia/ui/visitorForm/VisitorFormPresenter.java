/*
 * Runs a visitor sign-in form screen. It loads the NDA settings, the form type and that type's
 * field details from the local data manager into LiveData. It looks up key values locally before
 * falling back to a network search. It records each sign-in as a sync history, visitor data and
 * guest record. A sign-in is either stored first and handed to a background sync job, or sent to
 * the server at once (with or without a photo upload), falling back to keepForSync on failure.
 * Each Rx chain works on the io scheduler and delivers on the ui scheduler.
 */
package com.syvivia.ui.visitorForm;

import android.os.Build;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import app.base.BaseViewModel;

import com.google.gson.Gson;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.NDASettings;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.KeySearchResult;
import com.syvivia.data.model.others.SyncFormResponse;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.SignInOnlineSyncJob;
import com.syvivia.jobs.SyncFormOfflineJob;
import com.syvivia.utils.NetworkUtils;

import app.events.RefreshEvent;

import java.io.File;
import java.util.List;

import app.media.EmailValidator;
import app.media.FileUtils;

import network.ApiClient;
import network.ApiResponseHandler;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.syvivia.rx.SchedulerProvider;

/**
 * Holds form state as LiveData for the screen to observe, and passes the results of local and
 * network work to a VisitorFormView through getView(); each Rx subscription goes into the shared
 * disposable container from the base class.
 */
public class VisitorFormPresenter extends BaseViewModel<VisitorFormView> {

    /**
     * Set only through setFormDetails, separately from formDetailsLiveData, which the data manager
     * fills.
     */
    private final ObservableField<List<VisitorFormDetail>> visitorFormDetails = new ObservableField<>();
    /**
     * Filled by loadFormTypeDetails, which runs only after loadFormTypeByKey finds a non-null form
     * type.
     */
    private final MutableLiveData<List<VisitorFormDetail>> formDetailsLiveData = new MutableLiveData<>();
    /**
     * Set by onVisitorFormType; triggerSync reads its sign-out flag, so a form type must be loaded
     * here before saveSignIn runs.
     */
    private final MutableLiveData<VisitorFormType> formTypeLiveData = new MutableLiveData<>();
    /**
     * Filled by loadFormTypes; errors leave it unchanged.
     */
    private final MutableLiveData<NDASettings> ndaSettingsLiveData = new MutableLiveData<>();

    VisitorFormPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        super(dataManager, schedulerProvider, networkHelper);
    }

    /**
     * Remote key search, used when no local match exists or the local lookup fails; the request is
     * built from keyValue, flowId and formKeyId in that order. Progress shows on subscribe, and
     * both result paths hide it again.
     */
    private void fetchKeySearch(String keyValue, String formKeyId, String flowId) {
        getDisposable().add(getNetworkHelper().searchKey(ApiUrls.buildKeySearchRequest(keyValue, flowId, formKeyId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onRequestStart)
                .subscribe(this::onKeySearchResponse, this::onKeySearchError));
    }

    /**
     * Updates the guest, then inserts the key searches, then shows the success screen. Each step
     * starts only after the previous one emits, so a failed guest update skips the key-search
     * insert and only prints the error; doFinally hides loading either way.
     */
    private void signInGuestAndSync(SignInGuest guest, SyncHistory history,
                                    List<KeySearch> keySearches) {
        getDisposable().add(getDataManager()
                .updateSignInGuest(guest)
                .flatMap((Boolean result) -> buildCheckIn(keySearches, result))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doFinally(VisitorFormPresenter.this::hideProgressAndNotify)
                .subscribe(result -> navigateAfterSignIn(guest, history, result), Throwable::printStackTrace));
    }

    /**
     * Upserts visitor data and posts a RefreshEvent when it completes; errors are only printed.
     */
    private void saveVisitorData(VisitorData visitorData) {
        getDisposable().add(getDataManager()
                .upsertVisitorData(visitorData)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(VisitorFormPresenter::postSyncEvent, Throwable::printStackTrace));
    }

    /**
     * Loads the key searches stored for a session found by a local lookup, so a match can be shown
     * without a network call.
     */
    private void loadKeySearch(String sessionId, String formKeyId) {
        getDisposable().add(getDataManager()
                .getKeySearches(sessionId, formKeyId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(VisitorFormPresenter.this::onFormListLoaded, VisitorFormPresenter.this::onFormListError));
    }

    /**
     * The Disposable parameter is unused; it lets this method stand in for the Consumer that
     * doOnSubscribe expects.
     */
    private void showProgress(Disposable disposable) throws Exception {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
    }

    /**
     * Action for doFinally in saveSignIn, so loading is hidden on success, error or disposal.
     */
    private void hideProgress() throws Exception {
        getView().hideLoading();
    }

    /**
     * Runs after the sync history insert succeeds. The guest/key-search chain and the visitor-data
     * chain start as independent subscriptions with no order between them, and triggerSync is
     * called at once, without waiting for either to finish.
     */
    private void syncAfterSave(SignInGuest signInGuest, SyncHistory syncHistory,
                               List<KeySearch> keySearches, VisitorData visitorData, Boolean result) throws Exception {
        signInGuestAndSync(signInGuest, syncHistory, keySearches);
        saveVisitorData(visitorData);
        triggerSync(syncHistory);
    }

    /**
     * Shaped for flatMap: the upstream Boolean is ignored, so the chain moves on whatever value
     * the previous write returned.
     */
    private ObservableSource<Boolean> buildVisitorDataSave(VisitorData visitorData, Boolean result) throws Exception {
        return getDataManager().upsertVisitorData(visitorData);
    }

    /**
     * Same flatMap shape as buildVisitorDataSave, for the guest update.
     */
    private ObservableSource<Boolean> buildGuestSave(SignInGuest guest, Boolean result) throws Exception {
        return getDataManager().updateSignInGuest(guest);
    }

    /**
     * End of the offline path in signInRemote: once all three local writes emit, loading is
     * hidden, listeners refresh and the success screen opens.
     */
    private void onSignInSuccess(SignInGuest guest, SyncHistory syncHistory, Boolean result) throws Exception {
        getView().hideLoading();
        EventBus.getDefault().post(new RefreshEvent());
        getView().showSignInSuccess(guest, syncHistory);
    }

    /**
     * A failed local save still refreshes listeners and shows the success screen, so the visitor
     * flow carries on after the stack trace is printed.
     */
    private void onSignInError(SignInGuest guest, SyncHistory syncHistory, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().hideLoading();
        getView().hideLoading();
        EventBus.getDefault().post(new RefreshEvent());
        getView().showSignInSuccess(guest, syncHistory);
    }

    /**
     * Hides loading, then picks one of three outcomes: success shows the results and posts the app
     * version, a server error logs out, and any other failure shows a null result.
     */
    private void onKeySearchResponse(BaseResponse response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess()) {
            // The result is cast to KeySearchResult; its field key values go to the view and its
            // app version goes to ApiResponseHandler.
            getView().showKeySearchResults(((KeySearchResult) response.getResult()).getFieldSettingKeyValue());
            ApiResponseHandler.postAppVersionEvent(((KeySearchResult) response.getResult()).getAppVersion());
        } else if (response.isServerError()) {
            // A server-error response ends the session through the view instead of showing
            // results.
            getView().logout();
        } else {
            // A null result tells the view that nothing was found.
            getView().showKeySearchResults(null);
        }
    }

    /**
     * A transport or parse error is treated the same as a non-success response: loading is hidden
     * and a null result is shown.
     */
    private void onKeySearchError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showKeySearchResults(null);
    }

    /**
     * Consumer for doOnSubscribe in fetchKeySearch; the Disposable is unused.
     */
    private void onRequestStart(Disposable disposable) throws Exception {
        getView().showProgressDialog();
    }

    /**
     * Consumer for doOnSubscribe in searchKeyWithLocation; the Disposable is unused.
     */
    private void onSearchStart(Disposable disposable) throws Exception {
        getView().showProgressDialog();
    }

    /**
     * Chooses local or remote: a stored KeySearch means its session's results are loaded from the
     * database by session id, and a null result sends the key to the server.
     */
    private void handleKeySearch(String formKeyId, String keyValue, String flowId,
                                 KeySearch result) throws Exception {
        if (result != null) {
            loadKeySearch(result.getSessionId(), formKeyId);
        } else {
            fetchKeySearch(keyValue, formKeyId, flowId);
        }
    }

    /**
     * A failed local lookup falls back to the remote search instead of stopping.
     */
    private void handleKeySearchError(String keyValue, String formKeyId,
                                      String flowId, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        fetchKeySearch(keyValue, formKeyId, flowId);
    }

    /**
     * flatMap step in signInGuestAndSync; the Boolean from the guest update is ignored and the
     * whole key-search list is inserted.
     */
    private ObservableSource<Boolean> buildCheckIn(List<KeySearch> keySearches, Boolean result) throws Exception {
        return getDataManager().insertKeySearches(keySearches);
    }

    /**
     * doFinally Action for signInGuestAndSync; it only hides loading.
     */
    private void hideProgressAndNotify() throws Exception {
        getView().hideLoading();
    }

    /**
     * Final step of signInGuestAndSync; the Boolean from the key-search insert is ignored.
     */
    private void navigateAfterSignIn(SignInGuest guest, SyncHistory syncHistory, Boolean result) throws Exception {
        getView().showSignInSuccess(guest, syncHistory);
    }

    /**
     * Static so it can be used as a method reference from any chain; the Boolean is ignored and
     * only a RefreshEvent is posted.
     */
    private static void postSyncEvent(Boolean result) throws Exception {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Raw List from the key-search query. A null or empty list hides loading but sends nothing to
     * the view, so any results already shown stay on screen.
     */
    private void onFormListLoaded(List keySearches) throws Exception {
        getView().hideLoading();
        if (keySearches != null && keySearches.size() > 0) {
            getView().showKeySearchResults(keySearches);
        }
    }

    /**
     * A failed key-search load only prints the error and hides loading.
     */
    private void onFormListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getView().hideLoading();
    }

    /**
     * A null form type leaves formTypeLiveData unchanged and skips the field-details load.
     */
    private void onVisitorFormType(String formKeyId, String flowId,
                                   VisitorFormType formType) throws Exception {
        if (formType != null) {
            formTypeLiveData.setValue(formType);
            loadFormTypeDetails(formKeyId, flowId);
        }
    }

    /**
     * Loads the field details for the same formKeyId and flowId into formDetailsLiveData; errors
     * are only printed.
     */
    private void loadFormTypeDetails(String formKeyId, String flowId) {
        getDisposable().add(getDataManager()
                .getVisitorFormDetails(formKeyId, flowId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(formDetailsLiveData::setValue, Throwable::printStackTrace));
    }

    /**
     * When online, schedules the sign-in sync job for this session and passes true only when the
     * form type's sign-out flag equals "0". For example, a flag of "0" gives true and "1" gives
     * false. When offline, the offline form sync job is scheduled instead.
     * getFormTypeLiveData().getValue() must hold a form type here.
     */
    private void triggerSync(SyncHistory history) {
        if (NetworkUtils.isNetworkConnected()) {
            SignInOnlineSyncJob.scheduleSignInSyncJob(history.getSessionId(), getFormTypeLiveData().getValue().getIsVisitorSignOutApplicable().equals("0"));
        } else {
            SyncFormOfflineJob.schedule();
        }
    }

    /**
     * Local-first sign-in. The sync history is inserted first, with progress shown on subscribe
     * and hidden in doFinally; only a successful insert starts syncAfterSave. If the insert fails,
     * the error is printed and no other record is written.
     */
    void saveSignIn(SignInGuest guest, SyncHistory history, VisitorData visitorData,
                    List<KeySearch> keySearches) {
        getDisposable().add(getDataManager()
                .insertSyncHistory(history)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(VisitorFormPresenter.this::showProgress)
                .doFinally(VisitorFormPresenter.this::hideProgress)
                .subscribe((Boolean result) -> syncAfterSave(guest, history, keySearches, visitorData, result),
                        Throwable::printStackTrace));
    }

    /**
     * Immediate server sign-in without a photo. The request is sent only when
     * NetworkUtils.isInternetAvailable() reports a connection; otherwise the three records are
     * written locally in order. history.getNdaImagePath() must not be null, because it is the
     * receiver of equalsIgnoreCase.
     */
    void signInRemote(SignInGuest guest, SyncHistory history, VisitorData visitorData) {
        if (NetworkUtils.isInternetAvailable()) {
            // The server receives an array that holds this single sign-in's JSON.
            JSONArray signInJsonArray = new JSONArray();
            try {
                signInJsonArray.put(new JSONObject(history.getJsonValue()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Escaped slashes are unescaped in the serialized array, so a value such as
            // "a\/b.jpg" goes out as "a/b.jpg". If the history JSON failed to parse above, the
            // array is empty and "[]" is still sent.
            String signInJson = signInJsonArray.toString().replace("\\/", "/");
            // An NDA entry with session id, image path and location id is added only when the NDA
            // image path is non-empty; otherwise "[]" is sent.
            JSONArray ndaJsonArray = new JSONArray();
            if (!history.getNdaImagePath().equalsIgnoreCase("")) {
                try {
                    JSONObject ndaJson = new JSONObject();
                    ndaJson.put("session_id", history.getSessionId());
                    ndaJson.put("nda_image_path", history.getNdaImagePath());
                    ndaJson.put("location_id", history.getLocationId());
                    ndaJsonArray.put(ndaJson);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Besides unescaping slashes, every literal backslash-n pair is removed from the NDA
            // JSON, so an escaped newline inside a value such as "x\ny" is sent as "xy".
            String ndaJson = ndaJsonArray.toString().replace("\\/", "/").replace("\\n", "");
            // enqueue sends the request asynchronously and reports the outcome through the
            // callback.
            ApiClient.createService().addFormSubmitSigninJson(ApiUrls.buildSyncFormRequest(signInJson, ndaJson)).enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A transport failure keeps the sign-in locally for a later sync.
                            getView().hideLoading();
                            t.printStackTrace();
                            keepForSync(guest, history, visitorData);
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // ApiResponseHandler routes the response to onSuccess, onServerError
                            // or onFailure.
                            ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                                @Override
                                public void onSuccess(JSONObject responseObject, boolean isEncrypted, String appVersion) {
                                    // Only an encrypted success is parsed and saved; a success
                                    // that is not encrypted does nothing in this callback.
                                    if (isEncrypted) {
                                        try {
                                            Gson gson = new Gson();
                                            SyncFormResponse syncFormResponse = gson.fromJson(responseObject.toString(), SyncFormResponse.class);
                                            // Flags come from the server's session lists. Unsynced
                                            // entries set singleSync true and sync false; synced
                                            // entries set sync true. If both lists are non-empty,
                                            // the synced check runs second and leaves sync true. A
                                            // null result or list throws, and the catch below only
                                            // hides loading.
                                            if (syncFormResponse.getSyncFormResult().getUnsyncedSessions().size() > 0) {
                                                history.setSingleSync(true);
                                                history.setSync(false);
                                            }
                                            if (syncFormResponse.getSyncFormResult().getSyncedSessions().size() > 0) {
                                                history.setSingleSync(true);
                                                history.setSync(true);
                                            }
                                            // Writes the updated history, then the visitor data,
                                            // then the guest, each only after the previous one
                                            // emits, so the local copy records the server's sync
                                            // flags.
                                            getDisposable().add(
                                                    getDataManager().insertSyncHistory(history).flatMap((Boolean result) -> buildVisitorDataSave(visitorData, result))
                                                            .flatMap((Boolean result) -> buildGuestSave(guest, result))
                                                            .subscribeOn(getSchedulerProvider().io())
                                                            .observeOn(getSchedulerProvider().ui())
                                                            .subscribe((Boolean result) -> onSaveSuccess(result),
                                                            (Throwable throwable) -> onSaveError(throwable))
                                            );
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            getView().hideLoading();
                                        }
                                    }
                                }

                                // All three writes finished: loading is hidden and listeners
                                // refresh.
                                private void onSaveSuccess(Boolean result) throws Exception {
                                    getView().hideLoading();
                                    EventBus.getDefault().post(new RefreshEvent());
                                }

                                // A failed write still hides loading and refreshes listeners;
                                // nothing is retried.
                                private void onSaveError(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    getView().hideLoading();
                                    EventBus.getDefault().post(new RefreshEvent());
                                }

                                @Override
                                public void onServerError(JSONObject responseObject) {
                                    getView().hideLoading();
                                    keepForSync(guest, history, visitorData);
                                }

                                @Override
                                public void onFailure(String message) {
                                    getView().hideLoading();
                                    keepForSync(guest, history, visitorData);
                                }

                                // The callback's own flatMap builders, with the same behaviour as
                                // the outer class's.
                                private ObservableSource<Boolean> buildVisitorDataSave(VisitorData visitorData, Boolean result) throws Exception {
                                    return getDataManager().upsertVisitorData(visitorData);
                                }

                                private ObservableSource<Boolean> buildGuestSave(SignInGuest guest, Boolean result) throws Exception {
                                    return getDataManager().updateSignInGuest(guest);
                                }

                            });
                        }
                    });
            // The success screen opens as soon as the request is queued, before any response;
            // saving and syncing finish in the background.
            getView().showSignInSuccess(guest, history);
        } else {
            // No connection: the same three local writes run in order, and onSignInSuccess or
            // onSignInError both end on the success screen.
            getDisposable().add(
                    getDataManager().insertSyncHistory(history).flatMap((Boolean result) -> buildVisitorDataSave(visitorData, result))
                            .flatMap((Boolean result) -> buildGuestSave(guest, result))
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .subscribe((Boolean result) -> onSignInSuccess(guest, history, result),
                    (Throwable throwable) -> onSignInError(guest, history, throwable))
            );
        }
    }

    /**
     * Same JSON payloads as signInRemote, sent as a multipart upload with the visitor photo. No
     * connectivity check is made here; a failed call goes to keepForSync. history.getPhotoPath()
     * must not be null, because it is passed to new File.
     */
    void signInWithPhoto(SignInGuest guest, SyncHistory history, VisitorData visitorData) {
        JSONArray signInJsonArray = new JSONArray();
        try {
            signInJsonArray.put(new JSONObject(history.getJsonValue()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String signInJson = signInJsonArray.toString().replace("\\/", "/");
        JSONArray ndaJsonArray = new JSONArray();
        if (!history.getNdaImagePath().equalsIgnoreCase("")) {
            try {
                JSONObject ndaJson = new JSONObject();
                ndaJson.put("session_id", history.getSessionId());
                ndaJson.put("nda_image_path", history.getNdaImagePath());
                ndaJson.put("location_id", history.getLocationId());
                ndaJsonArray.put(ndaJson);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        String ndaJson = ndaJsonArray.toString().replace("\\/", "/").replace("\\n", "");
        File file = new File(history.getPhotoPath());
        // The upload is only sent when the visitor photo is still on disk
        if (file.exists()) {
            // The photo part's content type is worked out from the file path.
            String mimeType = EmailValidator.getMimeType(history.getPhotoPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            // The photo travels as the multipart part named "profile_photo" under the file's own
            // name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", file.getName(), requestFile);
            // Parts go in a fixed order: sign-in JSON, NDA JSON, session id, two fixed values, two
            // platform strings, SDK level, app version name, then the photo. The server reads them
            // by this parameter order in the service method.
            ApiClient.createService().syncFormWithPhoto(
                    RequestBody.create(MediaType.parse("multipart/form-data"), signInJson),
                    RequestBody.create(MediaType.parse("multipart/form-data"), ndaJson),
                    RequestBody.create(MediaType.parse("multipart/form-data"), history.getSessionId()),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "20"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "s1"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(Build.VERSION.SDK_INT)),
                    RequestBody.create(MediaType.parse("multipart/form-data"), EmailValidator.getVersionName()),
                    body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    getView().hideLoading();
                    t.printStackTrace();
                    keepForSync(guest, history, visitorData);
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject responseObject, boolean isEncrypted, String appVersion) {
                            if (isEncrypted) {
                                try {
                                    // The local photo is deleted as soon as an encrypted success
                                    // arrives, before the response is parsed, so a parse failure
                                    // below still leaves the photo removed.
                                    FileUtils.deleteFile(history.getPhotoPath());
                                    Gson gson = new Gson();
                                    SyncFormResponse syncFormResponse = gson.fromJson(responseObject.toString(), SyncFormResponse.class);
                                    // Either list also marks the photo as synced; if both lists
                                    // have entries, the synced check runs last and leaves sync
                                    // true.
                                    if (syncFormResponse.getSyncFormResult().getUnsyncedSessions().size() > 0) {
                                        history.setSingleSync(true);
                                        history.setSync(false);
                                        history.setPhotoSync(true);
                                    }
                                    if (syncFormResponse.getSyncFormResult().getSyncedSessions().size() > 0) {
                                        history.setSingleSync(true);
                                        history.setSync(true);
                                        history.setPhotoSync(true);
                                    }
                                    // Same ordered write of history, visitor data and guest as the
                                    // no-photo path.
                                    getDisposable().add(
                                            getDataManager().insertSyncHistory(history).flatMap((Boolean result) -> buildVisitorDataSave(visitorData, result))
                                                    .flatMap((Boolean result) -> buildGuestSave(guest, result))
                                                    .subscribeOn(getSchedulerProvider().io())
                                                    .observeOn(getSchedulerProvider().ui())
                                                    .subscribe((Boolean result) -> onSaveSuccess(result),
                                    (Throwable throwable) -> onSaveError(throwable))
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getView().hideLoading();
                                }
                            }
                        }

                        private void onSaveSuccess(Boolean result) throws Exception {
                            getView().hideLoading();
                            EventBus.getDefault().post(new RefreshEvent());
                        }

                        // A failed write still hides loading and refreshes listeners; nothing is
                        // retried.
                        private void onSaveError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            getView().hideLoading();
                            getView().hideLoading();
                            EventBus.getDefault().post(new RefreshEvent());
                        }

                        @Override
                        public void onServerError(JSONObject responseObject) {
                            // A server-error response keeps the sign-in, photo path included, for
                            // the sync job, because the file has not been deleted on this path.
                            getView().hideLoading();
                            keepForSync(guest, history, visitorData);
                        }

                        @Override
                        public void onFailure(String message) {
                            getView().hideLoading();
                            keepForSync(guest, history, visitorData);
                        }

                        private ObservableSource<Boolean> buildVisitorDataSave(VisitorData visitorData, Boolean result) throws Exception {
                            return getDataManager().upsertVisitorData(visitorData);
                        }

                        private ObservableSource<Boolean> buildGuestSave(SignInGuest guest, Boolean result) throws Exception {
                            return getDataManager().updateSignInGuest(guest);
                        }

                    });
                }
            });
            // As in signInRemote, the success screen opens before the upload finishes.
            getView().showSignInSuccess(guest, history);
        } else {
            // Without the photo on disk the sign-in is sent without it.
            signInRemote(guest, history, visitorData);
        }
    }

    /**
     * A sign-in that didn't reach the server is stored unsynced, as offline, for the sync job.
     */
    private void keepForSync(SignInGuest guest, SyncHistory history, VisitorData visitorData) {
        // Writes history, visitor data and guest in that order, keeping whatever sync flags the
        // history already carries. An error at any step stops the later writes and is only
        // printed; a full success posts a RefreshEvent.
        getDisposable().add(getDataManager().insertSyncHistory(history)
                .flatMap((Boolean result) -> buildVisitorDataSave(visitorData, result))
                .flatMap((Boolean result) -> buildGuestSave(guest, result))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(VisitorFormPresenter::postSyncEvent, Throwable::printStackTrace));
    }

    /**
     * Entry point for key lookup: first checks local storage for this flow, form key and value,
     * with the progress dialog shown on subscribe.
     */
    void searchKeyWithLocation(String flowId, String formKeyId, String keyValue) {
        getDisposable().add(getDataManager()
                .findKeySearch(flowId, formKeyId, keyValue)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(VisitorFormPresenter.this::onSearchStart)
                .subscribe((KeySearch result) -> handleKeySearch(formKeyId, keyValue, flowId, result),
                        (Throwable throwable) -> handleKeySearchError(keyValue, formKeyId, flowId, throwable)));
    }

    MutableLiveData<NDASettings> getNdaSettingsLiveData() {
        return ndaSettingsLiveData;
    }

    MutableLiveData<List<VisitorFormDetail>> getFormDetailsLiveData() {
        return formDetailsLiveData;
    }

    public MutableLiveData<VisitorFormType> getFormTypeLiveData() {
        return formTypeLiveData;
    }

    ObservableField<List<VisitorFormDetail>> getVisitorFormDetails() {
        return visitorFormDetails;
    }

    /**
     * Loads the NDA settings into ndaSettingsLiveData; errors are only printed.
     */
    void loadFormTypes() {
        getDisposable().add(getDataManager()
                .getNdaSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(ndaSettingsLiveData::setValue, Throwable::printStackTrace)
        );
    }

    /**
     * Entry point that fills formTypeLiveData and then, when a form type is found,
     * formDetailsLiveData.
     */
    void loadFormTypeByKey(String formKeyId, String flowId) {
        getDisposable().add(getDataManager()
                .getVisitorFormType(formKeyId, flowId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((VisitorFormType formType) -> onVisitorFormType(formKeyId, flowId, formType), Throwable::printStackTrace));
    }

    public void showLoading() {
        getView().dismissLoading();
    }

    public void hideLoading() {
        getView().showError();
    }

    /**
     * Stores the list and passes it straight to the view in one synchronous step, outside any Rx
     * chain.
     */
    void setFormDetails(List<VisitorFormDetail> visitorFormDetailList) {
        visitorFormDetails.set(visitorFormDetailList);
        getView().showVisitorFormDetails(visitorFormDetailList);
    }

}
