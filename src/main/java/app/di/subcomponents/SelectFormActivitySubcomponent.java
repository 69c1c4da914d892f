/*
 * Given a SelectFormActivity, Factory.create returns one of these injectors, and its inject call
 * fills that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.selectFormType.SelectFormActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SelectFormActivity; registered under that class in the application's dispatching injector.
 */
public interface SelectFormActivitySubcomponent extends AndroidInjector<SelectFormActivity> {

    interface Factory extends AndroidInjector.Factory<SelectFormActivity> {
    }
}
