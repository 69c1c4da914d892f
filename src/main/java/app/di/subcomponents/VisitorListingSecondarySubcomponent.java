/*
 * Given a VisitorListingFragment, Factory.create returns one of these injectors, whose inject call
 * fills that fragment's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorListing.VisitorListingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorListingFragment; registered under that class in the application's dispatching injector.
 */
public interface VisitorListingSecondarySubcomponent extends AndroidInjector<VisitorListingFragment> {

    interface Factory extends AndroidInjector.Factory<VisitorListingFragment> {
    }
}
