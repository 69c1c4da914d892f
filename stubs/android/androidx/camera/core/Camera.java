package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): a camera bound to a
 * lifecycle.
 */
public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
