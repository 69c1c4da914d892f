package com.syvivia.ui.visitorListing;

import api.ApiHelper2;

import com.syvivia.data.DataManager;

import scheduler.SchedulerProvider;

public final class VisitorListingViewModelFactory implements d9.c_2<VisitorListingPresenter3> {
    /**
     * Every call asks the module for a new VisitorListingPresenter3. Nothing here keeps it.
     */
    public static VisitorListingPresenter3 createViewModel(VisitorListingModule instance, DataManager dataManager,
                                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return d9.f_2.e(instance.provideViewModel(dataManager, schedulerProvider, apiHelper));
    }
}
