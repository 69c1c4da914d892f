/*
 * Sets the three injected fields of SyncFormOfflineJob by calling Provider.get on each of the
 * providers given to its constructor.
 */
package com.syvivia.jobs;

import com.syvivia.data.DataManager;

import dagger.MembersInjector;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

import javax.inject.Provider;

public final class SyncFormOfflineJob_MembersInjector implements MembersInjector<SyncFormOfflineJob> {
    /**
     * Values are requested from the providers only inside injectMembers, not when the injector is
     * built.
     */
    private final Provider<DataManager> dataRepositoryProvider;
    private final Provider<ApiHelper2> apiServiceProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public SyncFormOfflineJob_MembersInjector(Provider<DataManager> dataRepositoryProvider, Provider<ApiHelper2> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public void injectMembers(SyncFormOfflineJob instance) {
        // Fields are assigned in a fixed order (data manager, API helper, scheduler provider); the
        // static methods below can also set one field on its own.
        injectDataRepository(instance, dataRepositoryProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
    }

    public static void injectDataRepository(SyncFormOfflineJob instance, DataManager dataRepository) {
        // Direct assignment works because the target fields are package-private and this class is
        // in the same package.
        instance.dataRepository = dataRepository;
    }

    public static void injectApiService(SyncFormOfflineJob instance, ApiHelper2 apiService) {
        instance.apiService = apiService;
    }

    public static void injectSchedulerProvider(SyncFormOfflineJob instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
