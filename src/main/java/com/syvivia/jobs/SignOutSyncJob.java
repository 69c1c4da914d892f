/*
 * Uploads the stored sign-out record of one session to the server as a background job and then
 * marks the form ids the server returns in the local database. scheduleSignOutSync queues a
 * request tagged "JobSyncSignOutOnline" that carries the session id. SyncJobCreator builds this
 * job for that tag, and onRunJob loads the session's SyncHistory on the I/O scheduler. syncHistory
 * then chooses between a multipart upload with the visitor photo and a plain form upload, both
 * enqueued through Retrofit. On a true response code, the sign-out and sign-in id lists are
 * written back through DataManager. Timeouts, false codes, failure callbacks and parsing errors
 * schedule a fresh job for the same session.
 */
package com.syvivia.jobs;

import android.os.Build;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.Gson;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.SyncFormResponse;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;
import network.ApiClient;
import network.ApiResponseHandler;
import io.reactivex.disposables.CompositeDisposable;
import com.syvivia.rx.SchedulerProvider;
import app.media.EmailValidator;
import app.media.FileUtils;
import app.media.Logger;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignOutSyncJob extends Job {
    /**
     * The fields are package-private so that the static setters in SignOutSyncJobMembersInjector
     * can assign them during construction.
     */
    @Inject
    DataManager dataManager;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    ApiHelper2 dbHelper;

    /**
     * Injection runs here through the application component, so the fields are set before
     * onRunJob; SyncJobCreator, in the same package, calls this package-private constructor.
     */
    SignOutSyncJob() {
        SyviVia.getInstance().getAppComponent().inject(this);
    }

    private void syncWithoutPhoto(SyncHistory syncHistory) {
        JSONArray jsonArray = new JSONArray();

        // If jsonValue fails to parse, the error is only printed and the array stays empty, so
        // "[]" is sent.
        try {
            jsonArray.put(new JSONObject(syncHistory.getJsonValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The escaping of slashes is removed from the serialized array; "a\/b" becomes "a/b".
        String jsonObject = jsonArray.toString().replace("\\/","/");

        log("callForAddSignOutData");
        // The call is enqueued and returns at once; by then onRunJob has already reported success,
        // so retries happen only through scheduleSignOutSync in the callbacks below.
        Call<ResponseBody> responseBodyCall = ApiClient.createService().signOut(ApiUrls.getSignOutDataParams(jsonObject));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                log("callForAddSignOutData: Timeout");
                // A transport failure or timeout schedules a new job for the session instead of
                // retrying this call, so the next run reloads the record from the database.
                scheduleSignOutSync(syncHistory.getSessionId());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean respCode, String message) {
                        try {
                            log("callForAddSignOutData\n\nResponse: " + respCode);
                            // A false respCode is treated like a failure and queues the session
                            // again.
                            if (respCode) {
                                Gson gson = new Gson();
                                String jsonString = jsonObject.toString();

                                SyncFormResponse syncFormResponse = gson.fromJson(jsonString, SyncFormResponse.class);

                                // Sign-out ids are flagged with isSignEntry false and sign-in ids
                                // with true, each only when its list is non-empty; both calls pass
                                // isOffline true.
                                if (syncFormResponse.getSyncFormResult().getSignOutIds().size() > 0) {
                                    submitFormList(syncFormResponse.getSyncFormResult().getSignOutIds(), true, false);
                                }

                                if (syncFormResponse.getSyncFormResult().getSignInIds().size() > 0) {
                                    submitFormList(syncFormResponse.getSyncFormResult().getSignInIds(), true, true);
                                }

                            } else {
                                scheduleSignOutSync(syncHistory.getSessionId());
                            }

                        } catch (Exception e) {
                            // Any exception, including a missing result object in the parsed
                            // response, reschedules the session, even if one id list was already
                            // submitted.
                            e.printStackTrace();
                            scheduleSignOutSync(syncHistory.getSessionId());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        log("callForAddSignOutData : Failure : " + message);
                        scheduleSignOutSync(syncHistory.getSessionId());
                    }

                    @Override
                    public void onServerError(JSONObject jsonObject) {

                    }
                });
            }
        });
    }

    private void syncWithPhoto(SyncHistory syncHistory) {
        JSONArray jsonArray = new JSONArray();

        try {
            jsonArray.put(new JSONObject(syncHistory.getJsonValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonObject = jsonArray.toString().replace("\\/","/");

        File file = new File(syncHistory.getPhotoPath());
        // If the photo file no longer exists, the record is sent without it.
        if (file.exists()) {
            RequestBody requestFile = RequestBody.create(okhttp3.MediaType.parse(EmailValidator.getMimeType(syncHistory.getPhotoPath())), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", file.getName(), requestFile);

            log("callForAddSignOutDataWithImage");
            // The text parts go in a fixed order: the form JSON, the session id, two fixed values,
            // the platform name twice, the SDK level and the device name, then the photo part.
            // This order must match the parameters of uploadVisitorPhoto.
            Call<ResponseBody> responseBodyCall = ApiClient.createService().uploadVisitorPhoto(
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"),  jsonObject),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), syncHistory.getSessionId()),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "20"),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "s1"),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), String.valueOf(Build.VERSION.SDK_INT)),
                    RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), EmailValidator.getDeviceName()),
                    body
            );

            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> targetCall, Throwable t) {
                    log("callForAddSignOutDataWithImage: Timeout");
                    scheduleSignOutSync(syncHistory.getSessionId());
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, boolean respCode, String message) {
                            try {
                                log("callForAddSignOutDataWithImage\n\nResponse: " + respCode);
                                if (respCode) {
                                    // The photo is deleted as soon as the upload is accepted,
                                    // before the id lists are read; if parsing then fails, the
                                    // rescheduled run finds no file and falls back to
                                    // syncWithoutPhoto.
                                    FileUtils.deleteFile(syncHistory.getPhotoPath());

                                    Gson gson = new Gson();
                                    String strResp = jsonObject.toString();
                                    SyncFormResponse syncFormResponse = gson.fromJson(strResp, SyncFormResponse.class);

                                    // The lists are split as in the plain upload, but they go
                                    // through updateVisitorFormSettings with isPhotoSync true.
                                    if (syncFormResponse.getSyncFormResult().getSignOutIds().size() > 0) {
                                        submitFormListWithPhoto(syncFormResponse.getSyncFormResult().getSignOutIds(), true, false, true);
                                    }

                                    if (syncFormResponse.getSyncFormResult().getSignInIds().size() > 0) {
                                        submitFormListWithPhoto(syncFormResponse.getSyncFormResult().getSignInIds(), true, true, true);
                                    }

                                } else {
                                    scheduleSignOutSync(syncHistory.getSessionId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                scheduleSignOutSync(syncHistory.getSessionId());
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            log("callForAddSignOutDataWithImage : Resp : Failure " + message);
                            scheduleSignOutSync(syncHistory.getSessionId());
                        }

                        @Override
                        public void onServerError(JSONObject jsonObject) {

                        }
                    });
                }
            });
        }
        else {
            syncWithoutPhoto(syncHistory);
        }
    }

    private void syncHistory(SyncHistory syncHistory) {
        // The photo path is taken only when a photo is recorded and not yet uploaded; otherwise
        // only the form JSON is sent.
        if (syncHistory.isPhotoAvailable() && !syncHistory.isPhotoSync()) {
            syncWithPhoto(syncHistory);

        } else {
            syncWithoutPhoto(syncHistory);
        }
    }

    private void loadAndSyncHistory(String sessionId) {
        // The history is loaded and onHistoryLoaded runs on the I/O scheduler, off the thread that
        // runs the job.
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(dataManager.getSyncHistoryById(sessionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(this::onHistoryLoaded, SignOutSyncJob::onHistoryLoadError));
    }

    /**
     * setUpdateCurrent(false) keeps any pending request with the same tag, so each failure adds
     * another request instead of replacing earlier ones; each request carries its own SESSION_ID.
     */
    public static void scheduleSignOutSync(String sessionId) {
        log("jobSyncSignOutOnline : session : " + sessionId);
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("SESSION_ID", sessionId);
        int jobID = new JobRequest.Builder("JobSyncSignOutOnline")
                .setExtras(extras)
                .startNow()
                .setUpdateCurrent(false)
                .build()
                .schedule();
        log("jobSyncSignOutOnline : " + jobID);
    }

    private void onHistoryLoaded(SyncHistory history) throws Exception {
        // A null history ends the run with no upload and no reschedule.
        if (history != null) {
            log("getDbSignInFormToSyncOnline: Name: " + history.getName());
            syncHistory(history);
        }
    }

    /**
     * Load errors are only logged; no new job is scheduled for the session.
     */
    private static void onHistoryLoadError(Throwable e) throws Exception {
        log("getDbSignInFormToSyncOnline : ERROR");
    }

    private static void onFormSynced(Boolean status) throws Exception {
        log("updateSyncForm : " + status);
    }

    private static void onFormSyncError(Throwable e) throws Exception {
        log("updateSyncForm : ERROR");
    }

    private static void onFormWithPhotoSynced(Boolean status) throws Exception {
        log("updateSyncFormWithPhoto : " + status);
    }

    private static void onFormWithPhotoSyncError(Throwable e) throws Exception {
        log("updateSyncFormWithPhoto : ERROR");
    }

    /**
     * The flags go unchanged to updateFormTypeFlags; onFormSynced only logs the Boolean result.
     */
    private void submitFormList(List<String> formIds, boolean isOffline, boolean isSignEntry) {
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(dataManager.updateFormTypeFlags(formIds, isOffline, isSignEntry)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(SignOutSyncJob::onFormSynced, SignOutSyncJob::onFormSyncError));
    }

    /**
     * Works like submitFormList but also passes isPhotoSync to updateVisitorFormSettings; results
     * and errors are only logged.
     */
    private void submitFormListWithPhoto(List<String> formIds, boolean isOffline, boolean isSignEntry, boolean isPhotoSync) {
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(dataManager.updateVisitorFormSettings(formIds, isOffline, isSignEntry, isPhotoSync)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(SignOutSyncJob::onFormWithPhotoSynced, SignOutSyncJob::onFormWithPhotoSyncError));
    }

    /**
     * Every message uses the job's request tag, so one log filter shows scheduling, runs and
     * uploads.
     */
    private static void log(String message) {
        Logger.log("JobSyncSignOutOnline", message);
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        log("onCancel");
    }

    @Override
    protected void onReschedule(int newJobId) {
        super.onReschedule(newJobId);
        log("onReschedule: " + newJobId);
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        // A missing extra yields "", which is then used as the lookup key.
        String sessionId = params.getExtras().getString("SESSION_ID", "");
        log("onRunJob : session : " + sessionId);
        loadAndSyncHistory(sessionId);

        // SUCCESS is returned once the load has started, so the library does not retry this run;
        // failures are retried only by the reschedule calls in the callbacks.
        return Job.Result.SUCCESS;
    }
}
