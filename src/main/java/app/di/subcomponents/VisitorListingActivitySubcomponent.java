/*
 * Factory returns one of these injectors for each VisitorListingActivity instance, and calling
 * inject supplies that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorListing.VisitorListingActivity;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorListingActivity; registered under that class in the application's dispatching injector.
 */
public interface VisitorListingActivitySubcomponent extends AndroidInjector<VisitorListingActivity> {

    interface Factory extends AndroidInjector.Factory<VisitorListingActivity> {
    }
}
