/*
 * Factory.create takes a WelcomeActivity and returns this injector, whose inject supplies that
 * activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.welcomeScreen.WelcomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects WelcomeActivity; registered under that class in the application's dispatching injector.
 */
public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {

    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {
    }
}
