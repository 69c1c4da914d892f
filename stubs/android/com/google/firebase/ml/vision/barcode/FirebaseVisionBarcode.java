package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for Firebase ML Vision (not served by the registry): one decoded barcode.
 */
public class FirebaseVisionBarcode {

    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    FirebaseVisionBarcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
