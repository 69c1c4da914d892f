/*
 * Dagger module that constructs a HostFilterPresenter from the data manager, scheduler provider
 * and API helper.
 */
package com.syvivia.ui.hostFilter;

import com.syvivia.data.DataManager;

import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@dagger.Module
public class HostFilterModule {

    @Provides
    HostFilterPresenter providePresenter(DataManager dataManager,
                                           SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new HostFilterPresenter(dataManager, schedulerProvider, apiHelper);
    }

}
