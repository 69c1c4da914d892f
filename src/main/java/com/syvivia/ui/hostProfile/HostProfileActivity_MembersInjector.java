/*
 * Puts a presenter from the Dagger provider into HostProfileActivity's package-private presenter
 * field. injectMembers takes one presenter from the provider on each call, and the static
 * injectPresenter performs the assignment.
 */
package com.syvivia.ui.hostProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostProfileActivity_MembersInjector implements MembersInjector<HostProfileActivity> {

    private final Provider<HostProfilePresenter> presenterProvider;

    public HostProfileActivity_MembersInjector(Provider<HostProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HostProfileActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
    public static void injectPresenter(HostProfileActivity instance, HostProfilePresenter presenter) {
        instance.presenter = presenter;
    }
}
