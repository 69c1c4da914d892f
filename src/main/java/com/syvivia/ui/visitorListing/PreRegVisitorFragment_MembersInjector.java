/*
 * Dagger injector for PreRegVisitorFragment: injectMembers takes a presenter from the provider,
 * and injectPresenter writes it straight into the fragment's package-visible presenter field.
 */
package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreRegVisitorFragment_MembersInjector
        implements MembersInjector<PreRegVisitorFragment> {

    private final Provider<PreRegVisitorPresenter> presenterProvider;

    public PreRegVisitorFragment_MembersInjector(Provider<PreRegVisitorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PreRegVisitorFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PreRegVisitorFragment instance, PreRegVisitorPresenter presenter) {
        instance.presenter = presenter;
    }
}
