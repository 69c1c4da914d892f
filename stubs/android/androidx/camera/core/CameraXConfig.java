package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the configuration an
 * application supplies; the stand-in needs none.
 */
public class CameraXConfig {

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
