/*
 * Dagger module that builds CameraCapturePresenter from the data manager, scheduler provider and
 * API helper. The method is unscoped, so each call creates a new presenter.
 */
package com.syvivia.ui.cameraCapture;

import com.syvivia.data.DataManager;

import dagger.Module;
import dagger.Provides;

import com.syvivia.rx.SchedulerProvider;

import com.syvivia.data.remote.ApiHelper2;

@Module
public class CameraActivityModule {

    @Provides
    CameraCapturePresenter providePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        return new CameraCapturePresenter(dataManager, schedulerProvider, apiHelper);
    }
}
