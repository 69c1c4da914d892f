/*
 * Factory.create takes a VisitorCalendarFragment, a fragment rather than an activity, and returns
 * this injector, whose inject fills that fragment's injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorListing.VisitorCalendarFragment;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorCalendarFragment; registered under that class in the application's dispatching injector.
 */
public interface VisitorListingItemSubcomponent extends AndroidInjector<VisitorCalendarFragment> {

    interface Factory extends AndroidInjector.Factory<VisitorCalendarFragment> {
    }
}
