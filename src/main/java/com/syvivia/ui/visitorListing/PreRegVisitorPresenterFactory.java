/*
 * Dagger factory that produces a PreRegVisitorPresenter from a VisitorListingModule and three
 * providers. get() pulls a DataManager, a SchedulerProvider and an ApiHelper2 from their providers
 * at the moment it is called. It then passes them to the static createViewModel, which delegates
 * construction to the module and refuses a null result.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.data.DataManager;

import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreRegVisitorPresenterFactory implements Factory<PreRegVisitorPresenter> {
    private final VisitorListingModule module;
    /**
     * The providers are only stored here and are read on each get(), so the providers themselves
     * decide whether successive presenters share one instance.
     */
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ApiHelper2> apiHelperProvider;

    public PreRegVisitorPresenterFactory(VisitorListingModule module, Provider<DataManager> dataManagerProvider,
                                          Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public PreRegVisitorPresenter get() {
        return createViewModel(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    /**
     * Every call asks the module for a new PreRegVisitorPresenter. Nothing here keeps it.
     */
    public static PreRegVisitorPresenter createViewModel(VisitorListingModule instance, DataManager dataManager,
                                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException when the module method
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(instance.providePreRegPresenter(dataManager, schedulerProvider, apiHelper));
    }
}
