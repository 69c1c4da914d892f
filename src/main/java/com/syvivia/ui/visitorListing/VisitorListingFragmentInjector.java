/*
 * Dagger members injector that sets the listing fragment's presenter field to a fresh
 * VisitorListingViewModel from the provider.
 */
package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorListingFragmentInjector implements MembersInjector<VisitorListingFragment> {
    private final Provider<VisitorListingViewModel> presenterProvider;

    public VisitorListingFragmentInjector(Provider<VisitorListingViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VisitorListingFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a view model can also be set directly, without going through a provider.
     */
    public static void injectPresenter(VisitorListingFragment instance,
                                       VisitorListingViewModel presenter) {
        instance.presenter = presenter;
    }
}
