package com.syvivia.ui.visitorListing;

import api.ApiHelper2;

import com.syvivia.data.DataManager;

import scheduler.SchedulerProvider;

public final class VisitorListingPresenterFactory implements d9.c_2<VisitorListingPresenter2> {
    /**
     * Every call asks the module for a new VisitorListingPresenter2. Nothing here keeps it.
     */
    public static VisitorListingPresenter2 createPresenter(VisitorListingModule instance, DataManager dataManager,
                                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return d9.f_2.e(instance.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
