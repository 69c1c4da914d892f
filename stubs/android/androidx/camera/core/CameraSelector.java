package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): picks a camera by the
 * way its lens faces; the stand-in device has both.
 */
public class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static class Builder {
        /**
         * Ignores the facing, which CameraX keeps to pick the camera.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
