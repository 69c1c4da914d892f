/*
 * Dagger factory for the ReprintModule binding. get takes the three dependencies from their
 * providers and passes them through createPresenter to ReprintModule.providePresenter.
 * createPresenter checks the result with Preconditions.checkNotNull, so a module method that
 * returns null fails at injection time and not later, when the presenter is first used.
 */
package com.syvivia.ui.autoReprint;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReprintModule_ProvidePresenterFactory implements Factory<ReprintPresenter> {

    private final ReprintModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public ReprintModule_ProvidePresenterFactory(ReprintModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public ReprintPresenter get() {
        // The providers are read again on every get, so each call can give a new presenter built
        // with freshly provided dependencies.
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static ReprintPresenter createPresenter(ReprintModule module, DataManager dataManager,
                                                    SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, apiHelper2));
    }
}
