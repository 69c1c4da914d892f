package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served by the registry; the camera is a device): the still capture use
 * case. Asked to take a picture, it writes a placeholder image, a plain grey JPEG in the target
 * aspect ratio, to the requested file.
 */
public class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private final int targetAspectRatio;

    private ImageCapture(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            // Writes a grey 640x360 JPEG for RATIO_16_9 and 640x480 otherwise, where CameraX saves
            // the camera's frame. The capture mode, rotation and metadata set on the builders are
            // ignored.
            Bitmap picture = Bitmap.createBitmap(640, targetAspectRatio == AspectRatio.RATIO_16_9 ? 360 : 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(outputFileOptions.file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Cannot save the picture", e));
                return;
            }
            // The results carry no saved Uri, unlike CameraX's, whose getSavedUri gives it.
            callback.onImageSaved(new OutputFileResults());
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static class OutputFileResults {
    }

    public static class Metadata {
    }

    public static class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setTargetAspectRatio(int targetAspectRatio) {
            this.targetAspectRatio = targetAspectRatio;
            return this;
        }

        public Builder setTargetRotation(int targetRotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetAspectRatio);
        }
    }
}
