package com.syvivia.ui.hostProfile;

import com.syvivia.data.DataManager;

import d9.c_2;

import api.ApiHelper2;

import scheduler.SchedulerProvider;

/**
 * Builds the presenter through HostProfileModule.providePresenter, so parameter changes there must
 * be mirrored here.
 */
public final class HostProfilePresenter_Factory implements c_2<HostProfilePresenter> {
    public static HostProfilePresenter create(HostProfileModule instance, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        return d9.f_2.e(instance.providePresenter(dataManager, schedulerProvider, networkHelper));
    }
}
