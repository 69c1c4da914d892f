/*
 * For each VisitorDetailActivity, Factory.create returns this injector, whose inject call fills
 * that activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.visitorDetail.VisitorDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Injects VisitorDetailActivity; registered under that class in the application's dispatching injector.
 */
public interface VisitorDetailActivitySubcomponent extends AndroidInjector<VisitorDetailActivity> {

    interface Factory extends AndroidInjector.Factory<VisitorDetailActivity> {
    }
}
