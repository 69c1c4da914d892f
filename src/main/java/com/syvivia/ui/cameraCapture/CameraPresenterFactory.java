package com.syvivia.ui.cameraCapture;

import com.syvivia.data.DataManager;

import d9.c_2;
import d9.f_2;

import scheduler.SchedulerProvider;

import api.ApiHelper2;

public final class CameraPresenterFactory implements c_2<CameraCapturePresenter> {

    /**
     * Builds the presenter through the module's provider method, so it matches what injection
     * supplies.
     */
    public static CameraCapturePresenter createPresenter(CameraActivityModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return f_2.e(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
