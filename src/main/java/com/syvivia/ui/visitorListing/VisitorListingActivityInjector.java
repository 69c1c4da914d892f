package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

public final class VisitorListingActivityInjector implements MembersInjector<VisitorListingActivity> {
    /**
     * Writes the presenter into the activity's field, so that field must stay visible within this
     * package.
     */
    public static void injectPresenter(VisitorListingActivity instance,
                                       VisitorListingPresenter presenter) {
        instance.presenter = presenter;
    }
}
