/*
 * Factory creates this injector for a SplashActivity instance; calling inject then sets that
 * activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SplashActivity; registered under that class in the application's dispatching injector.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
