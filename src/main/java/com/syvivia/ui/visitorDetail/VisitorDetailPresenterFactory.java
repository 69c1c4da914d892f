/*
 * Supplies VisitorDetailPresenter instances to Dagger. Each get() pulls the data manager,
 * scheduler provider and ApiHelper2 from their providers and passes them to the module's provider
 * method. That method constructs a new presenter, so every get() yields a fresh instance.
 */
package com.syvivia.ui.visitorDetail;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

import javax.inject.Provider;

public final class VisitorDetailPresenterFactory implements Factory<VisitorDetailPresenter> {
  private final VisitorDetailModule module;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<ApiHelper2> apiHelperProvider;

  public VisitorDetailPresenterFactory(VisitorDetailModule module, Provider<DataManager> dataManagerProvider,
                                       Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VisitorDetailPresenter get() {
    return provideVisitorDetailPresenter(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
  }

  /**
   * Shared static path used by get(); checkNotNull throws if the module method returns null, so a
   * caller never receives a null presenter.
   */
  public static VisitorDetailPresenter provideVisitorDetailPresenter(VisitorDetailModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
    return Preconditions.checkNotNull(
        module.provideVisitorDetailPresenter(dataManager, schedulerProvider, apiHelper2));
  }
}
