package com.syvivia.ui.forgotPwdSucces;

import com.syvivia.data.DataManager;

import inject.Factory;

import inject.Preconditions;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Static factory that builds the presenter through the module; checkNotNull rejects a null result
 * from providePresenter.
 */
public final class ForgotPwdSuccessPresenterFactory implements Factory<ForgotPwdSuccessPresenter> {

    public static ForgotPwdSuccessPresenter createPresenter(ForgotPwdSuccessModule instance, DataManager dataManager,
                                                   SchedulerProvider schedulerProvider,
                                                   ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider,apiHelper));
    }
}
