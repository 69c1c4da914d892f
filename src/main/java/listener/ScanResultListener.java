/*
 * Single-method callback through which a barcode scanner hands each analysed frame's results to
 * its consumer.
 */
package listener;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

/**
 * Receives the barcodes found in one analysed camera frame; the list is empty when none was found.
 */
public interface ScanResultListener {

    void onResult(List<FirebaseVisionBarcode> barcodes);
}
