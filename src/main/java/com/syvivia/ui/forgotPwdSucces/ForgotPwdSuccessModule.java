/*
 * Dagger module that creates a ForgotPwdSuccessPresenter from the data manager, scheduler provider
 * and API helper through its package-private constructor.
 */
package com.syvivia.ui.forgotPwdSucces;

import com.syvivia.data.DataManager;

import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@dagger.Module
public class ForgotPwdSuccessModule {

    @Provides
    ForgotPwdSuccessPresenter providePresenter(DataManager dataManager,
                                               SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new ForgotPwdSuccessPresenter(dataManager, schedulerProvider, apiHelper);
    }

}
