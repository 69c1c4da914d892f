/*
 * Assigns the three injected fields of a SignOutSyncJob from their providers.
 */
package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import javax.inject.Provider;

public final class SignOutSyncJobMembersInjector implements MembersInjector<SignOutSyncJob> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ApiHelper2> dbHelperProvider;

    public SignOutSyncJobMembersInjector(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> dbHelperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.dbHelperProvider = dbHelperProvider;
    }

    @Override
    public void injectMembers(SignOutSyncJob instance) {
        // Each call gets a fresh value from every provider, so provider scoping decides whether
        // jobs share their DataManager, SchedulerProvider and ApiHelper2 instances.
        injectDataManager(instance, dataManagerProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectDbHelper(instance, dbHelperProvider.get());
    }

    /**
     * The static setters write the package-private fields directly, which is why they must share a
     * package with SignOutSyncJob; each can also be used on its own.
     */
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
