package com.syvivia.ui.visitorDetail;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

public final class VisitorDetailPresenterFactory implements c_2<VisitorDetailPresenter> {


  /**
   * Static entry point that builds the presenter through the module and passes it through f_2.e
   * before returning it.
   */
  public static VisitorDetailPresenter provideVisitorDetailPresenter(VisitorDetailModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper2) {
    return f_2.e(
        module.provideVisitorDetailPresenter(dataManager, schedulerProvider, apiHelper2));
  }
}
