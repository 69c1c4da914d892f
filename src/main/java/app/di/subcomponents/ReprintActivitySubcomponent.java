/*
 * Factory.create takes a ReprintActivity and returns this injector, whose inject supplies that
 * activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.autoReprint.ReprintActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ReprintActivity; registered under that class in the application's dispatching injector.
 */
public interface ReprintActivitySubcomponent extends AndroidInjector<ReprintActivity> {

    interface Factory extends AndroidInjector.Factory<ReprintActivity> {
    }
}
