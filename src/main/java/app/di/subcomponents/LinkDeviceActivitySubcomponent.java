/*
 * Factory.create builds this injector around a LinkDeviceActivity instance, and inject then
 * supplies the members that activity declares for injection.
 */
package app.di.subcomponents;

import com.syvivia.ui.linkDevice.LinkDeviceActivity;

import dagger.android.AndroidInjector;

/**
 * Injects LinkDeviceActivity; registered under that class in the application's dispatching injector.
 */
public interface LinkDeviceActivitySubcomponent extends AndroidInjector<LinkDeviceActivity> {

    interface Factory extends AndroidInjector.Factory<LinkDeviceActivity> {
    }
}
