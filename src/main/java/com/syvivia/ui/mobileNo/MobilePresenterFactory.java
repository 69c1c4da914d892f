package com.syvivia.ui.mobileNo;

import d9.c_2;

import com.syvivia.data.DataManager;

import d9.f_2;

import app.network.ApiHelper2;

import app.scheduler.SchedulerProvider;

public final class MobilePresenterFactory implements c_2<MobilePresenter> {

    /**
     * Builds the presenter through the given module; the result is passed through f_2.e before
     * being returned.
     */
    public static MobilePresenter createPresenter(MobilePresenterModule module,
                                          DataManager dataManager,
                                          SchedulerProvider schedulerProvider,
                                          ApiHelper2 networkHelper) {
        return f_2.e(module.providePresenter(dataManager, schedulerProvider, networkHelper));
    }
}
