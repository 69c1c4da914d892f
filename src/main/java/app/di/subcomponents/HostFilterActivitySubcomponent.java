/*
 * Factory creates one of these injectors per HostFilterActivity, and inject on it supplies that
 * activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.hostFilter.HostFilterActivity;

import dagger.android.AndroidInjector;

/**
 * Injects HostFilterActivity; registered under that class in the application's dispatching injector.
 */
public interface HostFilterActivitySubcomponent extends AndroidInjector<HostFilterActivity> {

    interface Factory extends AndroidInjector.Factory<HostFilterActivity> {
    }
}
