package com.syvivia.ui.nda;

import com.syvivia.data.DataManager;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

public final class NdaModule_ProvidePresenterFactory implements d9.c_2<NdaViewModel> {

  /**
   * A static entry point that builds the view model through NdaModule.providePresenter.
   */
  public static NdaViewModel providePresenter(NdaModule module , DataManager mDataManager,
      SchedulerProvider provider, ApiHelper2 mApiHelper) {
    return d9.f_2.e(module.providePresenter(mDataManager, provider, mApiHelper));
  }
}
