package com.syvivia.ui.notifyViewMsg;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import api.ApiHelper2;

import rx.SchedulerProvider;

public final class NotifyViewMsgModule_ProvidePresenterFactory implements c_2<NotifyViewMsgPresenter> {

  /**
   * Static entry point that hands the module's presenter through f_2.e and returns it.
   */
  public static NotifyViewMsgPresenter providePresenter(
      NotifyViewMsgModule module,
      DataManager dataManager,
      SchedulerProvider provider,
      ApiHelper2 apiHelper) {
    return f_2.e(
        module.providePresenter(dataManager, provider, apiHelper));
  }
}
