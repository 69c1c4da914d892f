package com.syvivia.ui.splash;

import com.syvivia.data.DataManager;
import api.ApiHelper2;
import scheduler.SchedulerProvider;

public final class SplashModule_ProvidePresenterFactory implements d9.c_2<SplashPresenter> {

    public static SplashPresenter providePresenter(SplashModule module,
                                                   DataManager dataManager,
                                                   SchedulerProvider schedulerProvider,
                                                   ApiHelper2 apiHelper) {
        return d9.f_2.e(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
