package com.syvivia.ui.notifyFrontDesk;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

public final class NotifyFrontDeskModule_ProvidePresenterFactory implements d9.c_2<NotifyFrontDeskViewModel> {
  /**
   * A static entry point that builds the view model through
   * NotifyFrontDeskModule.providePresenter.
   */
  public static NotifyFrontDeskViewModel providePresenter(NotifyFrontDeskModule module , DataManager mDataManager,
      SchedulerProvider provider, ApiHelper2 mApiHelper) {
    return d9.f_2.e(module.providePresenter(mDataManager, provider, mApiHelper));
  }
}
