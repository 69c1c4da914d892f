/*
 * Dagger factory for LocationManagerPresenter. Each get call takes one value from each of the
 * three providers and passes them, with the module, to the static provide. provide calls the
 * module's provideLocationManagerPresenter. Preconditions.checkNotNull turns a null return into a
 * NullPointerException, so callers never receive a null presenter.
 */
package com.syvivia.ui.locationManager;

import javax.inject.Provider;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class LocationManagerFactory
        implements Factory<LocationManagerPresenter> {

    private final LocationManagerModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public LocationManagerFactory(LocationManagerModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public LocationManagerPresenter get() {
        // Dependencies are fetched from the providers on every call, in the order the module
        // method takes them.
        return provide(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }
    public static LocationManagerPresenter provide(
            LocationManagerModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        return Preconditions.checkNotNull(instance.provideLocationManagerPresenter(dataManager, schedulerProvider, apiHelper2));
    }
}
