/*
 * Runs the same capture, preview and result flow as CameraActivity, but with a CameraView from the
 * cameraview library, which handles lens switching and capture itself. onCreate reads the intent
 * extras, sets the switch button from the camera count, and then either posts startCameraView or
 * requests the missing permissions. startCameraView can also run from onResume and from the
 * permission result. It installs one listener that writes the picture to a file, compresses it,
 * and opens the preview with code 1001. onStop removes that listener, and the next onResume puts
 * it back.
 */
package com.syvivia.ui.cameraCapture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.syvivia.R;
import com.syvivia.ui.nda.NDAActivity;

import app.databinding.ActivityCamera2Binding;
import app.media.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.base.BaseActivity;

public class CameraActivity2 extends BaseActivity<ActivityCamera2Binding, CameraCapturePresenter>
        implements CameraControls {

    // Member Variables
    private String sessionSuffix = "";

    private long dateTime = 0;
    private boolean isNdaApplicable = false;

    @Inject
    CameraCapturePresenter presenter;


    /**
     * CAMERA and WRITE_EXTERNAL_STORAGE are both required on every API level. hasAllPermissions
     * and requestMissingPermissions walk this same array.
     */
    private String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Counts the camera ids reported by the camera2 CameraManager and returns true only for two or
     * more. A null manager, or any exception from the service, gives false, so the switch button
     * stays hidden.
     */
    private boolean hasMultipleCameras() {
        boolean result = false;
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            if (cameraManager != null && cameraManager.getCameraIdList().length > 0) {
                if (cameraManager.getCameraIdList().length > 1) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean hasAllPermissions() {
        for (String permission : getRequiredPermissions()) {
            if (!hasPermission(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks only for the permissions not yet held, under request code 1. When none are missing, no
     * request is made and no result callback follows.
     */
    private void requestMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : getRequiredPermissions()) {
            if (!hasPermission(this, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }

    private static boolean hasPermission(Context context, String perm) {
        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera2;
    }


    /**
     * CameraView switches between front and back facing itself, so nothing here is rebound.
     */
    @Override
    public void toggleLens() {
        getViewDataBinding().cameraView.toggleFacing();
    }

    @Override
    public CameraCapturePresenter createViewModel() {
        return presenter;
    }

    /**
     * Skip is hidden only when the photo is mandatory; a missing extra counts as optional.
     */
    public void setupViews() {

        setupLeftRightToolbar();
        getToolbarTitleText().setText(R.string.take_photo);
        getToolbarRightText().setText(R.string.skip);

        if (getIntent().getBooleanExtra(getString(R.string.intent_isPhotoMandatory), false)) {
            getToolbarRightText().setVisibility(View.GONE);
        } else {
            getToolbarRightText().setVisibility(View.VISIBLE);
        }

        getToolbarRightText().setOnClickListener(view -> onSkipClicked(view));

    }

    /**
     * When an NDA applies, this opens the NDA screen under code 1002. Otherwise it finishes with
     * RESULT_OK carrying only the skip flag.
     */
    private void onSkipClicked(View view) {
        if (isNdaApplicable) {
            startActivityForResult(NDAActivity.createIntent(this, dateTime), 1002);
        } else {
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.intent_return_isPhotoSkip), true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void takePhoto() {
        // Only triggers the capture. The result arrives in the listener installed by
        // startCameraView, so nothing follows while no listener is in place, such as after onStop
        // has cleared it.
        getViewDataBinding().cameraView.takePicture();
    }


    /**
     * Only RESULT_OK replies are acted on. 1001 is the preview reply, with skip false and an
     * empty-string fallback for the signature path. 1002 is the NDA reply after Skip, with skip
     * true. In both branches the session id is dateTime plus sessionSuffix.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_return_isPhotoSkip), false);
                intent.putExtra(getString(R.string.intent_photoPath), Objects.requireNonNull(data.getExtras()).getString(getString(R.string.intent_photoPath)));
                intent.putExtra(getString(R.string.intent_session_id), dateTime + sessionSuffix);
                intent.putExtra(getString(R.string.intent_datetime), dateTime);
                intent.putExtra(getString(R.string.intent_nda_sign_path), data.getExtras().getString(getString(R.string.intent_nda_sign_path), ""));
                intent.putExtra(getString(R.string.intent_is_nda_signed), data.getBooleanExtra(getString(R.string.intent_is_nda_signed), false));

                setResult(Activity.RESULT_OK, intent);

                finish();
            } else if (requestCode == 1002) {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.intent_return_isPhotoSkip), true);
                intent.putExtra(getString(R.string.intent_photoPath), Objects.requireNonNull(data.getExtras()).getString(getString(R.string.intent_photoPath)));
                intent.putExtra(getString(R.string.intent_session_id), dateTime + sessionSuffix);
                intent.putExtra(getString(R.string.intent_datetime), dateTime);
                intent.putExtra(getString(R.string.intent_nda_sign_path), data.getExtras().getString(getString(R.string.intent_nda_sign_path)));
                intent.putExtra(getString(R.string.intent_is_nda_signed), data.getBooleanExtra(getString(R.string.intent_is_nda_signed), false));

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setNavigator(this);
        this.setOrientation();
        // Throws if the intent has no extras. A missing key reads as false.
        isNdaApplicable = Objects.requireNonNull(getIntent().getExtras()).getBoolean(getString(R.string.intent_is_nda_applicable));
        setupViews();

        sessionSuffix = "_" + createViewModel().getDataManager().getOrganizationId() + "_" + createViewModel().getDataManager().getLocationId() + "_" + createViewModel().getDataManager().getLocationDeviceId();
        dateTime = getIntent().getLongExtra(getString(R.string.intent_datetime), 0);

        // Camera Switch button visibility
        if (hasMultipleCameras()) {
            getViewDataBinding().switchCameraButton.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().switchCameraButton.setVisibility(View.GONE);
        }

        // With permissions held, the start is posted so it runs once the view is attached.
        // Otherwise the permission result starts the view.
        if (hasAllPermissions()) {
            getViewDataBinding().cameraView.post(this::startCameraView);
        } else {
            requestMissingPermissions();
        }
    }

    /**
     * Can run several times, from onCreate, onResume and the permission result. Existing listeners
     * are cleared before the new one is added; otherwise each run would add another listener and
     * one capture would open several previews.
     */
    private void startCameraView() {
        getViewDataBinding().cameraView.setLifecycleOwner(this);
        getViewDataBinding().cameraView.clearCameraListeners();
        getViewDataBinding().cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);

                // Uses the same naming as the CameraX screen: dateTime plus sessionSuffix in the
                // app-specific Pictures folder, overwritten by each capture.
                File photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), dateTime + sessionSuffix + ".jpg");
                // toFile writes asynchronously and passes null to the callback when the write
                // fails.
                result.toFile(photoFile, output -> onPictureSaved(photoFile, output));
            }

            private void onPictureSaved(File photoFile, File output) {
                // A failed write ends the flow here and no preview opens.
                if (output != null) {
                    ImageCompressor.Companion.compress(CameraActivity2.this, photoFile, new Continuation<File>() {
                        @NonNull
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(@NonNull Object o) {
                            // A failed compression result is not a File, so the flow stops here
                            // and the camera stays on screen.
                            if (!(o instanceof File)) {
                                return;
                            }
                            File compressFile = (File) o;
                            Intent intent = new Intent(CameraActivity2.this, PreviewImageActivity.class);
                            intent.putExtra(getString(R.string.intent_photoPath), compressFile.getAbsolutePath());
                            intent.putExtra(getString(R.string.intent_datetime), dateTime);
                            intent.putExtra(getString(R.string.intent_is_nda_applicable), getIntent().getBooleanExtra(getString(R.string.intent_is_nda_applicable), false));

                            // Code 1001 ties the preview's reply to onActivityResult.
                            startActivityForResult(intent, 1001);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Ignores requestCode and grantResults and rechecks both permissions, so a denied storage
        // permission keeps the camera from starting here.
        if (hasAllPermissions()) {
            startCameraView();
        } else {
            showToast("Permission Denied!");
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on each resume also picks up permissions granted in system settings while the
        // activity was in the background.
        if (hasAllPermissions()) {
            getViewDataBinding().cameraView.post(this::startCameraView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, which installs a new listener through startCameraView.
        getViewDataBinding().cameraView.clearCameraListeners();
    }
}
