package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): what is known about an
 * analysed frame.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
