/*
 * Tells Dagger how to build a LoginPresenter: it takes DataManager, SchedulerProvider and
 * ApiHelper2 from the graph and passes them to the constructor. With no scope annotation, each
 * request gets a new presenter.
 */
package com.syvivia.ui.login;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.rx.SchedulerProvider;

@Module
public class LoginModule {

    @Provides
    LoginPresenter provideLoginPresenter(DataManager dataManager,
                                         SchedulerProvider schedulerProvider,
                                         ApiHelper2 apiHelper2) {
        return new LoginPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
