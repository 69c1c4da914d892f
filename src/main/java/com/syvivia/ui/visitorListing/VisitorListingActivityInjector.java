/*
 * Dagger members injector that sets the listing activity's presenter field to a fresh
 * VisitorListingPresenter from the provider.
 */
package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitorListingActivityInjector implements MembersInjector<VisitorListingActivity> {
    private final Provider<VisitorListingPresenter> presenterProvider;

    public VisitorListingActivityInjector(Provider<VisitorListingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VisitorListingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the presenter can also be set directly, without going through a provider.
     */
    public static void injectPresenter(VisitorListingActivity instance,
                                       VisitorListingPresenter presenter) {
        instance.presenter = presenter;
    }
}
