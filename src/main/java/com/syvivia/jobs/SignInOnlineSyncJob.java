/*
 * Uploads one signed-in visitor form, identified by session id, from the local database to the
 * server, attaching the visitor photo as a multipart part when it still needs syncing.
 * scheduleSignInSyncJob puts the session id and a direct-signout flag in the job extras. onRunJob
 * reads them, loadSignInFormFromDb fetches the SyncHistory row on the io scheduler, and
 * dispatchSignInUpload chooses the photo or the plain request. On success the session ids the
 * server reports back are passed to DataManager to update local sync flags; on any failure a new
 * job is scheduled with the same session id and flag, so the row is read again on retry.
 */
package com.syvivia.jobs;

import android.os.Build;

import app.media.EmailValidator;
import app.media.FileUtils;
import app.media.Logger;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.Gson;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.SyncFormResponse;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;
import io.reactivex.disposables.CompositeDisposable;
import network.ApiClient;
import network.ApiResponseHandler;
import com.syvivia.rx.SchedulerProvider;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInOnlineSyncJob extends Job {

    @Inject
    ApiHelper2 apiService;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    DataManager dataRepository;

    public SignInOnlineSyncJob() {
        // Injection runs in the constructor, so dataRepository and schedulerProvider are set
        // before the job library can call onRunJob.
        SyviVia.getInstance().getAppComponent().inject(this);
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
    protected Result onRunJob(Params params) {
        PersistableBundleCompat extras = params.getExtras();
        String session_id = extras.getString(getContext().getString(R.string.intent_session_id), "");
        // directSignout defaults to false when the extra is absent; in this class it is only
        // carried through to any rescheduled job.
        boolean directSignout = extras.getBoolean(getContext().getString(R.string.intent_direct_signout), false);
        log("onRunJob : session : " + session_id);

        loadSignInFormFromDb(session_id, directSignout);
        // SUCCESS is returned as soon as the database read is subscribed; the upload finishes
        // later, and retries are new jobs scheduled from the callbacks.
        return Result.SUCCESS;
    }

    private void uploadSignInData(final SyncHistory result, final boolean directSignout) {

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        try {
            // If the stored json_value does not parse, the exception is printed and postData
            // becomes "[]".
            jsonObject = new JSONObject(result.getJsonValue());
            jsonArray.put(jsonObject);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Undoes the "\/" escaping org.json applies to
        // slashes.
        String postData = jsonArray.toString().replace("\\/", "/");


        JSONArray jsonArrayNdaImg = new JSONArray();
        JSONObject jsonObject_ndaimg;
        // The NDA array stays empty ("[]") when the row has no NDA image path; otherwise it holds
        // one object with session_id, nda_image_path and location_id.
        if (!result.getNdaImagePath().equalsIgnoreCase("")) {
            try {
                jsonObject_ndaimg = new JSONObject();

                jsonObject_ndaimg.put("session_id", result.getSessionId());
                jsonObject_ndaimg.put("nda_image_path", result.getNdaImagePath());
                jsonObject_ndaimg.put("location_id", result.getLocationId());
                jsonArrayNdaImg.put(jsonObject_ndaimg);

            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Besides the slash unescaping, this strips the two-character sequence backslash-n, which
        // is how org.json writes a newline inside a string, so a path "a<newline>b" is sent as
        // "ab".
        String postDataNdaImg = jsonArrayNdaImg.toString().replace("\\/", "/").replace("\\n", "");

        log("callForAddSignInData");

        ApiClient.createService()
                .addFormSubmitSigninData(ApiUrls.getSignInParams(postData, postDataNdaImg))
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean isSuccess, String message) {
                        try {
                            log("callForAddSignInData\n\nResponse: " + isSuccess);
                            if (isSuccess) {
                                SyncFormResponse offlineResponse = new Gson().fromJson(jsonObject.toString(), SyncFormResponse.class);

                                // The response lists which session ids the server accepted: plain
                                // ids update flags with is_offline_sync false, NDA ids with true,
                                // and each list is skipped when empty.
                                if (offlineResponse.getSyncFormResult().getSessionIds().size() > 0)
                                    updateSyncFormsOnServer(offlineResponse.getSyncFormResult().getSessionIds(), true, false);

                                if (offlineResponse.getSyncFormResult().getNdaSessionIds().size() > 0)
                                    updateSyncFormsOnServer(offlineResponse.getSyncFormResult().getNdaSessionIds(), true, true);
                            }
                            else {
                                // An explicit unsuccessful response retries the whole form through
                                // a new job with the same session id.
                                scheduleSignInSyncJob(result.getSessionId(), directSignout);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            // A failure while reading the response, such as a missing result
                            // object, also leads to a retry.
                            scheduleSignInSyncJob(result.getSessionId(), directSignout);
                        }
                    }

                    @Override
                    public void onServerError(JSONObject jsonObject) {

                    }

                    @Override
                    public void onFailure(String message) {
                        log("callForAddSignInData: Response : Failure : " + message);
                        scheduleSignInSyncJob(result.getSessionId(), directSignout);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                log("callForAddSignInData: Timeout");
                // Transport errors are logged as a timeout and retried the same way.
                scheduleSignInSyncJob(result.getSessionId(), directSignout);
                t.printStackTrace();
            }
        });
    }

    /**
     * Multipart upload with the photo. The request is only built while the file at getPhotoPath
     * exists; otherwise the form is sent without the photo.
     */
    private void uploadSignInDataWithImage(final SyncHistory result, boolean directSignout) {
        // Builds the same form and NDA payloads as uploadSignInData, so either request can be sent
        // from here.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(result.getJsonValue());
            jsonArray.put(jsonObject);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String postData = jsonArray.toString().replace("\\/", "/");

        JSONArray jsonArrayNdaImg = new JSONArray();
        JSONObject jsonObject_ndaimg;
        if (!result.getNdaImagePath().equalsIgnoreCase("")) {
            try {
                jsonObject_ndaimg = new JSONObject();

                jsonObject_ndaimg.put("session_id", result.getSessionId());
                jsonObject_ndaimg.put("nda_image_path", result.getNdaImagePath());
                jsonObject_ndaimg.put("location_id", result.getLocationId());
                jsonArrayNdaImg.put(jsonObject_ndaimg);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        String postDataNdaImg = jsonArrayNdaImg.toString()
                .replace("\\/", "/")
                .replace("\\n", "");

        File photo = new File(result.getPhotoPath());
        if (photo.exists()) {
            // The MIME type comes from the photo path, and the file itself becomes the part named
            // profile_photo under the file's own name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse(EmailValidator.getMimeType(result.getPhotoPath())), photo);

            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", photo.getName(), requestFile);

            log("callForAddSignInData");
            // Parts are passed by position: form JSON, NDA JSON, session id, the constants "20"
            // and "s1", "Android" twice, the SDK level as text and the device id, then the photo;
            // the order must match the service method's parameters.
            ApiClient.createService()
                    .uploadVisitorPhotoWithNda(RequestBody.create(MediaType.parse("multipart/form-data"), postData),
                            RequestBody.create(MediaType.parse("multipart/form-data"), postDataNdaImg),
                    RequestBody.create(MediaType.parse("multipart/form-data"), result.getSessionId()),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(20)),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "s1"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                    RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(Build.VERSION.SDK_INT)),
                    RequestBody.create(MediaType.parse("multipart/form-data"), EmailValidator.getDeviceId()),
                    body)
                    .enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, boolean isSuccess, String message) {
                            try {
                                log("callForAddSignInData\n\nResponse: " + isSuccess);
                                if (isSuccess) {
                                    // The local photo is deleted as soon as the server reports
                                    // success, before the flag updates run, so a later retry of
                                    // this session finds no file and falls back to the plain
                                    // upload.
                                    FileUtils.deleteFile(result.getPhotoPath());

                                    SyncFormResponse offlineResponse = new Gson().fromJson(jsonObject.toString(), SyncFormResponse.class);

                                    // Photo rows update through updateVisitorFormSettings: the
                                    // photo and signout flags are true for both lists, and the NDA
                                    // flag is true only for the NDA session ids.
                                    if (offlineResponse.getSyncFormResult().getSessionIds().size() > 0)
                                        updateSyncFormsWithPhotoOnServer(offlineResponse.getSyncFormResult().getSessionIds(), true, false, true);

                                    if (offlineResponse.getSyncFormResult().getNdaSessionIds().size() > 0)
                                        updateSyncFormsWithPhotoOnServer(offlineResponse.getSyncFormResult().getNdaSessionIds(), true, true, true);
                                }
                                else {
                                    scheduleSignInSyncJob(result.getSessionId(), directSignout);
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                scheduleSignInSyncJob(result.getSessionId(), directSignout);
                            }
                        }

                        @Override
                        public void onServerError(JSONObject jsonObject) {

                        }

                        @Override
                        public void onFailure(String message) {
                            log("callForAddSignInData: Response: Failure " + message);
                            scheduleSignInSyncJob(result.getSessionId(), directSignout);
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    log("callForAddSignInData: Timeout");
                    scheduleSignInSyncJob(result.getSessionId(), directSignout);
                    t.printStackTrace();
                }
            });
        }
        else {
            // With no file on disk, the form is sent without a photo through the plain request.
            uploadSignInData(result, directSignout);
        }
    }

    private void dispatchSignInUpload(SyncHistory result, boolean directSignout) {
        // A photo upload is tried only when the row says a photo exists and it is not yet synced;
        // every other row uses the plain request.
        if (result.isPhotoAvailable() && !result.isPhotoSync()) {
            uploadSignInDataWithImage(result, directSignout);
        }
        else {
            uploadSignInData(result, directSignout);
        }
    }

    private void loadSignInFormFromDb(String session_id, final boolean directSignout) {
        // The read and its callbacks both run on the io scheduler; a new CompositeDisposable is
        // made for each call.
        new CompositeDisposable().add(dataRepository.getSyncHistoryById(session_id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(result -> handleSignInFormFromDb(directSignout, result), SignInOnlineSyncJob::handleSignInFormDbError)
        );
    }

    public static void scheduleSignInSyncJob(String session_id, boolean directSignout) {
        log("jobSyncOnline: session : " + session_id);

        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(SyviVia.getInstance().getApplicationContext().getString(R.string.intent_session_id), session_id);
        extras.putBoolean(SyviVia.getInstance().getApplicationContext().getString(R.string.intent_direct_signout), directSignout);

        // startNow with setUpdateCurrent(false) queues a new immediate job even if one with this
        // tag is pending, so retries for different sessions do not replace each other.
        log("jobSyncOnline: " + new JobRequest.Builder("JobSyncSignInOnline")
                .setExtras(extras)
                .startNow()
                .setUpdateCurrent(false)
                .build()
                .schedule());
    }

    private void handleSignInFormFromDb(boolean directSignout, SyncHistory result) throws Exception {
        // A null row means nothing is uploaded and no retry is scheduled.
        if (result != null) {
            log("Data from DB : Name : " + result.getName());
            dispatchSignInUpload(result, directSignout);
        }
    }

    private static void handleSignInFormDbError(Throwable throwable) throws Exception {
        // Database read errors are only logged; no retry is scheduled from here.
        log("getDbSignInFormToSyncOnline: ERROR");
    }

    private static void handleSyncFormUpdated(Boolean isSynced) throws Exception {
        // Flag-update results, like the errors handled below, are only logged and start no further
        // work in this class.
        log("updateSyncForm : " + isSynced);
    }

    private static void handleSyncFormUpdateError(Throwable throwable) throws Exception {
        log("updateSyncForm : ERROR");
    }

    private static void handlePhotoSyncUpdated(Boolean isSynced) throws Exception {
        log("updateSyncFormWithPhoto : " + isSynced);
    }

    private static void handlePhotoSyncUpdateError(Throwable throwable) throws Exception {
        log("updateSyncFormWithPhoto : ERROR");
    }

    private static void log(String message) {
        Logger.debug("JobSyncSignInOnline", message);
    }

    /**
     * Marks the given session ids in the local database; both callers pass is_sync true, and
     * is_offline_sync separates NDA ids from plain ones.
     */
    private void updateSyncFormsOnServer(List<String> session_ids, boolean is_sync, boolean is_offline_sync) {
        new CompositeDisposable().add(dataRepository.updateFormTypeFlags(session_ids, is_sync, is_offline_sync)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(SignInOnlineSyncJob::handleSyncFormUpdated, SignInOnlineSyncJob::handleSyncFormUpdateError)
        );
    }

    /**
     * Counterpart of updateSyncFormsOnServer for photo uploads; callers pass every flag true
     * except is_sync_online_nda for plain ids.
     */
    private void updateSyncFormsWithPhotoOnServer(List<String> session_ids, boolean is_sync_photo, boolean is_sync_online_nda, boolean is_sync_online_signout) {
        new CompositeDisposable().add(dataRepository.updateVisitorFormSettings(session_ids, is_sync_photo, is_sync_online_nda, is_sync_online_signout)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(SignInOnlineSyncJob::handlePhotoSyncUpdated, SignInOnlineSyncJob::handlePhotoSyncUpdateError)
        );
    }
}
