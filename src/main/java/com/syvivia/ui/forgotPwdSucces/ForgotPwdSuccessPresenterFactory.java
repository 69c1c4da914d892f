/*
 * Dagger factory for ForgotPwdSuccessPresenter. It stores the module and three providers, and get
 * resolves each provider on every call and delegates to the static createPresenter.
 * createPresenter obtains the instance from the module's providePresenter and wraps it in
 * Preconditions.checkNotNull, so a null result fails at this point.
 */
package com.syvivia.ui.forgotPwdSucces;

import javax.inject.Provider;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class ForgotPwdSuccessPresenterFactory implements Factory<ForgotPwdSuccessPresenter> {

    private final ForgotPwdSuccessModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public ForgotPwdSuccessPresenterFactory(ForgotPwdSuccessModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public ForgotPwdSuccessPresenter get() {
        // Each call yields a new presenter, since providePresenter constructs one with new.
        return createPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

    public static ForgotPwdSuccessPresenter createPresenter(ForgotPwdSuccessModule instance, DataManager dataManager,
                                                   SchedulerProvider schedulerProvider,
                                                   ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider,apiHelper));
    }
}
