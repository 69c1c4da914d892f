package com.syvivia.ui.login;

import api.ApiHelper2;

import com.syvivia.data.DataManager;

import d9.c_2;

import scheduler.SchedulerProvider;

public final class LoginPresenter_Factory implements c_2<LoginPresenter> {

  public static LoginPresenter provideInstance(LoginModule loginModule,
                                               DataManager dataManager,
                                               SchedulerProvider schedulerProvider,
                                               ApiHelper2 apiHelper) {
    return d9.f_2.e(loginModule.provideLoginPresenter(dataManager, schedulerProvider, apiHelper));
  }
}
