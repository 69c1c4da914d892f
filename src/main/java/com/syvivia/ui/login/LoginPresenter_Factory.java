/*
 * Builds LoginPresenter instances through LoginModule. get pulls one value from each dependency
 * provider on every call and hands them to provideInstance. provideInstance delegates to
 * provideLoginPresenter and rejects a null result through Preconditions.checkNotNull. The module
 * and providers are fixed at construction.
 */
package com.syvivia.ui.login;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;

import com.syvivia.rx.SchedulerProvider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    private final LoginModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public LoginPresenter_Factory(LoginModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

  /**
   * Static, so code that already holds the dependencies can build a presenter without a factory
   * instance; a null from the module throws instead of being returned.
   */
  public static LoginPresenter provideInstance(LoginModule loginModule,
                                               DataManager dataManager,
                                               SchedulerProvider schedulerProvider,
                                               ApiHelper2 apiHelper) {
    return Preconditions.checkNotNull(loginModule.provideLoginPresenter(dataManager, schedulerProvider, apiHelper));
  }
}
