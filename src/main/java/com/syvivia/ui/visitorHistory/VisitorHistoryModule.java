/*
 * Builds a VisitorHistoryPresenter from the DataManager, SchedulerProvider and ApiHelper2 that
 * Dagger supplies; with no scope annotation, each request for one gets a new presenter.
 */
package com.syvivia.ui.visitorHistory;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

@Module
public class VisitorHistoryModule {

    @Provides
    VisitorHistoryPresenter provideVisitorHistoryPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper) {
        return new VisitorHistoryPresenter(dataManager, schedulerProvider, apiHelper);
    }
}
