/*
 * Factory builds this injector around a PassCodeActivity, and inject on it sets that activity's
 * injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.passcode.PassCodeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects PassCodeActivity; registered under that class in the application's dispatching injector.
 */
public interface PassCodeActivitySubcomponent extends AndroidInjector<PassCodeActivity> {

    interface Factory extends AndroidInjector.Factory<PassCodeActivity> {
    }
}
