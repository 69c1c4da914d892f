package com.syvivia.ui.visitorHistory;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.ApiHelper2;
import scheduler.SchedulerProvider;

public final class VisitorHistoryPresenter_Factory implements Factory<VisitorHistoryPresenter> {
  public static VisitorHistoryPresenter provide(
      VisitorHistoryModule module,
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      ApiHelper2 apiHelper) {
    // Builds the presenter through the module's provider method. The module must be non-null or
    // the call throws.
    return Preconditions.e(module.provideVisitorHistoryPresenter(dataManager, schedulerProvider, apiHelper));
  }
}
