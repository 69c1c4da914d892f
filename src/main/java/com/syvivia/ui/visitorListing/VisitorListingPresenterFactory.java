/*
 * Dagger factory for VisitorListingPresenter. It holds the module and one provider per dependency,
 * and on each get it pulls fresh dependencies and asks the module to build the presenter. The
 * static methods let callers that already hold the dependencies skip the providers.
 * Preconditions.checkNotNull rejects a null presenter from the module.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitorListingPresenterFactory
        implements Factory<VisitorListingPresenter> {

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

    /**
     * Only forwards to the static get.
     */
    public static VisitorListingPresenter createPresenter(VisitorListingModule module, DataManager dataManager,
            SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return get(module, dataManager, schedulerProvider, apiHelper);
    }

    @Override
    public VisitorListingPresenter get() {
        // Each call asks the three providers again, so the dependencies are resolved per call and
        // are not cached here.
        return get(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static VisitorListingPresenter get(final VisitorListingModule module,
                                              final DataManager dataManager,
                                              final SchedulerProvider schedulerProvider,
                                              final ApiHelper2 apiHelper) {
        // Dagger's checkNotNull throws on a null result instead of passing it on to an injection
        // site.
        return Preconditions.checkNotNull(module.provideActivityPresenter(dataManager, schedulerProvider, apiHelper));
    }
}
