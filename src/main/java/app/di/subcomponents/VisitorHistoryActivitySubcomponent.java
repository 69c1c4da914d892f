/*
 * Factory.create receives the VisitorHistoryActivity being set up and returns this injector, whose
 * inject fills that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorHistory.VisitorHistoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorHistoryActivity; registered under that class in the application's dispatching injector.
 */
public interface VisitorHistoryActivitySubcomponent extends AndroidInjector<VisitorHistoryActivity> {

    interface Factory extends AndroidInjector.Factory<VisitorHistoryActivity> {
    }
}
