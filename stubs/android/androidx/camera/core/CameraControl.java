package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the controls of a
 * bound camera.
 */
public interface CameraControl {
    void enableTorch(boolean torch);
}
