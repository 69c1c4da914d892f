/*
 * Sets the presenter field of CameraActivity2 for Dagger. injectMembers takes one presenter from
 * the provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.syvivia.ui.cameraCapture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity2MembersInjector
        implements MembersInjector<CameraActivity2> {

    private final Provider<CameraCapturePresenter> presenterProvider;

    public CameraActivity2MembersInjector(Provider<CameraCapturePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CameraActivity2 instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CameraActivity2 instance, CameraCapturePresenter presenter) {
        instance.presenter = presenter;
    }
}
