package com.syvivia.ui.linkDevice;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import remote.ApiHelper2;

import utils.SchedulerProvider;

/**
 * Static entry point to the module's provider. Keep its parameters in step with
 * provideLinkDevicePresenter.
 */
public final class LinkDeviceModule_ProvideFactory
        implements c_2<LinkDevicePresenter> {
    public static LinkDevicePresenter provide(
            LinkDeviceModule instance,
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            ApiHelper2 apiHelper2) {
        return f_2.e(instance.provideLinkDevicePresenter(dataManager, schedulerProvider, apiHelper2));
    }
}
