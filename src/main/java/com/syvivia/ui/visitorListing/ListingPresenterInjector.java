/*
 * Dagger members injector that fills the calendar fragment's viewModel3 field with a presenter
 * taken from the provider each time injectMembers runs.
 */
package com.syvivia.ui.visitorListing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingPresenterInjector implements MembersInjector<VisitorCalendarFragment> {
    private final Provider<VisitorCalendarPresenter> presenterProvider;

    public ListingPresenterInjector(Provider<VisitorCalendarPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VisitorCalendarFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly rather than through a setter, so viewModel3 must stay visible to
     * this package.
     */
    public static void injectPresenter(VisitorCalendarFragment instance,
                                       VisitorCalendarPresenter presenter) {
        instance.viewModel3 = presenter;
    }
}
