package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): thrown when a camera's
 * information can't be read.
 */
public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
