/*
 * Dagger module that builds a ForgotPasswordPresenter, passing the data manager, scheduler
 * provider and API helper to its package-private constructor.
 */
package com.syvivia.ui.forgotPassword;

import com.syvivia.data.DataManager;

import dagger.Provides;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

@dagger.Module
public class ForgotPasswordModule {

    @Provides
    ForgotPasswordPresenter providePresenter(DataManager dataManager,
                                             SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new ForgotPasswordPresenter(dataManager, schedulerProvider, apiHelper);
    }

}
