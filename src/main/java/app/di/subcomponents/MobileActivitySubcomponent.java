/*
 * Factory builds this injector for a MobileActivity instance; inject then supplies that activity's
 * injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.mobileNo.MobileActivity;

import dagger.android.AndroidInjector;

/**
 * Injects MobileActivity; registered under that class in the application's dispatching injector.
 */
public interface MobileActivitySubcomponent extends AndroidInjector<MobileActivity> {

    interface Factory extends AndroidInjector.Factory<MobileActivity> {
    }
}
