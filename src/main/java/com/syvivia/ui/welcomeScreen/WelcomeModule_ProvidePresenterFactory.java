/*
 * Builds a WelcomePresenter on each get() call: it pulls every dependency from its provider and
 * delegates to WelcomeModule.providePresenter. The static helper wraps the module's result in
 * Preconditions.checkNotNull, so a null presenter fails at injection time instead of when the
 * activity first uses it.
 */
package com.syvivia.ui.welcomeScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class WelcomeModule_ProvidePresenterFactory
        implements Factory<WelcomePresenter> {

    private final WelcomeModule module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ApiHelper2> apiHelperProvider;

    public WelcomeModule_ProvidePresenterFactory(WelcomeModule module, Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public WelcomePresenter get() {
        // Nothing is cached, so each call yields a new presenter because the module method
        // constructs one every time.
        return providePresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
    }

  public static WelcomePresenter providePresenter(WelcomeModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      ApiHelper2 apiHelperProvider2) {
    return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider, apiHelperProvider2));
  }
}
