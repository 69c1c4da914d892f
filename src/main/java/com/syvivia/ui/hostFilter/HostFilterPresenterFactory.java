package com.syvivia.ui.hostFilter;

import com.syvivia.data.DataManager;

import inject.Factory;

import inject.Preconditions;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Static factory that builds the presenter through the module; checkNotNull rejects a null from
 * providePresenter.
 */
public final class HostFilterPresenterFactory implements Factory<HostFilterPresenter> {

    public static HostFilterPresenter createPresenter(HostFilterModule instance, DataManager dataManager,
                                                  SchedulerProvider schedulerProvider,
                                                  ApiHelper2 apiHelper) {
        return Preconditions.checkNotNull(instance.providePresenter(dataManager, schedulerProvider,apiHelper));
    }
}
