/*
 * Dagger module that builds the four presenters of the visitor listing screens, each from the same
 * DataManager, SchedulerProvider and ApiHelper2. None of these methods carries a scope annotation,
 * so Dagger calls them again for each request and each injection gets a new instance. The two
 * factories in this package call provideActivityPresenter and provideFragmentPresenter.
 */
package com.syvivia.ui.visitorListing;

import com.syvivia.data.remote.ApiHelper2;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;

import com.syvivia.rx.SchedulerProvider;

@Module
public class VisitorListingModule {
    @Provides
    VisitorCalendarPresenter provideCalendarPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorCalendarPresenter(dataManager, schedulerProvider, apiHelper);
    }
    @Provides
    PreRegVisitorPresenter providePreRegPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new PreRegVisitorPresenter(dataManager, schedulerProvider, apiHelper);
    }
    @Provides
    VisitorListingPresenter provideActivityPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingPresenter(dataManager, schedulerProvider, apiHelper);
    }

    @Provides
    VisitorListingViewModel provideFragmentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new VisitorListingViewModel(dataManager, schedulerProvider, apiHelper);
    }
}
