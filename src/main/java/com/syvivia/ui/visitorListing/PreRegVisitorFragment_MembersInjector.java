package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so presenter in PreRegVisitorFragment must stay non-private.
 */
public final class PreRegVisitorFragment_MembersInjector
        implements MembersInjector<PreRegVisitorFragment> {

    public static void injectPresenter(PreRegVisitorFragment instance, VisitorListingPresenter3 presenter) {
        instance.presenter = presenter;
    }
}
