/*
 * Dagger factory for MobilePresenter. On every call, get pulls a DataManager, SchedulerProvider
 * and ApiHelper2 from their providers and passes them to MobilePresenterModule.providePresenter.
 * Each call therefore yields whatever the module builds, which in the shown module is a new
 * presenter. createPresenter is the static path for the same work.
 */
package com.syvivia.ui.mobileNo;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.syvivia.data.DataManager;

import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class MobilePresenterFactory implements Factory<MobilePresenter> {

    private final MobilePresenterModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public MobilePresenterFactory(MobilePresenterModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public MobilePresenter get() {
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static MobilePresenter createPresenter(MobilePresenterModule module,
                                          DataManager dataManager,
                                          SchedulerProvider schedulerProvider,
                                          ApiHelper2 networkHelper) {
        // checkNotNull throws if the module returns null, so callers never receive a null
        // presenter.
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, networkHelper));
    }
}
