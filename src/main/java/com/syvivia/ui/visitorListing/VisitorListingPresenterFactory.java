package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.data.DataManager;

import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorListingPresenterFactory implements Factory<VisitorListingPresenter2> {
    private final VisitorListingModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ApiHelper2> apiHelperProvider;

    public VisitorListingPresenterFactory(VisitorListingModule module, Provider<DataManager> dataManagerProvider,
                                          Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public VisitorListingPresenter2 get() {
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    /**
     * Every call asks the module for a new VisitorListingPresenter2. Nothing here keeps it.
     */
    public static VisitorListingPresenter2 createPresenter(VisitorListingModule instance, DataManager dataManager,
                                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
