package com.syvivia.ui.locationManager;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import remote.ApiHelper2;

import utils.SchedulerProvider;

/**
 * Static entry point to the module's provider. Keep its parameters in step with
 * provideLocationManagerPresenter.
 */
public final class LocationManagerFactory
        implements c_2<LocationManagerPresenter> {
    public static LocationManagerPresenter provide(
            LocationManagerModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        return f_2.e(instance.provideLocationManagerPresenter(dataManager, schedulerProvider, apiHelper2));
    }
}
