package com.syvivia.ui.visitorForm;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

public final class VisitorFormPresenterFactory implements c_2<VisitorFormPresenter> {


  /**
   * Builds the presenter through the module and passes it through f_2.e, as the visitor detail
   * factory does.
   */
  public static VisitorFormPresenter provideVisitorFormPresenter(VisitorFormModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
    return f_2.e(
        module.provideVisitorFormPresenter(dataManager, schedulerProvider, apiHelper2));
  }
}
