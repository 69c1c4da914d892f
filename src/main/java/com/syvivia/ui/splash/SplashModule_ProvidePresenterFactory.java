/*
 * Produces splash presenters for the graph. On every get call it fetches the three dependencies
 * from their providers and passes them to the module's provides method. The static
 * providePresenter null-checks the result, so a module returning null fails right there.
 */
package com.syvivia.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {

    private final SplashModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public SplashModule_ProvidePresenterFactory(SplashModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public SplashPresenter get() {
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static SplashPresenter providePresenter(SplashModule module,
                                                   DataManager dataManager,
                                                   SchedulerProvider schedulerProvider,
                                                   ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
