/*
 * Factory.create takes a LoginActivity and yields this injector, whose inject fills that
 * activity's injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Injects LoginActivity; registered under that class in the application's dispatching injector.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
