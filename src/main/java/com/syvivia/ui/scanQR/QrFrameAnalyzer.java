/*
 * Runs Firebase ML barcode detection, limited to QR codes, on CameraX analysis frames and passes
 * each successful detection list to a ScanResultListener. The analyzing flag lets only one frame
 * be analyzed at a time. A frame that arrives while a detection is pending, or that has no
 * underlying Image, is closed at once and dropped. When detection completes, the frame is closed
 * and onScanResult clears the flag before reporting, so the next frame can be taken.
 */
package com.syvivia.ui.scanQR;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import listener.ScanResultListener;

/**
 * Analyzes camera frames and reports the QR codes found.
 */
public class QrFrameAnalyzer implements ImageAnalysis.Analyzer {
    private ScanResultListener resultListener;
    private FirebaseVisionBarcodeDetector scanner;
    /**
     * Set by analyze through compareAndSet before a detection starts and cleared in onScanResult.
     * Being atomic, it can be shared by the analysis thread and the completion callback without
     * locking.
     */
    private AtomicBoolean analyzing = new AtomicBoolean(false);

    QrFrameAnalyzer(ScanResultListener resultListener) {
        this.resultListener = resultListener;

        final FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(
                        FirebaseVisionBarcode.FORMAT_QR_CODE
                )
                .build();
        scanner = FirebaseVision.getInstance().getVisionBarcodeDetector(options);
    }

    private void onScanResult(Task<List<FirebaseVisionBarcode>> task) {
        // Cleared before any result handling, so a failed task also lets later frames be analyzed.
        analyzing.set(false);

        if (task.isSuccessful()) {
            resultListener.onResult(task.getResult());
        } else if (task.getException() != null) {
            task.getException().printStackTrace();
        }
    }

    /**
     * Maps CameraX rotation degrees to Firebase metadata constants. Any value other than 90, 180
     * or 270, including 0, yields ROTATION_0.
     */
    private int degreesToRotation(int degrees) {
        switch (degrees) {
            case 90:
                return FirebaseVisionImageMetadata.ROTATION_90;
            case 180:
                return FirebaseVisionImageMetadata.ROTATION_180;
            case 270:
                return FirebaseVisionImageMetadata.ROTATION_270;
        }

        return FirebaseVisionImageMetadata.ROTATION_0;
    }

    /**
     * Analyze the each frame and find QR code.
     *
     * @param imageProxy frame image
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void analyze(ImageProxy imageProxy) {
        final Image mediaImage = imageProxy.getImage();
        final int rotation = degreesToRotation(imageProxy.getImageInfo().getRotationDegrees());
        // Because of short-circuit evaluation, compareAndSet runs only when mediaImage is
        // non-null, so a frame without an image never takes the flag.
        if (mediaImage != null &&
                this.analyzing.compareAndSet(
                        false,
                        true
                )
        ) {
            final FirebaseVisionImage image = FirebaseVisionImage.fromMediaImage(
                    mediaImage,
                    rotation
            );

            scanner.detectInImage(
                    image
            ).addOnCompleteListener(
                    task -> {
                        // release the frame so the next one can be delivered
                        imageProxy.close();
                        onScanResult(task);
                    }
            );
        } else {
            imageProxy.close();
        }
    }

}
