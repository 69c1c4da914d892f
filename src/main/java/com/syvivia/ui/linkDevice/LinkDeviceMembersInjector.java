/*
 * Fills LinkDeviceActivity's package-visible presenter field. Each injectMembers call takes one
 * instance from the provider and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package com.syvivia.ui.linkDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkDeviceMembersInjector
        implements MembersInjector<LinkDeviceActivity> {

    private final Provider<LinkDevicePresenter> presenterProvider;

    public LinkDeviceMembersInjector(Provider<LinkDevicePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LinkDeviceActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LinkDeviceActivity activity,
                                       LinkDevicePresenter presenter) {
        activity.presenter = presenter;
    }
}
