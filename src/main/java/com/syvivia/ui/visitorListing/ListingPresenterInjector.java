package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

public final class ListingPresenterInjector implements MembersInjector<VisitorCalendarFragment> {
    /**
     * Writes the calendar presenter into viewModel3, which must stay visible within this package.
     */
    public static void injectPresenter(VisitorCalendarFragment instance,
                                       VisitorListingPresenter2 presenter) {
        instance.viewModel3 = presenter;
    }
}
