package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for Firebase ML Vision (not served by the registry): the barcode formats a detector
 * looks for.
 */
public class FirebaseVisionBarcodeDetectorOptions {

    private final int formats;

    private FirebaseVisionBarcodeDetectorOptions(int formats) {
        this.formats = formats;
    }

    boolean detects(int format) {
        // Formats 0, as from a builder never given formats, detects nothing here; in the library 0
        // means all formats.
        return (formats & format) != 0;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            return this;
        }

        public FirebaseVisionBarcodeDetectorOptions build() {
            return new FirebaseVisionBarcodeDetectorOptions(formats);
        }
    }
}
