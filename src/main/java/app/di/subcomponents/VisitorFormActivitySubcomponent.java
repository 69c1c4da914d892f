/*
 * Factory takes a VisitorFormActivity and yields this injector; inject then sets the members that
 * activity declares for injection.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorForm.VisitorFormActivity;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorFormActivity; registered under that class in the application's dispatching injector.
 */
public interface VisitorFormActivitySubcomponent extends AndroidInjector<VisitorFormActivity> {

    interface Factory extends AndroidInjector.Factory<VisitorFormActivity> {
    }
}
