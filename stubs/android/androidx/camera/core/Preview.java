package androidx.camera.core;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the preview use case.
 * The stand-in camera streams no frames, so there is nothing to draw.
 */
public class Preview extends UseCase {
    /**
     * Ignores the provider, which CameraX asks for a surface to draw frames on.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static class Builder {
        public Builder setTargetAspectRatio(int targetAspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int targetRotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
