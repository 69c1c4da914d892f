/*
 * Sets the presenter field of CameraActivity for Dagger. injectMembers takes one presenter from
 * the provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.syvivia.ui.cameraCapture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivityMembersInjector
        implements MembersInjector<CameraActivity> {

    private final Provider<CameraCapturePresenter> presenterProvider;

    public CameraActivityMembersInjector(Provider<CameraCapturePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CameraActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CameraActivity instance, CameraCapturePresenter presenter) {
        instance.presenter = presenter;
    }
}
