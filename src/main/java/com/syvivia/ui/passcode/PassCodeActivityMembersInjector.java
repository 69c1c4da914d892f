/*
 * Dagger member injector for PassCodeActivity. injectMembers asks the provider for a presenter on
 * each call and assigns it through the static injectPresenter, which can also be called directly.
 */
package com.syvivia.ui.passcode;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter field directly, so PassCodeActivity.presenter must not become private.
 */
public final class PassCodeActivityMembersInjector implements MembersInjector<PassCodeActivity> {

    private final Provider<PassCodePresenter> presenterProvider;

    public PassCodeActivityMembersInjector(Provider<PassCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PassCodeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PassCodeActivity instance, PassCodePresenter presenter) {
        instance.presenter = presenter;
    }
}
