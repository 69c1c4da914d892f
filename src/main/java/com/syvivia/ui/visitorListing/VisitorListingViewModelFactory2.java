package com.syvivia.ui.visitorListing;

import com.syvivia.data.DataManager;

import d9.Factory;
import d9.Preconditions;

import h8.ApiHelper2;

import q8.SchedulerProvider;

/**
 * Provider for the fragment presenter; it delegates to the module. checkNotNullFromProvides throws
 * if the module returns null.
 */
public final class VisitorListingViewModelFactory2
        implements Factory<VisitorListingViewModel> {

    public static VisitorListingViewModel get(final VisitorListingModule module,
                                              final DataManager dataManager,
                                              final SchedulerProvider schedulerProvider,
                                              final ApiHelper2 apiHelper) {
        return Preconditions.checkNotNullFromProvides(module.provideFragmentPresenter(dataManager, schedulerProvider, apiHelper));
    }
}
