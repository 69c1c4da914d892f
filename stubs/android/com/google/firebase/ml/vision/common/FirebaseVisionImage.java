package com.google.firebase.ml.vision.common;

import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.nio.ByteBuffer;

/**
 * Stand-in for Firebase ML Vision (not served by the registry): a camera frame, kept as the
 * luminance plane that ZXing reads.
 */
public class FirebaseVisionImage {

    private final LuminanceSource luminanceSource;

    private FirebaseVisionImage(byte[] yuv, int rowStride, int width, int height) {
        luminanceSource = new PlanarYUVLuminanceSource(yuv, rowStride, height, 0, 0, width, height, false);
    }

    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(data, metadata.width, metadata.width, metadata.height);
    }

    /**
     * The rotation is ignored here; the library uses it to turn the frame upright before
     * detection.
     */
    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        Image.Plane luminance = image.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int rowStride = luminance.getRowStride();
        return new FirebaseVisionImage(data, rowStride, image.getWidth(), Math.min(image.getHeight(), data.length / rowStride));
    }

    public LuminanceSource getLuminanceSource() {
        return luminanceSource;
    }
}
