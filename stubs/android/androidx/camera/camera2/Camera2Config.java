package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the Camera2 backend's
 * configuration, which the stand-in camera doesn't need.
 */
public class Camera2Config {

    /**
     * Returns an empty CameraXConfig, unlike CameraX, whose config sets up the Camera2 backend.
     */
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
