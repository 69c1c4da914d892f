package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the frame analysis use
 * case. The stand-in camera streams no frames, so no analyzer is ever called.
 */
public class ImageAnalysis extends UseCase {
    /**
     * The analyzer is dropped and never called, unlike CameraX, which hands it each frame.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static class Builder {
        public Builder setBackgroundExecutor(Executor executor) {
            return this;
        }

        public Builder setTargetAspectRatio(int targetAspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int targetRotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
