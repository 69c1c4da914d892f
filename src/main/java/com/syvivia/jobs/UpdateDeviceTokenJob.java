/*
 * Sends a new device token to the server from a background job and retries on network errors.
 * scheduleDeviceTokenUpdate puts the token in the request extras, and onRunJob saves it locally
 * before deciding whether to call the server.
 */
package com.syvivia.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiUrls;
import network.ApiClient;
import network.ApiResponseHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import app.media.Logger;

import java.io.IOException;

public class UpdateDeviceTokenJob extends Job {

    private boolean isSessionEnded() {
        // The session counts as ended in either full-logout mode or suspend mode.
        return SyviVia.getInstance().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_FULL_LOGOUT
                || SyviVia.getInstance().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_SUSPEND;
    }

    public static void scheduleDeviceTokenUpdate(String deviceToken) {
        log( "jobUpdateDeviceToken: Token received");
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("DEVICE_TOKEN", deviceToken);
        // setUpdateCurrent(true) replaces a pending request with the same tag, so only the newest
        // token waits to be sent; linear backoff of 60000 ms spaces retries at about 60 s, 120 s,
        // 180 s and so on.
        int jobID = new JobRequest.Builder("JobUpdateDeviceToken")
                .setExtras(extras)
                .setBackoffCriteria(60000, JobRequest.BackoffPolicy.LINEAR)
                .startNow()
                .setUpdateCurrent(true)
                .build()
                .schedule();
        log( "jobUpdateDeviceToken: " + jobID);
    }

    private static void log(String message) {
        Logger.log("JobUpdateDeviceToken", message);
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
        PersistableBundleCompat extras = params.getExtras();
        String deviceToken = extras.getString("DEVICE_TOKEN", "");

        // The token is saved before the session check, so it is kept locally even when no upload
        // happens.
        SyviVia.getInstance().getDataManager().setDeviceToken(deviceToken);

        if (isSessionEnded()) {
            return Job.Result.FAILURE;

        } else {
            try {
                Call<ResponseBody> stringCall = ApiClient.createService().updateDeviceToken(ApiUrls.getDeviceTokenParams(deviceToken));

                Response<ResponseBody> response = stringCall.execute();

                // The call runs synchronously, so its result decides the job outcome directly; a
                // response that is not a success returns FAILURE, and the job is not retried.
                return ApiResponseHandler.isSuccessResponse(response) ? Job.Result.SUCCESS : Job.Result.FAILURE;

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only an IOException reaches this line, so network errors are the only case retried
            // with the backoff set at scheduling.
            return Job.Result.RESCHEDULE;
        }
    }
}
