package com.google.firebase.ml.vision.common;

/**
 * Stand-in for Firebase ML Vision (not served by the registry): size, format and rotation of a
 * camera frame.
 */
public class FirebaseVisionImageMetadata {

    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    final int width;
    final int height;

    private FirebaseVisionImageMetadata(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Frames are read as NV21 or YV12 or YUV_420_888, all of which start with the luminance
         * plane, so the format needs no handling.
         */
        public Builder setFormat(int format) {
            return this;
        }

        /**
         * QR codes are found in any orientation, so the rotation needs no handling.
         */
        public Builder setRotation(int rotation) {
            return this;
        }

        public FirebaseVisionImageMetadata build() {
            return new FirebaseVisionImageMetadata(width, height);
        }
    }
}
