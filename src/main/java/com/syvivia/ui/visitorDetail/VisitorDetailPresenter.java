/*
 * Drives the visitor detail screen: it loads a visitor from the server or a stored SyncHistory
 * from the local database, and applies private-note and sign-out edits to that history. Stored
 * history is published through historyLiveData, and updatePrivateNotes and signOut read its
 * current value, so loadSyncHistory must have delivered a history before they can save anything.
 * Database chains run on the io scheduler and report back on the ui scheduler, while network calls
 * use enqueued Retrofit callbacks filtered through ApiResponseHandler. A sign-out with printing
 * enabled also posts the form to the server and shows the returned printer details; otherwise a
 * background sync job is scheduled.
 */
package com.syvivia.ui.visitorDetail;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.media.DateFormatter;
import app.media.ToastUtils;

import com.google.gson.Gson;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.SyncFormResponse;
import com.syvivia.data.model.others.VisitorDetailResponse;
import com.syvivia.jobs.SignOutSyncJob;
import com.syvivia.jobs.SyncFormOfflineJob;
import com.syvivia.utils.NetworkUtils;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import app.events.RefreshEvent;

import network.ApiClient;
import network.ApiResponseHandler;

import com.syvivia.rx.SchedulerProvider;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitorDetailPresenter extends BaseViewModel<VisitorDetailView> {

    /**
     * Holds the last non-null history from loadSyncHistory; updatePrivateNotes and signOut change
     * that same object in place and never set a new value on it.
     */
    private final MutableLiveData<SyncHistory> historyLiveData = new MutableLiveData<>();

    VisitorDetailPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * Second step of savePrivateNotes, run after the history row is inserted: it writes the
     * session's private notes and JSON through updateKeySearch. The insert's result flag is
     * ignored.
     */
    private Observable<Boolean> saveHistory(SyncHistory history, Boolean accepted) throws Exception {
        return getDataManager().updateKeySearch(history.getSessionId(), history.getPrivateNotes(), history.getJsonValue());
    }

    /**
     * Runs on the ui scheduler once the notes are stored; the saved flag is ignored and a sync is
     * scheduled for the session in every case.
     */
    private void onHistorySaved(SyncHistory history, Boolean saved) throws Exception {
        scheduleSync(history.getSessionId());
    }

    /**
     * Chooses the job by connectivity at call time: with a network, a sign-out sync for this
     * session is scheduled; without one, the offline form job is scheduled, and it takes no
     * session id.
     */
    private void scheduleSync(String sessionId) {
        if (NetworkUtils.isNetworkAvailable()) {
            SignOutSyncJob.scheduleSignOutSync(sessionId);
        } else {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        }
    }

    /**
     * Posts the history's form JSON, wrapped as the single element of a JSON array, to the form
     * submit endpoint, then records the per-form sync result and shows printer details. If the
     * stored JSON does not parse, the exception is logged and the empty array "[]" is sent
     * instead.
     */
    private void sendSyncForm(SyncHistory history) {

        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        JSONArray array = new JSONArray();

        try {
            JSONObject object = new JSONObject(history.getJsonValue());
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String string = array.toString();
        // An escaped slash \/ in the serialized text becomes /.
        string = string.replace("\\/", "/");

        // enqueue runs the call off the caller's thread, so the loading dialog stays open until
        // one of the callback branches below hides it.
        Call<ResponseBody> syncFormCall = ApiClient.createService().addFormSubmitSigninJson(ApiUrls.toRequestBody(string));

        syncFormCall.enqueue(new Callback<ResponseBody>() {
            // A transport failure only logs and hides the dialog; the history's flags and the
            // database are left as they were.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                getView().hideLoading();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {

                    @Override
                    public void onSuccess(JSONObject result, boolean success, String message) {
                        if (success) {
                            try {
                                SyncFormResponse syncFormResponse = new Gson().fromJson(result.toString(), SyncFormResponse.class);

                                // The two lists are checked in order, so when both are non-empty
                                // the second check wins and the history ends marked as synced;
                                // when both are empty the sync flags keep their earlier values.
                                if (syncFormResponse.getSyncFormResult().getFailedForms().size() > 0) {
                                    history.setSingleSync(true);
                                    history.setSync(false);
                                }

                                if (syncFormResponse.getSyncFormResult().getSyncedForms().size() > 0) {
                                    history.setSingleSync(true);
                                    history.setSync(true);
                                }

                                // The insert is subscribed on io with no observeOn and its result
                                // ignored; the dialog is hidden and RefreshEvent posted without
                                // waiting for it.
                                getDisposable().add(getDataManager().insertSyncHistory(history).subscribeOn(getSchedulerProvider().io()).subscribe(saved -> { }, Throwable::printStackTrace));
                                getView().hideLoading();
                                EventBus.getDefault().post(new RefreshEvent());

                                // If RESULT is missing, the chained call throws and the catch
                                // below hides the dialog, after the insert and RefreshEvent have
                                // already happened; a missing array field passes null to
                                // showPrinterDetails.
                                JSONArray resultArray = result.optJSONObject("RESULT").optJSONArray("form_wise_printer_details");

                                getView().showPrinterDetails(resultArray, true);

                            } catch (Exception e) {
                                e.printStackTrace();
                                getView().hideLoading();
                            }
                        } else {
                            // A response the handler marks unsuccessful only hides the dialog and
                            // leaves the history untouched.
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject error) {
                        getView().hideLoading();
                    }
                });
            }
        });

    }

    /**
     * Inserts the updated history, then deletes the session's visitor data, both on io;
     * onSyncResult runs on the ui scheduler only after both succeed, and an error in either step
     * is only logged.
     */
    private void saveSignOut(SyncHistory history) {
        getDisposable().add(getDataManager().insertSyncHistory(history)
                .flatMap(item -> syncSignOut(history, item))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(item -> onSyncResult(history, item),
                        Throwable::printStackTrace));
    }

    /**
     * Uses the print flag set in signOut: "1" in any letter case sends the form now, which ends in
     * showPrinterDetails rather than onSyncComplete; any other value, such as the default "0",
     * schedules a background sync and tells the view sign-out is done.
     */
    private void onSyncResult(SyncHistory history, Boolean saved) throws Exception {

        if (history.getPrintEnable().equalsIgnoreCase("1")) {
            sendSyncForm(history);
        } else {
            scheduleSync(history.getSessionId());
            getView().onSyncComplete();
        }
    }

    /**
     * Second step of saveSignOut: removes the locally stored visitor data for the session; the
     * insert's result flag is ignored.
     */
    private Observable<Boolean> syncSignOut(SyncHistory history, Boolean accepted) throws Exception {
        return getDataManager().deleteVisitorDataByFlow(history.getSessionId());
    }

    /**
     * Same two-step pattern as saveSignOut: insert the history, then update its key search entry,
     * with onHistorySaved on the ui scheduler and errors only logged.
     */
    private void savePrivateNotes(SyncHistory history) {
        getDisposable().add(getDataManager().insertSyncHistory(history)
                .flatMap(item -> saveHistory(history, item))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(item -> onHistorySaved(history, item),
                        Throwable::printStackTrace));
    }

    /**
     * setValue must run on the main thread, which holds because loadSyncHistory observes on the ui
     * scheduler; a null history leaves the previous value in place.
     */
    private void publishHistory(SyncHistory syncHistory) throws Exception {
        if (syncHistory != null) {
            historyLiveData.setValue(syncHistory);
        }
    }

    /**
     * Reads the stored history for the session on io and publishes it; the edit methods do nothing
     * useful until this has delivered a value.
     */
    void loadSyncHistory(String sessionId) {

        getDisposable().add(getDataManager().getSyncHistoryById(sessionId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(history -> publishHistory(history),
                        Throwable::printStackTrace));

    }

    /**
     * Writes the notes into the history's JSON with is_private_notes_updated set to "1", and into
     * its fields with privateNoteUpdated set to "0". If no history is loaded or its JSON does not
     * parse, the exception is caught and logged and nothing is saved.
     */
    void updatePrivateNotes(String notes) {

        try {
            SyncHistory history = getHistoryLiveData().getValue();

            JSONObject initialObject = new JSONObject(history.getJsonValue());

            initialObject.put("private_notes", notes);
            initialObject.put("is_private_notes_updated", "1");

            history.setPrivateNotes(notes);
            history.setPrivateNoteUpdated("0");
            history.setJsonValue(initialObject.toString());

            savePrivateNotes(history);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stamps one current time into both the JSON and the history field, sets signOut to 1 and adds
     * the device's location id to the JSON before saving. Failures such as no loaded history are
     * caught and logged without saving.
     */
    void signOut() {
        try {
            SyncHistory history = getHistoryLiveData().getValue();

            long currentTime = DateFormatter.getCurrentTime();

            JSONObject initialObject = new JSONObject(history.getJsonValue());
            initialObject.put("is_sign_out_applicable", "1");
            initialObject.put("sign_out_date_time", currentTime);
            initialObject.put("location_devices_id", getDataManager().getLocationDeviceId());

            history.setSignOut(1);
            history.setSignOutDateTime(currentTime);
            history.setJsonValue(initialObject.toString());

            // optString returns "0" when the key is absent, and onSyncResult sends the form now
            // only when this value is "1".
            history.setPrintEnable(initialObject.optString("is_enable_printer_applicable", "0"));

            saveSignOut(history);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the visitor's details from the server for the session and hands the parsed result to
     * the view; historyLiveData is not touched.
     */
    void loadVisitorDetail(String sessionId) {

        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        Call<ResponseBody> visitorDetail = ApiClient.createService().getVisitorDetails(ApiUrls.visitorDetailRequest(sessionId));

        visitorDetail.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().hideLoading();

                // Only an IOException, such as lost connectivity, shows the no-internet toast; any
                // other failure just hides the dialog.
                if (t instanceof IOException) {
                    ToastUtils.showToast(getView().getContext().getString(R.string.message_no_internet));
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject result, boolean success, String message) {
                        try {

                            if (success) {
                                VisitorDetailResponse visitorDetailResponse = new Gson().fromJson(result.toString(), VisitorDetailResponse.class);
                                // The raw RESULT object is kept as text on the parsed result
                                // alongside the Gson fields; if RESULT is missing, the exception
                                // is logged, nothing is shown, and finally still hides the dialog.
                                visitorDetailResponse.getResult().setFormJsonValue(result.optJSONObject("RESULT").toString());
                                getView().showVisitorDetail(visitorDetailResponse.getResult());
                            } else {
                                // optString yields an empty text when MESSAGE is absent.
                                ToastUtils.showToast(result.optString("MESSAGE"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        getView().hideLoading();
                    }

                    // A server error hides the dialog and then logs the user out through the view.
                    @Override
                    public void onServerError(JSONObject error) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });


            }
        });

    }

    /**
     * Sends the session's new status to the signOutHost endpoint; success ends in onSyncComplete,
     * the same callback the local sign-out path uses, and no local data changes.
     */
    void updateVisitorStatus(String sessionId, String status) {

        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        Call<ResponseBody> visitorDetail = ApiClient.createService().signOutHost(ApiUrls.visitorStatusRequest(sessionId, status));

        visitorDetail.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().hideLoading();

                if (t instanceof IOException) {
                    ToastUtils.showToast(getView().getContext().getString(R.string.message_no_internet));
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject result, boolean success, String message) {
                        try {
                            if (success) {
                                getView().onSyncComplete();
                            } else {
                                ToastUtils.showToast(result.optString("MESSAGE"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject error) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }
        });
    }

    /**
     * The view observes this, and the presenter also reads its current value as the history to
     * edit.
     */
    MutableLiveData<SyncHistory> getHistoryLiveData() {
        return historyLiveData;
    }

    /**
     * These click handlers only forward to the view's matching method; they read and change no
     * presenter state.
     */
    public void onCloseClicked() {
        getView().closeScreen();
    }

    public void onPrintClicked() {
        getView().showPrintScreen();
    }

    public void onLoadFailed() {
        getView().showLoadError();
    }

    public void onSignOutClicked() {
        getView().showSignOutScreen();
    }
}
