package com.syvivia.ui.forgotPwdSucces;

import com.syvivia.data.DataManager;

import dagger.Provides;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Dagger module that supplies the success-screen presenter from its three shared dependencies.
 */
@dagger.Module
public class ForgotPwdSuccessModule {

    @Provides
    ForgotPwdSuccessPresenter providePresenter(DataManager dataManager,
                                               SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new ForgotPwdSuccessPresenter(dataManager, schedulerProvider, apiHelper);
    }

}
