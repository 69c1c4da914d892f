/*
 * Pushes all locally queued visitor forms to the server in one batch, then uploads visitor photos
 * one at a time. onRunJob reads the pending rows; if there are any, callSyncForms sends them in a
 * single request on the long-timeout client, and once the local flags are updated the photo phase
 * starts. With no pending rows or a read error, the photo phase starts directly. The photo phase
 * walks its list by removing the head after each upload, so one list is shared across the
 * asynchronous callbacks. Network or handler failures call scheduleFormOfflineJob, which either
 * restarts the job at once or waits for connectivity.
 */
package com.syvivia.jobs;

import android.os.Build;

import app.media.EmailValidator;
import app.media.FileUtils;
import app.media.Logger;
import app.media.ToastUtils;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.gson.Gson;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.others.SyncFormResponse;
import com.syvivia.utils.NetworkUtils;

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

public class SyncFormOfflineJob extends Job {

    @Inject
    ApiHelper2 apiService;
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    DataManager dataRepository;

    public SyncFormOfflineJob() {
        // Fills the injected fields before the job library can run onRunJob.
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
        log("onRunJob");

        loadSyncFormsFromDb();
        // Returns SUCCESS right after subscribing to the database read; the uploads finish later,
        // and failures are retried by scheduling a new job.
        return Result.SUCCESS;
    }

