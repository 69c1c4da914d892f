package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;

import com.syvivia.rx.SchedulerProvider;

/**
 * None of the providers is scoped, so each injection builds a new instance.
 */
@Module
public class VisitorListingModule {
    @Provides
    VisitorListingPresenter2 providePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingPresenter2(dataManager, schedulerProvider, apiHelper);
    }
    @Provides
    VisitorListingPresenter3 provideViewModel(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingPresenter3(dataManager, schedulerProvider, apiHelper);
    }
    @Provides
    VisitorListingPresenter provideActivityPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingPresenter(dataManager, schedulerProvider, apiHelper);
    }

    /**
     * This is the instance VisitorListingFragmentInjector writes into the list fragment.
     */
    @Provides
    VisitorListingViewModel provideFragmentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingViewModel(dataManager, schedulerProvider, apiHelper);
    }
}
