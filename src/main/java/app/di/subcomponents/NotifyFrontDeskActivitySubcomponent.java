/*
 * For every NotifyFrontDeskActivity, Factory.create yields an injector of this type, whose inject
 * call supplies that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskActivity;

import dagger.android.AndroidInjector;

/**
 * Injects NotifyFrontDeskActivity; registered under that class in the application's dispatching injector.
 */
public interface NotifyFrontDeskActivitySubcomponent extends AndroidInjector<NotifyFrontDeskActivity> {

    interface Factory extends AndroidInjector.Factory<NotifyFrontDeskActivity> {
    }
}
