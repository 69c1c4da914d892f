/*
 * Dagger module that builds a new VisitorFormPresenter on every request from the data manager,
 * scheduler provider and ApiHelper2 passed in.
 */
package com.syvivia.ui.visitorForm;

import com.syvivia.data.DataManager;

import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@dagger.Module
public class VisitorFormModule {

    @Provides
    VisitorFormPresenter provideVisitorFormPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        return new VisitorFormPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
