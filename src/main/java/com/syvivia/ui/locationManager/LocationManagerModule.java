/*
 * Dagger module that constructs a new LocationManagerPresenter from the graph's DataManager,
 * SchedulerProvider and ApiHelper2. Being unscoped, it yields a fresh instance per request.
 */
package com.syvivia.ui.locationManager;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@Module
public class LocationManagerModule {

    @Provides
    LocationManagerPresenter provideLocationManagerPresenter(DataManager dataManager,
                                                             SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        return new LocationManagerPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
