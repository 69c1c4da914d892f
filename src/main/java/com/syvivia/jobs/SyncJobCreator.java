/*
 * Maps each request tag to a new instance of its job class; the job library calls create whenever
 * a scheduled request with that tag runs.
 */
package com.syvivia.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class SyncJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        switch (tag) {
            case "JobUpdateDeviceToken":
                return new UpdateDeviceTokenJob();

            case "JobSyncPrivateNoteOnline":
                return new PrivateNotesSyncJob();

            case "JobSyncSignInOnline":
                return new SignInOnlineSyncJob();

            case "JobSyncSignOutOnline":
                return new SignOutSyncJob();

            case "JobSyncFormOffline":
                return new SyncFormOfflineJob();
        }

        // An unknown tag returns null, which tells the library that no job exists for that tag.
        return null;
    }
}
