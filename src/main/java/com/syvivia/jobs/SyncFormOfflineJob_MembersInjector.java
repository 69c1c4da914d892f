package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import api.ApiHelper2;

import schedulers.SchedulerProvider;

public final class SyncFormOfflineJob_MembersInjector implements MembersInjector<SyncFormOfflineJob> {
    public static void injectDataRepository(SyncFormOfflineJob instance, DataManager dataRepository) {
        instance.dataRepository = dataRepository;
    }

    public static void injectApiService(SyncFormOfflineJob instance, ApiHelper2 apiService) {
        instance.apiService = apiService;
    }

    public static void injectSchedulerProvider(SyncFormOfflineJob instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
