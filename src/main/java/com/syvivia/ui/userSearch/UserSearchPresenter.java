/*
 * Runs the visitor sign-out flow against local sign-in history and the forms API. A QR lookup or a
 * confirmed list selection leads to loadHistoryById. That marks the stored record signed out and
 * saves it, then either posts the record to the sync endpoint or schedules a sync job, and sends
 * the view to the sign-out screen. loadHistory and refreshHistory run the same history query for
 * the current location: the first toggles the search group, the second fills the list.
 */
package com.syvivia.ui.userSearch;

import com.google.gson.Gson;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.SyncFormResponse;
import com.syvivia.data.model.others.VisitorDetailResult2;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.SignInOnlineSyncJob;
import com.syvivia.jobs.SyncFormOfflineJob;
import com.syvivia.utils.NetworkUtils;

import java.util.List;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;
import app.base.BaseViewModel;
import app.events.RefreshEvent;
import app.media.DateFormatter;
import com.syvivia.rx.SchedulerProvider;
import network.ApiClient;
import network.ApiResponseHandler;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import io.reactivex.disposables.Disposable;

public class UserSearchPresenter extends BaseViewModel<UserSearchView> {
    UserSearchPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        super(dataManager, schedulerProvider, apiHelper2);
    }

    /**
     * Attached with doOnSubscribe, so the loading indicator appears when the lookup starts;
     * onSearchResponse and onSearchError both hide it.
     */
    private void showProgress(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    private void onSearchResponse(BaseResponse<VisitorDetailResult2> response) throws Exception {
        getView().hideLoading();
        // Only a successful response with code 1 counts as a found visitor, and its id is then
        // looked up in local history.
        if (response.isSuccess() && response.getCode() == 1) {
            loadHistoryById(response.getData().getId());
        } else if (response.isUnauthorized()) {
            getView().logout();
        } else {
            getView().showToast(response.getMessage());
        }
    }

    private void onSearchError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(throwable.getMessage());
    }

    private void onHistoryLoaded(List<SyncHistory> list) throws Exception {
        getView().showSyncHistory(list);
    }

    private void updateEmptyState(List<SyncHistory> list) throws Exception {
        // A null or empty history hides the search group; any entry asks to show it, subject to
        // the view's own check.
        getView().setSearchGroupVisible(list != null && !list.isEmpty());
    }

    private void triggerSync(String id) {
        // With a network connection, the sign-in sync job is scheduled for this session;
        // otherwise, the offline form sync job is scheduled.
        if (NetworkUtils.isConnected()) {
            SignInOnlineSyncJob.scheduleSignInSyncJob(id, false);
        } else {
            SyncFormOfflineJob.scheduleFormOfflineJob();
        }
    }

    private void markAsSignedOut(SyncHistory history) {
        try {
            // One timestamp is written both into the JSON and onto the entity, so the two agree.
            long currentTime = DateFormatter.getCurrentTime();
            // If the stored JSON cannot be parsed, the exception is caught here, and the record is
            // neither saved nor used for navigation.
            JSONObject json = new JSONObject(history.getJsonValue());
            json.remove("is_sign_out_applicable");
            json.remove("sign_out_date_time");
            json.put("is_sign_out_applicable", "1");
            json.put("sign_out_date_time", currentTime);

            history.setSignOutApplicable(1);
            history.setSignOut(1);
            history.setSignOutDateTime(currentTime);
            // The record is marked unsynced; signOutOnline sets it back to true only when the
            // server lists the form as synced.
            history.setSync(false);
            history.setJsonValue(json.toString());
            saveHistory(history);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void signOutOnline(SyncHistory history) {
        // The request body is a JSON array holding this single record's JSON.
        JSONArray json = new JSONArray();

        try {
            json.put(new JSONObject(history.getJsonValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the escaping of slashes that JSONArray writes.
        String body = json.toString().replace("\\/", "/");
        // The request is queued asynchronously, and the view is sent to the sign-out screen right
        // after queuing, without waiting for the server.
        ApiClient.createService().syncForms(ApiUrls.createFormBody(body)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject result, boolean success, String message) {

                        if (success) {
                            try {
                                String json = result.toString();
                                SyncFormResponse syncFormsResponse = new Gson().fromJson(json, SyncFormResponse.class);

                                // When the response lists both failed and synced forms, the synced
                                // check runs second and leaves the record marked synced.
                                if (syncFormsResponse.getData().getFailed().size() > 0) {
                                    history.setSingleSync(true);
                                    history.setSync(false);
                                }

                                if (syncFormsResponse.getData().getSynced().size() > 0) {
                                    history.setSingleSync(true);
                                    history.setSync(true);
                                }

                                // The updated record is written back on the io scheduler, and a
                                // RefreshEvent is posted once the insert succeeds.
                                getDisposable().add(getDataManager().insertSyncHistory(history).subscribeOn(getSchedulerProvider().io())
                                        .subscribe(saved -> EventBus.getDefault().post(new RefreshEvent()), Throwable::printStackTrace));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onServerError(JSONObject error) {
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });

        getView().startSignOut(history.getName());
    }

    private void onVisitorError(Throwable throwable) throws Exception {
        // A NullPointerException from the lookup is shown as "No data"; other errors are only
        // logged.
        if (throwable instanceof NullPointerException) {
            getView().showToast("No data");
        } else {
            throwable.printStackTrace();
        }
    }

    private void onSignOutSaved(SyncHistory history, Boolean bool) throws Exception {
        // A record whose print flag is "1", ignoring case, is posted to the server directly;
        // otherwise, a sync job is scheduled and the view navigates at once.
        if (history.getPrintEnable().equalsIgnoreCase("1")) {
            signOutOnline(history);
        } else {
            triggerSync(history.getSessionId());
            getView().navigateToSignOut(history.getName());
        }
    }

    /**
     * Same query as refreshHistory, but its result only decides whether the search group is
     * visible.
     */
    void loadHistory() {
        getDisposable().add(getDataManager()
                .getSyncHistoryByStatus(getDataManager().getLocationId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(list -> updateEmptyState(list), Throwable::printStackTrace)
        );
    }

    /**
     * Click handlers that forward straight to the view: the root hides the keyboard, the search
     * layout opens the scanner, and the button confirms the selection.
     */
    public void onRootLayoutClicked() {
        getView().clearSearchInput();
    }

    public void onSearchLayoutClicked() {
        getView().openQrScanner();
    }

    public void onSearchButtonClicked() {
        getView().confirmSelection();
    }

    void loadHistoryById(String id) {
        getDisposable().add(getDataManager()
                .getSyncHistoryById(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(item -> markAsSignedOut(item), throwable -> onVisitorError(throwable))
        );
    }

    /**
     * The update runs on io, and onSignOutSaved continues the flow on the ui scheduler with this
     * same record.
     */
    private void saveHistory(SyncHistory item) {
        getDisposable().add(getDataManager()
                .updateSyncHistory(item)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(result -> onSignOutSaved(item, result), Throwable::printStackTrace)
        );
    }

    /**
     * The scanned text is wrapped into a request body by ApiUrls.createQrBody before the remote
     * lookup.
     */
    void searchVisitor(String qrString) {
        getDisposable().add(getDataManager()
                .fetchVisitorDetailsByCode(ApiUrls.createQrBody(qrString))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(disposable -> showProgress(disposable))
                .subscribe(response -> onSearchResponse(response), throwable -> onSearchError(throwable))
        );
    }

    /**
     * Refills the screen's list; it runs from onRetry and after each GuestsChangedEvent.
     */
    void refreshHistory() {
        getDisposable().add(getDataManager()
                .getSyncHistoryByStatus(getDataManager().getLocationId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(list -> onHistoryLoaded(list), Throwable::printStackTrace)
        );
    }
}
