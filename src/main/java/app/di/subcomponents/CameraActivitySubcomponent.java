/*
 * Factory builds this injector for one CameraActivity instance; calling inject on it then supplies
 * that instance's injected members.
 */
package app.di.subcomponents;

import com.syvivia.ui.cameraCapture.CameraActivity;

import dagger.android.AndroidInjector;

/**
 * Injects CameraActivity; registered under that class in the application's dispatching injector.
 */
public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {

    interface Factory extends AndroidInjector.Factory<CameraActivity> {
    }
}
