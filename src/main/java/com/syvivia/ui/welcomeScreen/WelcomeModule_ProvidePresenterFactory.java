package com.syvivia.ui.welcomeScreen;

import com.syvivia.data.DataManager;

import h8.ApiHelper2;

import q8.SchedulerProvider;

public final class WelcomeModule_ProvidePresenterFactory
        implements d9.Factory<WelcomePresenter> {

  /**
   * Delegates to the module's providePresenter and returns its result after passing it through
   * d9.Preconditions.e.
   */
  public static WelcomePresenter providePresenter(WelcomeModule instance,
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      ApiHelper2 apiHelperProvider2) {
    return d9.Preconditions.e(instance.providePresenter(dataManager, schedulerProvider, apiHelperProvider2));
  }
}
