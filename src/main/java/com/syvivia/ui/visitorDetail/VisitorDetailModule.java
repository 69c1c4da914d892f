/*
 * Dagger module with one provider method that builds a new VisitorDetailPresenter from the data
 * manager, scheduler provider and ApiHelper2 it receives.
 */
package com.syvivia.ui.visitorDetail;

import com.syvivia.data.DataManager;

import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@dagger.Module
public class VisitorDetailModule {

    @Provides
    VisitorDetailPresenter provideVisitorDetailPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        return new VisitorDetailPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
