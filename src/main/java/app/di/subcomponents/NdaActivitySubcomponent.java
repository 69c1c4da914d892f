/*
 * Factory.create takes an NDAActivity and returns this injector, whose inject sets that activity's
 * injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.nda.NDAActivity;

import dagger.android.AndroidInjector;

/**
 * Injects NDAActivity; registered under that class in the application's dispatching injector.
 */
public interface NdaActivitySubcomponent extends AndroidInjector<NDAActivity> {

    interface Factory extends AndroidInjector.Factory<NDAActivity> {
    }
}
