package androidx.camera.core;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): what a bound camera
 * reports about itself.
 */
public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();
}
