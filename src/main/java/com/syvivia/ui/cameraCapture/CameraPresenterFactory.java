/*
 * Supplies CameraCapturePresenter instances to Dagger by delegating to
 * CameraActivityModule.providePresenter. On every call, get takes one value from each of its three
 * providers and passes them, along with the module, to the static createPresenter. Callers that
 * already hold the dependencies can use createPresenter directly.
 */
package com.syvivia.ui.cameraCapture;

import com.syvivia.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.syvivia.rx.SchedulerProvider;

import com.syvivia.data.remote.ApiHelper2;

public final class CameraPresenterFactory implements Factory<CameraCapturePresenter> {
    private final CameraActivityModule module;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ApiHelper2> apiHelperProvider;

    public CameraPresenterFactory(CameraActivityModule module, Provider<DataManager> dataManagerProvider,
                                  Provider<SchedulerProvider> schedulerProvider, Provider<ApiHelper2> apiHelperProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public CameraCapturePresenter get() {
        return createPresenter(module, dataManagerProvider.get(), schedulerProvider.get(), apiHelperProvider.get());
    }

    public static CameraCapturePresenter createPresenter(CameraActivityModule module, DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        // Preconditions.checkNotNull turns a null presenter from the module into a
        // NullPointerException, so this never returns null.
        return Preconditions.checkNotNull(module.providePresenter(dataManager, schedulerProvider, apiHelper));
    }
}
