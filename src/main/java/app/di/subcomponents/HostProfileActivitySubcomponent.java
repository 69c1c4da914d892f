/*
 * Given a HostProfileActivity, Factory.create returns this injector; its inject call then sets
 * that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.hostProfile.HostProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Injects HostProfileActivity; registered under that class in the application's dispatching injector.
 */
public interface HostProfileActivitySubcomponent extends AndroidInjector<HostProfileActivity> {

    interface Factory extends AndroidInjector.Factory<HostProfileActivity> {
    }
}
