/*
 * Shows a full-screen CameraX preview and finishes with the first QR code's raw value as the
 * activity result. onCreate wires the toolbar, switch and flash buttons, then either posts
 * startCamera to run after layout or requests missing permissions; onRequestPermissionsResult
 * retries startCamera. startCamera measures the display to choose 4:3 or 16:9 and asynchronously
 * obtains the camera provider. bindCamera then builds preview, capture and analysis use cases and
 * binds them to this activity's lifecycle with the current lensFacing. Frames go through
 * QrFrameAnalyzer on the single-thread cameraExecutor, whose listener is returnScanResult;
 * onDestroy shuts the executor down.
 */
package com.syvivia.ui.scanQR;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.syvivia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.Logger;

/**
 * A main activity for QR code scanning.
 */
public class ScanQRActivity extends AppCompatActivity {
    /**
     * Request code sent with the permission request; onRequestPermissionsResult does not check it
     * and re-reads every permission instead.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * One background thread, used both as the ImageAnalysis background executor and as the
     * analyzer's executor. It is created in onCreate and shut down in onDestroy.
     */
    private ExecutorService cameraExecutor;
    private PreviewView previewView;
    /**
     * Holds the result of the latest bindToLifecycle. It stays null until bindCamera first
     * succeeds, which is why onFlashClick checks it before touching the torch.
     */
    private Camera camera;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;

    private AppCompatImageView switchCameraButton;
    private AppCompatImageView flashButton;
    /**
     * The lens used by the next bindCamera. onSwitchCameraClick toggles it, and bindCamera
     * overwrites it when the device has only one lens.
     */
    private int lensFacing = CameraSelector.LENS_FACING_BACK;

    /**
     * Check if all permissions required are granted.
     */
    private boolean hasAllPermissions() {
        // Returns false at the first permission not granted, so both CAMERA and
        // WRITE_EXTERNAL_STORAGE must be held before the camera starts.
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Pick the aspect ratio (4:3 or 16:9) closest to the window size.
     */
    private int pickAspectRatioIndex(int widthPixels, int heightPixels) {
        // The ratio of the long side to the short side, so orientation does not matter. Example:
        // 1080 x 2340 gives 2.17, which is 0.39 from 16:9 (1.78) and 0.83 from 4:3 (1.33), so 16:9
        // is chosen. 1536 x 2048 gives exactly 1.33 and picks 4:3. A tie goes to 4:3.
        double previousRatio = Math.max(widthPixels, heightPixels) / (double) Math.min(widthPixels, heightPixels);

        if (Math.abs(previousRatio - 4.0 / 3.0) <= Math.abs(previousRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3;
        }

        return AspectRatio.RATIO_16_9;
    }

    /**
     * Create the preview frame and bind to it.
     */
    private void startCamera() {
        // Read the display size.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the full display, including system decorations. The preview view
        // must be attached for getDisplay to return a display, which is why onCreate posts this
        // method to the view instead of calling it directly.
        previewView.getDisplay().getRealMetrics(displayMetrics);
        Logger.log(String.format("Display Width = %s x Height = %s", displayMetrics.widthPixels, displayMetrics.heightPixels));
        // The rotation is read once here and applied to every use case built in bindCamera, so
        // preview and analysis frames share one orientation.
        final int rotation = previewView.getDisplay().getRotation();

        // Calculate the specific preview size to window.
        final int aspectRatioIndex = pickAspectRatioIndex(displayMetrics.widthPixels, displayMetrics.heightPixels);

        // Bind cameraProvider and preview view.
        final ListenableFuture<ProcessCameraProvider> f = ProcessCameraProvider.getInstance(this);
        // The listener runs bindCamera on the main thread once the provider future completes,
        // using the ratio and rotation computed above.
        f.addListener(() -> bindCamera(f, aspectRatioIndex, rotation), ContextCompat.getMainExecutor(this));
    }

    /**
     * Get all permissions required.
     */
    private String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }

    /**
     * Request all permissions denied.
     */
    private void requestMissingPermissions() {
        final List<String> permissions = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!isPermissionGranted(this, permission)) {
                permissions.add(permission);
            }
        }

