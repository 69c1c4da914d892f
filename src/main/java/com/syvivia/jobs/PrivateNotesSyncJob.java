/*
 * Sends one private-notes JSON object to the server in the background and keeps retrying by
 * scheduling itself again. scheduleSyncPrivateNotesJob stores the JSON string in the job extras
 * under a key read from string resources. onRunJob reads the string back with the same key and
 * hands it to syncPrivateNotes, which wraps the object in a one-element JSON array and posts it
 * asynchronously. An unsuccessful, failed or timed-out response schedules a fresh job carrying the
 * same string, so the payload is kept until a call succeeds.
 */
package com.syvivia.jobs;

import app.media.Logger;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.syvivia.R;
import com.syvivia.SyviVia;

import com.syvivia.data.remote.ApiUrls;
import network.ApiClient;
import network.ApiResponseHandler;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateNotesSyncJob extends Job {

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
        // A missing extra yields "", which fails JSON parsing below, so the request goes out with
        // an empty array "[]".
        String json_value = extras.getString(getContext().getString(R.string.intent_form_json_value), "");

        syncPrivateNotes(json_value);
        // Returns SUCCESS as soon as the request is enqueued, before any response arrives; retries
        // come from scheduleSyncPrivateNotesJob in the callbacks, not from the job result.
        return Result.SUCCESS;
    }

    private void syncPrivateNotes(final String json_value) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;

        try {
            // Example: {"note":"x"} becomes the array [{"note":"x"}]; if parsing throws, the
            // exception is only printed and the array stays empty.
            jsonObject = new JSONObject(json_value);
            jsonArray.put(jsonObject);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the "\/" escaping org.json adds, so "a\/b" is sent as "a/b".
        String postData = jsonArray.toString().replace("\\/", "/");

        log("callForUpdatePrivateNotes");
        ApiClient.createService().updatePrivateNotes(ApiUrls.getPrivateNotesParams(postData)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean isSuccess, String message) {
                        try {
                            log("callForUpdatePrivateNotes\n\nResponse: " + isSuccess);
                            // Only an explicit unsuccessful flag triggers a retry; a successful
                            // response ends the chain with no further work.
                            if (!isSuccess) {
                                scheduleSyncPrivateNotesJob(json_value);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            scheduleSyncPrivateNotesJob(json_value);
                        }
                    }

                    @Override
                    public void onServerError(JSONObject jsonObject) {

                    }

                    @Override
                    public void onFailure(String message) {
                        log("callForUpdatePrivateNotes\n\nResponse: Failure " + message);
                        // Handler-reported failures also retry, using the original json_value
                        // captured by the enclosing method.
                        scheduleSyncPrivateNotesJob(json_value);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                log("callForUpdatePrivateNotes: Timeout");
                // A transport error, logged as a timeout, schedules the same payload again.
                scheduleSyncPrivateNotesJob(json_value);
                t.printStackTrace();
            }
        });
    }

    public static void scheduleSyncPrivateNotesJob(String json_value) {
        log("jobSyncPrivateNotes:\n\njson_value = " + json_value);
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString(SyviVia.getInstance().getApplicationContext().getString(R.string.intent_form_json_value), json_value);
        // startNow runs the job at once, and setUpdateCurrent(false) adds a new request instead of
        // replacing a pending one with the same tag, so several retries can be queued side by
        // side; the logged value is the id returned by schedule.
        log("jobSyncPrivateNotes: Job Id: " + new JobRequest.Builder("JobSyncPrivateNoteOnline")
                .setExtras(extras)
                .startNow()
                .setUpdateCurrent(false)
                .build()
                .schedule());
    }

    private static void log(String message) {
        // Messages from the job and from its static scheduler all go under this one debug tag.
        Logger.debug("JobSyncPrivateNoteOnline", message);
    }
}
