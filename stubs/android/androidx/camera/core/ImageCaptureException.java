package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): a failed capture.
 */
public class ImageCaptureException extends Exception {
    /**
     * Takes no error code, unlike CameraX's, which keeps one for getImageCaptureError.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
