/*
 * Dagger members injector for HostFilterActivity. injectMembers takes a presenter from the
 * provider on each call and passes it to the static injectPresenter, which sets the
 * package-visible field.
 */
package com.syvivia.ui.hostFilter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostFilterActivityMembersInjector implements MembersInjector<HostFilterActivity> {

    private final Provider<HostFilterPresenter> presenterProvider;

    public HostFilterActivityMembersInjector(Provider<HostFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HostFilterActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HostFilterActivity instance, HostFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
