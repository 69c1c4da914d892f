package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

public final class VisitorListingFragmentInjector implements MembersInjector<VisitorListingFragment> {
    /**
     * Writes the view model into the fragment's presenter field, which must stay visible within
     * this package.
     */
    public static void injectPresenter(VisitorListingFragment instance,
                                       VisitorListingViewModel presenter) {
        instance.presenter = presenter;
    }
}
