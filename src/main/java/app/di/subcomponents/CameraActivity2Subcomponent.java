/*
 * Factory.create takes a CameraActivity2 and returns this injector, whose inject then fills that
 * activity's injected members from the graph.
 */
package app.di.subcomponents;

import com.syvivia.ui.cameraCapture.CameraActivity2;

import dagger.android.AndroidInjector;

/**
 * Injects CameraActivity2; registered under that class in the application's dispatching injector.
 */
public interface CameraActivity2Subcomponent extends AndroidInjector<CameraActivity2> {

    interface Factory extends AndroidInjector.Factory<CameraActivity2> {
    }
}
