/*
 * Dagger members injector for MobileActivity. On each call, injectMembers takes a presenter from
 * the provider and writes it straight into the activity's package-private presenter field through
 * injectPresenter.
 */
package com.syvivia.ui.mobileNo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileActivityMembersInjector implements MembersInjector<MobileActivity> {

    private final Provider<MobilePresenter> presenterProvider;

    public MobileActivityMembersInjector(Provider<MobilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MobileActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MobileActivity instance, MobilePresenter presenter) {
        instance.presenter = presenter;
    }
}
