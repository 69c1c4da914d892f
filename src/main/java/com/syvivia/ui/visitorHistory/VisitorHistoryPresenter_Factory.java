/*
 * Supplies VisitorHistoryPresenter instances: get pulls a DataManager, SchedulerProvider and
 * ApiHelper2 from its providers on each call and passes them to the static provide, which builds
 * the presenter through the module. A null from the module makes checkNotNull throw instead of
 * injecting null.
 */
package com.syvivia.ui.visitorHistory;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import javax.inject.Provider;

public final class VisitorHistoryPresenter_Factory implements Factory<VisitorHistoryPresenter> {
  private final VisitorHistoryModule module;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<ApiHelper2> apiHelperProvider;

  public VisitorHistoryPresenter_Factory(VisitorHistoryModule module, Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProviderProvider, Provider<ApiHelper2> apiHelperProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VisitorHistoryPresenter get() {
    // Nothing is cached here, so each get builds a new presenter.
    return provide(module, dataManagerProvider.get(), schedulerProviderProvider.get(), apiHelperProvider.get());
  }

  public static VisitorHistoryPresenter provide(
      VisitorHistoryModule module,
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      ApiHelper2 apiHelper) {
    return Preconditions.checkNotNull(module.provideVisitorHistoryPresenter(dataManager, schedulerProvider, apiHelper));
  }
}
