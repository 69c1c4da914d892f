package com.syvivia.ui.forgotPassword;

import com.syvivia.data.DataManager;

import inject.Factory;

import inject.Preconditions;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Static factory that builds the presenter through the module; checkNotNull rejects a null result
 * from providePresenter.
 */
public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {

    public static ForgotPasswordPresenter createPresenter(ForgotPasswordModule instance, DataManager dataManager,
                                                   SchedulerProvider schedulerProvider,
                                                   ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider,apiHelper));
    }
}
