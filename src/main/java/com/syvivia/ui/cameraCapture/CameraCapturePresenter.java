/*
 * Relays camera actions to a CameraControls view. setNavigator passes the view to setView, and
 * startCamera and stopCamera then reach it through getView, asking it to take a photo or to toggle
 * the lens.
 */
package com.syvivia.ui.cameraCapture;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;

import com.syvivia.rx.SchedulerProvider;

public class CameraCapturePresenter extends BaseViewModel<CameraControls> {

    CameraCapturePresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           ApiHelper2 mApiHelper2) {
        super(dataManager, schedulerProvider, mApiHelper2);
    }

    public void setNavigator(CameraControls navigator) {
        setView(navigator);
    }

    public void startCamera() {
        getView().takePhoto();
    }
    public void stopCamera() {
        getView().toggleLens();
    }
}
