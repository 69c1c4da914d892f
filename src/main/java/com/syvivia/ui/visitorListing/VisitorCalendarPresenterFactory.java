/*
 * Dagger factory that produces a VisitorCalendarPresenter from a VisitorListingModule and three
 * providers. get() pulls a DataManager, a SchedulerProvider and an ApiHelper2 from their providers
 * at call time. It passes them to the static createPresenter, which asks the module for the
 * presenter and refuses a null result.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.data.DataManager;

import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorCalendarPresenterFactory implements Factory<VisitorCalendarPresenter> {
    private final VisitorListingModule module;
    /**
     * The providers are read on each get() and not here, so any sharing of instances is decided by
     * the providers themselves.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ApiHelper2> apiHelperProvider;

    public VisitorCalendarPresenterFactory(VisitorListingModule module, Provider<DataManager> dataManagerProvider,
                                          Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public VisitorCalendarPresenter get() {
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    /**
     * Every call asks the module for a new VisitorCalendarPresenter. Nothing here keeps it.
     */
    public static VisitorCalendarPresenter createPresenter(VisitorListingModule instance, DataManager dataManager,
                                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException when
        // provideCalendarPresenter returns null, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideCalendarPresenter(dataManager, schedulerProvider, apiHelper));
    }
}
