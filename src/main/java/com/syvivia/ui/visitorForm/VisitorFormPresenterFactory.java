/*
 * Supplies VisitorFormPresenter instances to Dagger. Each get() fetches the data manager,
 * scheduler provider and ApiHelper2 from their providers and passes them to the module's provider
 * method, which constructs a new presenter, so every get() returns a fresh instance.
 */
package com.syvivia.ui.visitorForm;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public final class VisitorFormPresenterFactory implements Factory<VisitorFormPresenter> {
  private final VisitorFormModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiHelper2> apiHelper2Provider;

  public VisitorFormPresenterFactory(VisitorFormModule module, Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<ApiHelper2> apiHelper2Provider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiHelper2Provider = apiHelper2Provider;
  }

  @Override
  public VisitorFormPresenter get() {
    return provideVisitorFormPresenter(module, dataManagerProvider.get(), schedulerProvider.get(), apiHelper2Provider.get());
  }

  /**
   * Used by get(); checkNotNull throws if the module method returns null, so a null presenter is
   * never handed out.
   */
  public static VisitorFormPresenter provideVisitorFormPresenter(VisitorFormModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
    return Preconditions.checkNotNull(
        module.provideVisitorFormPresenter(dataManager, schedulerProvider, apiHelper2));
  }
}
