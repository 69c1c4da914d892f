/*
 * Dagger factory for the PassCodeModule binding. get takes the three dependencies from their
 * providers and passes them through createPresenter to PassCodeModule.providePresenter.
 * Preconditions.checkNotNull makes a null result fail at injection time and not later, when the
 * presenter is first used.
 */
package com.syvivia.ui.passcode;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassCodePresenterFactory implements Factory<PassCodePresenter> {

    private final PassCodeModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public PassCodePresenterFactory(PassCodeModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public PassCodePresenter get() {
        // The providers are read again on every get, so each call can give a new presenter.
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static PassCodePresenter createPresenter(PassCodeModule module, DataManager dataManager,
                                                    SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, apiHelper2));
    }
}
