/*
 * Factory.create receives a NotifyViewMsgActivity and returns this injector; inject then fills the
 * members that activity declares for injection.
 */
package app.di.subcomponents;

import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;

import dagger.android.AndroidInjector;

/**
 * Injects NotifyViewMsgActivity; registered under that class in the application's dispatching injector.
 */
public interface NotifyViewMsgActivitySubcomponent extends AndroidInjector<NotifyViewMsgActivity> {

    interface Factory extends AndroidInjector.Factory<NotifyViewMsgActivity> {
    }
}
