package com.syvivia.ui.login;

import api.ApiHelper2;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import scheduler.SchedulerProvider;

@Module
public class LoginModule {

    @Provides
    LoginPresenter provideLoginPresenter(DataManager dataManager,
                                         SchedulerProvider schedulerProvider,
                                         ApiHelper2 apiHelper2) {
        return new LoginPresenter(dataManager, schedulerProvider, apiHelper2);
    }
}
