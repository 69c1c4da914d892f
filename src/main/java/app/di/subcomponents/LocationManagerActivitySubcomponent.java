/*
 * Factory returns one of these injectors for each LocationManagerActivity instance, and its inject
 * call fills that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.locationManager.LocationManagerActivity;

import dagger.android.AndroidInjector;

/**
 * Injects LocationManagerActivity; registered under that class in the application's dispatching injector.
 */
public interface LocationManagerActivitySubcomponent extends AndroidInjector<LocationManagerActivity> {

    interface Factory extends AndroidInjector.Factory<LocationManagerActivity> {
    }
}
