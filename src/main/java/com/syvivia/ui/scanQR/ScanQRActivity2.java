/*
 * Offers the same QR scan as a full-screen activity built on the CameraView library instead of
 * CameraX. onCreate sets up the toolbar and buttons and shows the flash and switch buttons
 * according to what the camera2 CameraManager reports. It binds the CameraView to this activity's
 * lifecycle once camera permission is held. A frame processor sends each frame's bytes, with size,
 * format and rotation, to a QR-only Firebase detector, and onQrTaskComplete finishes the activity
 * with the first code's raw value under QR_VALUE. Callers start it with createIntent and read the
 * value back with getScannedValue.
 */
package com.syvivia.ui.scanQR;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.syvivia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A main activity for QR code scanning.
 */
public class ScanQRActivity2 extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 1;

    /**
     * Starts and stops the camera through setLifecycleOwner and delivers frames to the processor
     * added in onCreate.
     */
    private CameraView cameraView;

    /**
     * Check if all permissions required are granted.
     */
    private boolean hasAllPermissions() {
        for (String permission : getRequiredPermissions()) {
            if (isPermissionDenied(this, permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check flash is available.
     *
     * @return Flash status
     */
    private boolean hasFlash() {
        // Boxed because CameraCharacteristics.get can return null. The loop stops at the first
        // camera that reports a flash; otherwise it keeps the last camera's answer, where null
        // becomes false. Any exception also counts as no flash.
        Boolean hasFlash = false;
        try {
            final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null && cameraManager.getCameraIdList().length > 0) {
                for (int i = 0; i < cameraManager.getCameraIdList().length; i++) {
                    hasFlash = cameraManager.getCameraCharacteristics(cameraManager.getCameraIdList()[i]).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (hasFlash != null && hasFlash) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hasFlash = false;
        }

        return hasFlash != null ? hasFlash : false;
    }

    /**
     * Check the device have multiple cameras.
     *
     * @return result
     */
    private boolean hasMultipleCameras() {
        // Counts camera ids, not lenses by facing. Two or more ids give true; no cameras, a null
        // manager or an exception give false.
        try {
            final CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null && cameraManager.getCameraIdList().length > 0) {
                return cameraManager.getCameraIdList().length > 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Get the result value from intent.
     *
     * @param data result intent.
     * @return result value
     */
    public static String getScannedValue(Intent data) {
        // Returns null if data carries no QR_VALUE extra; data itself must be non-null.
        return data.getStringExtra("QR_VALUE");
    }

    /**
     * Get all permissions required.
     */
    private String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
        };
    }

    /**
     * Request all permissions denied.
     */
    private void requestMissingPermissions() {
        final List<String> permissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (isPermissionDenied(this, permission)) {
                permissions.add(permission);
            }
        }

        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CAMERA);
        }
    }

    /**
     * Check the permission is denied or not.
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On back click.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * On click event to switch camera
     */
    private void onSwitchCameraClick(AppCompatImageView imageViewFlash, View view) {
        // The flash button's visibility follows the facing read after the toggle: hidden for the
        // front lens, shown for any other.
        cameraView.toggleFacing();
        imageViewFlash.setVisibility(cameraView.getFacing() == Facing.FRONT ? View.GONE : View.VISIBLE);
    }

    /**
     * On click event to switch flash
     */
    private void onFlashClick(AppCompatImageView imageViewFlash, View view) {
        // Flash.TORCH keeps the light on continuously. Any mode other than OFF counts as on, so
        // the click turns it off.
        if (cameraView.getFlash() == Flash.OFF) {
            cameraView.setFlash(Flash.TORCH);
            imageViewFlash.setImageResource(R.drawable.ic_flash_on);
        } else {
            cameraView.setFlash(Flash.OFF);
            imageViewFlash.setImageResource(R.drawable.ic_flash_off);
        }
    }

    /**
     * On QR detection process completed.
     */
    private void onQrTaskComplete(Task<List<FirebaseVisionBarcode>> task) {
        // Failed tasks and empty results leave the activity open, and a later frame's task can
        // still succeed. The result is checked for null before use.
        if (task.isSuccessful() && task.getResult() != null) {
            if (!task.getResult().isEmpty()) {
                final FirebaseVisionBarcode barCode = task.getResult().get(0);
                if (barCode != null) {
                    //  create the resulting intent and returning data
                    final Intent resultIntent = new Intent();
                    resultIntent.putExtra("QR_VALUE", barCode.getRawValue());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        } else if (task.getException() != null) {
            task.getException().printStackTrace();
        }
    }

    /**
     * Raw bytes carry no dimensions or layout, so the frame's width, height, format and converted
     * rotation are passed in the metadata for fromByteArray to interpret them.
     */
    private void processFrame(FirebaseVisionBarcodeDetector detector, Frame frame) {
        final byte[] data = frame.getData();
        final int rotation = degreesToRotation(frame.getRotationToUser());

        final FirebaseVisionImageMetadata metadata =
                new FirebaseVisionImageMetadata.Builder()
                        .setWidth(frame.getSize().getWidth())
                        .setHeight(frame.getSize().getHeight())
                        .setFormat(frame.getFormat())
                        .setRotation(rotation)
                        .build();

        // Here we process the frame.
        detector.detectInImage(FirebaseVisionImage.fromByteArray(data, metadata))
                .addOnCompleteListener(this::onQrTaskComplete);
    }

    /**
     * Create the intent to our activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ScanQRActivity2.class);
    }

    /**
     * Return the rotation value to use with the vision API.
     */
    private int degreesToRotation(int degrees) {
        // Same mapping as QrFrameAnalyzer: 90, 180 and 270 map to their constants, and every other
        // value, 0 included, maps to ROTATION_0.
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
     * Bind the camera to the activity lifecycle.
     */
    private void bindLifecycle() {
        // From this call on, the view opens and closes the camera with this activity's lifecycle.
        // It is called only after camera permission is confirmed.
        cameraView.setLifecycleOwner(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because a window feature has to be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_qr2);

        //  binding layout elements
        cameraView = findViewById(R.id.cameraView);
        final AppCompatImageView imageViewToolbarLogo = findViewById(R.id.imageViewToolbarLogo);
        final AppCompatImageView imageViewToolbarLeft = findViewById(R.id.imageViewToolbarLeft);
        final AppCompatImageView imageViewSwitchCamera = findViewById(R.id.imageViewSwitchCamera);
        final AppCompatImageView imageViewFlash = findViewById(R.id.imageViewFlash);
        final AppCompatTextView textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);

        imageViewToolbarLogo.setVisibility(View.GONE);

        //  left button click event (go back)
        imageViewToolbarLeft.setOnClickListener(this::onBackClick);

        textViewToolbarTitle.setVisibility(View.VISIBLE);
        textViewToolbarTitle.setText(getString(R.string.mobile_btn_scan_qr));

        imageViewSwitchCamera.setOnClickListener(view -> onSwitchCameraClick(imageViewFlash, view));

        imageViewFlash.setOnClickListener(view -> onFlashClick(imageViewFlash, view));

        // Flash and switch visibility is decided once here from the device hardware, regardless of
        // which lens is active.
        if (hasFlash()) {
            imageViewFlash.setVisibility(View.VISIBLE);
        } else {
            imageViewFlash.setVisibility(View.GONE);
        }

        if (hasMultipleCameras()) {
            imageViewSwitchCamera.setVisibility(View.VISIBLE);
        } else {
            imageViewSwitchCamera.setVisibility(View.GONE);
        }

        // check all permissions are granted
        if (!hasAllPermissions()) {
            // Without permission the view is not bound here; onRequestPermissionsResult binds it
            // once permission is granted.
            requestMissingPermissions();
        } else {
            bindLifecycle();
        }

        // only QR codes are detected
        FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(
                        FirebaseVisionBarcode.FORMAT_QR_CODE
                )
                .build();

        // A single detector is created for the activity and captured by the frame processor below,
        // which reuses it for every frame.
        final FirebaseVisionBarcodeDetector detector =
                FirebaseVision.getInstance()
                        .getVisionBarcodeDetector(options);

        // We process each frame and search for a QR code present on the stream.
        cameraView.addFrameProcessor(frame -> processFrame(detector, frame));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // As in onCreate, binding depends only on the current permission state, not on
        // grantResults or the request code.
        if (hasAllPermissions()) {
            bindLifecycle();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