        // No request is made when nothing is missing, so no dialog appears if every permission is
        // already held.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CAMERA);
        }
    }

    /**
     * Check the permission is granted or not.
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Return back to process the result.
     */
    private void returnScanResult(List<FirebaseVisionBarcode> barCodeList) {
        // Called from the analyzer's completion callback. An empty list means no QR code was found
        // in that frame, so the activity stays open and scanning continues. Only the first
        // detected code is returned.
        if (!barCodeList.isEmpty()) {
            final FirebaseVisionBarcode barCode = barCodeList.get(0);
            if (barCode != null) {
                //  create the resulting intent and returning data
                final Intent resultIntent = new Intent();
                // QR_VALUE is the extra key that ScanQRActivity2.getScannedValue reads.
                resultIntent.putExtra("QR_VALUE", barCode.getRawValue());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    /**
     * Bind the related use cases with preview.
     */
    private void bindCamera(@NonNull ListenableFuture<ProcessCameraProvider> future,
                            int aspectRatioConst, int rotation) {
        try {
            final ProcessCameraProvider cameraProvider = future.get();

            //  check which cameras are available
            boolean hasBackCamera = cameraProvider.hasCamera(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build());
            boolean hasFrontCamera = cameraProvider.hasCamera(new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build());

            // With both lenses, the switch button is shown and the current lensFacing is kept.
            // With one lens, lensFacing is forced to that lens and the button is hidden. With
            // neither, lensFacing is left unchanged and binding is still attempted below.
            if (hasBackCamera && hasFrontCamera) {
                switchCameraButton.setVisibility(View.VISIBLE);
            } else if (hasFrontCamera) {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
                switchCameraButton.setVisibility(View.GONE);
            } else if (hasBackCamera) {
                lensFacing = CameraSelector.LENS_FACING_BACK;
                switchCameraButton.setVisibility(View.GONE);
            } else {
                switchCameraButton.setVisibility(View.GONE);
            }

            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing).build();

            // build a preview use case
            Preview preview = new Preview.Builder()
                    .setTargetAspectRatio(aspectRatioConst)
                    .setTargetRotation(rotation)
                    .build();

            // build an image capture use case
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(aspectRatioConst)
                    .setTargetRotation(rotation)
                    .build();

            imageAnalysis =
                    new ImageAnalysis.Builder()
                            .setBackgroundExecutor(cameraExecutor)
                            .setTargetAspectRatio(aspectRatioConst)
                            .setTargetRotation(rotation)
                            .build();

            // we return back the scanned data as the activity result
            final QrFrameAnalyzer qrFrameAnalyzer =
                    new QrFrameAnalyzer(this::returnScanResult);
            // A new analyzer, with its own detector and flag, is created on every bind, including
            // each camera switch.
            imageAnalysis.setAnalyzer(cameraExecutor, qrFrameAnalyzer);

            // Unbinding first removes the use cases from any previous bind, so a camera switch
            // replaces them rather than adding a second set.
            cameraProvider.unbindAll();
            // camera is replaced on every bind; onFlashClick and the flash check below always use
            // the camera bound most recently.
            camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector, preview, imageCapture, imageAnalysis);

            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // if flash available then show the flash button
            if (camera.getCameraInfo().hasFlashUnit()) {
                flashButton.setVisibility(View.VISIBLE);
            } else {
                flashButton.setVisibility(View.GONE);
            }
        } catch (ExecutionException | InterruptedException | CameraInfoUnavailableException exception) {
            // Failures while getting the provider or querying cameras are only printed; the
            // activity stays open with no bound camera.
            exception.printStackTrace();
        }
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
    private void onSwitchCameraClick(View view) {
        // Only lensFacing changes here. startCamera then re-measures the display, and bindCamera
        // rebinds with the new lens and sets the flash button again from the bound camera's flash
        // unit.
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
            flashButton.setVisibility(View.GONE);
        } else {
            lensFacing = CameraSelector.LENS_FACING_BACK;
            flashButton.setVisibility(View.VISIBLE);
        }

        startCamera();
    }

    /**
     * On click event to switch flash
     */
    private void onFlashClick(View view) {
        // The torch state LiveData may not have a value yet; in that case the click does nothing.
        if (camera != null && camera.getCameraInfo().getTorchState().getValue() != null) {
            // torch state 1 means the torch is on
            if (camera.getCameraInfo().getTorchState().getValue() == 1) {
                camera.getCameraControl().enableTorch(false);
                flashButton.setImageResource(R.drawable.ic_flash_off);
            } else {
                camera.getCameraControl().enableTorch(true);
                flashButton.setImageResource(R.drawable.ic_flash_on);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);

        //  binding layout elements
        previewView = findViewById(R.id.previewView);
        // Created before startCamera can be posted, because bindCamera hands this executor to the
        // analysis use case.
        cameraExecutor = Executors.newSingleThreadExecutor();

        final AppCompatImageView imageViewToolbarLogo = findViewById(R.id.imageViewToolbarLogo);
        final AppCompatImageView imageViewToolbarLeft = findViewById(R.id.imageViewToolbarLeft);
        switchCameraButton = findViewById(R.id.imageViewSwitchCamera);
        flashButton = findViewById(R.id.imageViewFlash);
        final AppCompatTextView textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);

        imageViewToolbarLogo.setVisibility(View.GONE);

        //  left button click event (go back)
        imageViewToolbarLeft.setOnClickListener(this::onBackClick);

        textViewToolbarTitle.setVisibility(View.VISIBLE);
        textViewToolbarTitle.setText(getString(R.string.mobile_btn_scan_qr));

        switchCameraButton.setOnClickListener(this::onSwitchCameraClick);

        flashButton.setOnClickListener(this::onFlashClick);

        // check all permissions are granted
        if (hasAllPermissions()) {
            // Wait for the views to be properly laid out
            previewView.post(this::startCamera);
        } else {
            requestMissingPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Rechecks every required permission instead of reading grantResults, so the camera starts
        // only when all are held, whichever request this result answers.
        if (hasAllPermissions()) {
            previewView.post(this::startCamera);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets analysis tasks that were already submitted run, but rejects new ones.
        super.onDestroy();

        // we stop processing when the activity is destroyed
        cameraExecutor.shutdown();
    }

}
