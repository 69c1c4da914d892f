package com.syvivia.ui.selectFormType;

import com.syvivia.data.DataManager;
import api.ApiHelper2;
import scheduler.SchedulerProvider;

/**
 * Static hook for Dagger wiring. Presenter construction stays defined in
 * SelectFormModule.providePresenter, so argument changes are made there.
 */
public final class SelectFormModule_ProvidePresenterFactory implements d9.c_2<SelectFormPresenter> {

    public static SelectFormPresenter providePresenter(SelectFormModule module,
                                                       DataManager dataManager,
                                                       SchedulerProvider schedulerProvider,
                                                       ApiHelper2 apiHelper) {
        return d9.f_2.e(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
