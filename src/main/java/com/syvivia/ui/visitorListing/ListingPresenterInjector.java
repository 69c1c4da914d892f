package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingPresenterInjector implements MembersInjector<VisitorCalendarFragment> {
    private final Provider<VisitorListingPresenter2> presenterProvider;

    public ListingPresenterInjector(Provider<VisitorListingPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VisitorCalendarFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the calendar presenter into viewModel3, which must stay visible within this package.
     */
    public static void injectPresenter(VisitorCalendarFragment instance,
                                       VisitorListingPresenter2 presenter) {
        instance.viewModel3 = presenter;
    }
}
