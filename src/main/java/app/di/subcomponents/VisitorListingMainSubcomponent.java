/*
 * Factory builds this injector for one PreRegVisitorFragment, and inject then sets the members
 * that fragment declares for injection.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorListing.PreRegVisitorFragment;

import dagger.android.AndroidInjector;

/**
 * Injects PreRegVisitorFragment; registered under that class in the application's dispatching injector.
 */
public interface VisitorListingMainSubcomponent extends AndroidInjector<PreRegVisitorFragment> {

    interface Factory extends AndroidInjector.Factory<PreRegVisitorFragment> {
    }
}
