/*
 * Dagger module that builds a new LinkDevicePresenter from the graph's DataManager,
 * SchedulerProvider and ApiHelper2. The method is unscoped, so each request yields a fresh
 * presenter.
 */
package com.syvivia.ui.linkDevice;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class LinkDeviceModule {

    @Provides
    LinkDevicePresenter provideLinkDevicePresenter(DataManager dataManager,
                                                   SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        return new LinkDevicePresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
