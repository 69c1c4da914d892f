/*
 * Dagger module that builds the screen's presenter from the data manager, scheduler provider and
 * network helper, creating a new instance on each call.
 */
package com.syvivia.ui.hostProfile;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class HostProfileModule {

    @Provides
    HostProfilePresenter providePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        return new HostProfilePresenter(dataManager, schedulerProvider, networkHelper);
    }
}
