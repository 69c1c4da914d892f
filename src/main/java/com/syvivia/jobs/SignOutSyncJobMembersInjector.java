package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import api.ApiHelper2;
import schedulers.SchedulerProvider;

/**
 * Assigns SignOutSyncJob's package-private injected fields directly. It works only because both
 * classes are in the same package.
 */
public final class SignOutSyncJobMembersInjector implements MembersInjector<SignOutSyncJob> {
    public static void injectDataManager(SignOutSyncJob instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectSchedulerProvider(SignOutSyncJob instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectDbHelper(SignOutSyncJob instance, ApiHelper2 dbHelper) {
        instance.dbHelper = dbHelper;
    }
}
