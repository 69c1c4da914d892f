package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase ML Vision (not served by the registry): finds a QR code in an image with
 * ZXing's QR reader. The task completes at once, with an empty list when the image holds no
 * readable QR code.
 */
public class FirebaseVisionBarcodeDetector {

    private final FirebaseVisionBarcodeDetectorOptions options;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        // Only QR codes are read here, at most one per image, while the library's detector returns
        // every barcode of each requested format.
        if (options.detects(FirebaseVisionBarcode.FORMAT_QR_CODE)) {
            try {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.getLuminanceSource()));
                barcodes.add(new FirebaseVisionBarcode(new QRCodeReader()
                        .decode(bitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText()));
            } catch (ReaderException notFound) {
                // no QR code in this frame
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(barcodes);
    }
}