    private void callSyncForms(List<SyncHistory> all_unsyncs) {
        log("callForSyncForms");

        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArrayNdaImg = new JSONArray();
        JSONObject jsonObject;
        try {
            // One try covers the whole loop, so if a row's json_value fails to parse, that row and
            // every row after it are left out of both arrays while earlier rows are still sent.
            for (int i = 0; i < all_unsyncs.size(); i++) {
                jsonObject = new JSONObject(all_unsyncs.get(i).getJsonValue());
                jsonArray.put(jsonObject);

                // Only rows with a non-empty NDA image path add an entry to the NDA array; with
                // none, that part is sent as "[]".
                if (!all_unsyncs.get(i).getNdaImagePath().equalsIgnoreCase("")) {
                    JSONObject nda_jsonObject = new JSONObject();
                    nda_jsonObject.put("session_id", all_unsyncs.get(i).getSessionId());
                    nda_jsonObject.put("nda_image_path", all_unsyncs.get(i).getNdaImagePath());
                    nda_jsonObject.put("location_id", all_unsyncs.get(i).getLocationId());
                    jsonArrayNdaImg.put(nda_jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the "\/" escaping org.json puts on slashes, so "a\/b" becomes "a/b".
        String postData = jsonArray.toString().replace("\\/", "/");
        // Also removes each backslash-n sequence, the escaped form of a newline inside a JSON
        // string.
        String postDataNdaImg = jsonArrayNdaImg.toString()
                .replace("\\/", "/")
                .replace("\\n", "");

        // The whole batch is one request on the long-timeout client, and its single response
        // decides the flags for the rows it lists.
        ApiClient.createLongTimeoutService().syncBackgroundFormSubmitData(ApiUrls.getSyncFormsParams(postData, postDataNdaImg)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean isSuccess, String message) {
                        try {
                            log("callForSyncForms\n\nResponse: " + isSuccess);
                            if (isSuccess) {
                                SyncFormResponse offlineResponse = new Gson().fromJson(jsonObject.toString(), SyncFormResponse.class);

                                // Each non-empty id list updates flags separately, and each
                                // completed update calls handleSyncFormUpdated, which starts the
                                // photo phase; when both lists are empty, the photo phase is not
                                // started from this path.
                                if (offlineResponse.getSyncFormResult().getSessionIds().size() > 0)
                                    updateSyncFormsOnServer(offlineResponse.getSyncFormResult().getSessionIds(), true, false);

                                if (offlineResponse.getSyncFormResult().getNdaSessionIds().size() > 0)
                                    updateSyncFormsOnServer(offlineResponse.getSyncFormResult().getNdaSessionIds(), true, true);
                            }
                            else {
                                // An unsuccessful response shows the server's MESSAGE field as a
                                // toast (empty text if the field is absent) and schedules no
                                // retry.
                                ToastUtils.show(jsonObject.optString("MESSAGE"));
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onServerError(JSONObject jsonObject) {

                    }

                    @Override
                    public void onFailure(String message) {
                        log("callForSyncForms\n\nFailure: " + message);
                        // Handler failures and transport errors reschedule the whole job, which
                        // reads the pending rows from the database again.
                        scheduleFormOfflineJob();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                log("callForSyncForms\n\nTimeout: ");
                scheduleFormOfflineJob();
                t.printStackTrace();
            }
        });
    }

    private void loadSyncFormsFromDb() {
        new CompositeDisposable().add(dataRepository.getPendingSyncHistory()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(this::handleSyncFormsFromDb, this::handleSyncFormsDbError)
        );
    }

    private void loadImageFormsFromDb() {
        // The photo phase reads rows through getAllSyncHistory rather than the pending query; rows
        // whose photo file is gone are skipped in uploadImageForm.
        new CompositeDisposable().add(dataRepository.getAllSyncHistory()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(this::handleImageFormsFromDb, SyncFormOfflineJob::handleImageFormsDbError)
        );
    }

    private void handleSyncFormsFromDb(List<SyncHistory> all_unsyncs) throws Exception {
        log("Data from DB : SYNC FORM SIZE -->" + all_unsyncs.size());
        if (all_unsyncs.size() > 0) {
            // Batch first: when rows are pending, the photo phase waits for a flag update to
            // complete instead of starting here.
            callSyncForms(all_unsyncs);
        }
        else {
            loadImageFormsFromDb();
        }
    }

    private void handleSyncFormsDbError(Throwable throwable) throws Exception {
        log("Data from DB : ERROR");
        // A failed pending read skips the batch and goes straight to the photo phase.
        loadImageFormsFromDb();
    }

    private void handleImageFormsFromDb(List<SyncHistory> all_unsyncs) throws Exception {
        log("getDbAllUnSyncWithImage : Total IMAGE FORM:" + all_unsyncs.size());
        if (all_unsyncs.size() > 0) {
            // An empty list ends the run with nothing more to do.
            processImagesOneByOne(all_unsyncs);
        }
    }

    private static void handleImageFormsDbError(Throwable throwable) throws Exception {
        log("getDbAllUnSyncWithImage : ERROR");
    }

    // Uploads the first queued form; each finished upload removes it and continues with the rest.
    private void processImagesOneByOne(List<SyncHistory> all_unsyncs) {
        // The recursion ends when the list is empty, and each step keeps at most one request in
        // flight.
        if (all_unsyncs.size() > 0) {
            log("call1By1: IMAGE REMAINS : " + all_unsyncs.size());
            // The list is passed along so the success callback can remove its head; this relies on
            // a modifiable list.
            uploadImageForm(all_unsyncs.get(0), all_unsyncs);
        }
    }

    private void uploadImageForm(SyncHistory image, final List<SyncHistory> all_unsyncs) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(image.getJsonValue());
            jsonArray.put(jsonObject);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String postData = jsonArray.toString().replace("\\/", "/");


        JSONArray jsonArrayNdaImg = new JSONArray();
        JSONObject jsonObject_ndaimg;
        if (!image.getNdaImagePath().equalsIgnoreCase("")) {
            try {
                jsonObject_ndaimg = new JSONObject();

                jsonObject_ndaimg.put("session_id", image.getSessionId());
                jsonObject_ndaimg.put("nda_image_path", image.getNdaImagePath());
                jsonObject_ndaimg.put("location_id", image.getLocationId());
                jsonArrayNdaImg.put(jsonObject_ndaimg);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        String postDataNdaImg = jsonArrayNdaImg.toString()
                .replace("\\/", "/")
                .replace("\\n", "");


        File photo = new File(image.getPhotoPath());
        // The multipart request carries the same fields, in the same positional order, as the
        // sign-in photo upload, but on the long-timeout client.
        if (photo.exists()) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse(EmailValidator.getMimeType(image.getPhotoPath())), photo);

            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", photo.getName(), requestFile);

            log("callForAddSignInDataWithImage");
            ApiClient.createLongTimeoutService()
                    .uploadVisitorPhotoWithNda(RequestBody.create(MediaType.parse("multipart/form-data"), postData),
                            RequestBody.create(MediaType.parse("multipart/form-data"), postDataNdaImg),
                            RequestBody.create(MediaType.parse("multipart/form-data"), image.getSessionId()),
                            RequestBody.create(MediaType.parse("multipart/form-data"), "20"),
                            RequestBody.create(MediaType.parse("multipart/form-data"), "s1"),
                            RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                            RequestBody.create(MediaType.parse("multipart/form-data"), "Android"),
                            RequestBody.create(MediaType.parse("multipart/form-data"), Build.VERSION.SDK_INT + ""),
                            RequestBody.create(MediaType.parse("multipart/form-data"), EmailValidator.getDeviceId()),
                            body).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject, boolean isSuccess, String message) {
                            try {
                                log("callForAddSignInDataWithImage\n\nResponse: " + isSuccess);
                                if (isSuccess) {
                                    // The photo file is deleted once the server reports success,
                                    // before the local flags change.
                                    FileUtils.deleteFile(image.getPhotoPath());

                                    SyncFormResponse offlineResponse = new Gson().fromJson(jsonObject.toString(), SyncFormResponse.class);

                                    if (offlineResponse.getSyncFormResult().getSessionIds().size() > 0)
                                        updateSyncFormsWithPhotoOnServer(offlineResponse.getSyncFormResult().getSessionIds(), true, false, true);

                                    if (offlineResponse.getSyncFormResult().getNdaSessionIds().size() > 0)
                                        updateSyncFormsWithPhotoOnServer(offlineResponse.getSyncFormResult().getNdaSessionIds(), true, true, true);

                                    // The chain advances only after a successful upload: removing
                                    // the head makes the next row the new index 0.
                                    all_unsyncs.remove(0);
                                    processImagesOneByOne(all_unsyncs);
                                }
                                else {
                                    ToastUtils.show(jsonObject.optString("MESSAGE"));
                                    // A rejected upload stops the chain, shows the server MESSAGE,
                                    // and schedules the whole job again, which starts over from
                                    // the pending-row read.
                                    scheduleFormOfflineJob();
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                scheduleFormOfflineJob();
                            }
                        }

                        @Override
                        public void onServerError(JSONObject jsonObject) {

                        }

                        @Override
                        public void onFailure(String message) {
                            log("callForAddSignInDataWithImage\n\nResponse Failure : " + message);
                            scheduleFormOfflineJob();
                        }
                    });
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    log("callForAddSignInDataWithImage: Timeout");
                    // A transport error also stops the chain and reschedules the job.
                    scheduleFormOfflineJob();
                    t.printStackTrace();
                }
            });
        }
        else {
            // Example: with three rows where the second has no photo file, the first uploads, the
            // second is dropped here without a request, and the third uploads next.
            all_unsyncs.remove(0);
            processImagesOneByOne(all_unsyncs);
        }
    }

    private void handleSyncFormUpdated(Boolean isSynced) throws Exception {
        log("updateSyncForm: " + isSynced);
        // Each completed flag update starts the photo phase.
        loadImageFormsFromDb();
    }

    private static void handleSyncFormUpdateError(Throwable throwable) throws Exception {
        log("updateSyncForm: ERROR");
        // A failed flag update reschedules the job instead of starting the photo phase.
        scheduleFormOfflineJob();
    }

    private static void handlePhotoSyncUpdated(Boolean isSynced) throws Exception {
        // Photo flag updates only log; the upload chain advances from the response callback, not
        // from here.
        log("updateSyncFormWithPhoto : SUCCESS");
    }

    private static void handlePhotoSyncUpdateError(Throwable throwable) throws Exception {
        log("updateSyncFormWithPhoto : ERROR");
    }

    private static void log(String message) {
        Logger.debug("JobSyncFormOffline", message);
    }

    public static void schedule() {
        // Public entry point that only delegates to scheduleFormOfflineJob.
        scheduleFormOfflineJob();
    }

    // Online: replace any pending job and run now. Offline: queue one job that waits for a connection.
    public static void scheduleFormOfflineJob() {
        log("scheduleFormOfflineJob");
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("key", "Hello world");

        int jobId;
        if (NetworkUtils.isNetworkAvailable()) {
            // Cancelling by tag and then using setUpdateCurrent(true) keeps at most one job for
            // this tag, started immediately.
            JobManager.instance().cancelAllForTag("JobSyncFormOffline");
            jobId = new JobRequest.Builder("JobSyncFormOffline")
                    .setExtras(extras)
                    .startNow()
                    .setUpdateCurrent(true)
                    .build()
                    .schedule();
            log("scheduleFormOfflineJob: Job Id = " + jobId);
        }
        else {
            // Offline, a job is added only when none exist for the tag, so repeated failures while
            // offline do not pile up jobs.
            if (JobManager.instance().getAllJobRequestsForTag("JobSyncFormOffline").size() == 0) {
                // The request waits for a connected network with requirements enforced; the
                // execution window is 50 to 150 and the backoff starts at 10 and grows
                // exponentially, all in milliseconds as the job library reads them.
                jobId = new JobRequest.Builder("JobSyncFormOffline")
                        .setExecutionWindow(50L, 150L)
                        .setBackoffCriteria(10L, JobRequest.BackoffPolicy.EXPONENTIAL)
                        .setRequiresCharging(false)
                        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                        .setExtras(extras)
                        .setRequirementsEnforced(true)
                        .build()
                        .schedule();
                log("scheduleFormOfflineJob: Job Id = " + jobId);
            }
        }
    }

    private void updateSyncFormsOnServer(List<String> session_ids, boolean is_sync, boolean is_offline_sync) {
        // Unlike in the sign-in job, a successful update here continues into the photo phase
        // through handleSyncFormUpdated, and an error reschedules.
        new CompositeDisposable().add(dataRepository.updateFormTypeFlags(session_ids, is_sync, is_offline_sync)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(this::handleSyncFormUpdated, SyncFormOfflineJob::handleSyncFormUpdateError)
        );
    }

    private void updateSyncFormsWithPhotoOnServer(List<String> session_ids, boolean is_sync_photo, boolean is_sync_online_nda, boolean is_sync_online_signout) {
        // Results of these photo flag updates are only logged, whether they succeed or fail.
        new CompositeDisposable().add(dataRepository.updateVisitorFormSettings(session_ids, is_sync_photo, is_sync_online_nda, is_sync_online_signout)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .subscribe(SyncFormOfflineJob::handlePhotoSyncUpdated, SyncFormOfflineJob::handlePhotoSyncUpdateError)
        );
    }
}
